/*
 * Models one request record returned by the server, together with the User who made it and the
 * replies parsed from the "reply" JSON array into ReplyResponse objects. Gson fills the @Expose
 * fields by their lowercase keys. A separate constructor builds an instance that carries only an
 * error message, so one type can stand for either a loaded request or a failed load. Most getters
 * return stored values, but the description getter and the submit-date getter reshape their output
 * for display.
 */
package com.ixlarix.android.networks.response.request;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.user.User;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RequestResponse implements Serializable {

    private String errorMessage;

    /**
     * Builds an error carrier whose other fields stay at their defaults: id, status and enabled
     * read 0, getDescr gives an empty string, getSubmitdate gives N/A and getReplyResponseList
     * gives null.
     */
    public RequestResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Full constructor for building a request in code; replyResponseList is stored by reference,
     * so later changes to the caller's list show through this object.
     */
    public RequestResponse(int id, int userid, String title, String imdb, String descr,
                           String adddate, int status, int finalid, String submitdate,
                           String submitby, String poster, String playerid, String cposter,
                           String lastupdate, String remark, int enabled, User user,
                           List<ReplyResponse> replyResponseList) {
        this.id = id;
        this.userid = userid;
        this.title = title;
        this.imdb = imdb;
        this.descr = descr;
        this.adddate = adddate;
        this.status = status;
        this.finalid = finalid;
        this.submitdate = submitdate;
        this.submitby = submitby;
        this.poster = poster;
        this.playerid = playerid;
        this.cposter = cposter;
        this.lastupdate = lastupdate;
        this.remark = remark;
        this.enabled = enabled;
        this.user = user;
        this.replyResponseList = replyResponseList;
    }

    @Expose
    @SerializedName("userid")
    private int userid;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("imdb")
    private String imdb;
    @Expose
    @SerializedName("descr")
    private String descr;
    @Expose
    @SerializedName("adddate")
    private String adddate;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("finalid")
    private int finalid;
    @Expose
    @SerializedName("submitdate")
    private String submitdate;
    @Expose
    @SerializedName("submitby")
    private String submitby;
    @Expose
    @SerializedName("poster")
    private String poster;
    @Expose
    @SerializedName("playerid")
    private String playerid;
    @Expose
    @SerializedName("cposter")
    private String cposter;
    @Expose
    @SerializedName("lastupdate")
    private String lastupdate;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("enabled")
    private int enabled;
    @Expose
    @SerializedName("user")
    private User user;

    /**
     * Bound to the "reply" key, not to the field name; if the key is absent the list stays null,
     * so code that iterates it needs a null check.
     */
    @Expose
    @SerializedName("reply")
    private List<ReplyResponse> replyResponseList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImdb() {
        return imdb;
    }

    public void setImdb(String imdb) {
        this.imdb = imdb;
    }

    public String getDescr() {
        // Treats a missing description as empty and trims the rest, so null gives "" and "  text "
        // gives "text".
        return descr == null ? "" : descr.trim();
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getAdddate() {
        return adddate;
    }

    public void setAdddate(String adddate) {
        this.adddate = adddate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFinalid() {
        return finalid;
    }

    public void setFinalid(int finalid) {
        this.finalid = finalid;
    }

    public String getSubmitdate() {
        try {
            // Renders the time relative to now, as the reply timestamps do, so submitdate must be
            // yyyy-MM-dd HH:mm:ss in the device time zone; SimpleDateFormat is lenient by default,
            // so an out-of-range field such as minute 75 rolls over instead of failing.
            return DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(submitdate).getTime()).toString();
        } catch (Exception e) {
            // A null or unparsable submitdate yields the literal N/A, which is also what an
            // error-carrier instance returns.
            return "N/A";
        }
    }

    /**
     * Keeps the raw string; reading it back through getSubmitdate yields the relative phrase, not
     * this value.
     */
    public void setSubmitdate(String submitdate) {
        this.submitdate = submitdate;
    }

    public String getSubmitby() {
        return submitby;
    }

    public void setSubmitby(String submitby) {
        this.submitby = submitby;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPlayerid() {
        return playerid;
    }

    public void setPlayerid(String playerid) {
        this.playerid = playerid;
    }

    public String getCposter() {
        return cposter;
    }

    public void setCposter(String cposter) {
        this.cposter = cposter;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<ReplyResponse> getReplyResponseList() {
        return replyResponseList;
    }

    public void setReplyResponseList(List<ReplyResponse> replyResponseList) {
        this.replyResponseList = replyResponseList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
