/*
 * A user's comment on a movie, read from JSON, with helpers that turn the raw timestamp into
 * relative text and the can_edit int into a boolean.
 */
package com.ixlarix.android.networks.response.moviedetails;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.user.User;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Comment implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    @Expose
    @SerializedName("can_edit")
    private int canEdit;

    @Expose
    @SerializedName("user")
    private User user;

    public int getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Parses created_at as yyyy-MM-dd HH:mm:ss in the device's default time zone and formats it
     * relative to now, so a stamp one hour old reads like 1 hour ago; a null or malformed value,
     * or any other failure, returns N/A instead of throwing.
     */
    public String getDate() {
        try {
            return DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(created_at).getTime()).toString();
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * True only when can_edit is exactly 1; a missing key leaves 0.
     */
    public boolean canEdit() {
        return canEdit == 1;
    }

    public User getUser() {
        return user;
    }
}
