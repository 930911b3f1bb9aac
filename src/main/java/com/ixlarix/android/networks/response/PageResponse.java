/*
 * Generic page of results: items come from the JSON key data and lastPage from last_page, so a
 * caller can stop requesting once it reaches that page number.
 */
package com.ixlarix.android.networks.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PageResponse<T> implements Serializable {

    @Expose
    @SerializedName("data")
    private List<T> list;

    @Expose
    @SerializedName("last_page")
    private int lastPage;

    public List<T> getList() {
        return list;
    }

    public int getLastPage() {
        return lastPage;
    }
}
