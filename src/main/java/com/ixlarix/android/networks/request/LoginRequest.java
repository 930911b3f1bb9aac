/*
 * Gson body for login holding a phone and a password, fixed at construction and sent under the
 * keys phone and password.
 */
package com.ixlarix.android.networks.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @Expose
    @SerializedName("phone")
    final String phone;

    @Expose
    @SerializedName("password")
    final String password;

    public LoginRequest(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
