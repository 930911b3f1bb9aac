/*
 * A follow relation parsed from JSON with two user summaries, one under following and one under
 * user, both using the nested Following type with id, nicename and profileimg.
 */
package com.ixlarix.android.networks.response.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Follower implements Serializable {

    @Expose
    @SerializedName("following")
    private Following following;

    /**
     * Uses the Following type as well, so whichever key the server fills, callers read the same
     * three fields; either one is null when its key is absent.
     */
    @Expose
    @SerializedName("user")
    private Following user;

    public Following getFollowing() {
        return following;
    }

    public Following getUser() {
        return user;
    }

    public static class Following implements Serializable {
        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("nicename")
        private String niceName;

        @Expose
        @SerializedName("profileimg")
        private String profileImg;

        public int getId() {
            return id;
        }

        public String getNiceName() {
            return niceName;
        }

        public String getProfileImg() {
            return profileImg;
        }
    }
}
