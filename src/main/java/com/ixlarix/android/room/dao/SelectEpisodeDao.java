/*
 * Room DAO that inserts, updates and looks up the SelectEpisode row kept for each series.
 */
package com.ixlarix.android.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixlarix.android.room.entity.SelectEpisode;

@Dao
public interface SelectEpisodeDao {
    @Insert
    void insert(SelectEpisode selectEpisode);

    /**
     * Matches the row by the object's primary key, so the object must come from a read or carry an
     * existing key.
     */
    @Update
    void update(SelectEpisode selectEpisode);

    /**
     * Returns null when the series has no row yet.
     */
    @Query("select * from select_episode_table where seriesId =:seriesId limit 1")
    SelectEpisode getBySeriesId(int seriesId);
}
