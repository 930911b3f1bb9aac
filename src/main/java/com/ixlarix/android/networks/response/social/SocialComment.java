/*
 * Holds one comment on a social post, bound from JSON by Gson: its own id, the author id, the
 * owning post id, the body, timestamps and a nested User. The all-fields constructor lets a
 * comment of the same shape be built in code. The creation-time getter returns display text rather
 * than the stored value.
 */
package com.ixlarix.android.networks.response.social;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.user.User;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SocialComment implements Serializable {
    @Expose
    @SerializedName("sc_id")
    private int sc_id;

    /**
     * Assigns every field directly; Java treats the fields declared after this constructor no
     * differently from those declared before it.
     */
    public SocialComment(int sc_id, int sc_user_id, int sc_social_id, String sc_body, String created_at, String updated_at, User user) {
        this.sc_id = sc_id;
        this.sc_user_id = sc_user_id;
        this.sc_social_id = sc_social_id;
        this.sc_body = sc_body;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.user = user;
    }

    @Expose
    @SerializedName("sc_user_id")
    private int sc_user_id;
    /**
     * Id of the post this comment belongs to, read from the sc_social_id key.
     */
    @Expose
    @SerializedName("sc_social_id")
    private int sc_social_id;
    @Expose
    @SerializedName("sc_body")
    private String sc_body;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    @Expose
    @SerializedName("user")
    private User user;

    public int getSc_id() {
        return sc_id;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public int getSc_user_id() {
        return sc_user_id;
    }

    public void setSc_user_id(int sc_user_id) {
        this.sc_user_id = sc_user_id;
    }

    public int getSc_social_id() {
        return sc_social_id;
    }

    public void setSc_social_id(int sc_social_id) {
        this.sc_social_id = sc_social_id;
    }

    public String getSc_body() {
        return sc_body;
    }

    public void setSc_body(String sc_body) {
        this.sc_body = sc_body;
    }

    public String getCreated_at() {
        try {
            // Reads created_at as yyyy-MM-dd HH:mm:ss local time and returns how long ago that
            // was, so a value one minute old reads like "1 minute ago".
            return DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(created_at).getTime()).toString();
        } catch (Exception e) {
            // A null or unparsable timestamp gives N/A rather than an exception.
            return "N/A";
        }
    }

    /**
     * Stores the raw string; getCreated_at never returns it as stored.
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
