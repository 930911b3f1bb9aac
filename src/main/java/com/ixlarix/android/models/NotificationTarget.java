/*
 * Holds a notification's target type string and id, read from JSON through Gson annotations, and
 * classifies the type with four predicates that each compare against one fixed string.
 */
package com.ixlarix.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationTarget implements Serializable {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private int id;

    public NotificationTarget(String type, int id) {
        this.type = type;
        this.id = id;
    }

    public boolean isMovie() {
        // Putting the constant first makes a null type return false here and in the other checks
        // instead of throwing; an unknown type makes all four false.
        return "movie".equals(type);
    }

    public boolean isReply() {
        return "reply".equals(type);
    }

    public boolean isChannel() {
        return "channel".equals(type);
    }

    public boolean isSocial() {
        return "social".equals(type);
    }

    public int getId() {
        return id;
    }
}
