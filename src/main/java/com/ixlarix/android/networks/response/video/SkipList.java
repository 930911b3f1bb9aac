/*
 * Holds two integer lists, begin and ends, read from JSON keys of the same names. It converts to
 * and from a JSON string, creating a fresh Gson instance on each call.
 */
package com.ixlarix.android.networks.response.video;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SkipList implements Serializable {
    @SerializedName("begin")
    @Expose
    private List<Integer> begin = null;
    @SerializedName("ends")
    @Expose
    private List<Integer> ends = null;

    public List<Integer> getBegin() {
        return begin;
    }

    public void setBegin(List<Integer> begin) {
        this.begin = begin;
    }

    public List<Integer> getEnds() {
        return ends;
    }

    public void setEnds(List<Integer> ends) {
        this.ends = ends;
    }

    /**
     * A key absent from the JSON leaves that list null, so callers must null-check both getters.
     */
    public static SkipList fromString(String json) {
        return new Gson().fromJson(json, SkipList.class);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
