/*
 * Gson-mapped slider entry whose id, title and background image URL come from the JSON keys.
 * Serializable lets it be passed through an Intent or Bundle.
 */
package com.ixlarix.android.networks.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Slider implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Read from the snake_case key "background_url".
     */
    @Expose
    @SerializedName("background_url")
    private String backgroundUrl;

    private String message;

    /**
     * Sets only message, leaving id at 0 and title and backgroundUrl null.
     */
    public Slider(String message) {
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getMessage() {
        return message;
    }
}
