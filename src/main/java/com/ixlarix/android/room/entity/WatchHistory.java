/*
 * Room entity in watch_history_table holding a timestamp for a title, or for a season and episode
 * of it, keyed by the series flag, moviesId, seasonId and episodeKey. The DAO looks rows up by
 * those fields and changes only the timestamp afterwards.
 */
package com.ixlarix.android.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "watch_history_table")
public class WatchHistory {
    /**
     * Public and absent from the constructor so the DAO can assign it after building an object; 0
     * lets the insert generate a new id.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;

    private boolean isSeries;
    private int moviesId;
    private int seasonId;
    private String episodeKey;
    private long timeStamp;


    public WatchHistory(boolean isSeries, int moviesId, int seasonId, String episodeKey, long timeStamp) {
        this.isSeries = isSeries;
        this.moviesId = moviesId;
        this.seasonId = seasonId;
        this.episodeKey = episodeKey;
        this.timeStamp = timeStamp;
    }

    public long getUid() {
        return uid;
    }

    public boolean isSeries() {
        return isSeries;
    }

    public int getMoviesId() {
        return moviesId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public String getEpisodeKey() {
        return episodeKey;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * The only setter, matching the DAO update that changes just timeStamp for an existing uid.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
