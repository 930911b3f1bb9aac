/*
 * Holds the code and message from a registration reply, plus a local isFail flag that has no JSON
 * mapping.
 */
package com.ixlarix.android.networks.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @Expose
    @SerializedName("code")
    private final String code;

    @Expose
    @SerializedName("message")
    private final String message;

    private boolean isFail;

    /**
     * Only objects built here start with isFail true; Gson creates parsed instances without
     * running this constructor, so isFail stays false for them until setFail changes it.
     */
    public RegisterResponse(String code, String message) {
        this.code = code;
        this.message = message;
        this.isFail = true;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }
}
