/*
 * Holds one user record decoded by Gson, mapping JSON keys such as nicename, user_img_full and
 * is_admin onto fields. It implements Serializable so it can go through Java serialization. The
 * admin flag is exposed only as a boolean test, never as its raw number.
 */
package com.ixlarix.android.networks.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("nicename")
    @Expose
    private String niceName;
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("user_img_full")
    @Expose
    private String user_img_full;
    @SerializedName("user_img")
    @Expose
    private String user_img;
    /**
     * Has no getter or setter and no constructor sets it, so it stays 0 unless decoded from JSON,
     * and callers see it only through isAdmin().
     */
    @SerializedName("is_admin")
    @Expose
    private int isAdmin;
    /**
     * The constructor does not set this, so it is null on objects built in code until
     * setProfileImg is called.
     */
    @SerializedName("profileimg")
    @Expose
    private String profileImg;

    /**
     * isAdmin and profileImg keep their defaults here, so isAdmin() returns false for an object
     * built this way.
     */
    public User(int id, String niceName, int gender, String user_img_full, String user_img) {
        this.id = id;
        this.niceName = niceName;
        this.gender = gender;
        this.user_img_full = user_img_full;
        this.user_img = user_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNiceName() {
        return niceName;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUser_img_full() {
        return user_img_full;
    }

    public void setUser_img_full(String user_img_full) {
        this.user_img_full = user_img_full;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    /**
     * Only the exact value 1 counts as admin, so 0, 2 or any other number returns false.
     */
    public boolean isAdmin() {
        return isAdmin == 1;
    }
}
