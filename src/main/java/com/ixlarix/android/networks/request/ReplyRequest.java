/*
 * Gson body for a reply, sending the text as reply_body and the target id as request_id; both are
 * set only through the constructor.
 */
package com.ixlarix.android.networks.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReplyRequest {

    @Expose
    @SerializedName("reply_body")
    private String replyBody;

    @Expose
    @SerializedName("request_id")
    private int requestId;

    public ReplyRequest(String replyBody, int requestId) {
        this.replyBody = replyBody;
        this.requestId = requestId;
    }
}
