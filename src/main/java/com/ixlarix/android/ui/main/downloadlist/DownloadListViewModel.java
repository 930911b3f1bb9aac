/*
 * Sits between the download list screen and DownloadMovieRepo, with each method passing its
 * arguments straight to one repo call. Movies and episodes are addressed by uid, and a series'
 * episodes by the series id. Nothing is cached here, so every read goes to the repo again.
 */
package com.ixlarix.android.ui.main.downloadlist;

import androidx.lifecycle.ViewModel;

import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.MovieWithEpisodes;
import com.ixlarix.android.room.repo.DownloadMovieRepo;

import java.util.List;

import javax.inject.Inject;

public class DownloadListViewModel extends ViewModel {

    private final DownloadMovieRepo downloadMovieRepo;

    @Inject
    public DownloadListViewModel(DownloadMovieRepo downloadMovieRepo) {
        this.downloadMovieRepo = downloadMovieRepo;
    }

    /**
     * Returns the repo's list directly; the fragment edits this list in place as its working copy.
     */
    public List<MovieWithEpisodes> getMovieWithEpisodesList() {
        return downloadMovieRepo.getDownloadMovies();
    }

    public void updateEpisode(long uid, int progress, int status, long fileSize) {
        downloadMovieRepo.updateEpisode(uid, progress, status, fileSize);
    }

    /**
     * Called from the fragment's polling threads, so the repo update runs off the main thread.
     */
    public void updateMovie(long uid, int progress, int status, long fileSize) {
        downloadMovieRepo.update(uid, progress, status, fileSize);
    }

    public void remove(long id) {
        downloadMovieRepo.remove(id);
    }

    public void removeEpisode(long id) {
        downloadMovieRepo.removeEpisode(id);
    }

    public DownloadMovie get(long id) {
        return downloadMovieRepo.get(id);
    }

    public DownloadEpisode getEpisode(long id) {
        return downloadMovieRepo.getEpisode(id);
    }

    public List<DownloadEpisode> getEpisodesBySeriesId(long seriesId) {
        return downloadMovieRepo.getEpisodesBySeriesId(seriesId);
    }
}
