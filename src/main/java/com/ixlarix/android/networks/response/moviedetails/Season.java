/*
 * Season of a series: id, parent and episodes come from JSON, while title and imageUrl have no
 * Gson annotations and are filled through setters.
 */
package com.ixlarix.android.networks.response.moviedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Season implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("parent")
    private int parent;

    /**
     * Null when the key is absent, so callers must check before iterating episodes.
     */
    @Expose
    @SerializedName("episodes")
    private List<Episode> episodes;

    private String title;

    private String imageUrl;

    public int getId() {
        return id;
    }

    public int getParent() {
        return parent;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
