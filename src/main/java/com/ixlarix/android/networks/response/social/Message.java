/*
 * Represents one chat message as parsed by Gson, carrying the sender id, the sender's display
 * data, the body, the raw creation time and a seen flag. Unlike the other models here,
 * getCreatedAt returns the raw string, and a separate getDate produces the relative display text.
 * isSeen turns the integer seen field into a boolean.
 */
package com.ixlarix.android.networks.response.social;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Message implements Serializable {
    @Expose
    @SerializedName("message_from")
    private int messageFrom;
    @Expose
    @SerializedName("profileimg")
    private String profileImg;
    @Expose
    @SerializedName("nicename")
    private String nicename;
    @Expose
    @SerializedName("message_body")
    private String messageBody;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Integer flag from the server; isSeen treats only the value 1 as seen.
     */
    @Expose
    @SerializedName("message_seen")
    private int messageSeen;
    @Expose
    @SerializedName("message_seen_date")
    private String message_seen_date;

    public int getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(int messageFrom) {
        this.messageFrom = messageFrom;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getMessageSeen() {
        return messageSeen;
    }

    public void setMessageSeen(int messageSeen) {
        this.messageSeen = messageSeen;
    }

    public String getMessage_seen_date() {
        return message_seen_date;
    }

    public void setMessage_seen_date(String message_seen_date) {
        this.message_seen_date = message_seen_date;
    }

    public String getDate() {
        try {
            // Parses createdAt as yyyy-MM-dd HH:mm:ss in the default time zone and describes its
            // distance from now, for example "2 days ago".
            return DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(createdAt).getTime()).toString();
        } catch (Exception e) {
            // A null or malformed createdAt returns N/A instead of throwing.
            return "N/A";
        }

    }

    public boolean isSeen(){
        // Only an exact 1 means seen; 0, 2 or -1 all return false.
        return messageSeen==1;
    }
}
