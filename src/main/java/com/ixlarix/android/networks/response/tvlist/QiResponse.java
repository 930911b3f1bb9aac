/*
 * Result that adds a link field to BaseResponse's code and message; the message constructor yields
 * a failed result with link null.
 */
package com.ixlarix.android.networks.response.tvlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.BaseResponse;

public class QiResponse extends BaseResponse {

    @Expose
    @SerializedName("link")
    private String link;

    public QiResponse(String message) {
        super(message);
    }

    public String getLink() {
        return link;
    }
}
