/*
 * Holds one channel entry of a TV list, with Gson annotations mapping JSON keys onto the fields. A
 * second constructor builds an instance that carries only a message. The integer ispaid code is
 * read through three predicates rather than one getter.
 */
package com.ixlarix.android.networks.response.tvlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("channelLink")
    @Expose
    private String channelLink;
    @SerializedName("channelImage")
    @Expose
    private String channelImage;
    @SerializedName("channelImage3x")
    @Expose
    private String channelImage3x;
    @SerializedName("channelImage_new")
    @Expose
    private String channelImage_new;
    @SerializedName("channelImage_new3x")
    @Expose
    private String channelImage_new3x;
    @SerializedName("ispaid")
    @Expose
    private int ispaid;
    /**
     * Has no Gson annotations and no setter, and only the String constructor sets it, so on the
     * other construction path it stays null.
     */
    private String message;

    /**
     * Leaves both _new image fields null and ispaid at 0, so a channel built here reports isFree()
     * as true.
     */
    public Channel(int id, String title, String channelLink, String channelImage, String channelImage3x) {
        this.id = id;
        this.title = title;
        this.channelLink = channelLink;
        this.channelImage = channelImage;
        this.channelImage3x = channelImage3x;
    }

    /**
     * Every other field keeps its default (id 0, strings null, ispaid 0), so isFree() also returns
     * true for this message-only instance.
     */
    public Channel(String message) {
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
    }

    public String getChannelImage3x() {
        return channelImage3x;
    }

    public void setChannelImage3x(String channelImage3x) {
        this.channelImage3x = channelImage3x;
    }

    public String getChannelImage_new() {
        return channelImage_new;
    }

    public void setChannelImage_new(String channelImage_new) {
        this.channelImage_new = channelImage_new;
    }

    public String getChannelImage_new3x() {
        return channelImage_new3x;
    }

    public void setChannelImage_new3x(String channelImage_new3x) {
        this.channelImage_new3x = channelImage_new3x;
    }

    /**
     * ispaid is read as a three-way code: 0 free, 1 needs to pay, 2 paid. Any other value, for
     * example 5, makes isFree, isNeedToPay and isPaid all return false.
     */
    public boolean isFree() {
        return ispaid == 0;
    }

    public boolean isPaid() {
        return ispaid == 2;
    }

    public boolean isNeedToPay() {
        return ispaid == 1;
    }

    public String getMessage() {
        return message;
    }

    public int getIspaid() {
        return ispaid;
    }
}
