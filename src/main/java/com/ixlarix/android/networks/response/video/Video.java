/*
 * Carries one video entry decoded by Gson: a url, two subtitle fields keyed srt and webvtt, and a
 * type string. Every field has a plain getter and setter. Serializable lets the object go through
 * Java serialization.
 */
package com.ixlarix.android.networks.response.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("srt")
    @Expose
    private String srt;
    @SerializedName("webvtt")
    @Expose
    private String webvtt;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Assigns all four fields directly with no checks, so null arguments stay null and the getters
     * return them unchanged.
     */
    public Video(String url, String srt, String webvtt, String type) {
        this.url = url;
        this.srt = srt;
        this.webvtt = webvtt;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSrt() {
        return srt;
    }

    public void setSrt(String srt) {
        this.srt = srt;
    }

    public String getWebvtt() {
        return webvtt;
    }

    public void setWebvtt(String webvtt) {
        this.webvtt = webvtt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
