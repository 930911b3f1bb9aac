/*
 * Room entity in select_episode_table storing, for one series id, a selected season value and a
 * selected episode value.
 */
package com.ixlarix.android.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "select_episode_table")
public class SelectEpisode {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    private int seriesId;
    private int seasonSelected;
    private int episodeSelected;

    /**
     * The single constructor, used both by Room and by callers; each of the three values can be
     * changed later through its setter.
     */
    public SelectEpisode(int seriesId, int seasonSelected, int episodeSelected) {
        this.seriesId = seriesId;
        this.seasonSelected = seasonSelected;
        this.episodeSelected = episodeSelected;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getSeasonSelected() {
        return seasonSelected;
    }

    public void setSeasonSelected(int seasonSelected) {
        this.seasonSelected = seasonSelected;
    }

    public int getEpisodeSelected() {
        return episodeSelected;
    }

    public void setEpisodeSelected(int episodeSelected) {
        this.episodeSelected = episodeSelected;
    }
}
