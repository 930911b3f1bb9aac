/*
 * Wraps the server's reply to posting a comment: a code, a message and the created SocialComment.
 * It also carries two local flags, for a failed call and for a missing login, which are not read
 * from JSON.
 */
package com.ixlarix.android.networks.response.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialCommentResponse {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("message")
    private String message;

    private boolean isFailed;

    private boolean notAuth;

    public SocialCommentResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Failure constructor, told apart from the code-and-message one only by its boolean second
     * parameter; it leaves code and comment null.
     */
    public SocialCommentResponse(String message, boolean isFailed) {
        this.message = message;
        this.isFailed = isFailed;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Expose
    @SerializedName("comment")
    private SocialComment comment;

    public SocialComment getComment() {
        return comment;
    }

    public void setComment(SocialComment comment) {
        this.comment = comment;
    }

    public boolean isFailed() {
        return isFailed;
    }

    public void setFailed(boolean failed) {
        isFailed = failed;
    }

    public boolean isNotAuth() {
        return notAuth;
    }

    public void setNotAuth(boolean notAuth) {
        this.notAuth = notAuth;
    }
}
