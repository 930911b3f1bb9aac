/*
 * Titled group of channels, either parsed from the JSON keys title and channels or built in code
 * through the constructor, which keeps the given list by reference.
 */
package com.ixlarix.android.networks.response.tvlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TvCategory {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("channels")
    private List<Channel> channels;

    public TvCategory(String title, List<Channel> channels) {
        this.title = title;
        this.channels = channels;
    }

    public String getTitle() {
        return title;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
