/*
 * Holds one reply to a request as read from JSON by Gson: each @Expose field is bound to the
 * snake_case key in its @SerializedName, and the nested user object is parsed into a User. Most
 * getters hand back the stored value. The body getter trims whitespace, and the creation-time
 * getter turns the raw timestamp into a relative phrase, so the raw created_at string cannot be
 * read back through this class. Because the class is Serializable, writing a reply out also writes
 * its User.
 */
package com.ixlarix.android.networks.response.request;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.user.User;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReplyResponse implements Serializable {
    @Expose
    @SerializedName("reply_id")
    private int reply_id;
    @Expose
    @SerializedName("reply_request_id")
    private int reply_request_id;

    /**
     * Sets every field at once so a reply can be built in code; the fields declared after this
     * constructor are ordinary instance fields, so their position changes nothing.
     */
    public ReplyResponse(int reply_id, int reply_request_id, int reply_user, String reply_body, String reply_seen, String created_at, String updated_at, User user) {
        this.reply_id = reply_id;
        this.reply_request_id = reply_request_id;
        this.reply_user = reply_user;
        this.reply_body = reply_body;
        this.reply_seen = reply_seen;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.user = user;
    }

    @Expose
    @SerializedName("reply_user")
    private int reply_user;
    @Expose
    @SerializedName("reply_body")
    private String reply_body;
    @Expose
    @SerializedName("reply_seen")
    private String reply_seen;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    @Expose
    @SerializedName("user")
    private User user;

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public int getReply_request_id() {
        return reply_request_id;
    }

    public void setReply_request_id(int reply_request_id) {
        this.reply_request_id = reply_request_id;
    }

    public int getReply_user() {
        return reply_user;
    }

    public void setReply_user(int reply_user) {
        this.reply_user = reply_user;
    }

    public String getReply_body() {
        // Strips leading and trailing whitespace on each read, so a stored body of "  hi " comes
        // back as "hi" while the field keeps the spaces.
        return reply_body.trim();
    }

    public void setReply_body(String reply_body) {
        this.reply_body = reply_body;
    }

    public String getReply_seen() {
        return reply_seen;
    }

    public void setReply_seen(String reply_seen) {
        this.reply_seen = reply_seen;
    }

    public String getCreated_at() {
        try {
            // Parses created_at as yyyy-MM-dd HH:mm:ss in the device's default time zone and
            // formats the gap to now, so a stamp three hours old reads like "3 hours ago"; a null
            // or badly formed value throws and lands in the catch.
            return DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(created_at).getTime()).toString();
        } catch (Exception e) {
            // Any failure returns the fixed text N/A instead of propagating, so callers never see
            // an exception from a bad date.
            return "N/A";
        }
    }

    /**
     * Stores the raw server string; the matching getter returns a formatted phrase, not this
     * value.
     */
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
