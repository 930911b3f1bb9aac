/*
 * Gson body for a skip report: the movie id, time string and description go out as sk_movie_id,
 * sk_time and sk_describe, with the time passed through as given.
 */
package com.ixlarix.android.networks.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkipReportRequest {

    @Expose
    @SerializedName("sk_movie_id")
    int movieId;

    @Expose
    @SerializedName("sk_time")
    String time;

    @Expose
    @SerializedName("sk_describe")
    String description;

    public SkipReportRequest(int movieId, String time, String description) {
        this.movieId = movieId;
        this.time = time;
        this.description = description;
    }
}
