/*
 * Home screen section read from JSON: a title, a tag and a Data block holding one page of movies
 * plus the last page number. The single-argument constructor makes a local placeholder that
 * carries only messageError, leaving title, tag and data null.
 */
package com.ixlarix.android.networks.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeResponse implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("tag")
    private String tag;

    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * No JSON mapping, so parsed instances leave it null and only the error constructor fills it.
     */
    private String messageError;

    public HomeResponse(String messageError) {
        this.messageError = messageError;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public Data getData() {
        return data;
    }

    public String getMessageError() {
        return messageError;
    }

    /**
     * Same data and last_page shape as PageResponse but typed to MovieData; SubCategory reuses it
     * for its movie page.
     */
    public static class Data implements Serializable {
        @Expose
        @SerializedName("data")
        private List<MovieData> movies;

        @Expose
        @SerializedName("last_page")
        private int lastPage;

        public List<MovieData> getMovies() {
            return movies;
        }

        public int getLastPage() {
            return lastPage;
        }
    }
}
