/*
 * Models one social feed post parsed by Gson, with its type, content, body, view and like fields,
 * the author User, and nested lists of SocialComment and SocialLike objects taken from the
 * comments and likes arrays. The post type decides isVideo, and the creation time is read back as
 * relative text. A nested ArrayList subclass groups posts and also implements Parcelable, so a
 * whole list can be passed where Android expects a Parcelable.
 */
package com.ixlarix.android.networks.response.social;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.user.User;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SocialPost implements Serializable {
    @Expose
    @SerializedName("s_id")
    private int s_id;
    @Expose
    @SerializedName("s_type")
    private String s_type;
    @Expose
    @SerializedName("s_content")
    private String s_content;
    @Expose
    @SerializedName("s_body")
    private String s_body;
    @Expose
    @SerializedName("s_viewed")
    private int s_viewed;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    @Expose
    @SerializedName("s_liked")
    private int s_liked;
    @Expose
    @SerializedName("user")
    private User user;
    /**
     * Bound to the comments key; stays null when the JSON lacks that key.
     */
    @Expose
    @SerializedName("comments")
    private List<SocialComment> socialComments;

    /**
     * Bound to the likes key; stays null if that key is missing.
     */
    @Expose
    @SerializedName("likes")
    private List<SocialLike> socialLikes;

    public int getS_id() {
        return s_id;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public String getS_type() {
        return s_type;
    }

    public void setS_type(String s_type) {
        this.s_type = s_type;
    }

    public String getS_content() {
        return s_content;
    }

    public void setS_content(String s_content) {
        this.s_content = s_content;
    }

    public String getS_body() {
        return s_body;
    }

    public void setS_body(String s_body) {
        this.s_body = s_body;
    }

    public int getS_viewed() {
        return s_viewed;
    }

    public void setS_viewed(int s_viewed) {
        this.s_viewed = s_viewed;
    }

    public String getCreated_at() {
        try {
            // Handles the timestamp as the comment and like models do: yyyy-MM-dd HH:mm:ss in the
            // default time zone, shown relative to now, for example "1 hour ago".
            return DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(created_at).getTime()).toString();
        } catch (Exception e) {
            // A null or malformed created_at gives N/A.
            return "N/A";
        }
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getS_liked() {
        return s_liked;
    }

    public void setS_liked(int s_liked) {
        this.s_liked = s_liked;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<SocialComment> getSocialComments() {
        return socialComments;
    }

    public void setSocialComments(List<SocialComment> socialComments) {
        this.socialComments = socialComments;
    }

    public List<SocialLike> getSocialLikes() {
        return socialLikes;
    }

    public void setSocialLikes(List<SocialLike> socialLikes) {
        this.socialLikes = socialLikes;
    }

    private boolean video;

    public boolean isVideo() {

        // Case-sensitive match on the type string, so "video" returns true while "Video" or
        // "image" returns false.
        return s_type.equals("video");
    }

    /**
     * ArrayList of posts that is also Parcelable; CREATOR is the static factory that Android's
     * Parcel machinery looks up to rebuild instances.
     */
    public static class SocialPosts extends ArrayList<SocialPost> implements Parcelable {
        public static final Creator<SocialPosts> CREATOR = new Creator<SocialPosts>() {
            @Override
            public SocialPosts createFromParcel(Parcel in) {
                return new SocialPosts(in);
            }

            @Override
            public SocialPosts[] newArray(int size) {
                return new SocialPosts[size];
            }
        };

        protected SocialPosts(Parcel in) {
        }

        public SocialPosts() {

        }

        @Override
        public int describeContents() {
            // Returning 0 tells Android that the contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
        }
    }
}
