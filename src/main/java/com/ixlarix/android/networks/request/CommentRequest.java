/*
 * Request body for posting a comment: Gson writes the movie id and text under the JSON names
 * movie_id and body, both fixed at construction.
 */
package com.ixlarix.android.networks.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentRequest {

    @Expose
    @SerializedName("movie_id")
    private int movieId;

    @Expose
    @SerializedName("body")
    private String body;

    public CommentRequest(int movieId, String body) {
        this.movieId = movieId;
        this.body = body;
    }
}
