/*
 * Current user's profile reply: a code plus a Data block with id, name, image, contact details,
 * social handles and gender. The constructor builds a local result holding only a code, with
 * isField true and data null. Gson creates parsed instances without calling it, since there is no
 * no-arg constructor, so isField stays false for them; notAuth likewise changes only through its
 * setter.
 */
package com.ixlarix.android.networks.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyInfoResponse {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("data")
    private Data data;

    private boolean isField;

    private boolean notAuth;

    public MyInfoResponse(String code) {
        this.code = code;
        this.isField = true;
    }

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public boolean isField() {
        return isField;
    }

    public boolean isNotAuth() {
        return notAuth;
    }

    public void setNotAuth(boolean notAuth) {
        this.notAuth = notAuth;
    }

    /**
     * Fields map from short JSON keys, with fb, tw and ym going to facebook, twitter and
     * instagram; gender is an int that reads 0 when its key is absent.
     */
    public static class Data {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("nicename")
        private String niceName;
        @Expose
        @SerializedName("user_img")
        private String user_img;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("phone")
        private String phone;
        @Expose
        @SerializedName("birthday")
        private String birthday;
        @Expose
        @SerializedName("fb")
        private String facebook;
        @Expose
        @SerializedName("tw")
        private String twitter;
        @Expose
        @SerializedName("ym")
        private String instagram;
        @Expose
        @SerializedName("gender")
        private int gender;

        public int getId() {
            return id;
        }

        public String getNiceName() {
            return niceName;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getInstagram() {
            return instagram;
        }

        public int getGender() {
            return gender;
        }
    }
}
