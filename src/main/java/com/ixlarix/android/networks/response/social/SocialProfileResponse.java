/*
 * Social profile page parsed from JSON: name, image, three counts, two int flags, follower and
 * following lists and a first page of posts wrapped in PageResponse, whose last_page tells callers
 * how far further post pages go. Unlike the other flag holders here, isSelf and isFollowed come
 * back as raw ints rather than booleans.
 */
package com.ixlarix.android.networks.response.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.PageResponse;

import java.io.Serializable;
import java.util.List;

public class SocialProfileResponse implements Serializable {

    @Expose
    @SerializedName("nicename")
    private String niceName;

    @Expose
    @SerializedName("user_img")
    private String user_img;

    /**
     * These counts come from the server and are not derived from the lists, so followers_count can
     * differ from followers.size().
     */
    @Expose
    @SerializedName("followers_count")
    private int followers_count;

    @Expose
    @SerializedName("following_count")
    private int following_count;

    @Expose
    @SerializedName("posts_count")
    private int posts_count;

    @Expose
    @SerializedName("is_self")
    private int isSelf;

    @Expose
    @SerializedName("is_followed")
    private int isFollowed;

    @Expose
    @SerializedName("followers")
    private List<Follower> followers;

    @Expose
    @SerializedName("following")
    private List<Follower> following;

    /**
     * Gson resolves SocialPost from this field's declared generic type, so this nested page needs
     * no separate type token.
     */
    @Expose
    @SerializedName("posts")
    private PageResponse<SocialPost> posts;

    public String getNiceName() {
        return niceName;
    }

    public String getUser_img() {
        return user_img;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public int getFollowing_count() {
        return following_count;
    }

    public int getPosts_count() {
        return posts_count;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public List<Follower> getFollowers() {
        return followers;
    }

    public List<Follower> getFollowing() {
        return following;
    }

    public PageResponse<SocialPost> getPosts() {
        return posts;
    }
}
