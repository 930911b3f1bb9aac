/*
 * Common result holder with a code and message from JSON; the constructor instead builds a local
 * error result, so isFailed reports true without any server reply.
 */
package com.ixlarix.android.networks.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Carries no Gson annotations and is changed in this class only through setNotAuth.
     */
    private boolean notAuth;

    public BaseResponse(String message) {
        this.code = "error";
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only the exact code error counts as failure; a null or any other code reads as success.
     */
    public boolean isFailed() {
        return "error".equals(code);
    }

    public boolean isNotAuth() {
        return notAuth;
    }

    public void setNotAuth(boolean notAuth) {
        this.notAuth = notAuth;
    }
}
