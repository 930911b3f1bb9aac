/*
 * One message parsed from JSON with its body, raw timestamp and the sending User.
 */
package com.ixlarix.android.networks.response.social;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.user.User;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SingleMessage {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("message_body")
    private String message_body;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    @Expose
    @SerializedName("from")
    private User from;

    public int getId() {
        return id;
    }

    public String getMessage_body() {
        return message_body;
    }

    /**
     * Parses created_at with the pattern yyyy-MM-dd HH:mm:ss in the default time zone and returns
     * text relative to now, such as 3 minutes ago for a stamp three minutes old; a null, malformed
     * or otherwise failing value returns N/A.
     */
    public String getDate() {
        try {
            return DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(created_at).getTime()).toString();
        } catch (Exception e) {
            return "N/A";
        }
    }

    public User getFrom() {
        return from;
    }
}
