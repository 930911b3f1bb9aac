/*
 * Mutable body for updating a user profile: callers fill fields through setters and Gson writes
 * each one under its JSON key. Gson leaves out null fields unless serializeNulls is enabled, so
 * unset strings are omitted, while gender is a primitive and is always sent, as 0 if never set.
 */
package com.ixlarix.android.networks.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRequest {

    @Expose
    @SerializedName("nicename")
    private String niceName;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @SerializedName("tw")
    private String twitter;

    @Expose
    @SerializedName("fb")
    private String facebook;

    /**
     * The instagram field goes out under the key ym, and twitter and facebook under tw and fb, so
     * the Java names differ from the wire names.
     */
    @Expose
    @SerializedName("ym")
    private String instagram;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("gender")
    private int gender;

    public String getNiceName() {
        return niceName;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
