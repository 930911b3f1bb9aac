/*
 * Login reply with a token and message; the message-only constructor builds a local result whose
 * token stays null, so callers can tell it apart by the null token.
 */
package com.ixlarix.android.networks.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("message")
    private String message;

    public LoginResponse(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
