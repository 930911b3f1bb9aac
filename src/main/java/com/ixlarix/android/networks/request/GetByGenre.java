/*
 * Paging query for one genre with a sort key; genre and sort stay fixed while setPage lets the
 * same object be reused to ask for later pages.
 */
package com.ixlarix.android.networks.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetByGenre {

    @Expose
    @SerializedName("genre")
    private String genre;

    @Expose
    @SerializedName("sortBy")
    private String sortBy;

    @Expose
    @SerializedName("page")
    private int page;

    public GetByGenre(String genre, String sortBy, int page) {
        this.genre = genre;
        this.sortBy = sortBy;
        this.page = page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
