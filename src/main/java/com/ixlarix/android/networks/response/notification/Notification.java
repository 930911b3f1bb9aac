/*
 * Gson model of one notification whose fields are returned as received, except the creation
 * timestamp, which getNotifyCreated turns into relative text; the nested Data class carries a
 * title and a poster.
 */
package com.ixlarix.android.networks.response.notification;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Notification {

    @Expose
    @SerializedName("notify_id")
    private int notifyId;

    @Expose
    @SerializedName("notify_type")
    private String notifyType;

    @Expose
    @SerializedName("notify_users")
    private String notifyUsers;

    @Expose
    @SerializedName("notify_item")
    private String notifyItem;

    @Expose
    @SerializedName("notify_title")
    private String notifyTitle;

    @Expose
    @SerializedName("notify_body")
    private String notifyBody;

    /**
     * Raw timestamp text expected in yyyy-MM-dd HH:mm:ss form; only getNotifyCreated reads it.
     */
    @Expose
    @SerializedName("notify_created")
    private String notifyCreated;

    @Expose
    @SerializedName("notify_data")
    private Data notifyData;

    public int getNotifyId() {
        return notifyId;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getNotifyUsers() {
        return notifyUsers;
    }

    public String getNotifyItem() {
        return notifyItem;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public String getNotifyBody() {
        return notifyBody;
    }

    /**
     * Parses with the device's default locale and time zone and describes the gap from the current
     * time, so a time three hours ago becomes a phrase like "3 hours ago".
     */
    public String getNotifyCreated() {
        try {
            return DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .parse(notifyCreated).getTime()).toString();
        } catch (Exception e) {
            return "N/A";
        }
    }

    public Data getNotifyData() {
        return notifyData;
    }

    public class Data {
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("poster")
        private String poster;

        public String getTitle() {
            return title;
        }

        public String getPoster() {
            return poster;
        }
    }
}
