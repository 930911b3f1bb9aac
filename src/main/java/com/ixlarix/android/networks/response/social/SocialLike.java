/*
 * Holds one like on a social post, as parsed from JSON by Gson: its id, its timestamps and the
 * User who liked the post.
 */
package com.ixlarix.android.networks.response.social;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.user.User;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SocialLike implements Serializable {
    @Expose
    @SerializedName("sl_id")
    private int sl_id;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    @Expose
    @SerializedName("user")
    private User user;

    public void setSl_id(int sl_id) {
        this.sl_id = sl_id;
    }

    /**
     * Stores the raw value, which getCreated_at reformats on every read.
     */
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getSl_id() {
        return sl_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getUser() {
        return user;
    }

    public String getCreated_at() {
        try {
            // Parses created_at as yyyy-MM-dd HH:mm:ss in the default time zone and phrases its
            // distance from now, such as "5 minutes ago"; a null or unparsable value leads to the
            // catch.
            return DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(created_at).getTime()).toString();
        } catch (Exception e) {
            // Any parse failure is replaced by the fallback text N/A.
            return "N/A";
        }
    }
}
