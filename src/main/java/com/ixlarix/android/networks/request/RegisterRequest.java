/*
 * Registration body with name, phone and password, all final and set in the constructor; the name
 * is written under the JSON key nicename rather than its field name.
 */
package com.ixlarix.android.networks.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    @Expose
    @SerializedName("nicename")
    final String name;

    @Expose
    @SerializedName("phone")
    final String phone;

    @Expose
    @SerializedName("password")
    final String password;

    public RegisterRequest(String name, String phone, String password) {
        this.name = name;
        this.phone = phone;
        this.password = password;
    }
}
