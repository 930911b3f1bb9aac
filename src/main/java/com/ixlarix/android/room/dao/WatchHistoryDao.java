/*
 * Room DAO for watch_history_table that records a position row, refreshes its timeStamp and finds
 * the row for a movie or for one episode of a series.
 */
package com.ixlarix.android.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixlarix.android.room.entity.WatchHistory;

@Dao
public interface WatchHistoryDao {
    @Insert
    void insert(WatchHistory watchHistory);

    /**
     * Changes only timeStamp, leaving every other column of the row as it was.
     */
    @Query("update watch_history_table set timeStamp=:timeStamp where uid=:uid")
    void update(long uid, long timeStamp);

    /**
     * Filters only on moviesId and isSeries; when several rows match, no ORDER BY is given, so
     * which one comes back is not fixed.
     */
    @Query("select * from watch_history_table where moviesId =:moviesId And isSeries=:isSeries limit 1")
    WatchHistory getLastPositionMovies(int moviesId, boolean isSeries);

    /**
     * An episode is identified by all four values together, so a row with a different seasonId or
     * episodeKey never matches.
     */
    @Query("select * from watch_history_table where moviesId =:moviesId And seasonId =:seasonId And episodeKey =:episodeKey And isSeries=:isSeries limit 1")
    WatchHistory getLastPositionEpisode(int moviesId, int seasonId, String episodeKey, boolean isSeries);
}
