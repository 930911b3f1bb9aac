/*
 * Gson request body carrying a title, an imdb value, a description and a dev_id, each written
 * under the JSON key given in its SerializedName.
 */
package com.ixlarix.android.networks.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddRequestRequest {

    /**
     * Expose only matters when Gson is built to exclude unannotated fields; with default Gson
     * settings, null fields are left out of the JSON.
     */
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("imdb")
    private String imdb;

    @Expose
    @SerializedName("describe")
    private String describe;

    @Expose
    @SerializedName("dev_id")
    private String dev_id;

    /**
     * All four values are stored as given; the setters can change them before the object is
     * serialized.
     */
    public AddRequestRequest(String title, String imdb, String describe, String dev_id) {
        this.title = title;
        this.imdb = imdb;
        this.describe = describe;
        this.dev_id = dev_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImdb() {
        return imdb;
    }

    public void setImdb(String imdb) {
        this.imdb = imdb;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }
}
