/*
 * Room DAO for the download tables. It inserts, updates, deletes and looks up DownloadMovie rows
 * and the DownloadEpisode rows that point to them through movieUid. Progress for a movie or an
 * episode is written through the matching update method, keyed by uid.
 */
package com.ixlarix.android.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.MovieWithEpisodes;

import java.util.List;

@Dao
public interface DownloadMovieDao {
    /**
     * Returns the generated uid of the new row, which is the value to store in each episode's
     * movieUid.
     */
    @Insert
    long insert(DownloadMovie downloadMovie);

    @Insert
    void insertEpisode(DownloadEpisode downloadEpisode);

    /**
     * Writes progress, status and fileSize in one statement; an unknown uid matches no row and
     * changes nothing.
     */
    @Query("Update DownloadMovie Set progress=:progress , status=:status , fileSize=:fileSize Where uid=:uid")
    void update(long uid, int progress, int status, long fileSize);

    @Query("Update DownloadEpisode Set progress=:progress , status=:status , fileSize=:fileSize Where uid=:uid")
    void updateEpisode(long uid, int progress, int status, long fileSize);

    /**
     * Deletes only the movie row; episode rows are removed one at a time through removeEpisode.
     */
    @Query("Delete From DownloadMovie Where uid=:uid")
    void remove(long uid);

    @Query("Delete From DownloadEpisode Where uid=:uid")
    void removeEpisode(long uid);

    /**
     * Returns null when no row matches the id and the series flag together.
     */
    @Query("Select * From DownloadMovie Where movieId=:movieId AND isSeries=:isSeries")
    DownloadMovie getDownloadMovie(int movieId, boolean isSeries);

    @Transaction
    @Query("Select * From DownloadMovie")
    List<MovieWithEpisodes> getDownloadMovies();

    @Query("Select * From DownloadMovie Where uid=:uid")
    DownloadMovie get(long uid);

    @Query("Select * From DownloadEpisode Where uid=:uid")
    DownloadEpisode getEpisode(long uid);

    /**
     * The parameter is compared with movieUid, so it takes the parent DownloadMovie uid.
     */
    @Query("Select * From DownloadEpisode Where movieUid=:uid")
    List<DownloadEpisode> getEpisodesBySeriesId(long uid);
}
