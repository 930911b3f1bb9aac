/*
 * Result of posting a comment: code, message and the created Comment are mapped from JSON, while
 * isField and notAuth are local flags set through the second constructor or the setters.
 */
package com.ixlarix.android.networks.response.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.moviedetails.Comment;

public class CommentResponse {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("comment")
    private Comment comment;

    /**
     * Has no annotations, so it stays false unless the second constructor or setField sets it.
     */
    private boolean isField;

    private boolean notAuth;

    /**
     * Leaves comment null and both flags false.
     */
    public CommentResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds a message-only result with code and comment null and the flag given by the caller.
     */
    public CommentResponse(String message, boolean isField) {
        this.message = message;
        this.isField = isField;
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

    public boolean isField() {
        return isField;
    }

    public void setField(boolean field) {
        isField = field;
    }

    public boolean isNotAuth() {
        return notAuth;
    }

    public void setNotAuth(boolean notAuth) {
        this.notAuth = notAuth;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }
}
