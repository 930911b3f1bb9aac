/*
 * Hands each download-list operation to the download DAO taken from the shared Room database,
 * writing a debug log line before every call. Movies and series are fetched through one DAO query
 * that differs only by a boolean flag: false for a movie, true for a series. Episode rows are
 * handled by separate methods keyed by episode id or series id. The class holds no state besides
 * the DAO reference.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;
import android.util.Log;

import com.ixlarix.android.di.AppScope;
import com.ixlarix.android.room.DataBase;
import com.ixlarix.android.room.dao.DownloadMovieDao;
import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.MovieWithEpisodes;

import java.util.List;

import javax.inject.Inject;

@AppScope
public class DownloadMovieRepo {
    private static final String TAG = "DownloadMovieRepo";
    private final DownloadMovieDao downloadMovieDao;

    @Inject
    public DownloadMovieRepo(Application application) {
        // The DAO is looked up once here and reused by every method for the life of this instance.
        downloadMovieDao = DataBase.getDatabase(application).downloadMovieDao();
    }

    public DownloadMovie getMovie(int movieId) {
        Log.d(TAG, "getMovie: ");
        // The false flag selects the movie row for this id; getSeries runs the same query with
        // true.
        return downloadMovieDao.getDownloadMovie(movieId, false);
    }

    public DownloadMovie getSeries(int movieId) {
        Log.d(TAG, "getSeries: ");
        return downloadMovieDao.getDownloadMovie(movieId, true);
    }

    public long insert(DownloadMovie downloadMovie) {
        Log.d(TAG, "insert: ");
        // Returns the DAO's long result unchanged to the caller.
        return downloadMovieDao.insert(downloadMovie);
    }

    public List<MovieWithEpisodes> getDownloadMovies() {
        Log.d(TAG, "getDownloadMovies: ");
        return downloadMovieDao.getDownloadMovies();
    }

    public void insertEpisode(DownloadEpisode downloadEpisode) {
        Log.d(TAG, "InsertEpisode: ");
        downloadMovieDao.insertEpisode(downloadEpisode);
    }

    /**
     * Only the progress, status and file size passed here go to the DAO, keyed by the download row
     * id.
     */
    public void update(long id, int progress, int status, long fileSize) {
        Log.d(TAG, "update: ");
        downloadMovieDao.update(id, progress, status, fileSize);
    }

    public void updateEpisode(long episodeId, int progress, int status, long fileSize) {
        Log.d(TAG, "updateEpisode: ");
        downloadMovieDao.updateEpisode(episodeId, progress, status, fileSize);
    }

    public void remove(long downloadId) {
        Log.d(TAG, "remove: ");
        downloadMovieDao.remove(downloadId);
    }

    public void removeEpisode(long downloadId) {
        Log.d(TAG, "removeEpisode: ");
        downloadMovieDao.removeEpisode(downloadId);

    }

    public DownloadMovie get(long downloadId) {
        Log.d(TAG, "get: ");
        return downloadMovieDao.get(downloadId);
    }

    public DownloadEpisode getEpisode(long episodeId) {
        Log.d(TAG, "getEpisode: ");
        return downloadMovieDao.getEpisode(episodeId);
    }

    /**
     * The series id is widened to long here, while getSeries takes an int id.
     */
    public List<DownloadEpisode> getEpisodesBySeriesId(long seriesId) {
        Log.d(TAG, "getEpisodesBySeriesId: ");
        return downloadMovieDao.getEpisodesBySeriesId(seriesId);
    }
}
