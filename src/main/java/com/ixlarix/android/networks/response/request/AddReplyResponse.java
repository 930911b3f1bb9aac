/*
 * Result of posting a reply, with code, message and the created reply under the JSON key reply.
 * The two-argument constructor builds a local result with replyResponse null, and unlike
 * BaseResponse the code is kept as a raw string; notAuth has no JSON mapping and is set through
 * its setter.
 */
package com.ixlarix.android.networks.response.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddReplyResponse {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("reply")
    private ReplyResponse replyResponse;

    private boolean notAuth;

    public AddReplyResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ReplyResponse getReplyResponse() {
        return replyResponse;
    }

    public boolean isNotAuth() {
        return notAuth;
    }

    public void setNotAuth(boolean notAuth) {
        this.notAuth = notAuth;
    }
}
