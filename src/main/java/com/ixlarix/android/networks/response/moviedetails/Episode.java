/*
 * Episode entry where only title and episode come from JSON; the other fields are filled through
 * setters to place the episode within its season and series. The previous and next references link
 * episodes into a doubly linked chain, and each setter changes only this episode, so callers must
 * set the link on both neighbours themselves.
 */
package com.ixlarix.android.networks.response.moviedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Episode implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("episode")
    private String episode;

    /**
     * These fields carry no Gson annotations and hold null or 0 until their setters are called.
     */
    private String key;
    private int seasonId;
    private int seriesId;
    private String seasonName;
    private String seriesName;
    private String posterUrl;
    private int seasonPosition;
    private int position;
    private int orderNumber;
    /**
     * Java serialisation follows these links, so serialising one episode also writes every episode
     * reachable through the chain; the two-way links between neighbours are resolved by
     * serialisation's back-references rather than looping.
     */
    private Episode previousEpisode;
    private Episode nextEpisode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEpisode() {
        return episode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public int getSeasonPosition() {
        return seasonPosition;
    }

    public void setSeasonPosition(int seasonPosition) {
        this.seasonPosition = seasonPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Episode getPreviousEpisode() {
        return previousEpisode;
    }

    public void setPreviousEpisode(Episode previousEpisode) {
        this.previousEpisode = previousEpisode;
    }

    public Episode getNextEpisode() {
        return nextEpisode;
    }

    public void setNextEpisode(Episode nextEpisode) {
        this.nextEpisode = nextEpisode;
    }
}
