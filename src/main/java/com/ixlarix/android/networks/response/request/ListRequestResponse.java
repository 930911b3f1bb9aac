/*
 * One page of request entries from the data key, with the last page number from last_page for
 * deciding whether more pages remain; the same shape as PageResponse but fixed to RequestResponse.
 */
package com.ixlarix.android.networks.response.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListRequestResponse {

    @Expose
    @SerializedName("data")
    private List<RequestResponse> requestResponseList;

    @Expose
    @SerializedName("last_page")
    private int lastPage;

    public List<RequestResponse> getRequestResponseList() {
        return requestResponseList;
    }

    public int getLastPage() {
        return lastPage;
    }
}
