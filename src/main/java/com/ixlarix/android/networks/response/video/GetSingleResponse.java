/*
 * Gson-mapped answer that carries a list of videos under "video" and a skip list under
 * "skip_list"; getters return them as parsed.
 */
package com.ixlarix.android.networks.response.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSingleResponse {

    @Expose
    @SerializedName("video")
    private List<Video> video;

    @Expose
    @SerializedName("skip_list")
    private SkipList skipList;

    private String message;

    /**
     * An instance built here has only message, with both lists null.
     */
    public GetSingleResponse(String message) {
        this.message = message;
    }

    public List<Video> getVideo() {
        return video;
    }

    public SkipList getSkipList() {
        return skipList;
    }

    public String getMessage() {
        return message;
    }
}
