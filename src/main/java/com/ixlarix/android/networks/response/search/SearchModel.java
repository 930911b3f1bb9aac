/*
 * Search result page: the MovieData list comes from data and the last page number from last_page,
 * letting a caller keep requesting further pages until that number is reached.
 */
package com.ixlarix.android.networks.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.home.MovieData;

import java.util.List;

public class SearchModel {

    @Expose
    @SerializedName("data")
    private List<MovieData> movieData;

    @Expose
    @SerializedName("last_page")
    private int lastPage;

    public List<MovieData> getMovieData() {
        return movieData;
    }

    public int getLastPage() {
        return lastPage;
    }
}
