/*
 * Room database over five entity tables, handed out as one lazily built instance for the whole
 * process. The four DAO accessors share that instance, and the DownloadEpisode table is reached
 * through downloadMovieDao rather than a DAO of its own. getDatabase uses double-checked locking
 * on the class, so threads that race on the first call still build only one database. Queries are
 * allowed on the main thread because of the builder setting.
 */
package com.ixlarix.android.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixlarix.android.room.dao.DownloadMovieDao;
import com.ixlarix.android.room.dao.SearchHistoryDao;
import com.ixlarix.android.room.dao.SelectEpisodeDao;
import com.ixlarix.android.room.dao.WatchHistoryDao;
import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.SearchHistory;
import com.ixlarix.android.room.entity.SelectEpisode;
import com.ixlarix.android.room.entity.WatchHistory;

@Database(entities = {DownloadMovie.class, DownloadEpisode.class, SelectEpisode.class, WatchHistory.class, SearchHistory.class},
        version = 1, exportSchema = false)
public abstract class DataBase extends RoomDatabase {
    // Volatile is required for the double-checked locking below, so another thread never sees a
    // reference to a half-built instance.
    private static volatile DataBase INSTANCE;

    // Also covers the DownloadEpisode table, which has no DAO of its own.
    public abstract DownloadMovieDao downloadMovieDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract SelectEpisodeDao selectEpisodeDao();

    public abstract WatchHistoryDao watchHistoryDao();

    public static DataBase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (DataBase.class) {
                if (INSTANCE == null) {
                    // The application context is passed so that the process-wide instance does not
                    // keep a shorter-lived context such as an activity alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), DataBase.class, "vodu_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
