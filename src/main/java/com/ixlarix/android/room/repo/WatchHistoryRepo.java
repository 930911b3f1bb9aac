/*
 * Records playback positions and looks them up through the watch history DAO. Movie lookups pass
 * the movie id with a false flag; episode lookups add the season id and episode key and pass true,
 * so both share one table split by that flag. update rewrites only the timestamp of the row with
 * the given id.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;
import android.util.Log;

import com.ixlarix.android.di.AppScope;
import com.ixlarix.android.room.DataBase;
import com.ixlarix.android.room.dao.WatchHistoryDao;
import com.ixlarix.android.room.entity.WatchHistory;

import javax.inject.Inject;

@AppScope
public class WatchHistoryRepo {
    private static final String TAG = "WatchHistoryRepo";
    private final WatchHistoryDao watchHistoryDao;

    @Inject
    public WatchHistoryRepo(Application application) {
        watchHistoryDao = DataBase.getDatabase(application).watchHistoryDao();
    }

    public void insert(WatchHistory watchHistory) {
        // The log shows the entry's timestamp, the value update later changes.
        Log.d(TAG, "insert: " + watchHistory.getTimeStamp());
        watchHistoryDao.insert(watchHistory);
    }

    public WatchHistory getLastPositionMovies(int moviesId) {
        Log.d(TAG, "getLastPositionMovies: " + moviesId);
        // False marks this as a movie lookup rather than an episode lookup.
        return watchHistoryDao.getLastPositionMovies(moviesId, false);
    }

    public WatchHistory getLastPositionEpisode(int moviesId, int seasonId, String episodeKey) {
        Log.d(TAG, "getLastPositionMovies: " + moviesId);
        // Season id and episode key narrow the lookup to one episode, and true marks it as a
        // series entry.
        return watchHistoryDao.getLastPositionEpisode(moviesId, seasonId, episodeKey, true);
    }

    /**
     * Only the timestamp changes; the row is found by its id.
     */
    public void update(long id, long timeStamp) {
        Log.d(TAG, "update: uid " + id + ", timestamp " + timeStamp);
        watchHistoryDao.update(id, timeStamp);
    }
}
