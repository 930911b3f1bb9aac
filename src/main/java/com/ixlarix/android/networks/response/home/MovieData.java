/*
 * Gson-mapped movie entry whose id, title and poster come from the matching JSON keys.
 * Serializable lets an instance travel inside an Intent or Bundle.
 */
package com.ixlarix.android.networks.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieData implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("poster")
    private String poster;

    private String message;

    /**
     * Sets only message, so id stays 0 and title and poster stay null.
     */
    public MovieData(String message) {
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getMessage() {
        return message;
    }
}
