/*
 * One titled, tagged section with a category number and a HomeResponse.Data page of movies, parsed
 * from JSON; the message constructor instead builds a local result that carries only an error
 * text.
 */
package com.ixlarix.android.networks.response.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlarix.android.networks.response.home.HomeResponse;

public class SubCategory {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("tag")
    private String tag;

    @Expose
    @SerializedName("category")
    private int category;

    @Expose
    @SerializedName("data")
    private HomeResponse.Data data;

    /**
     * Has no JSON mapping and is set only by the message constructor, where title, tag and data
     * stay null and category stays 0.
     */
    private String message;

    public SubCategory(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public int getCategory() {
        return category;
    }

    public HomeResponse.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
