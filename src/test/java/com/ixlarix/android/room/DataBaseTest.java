/*
 * Exercises the Room repositories against a real database under Robolectric, with one test each
 * for downloads with their episodes, watch positions, selected episodes and search history. Each
 * test builds its repo on the Robolectric application, writes rows and reads them back through the
 * same repo, so both the write path and the query path are covered. After every test the singleton
 * database is closed and cleared, so no test sees another test's rows.
 */
package com.ixlarix.android.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.MovieWithEpisodes;
import com.ixlarix.android.room.entity.SearchHistory;
import com.ixlarix.android.room.entity.SelectEpisode;
import com.ixlarix.android.room.entity.WatchHistory;
import com.ixlarix.android.room.repo.DownloadMovieRepo;
import com.ixlarix.android.room.repo.SearchHistoryRepo;
import com.ixlarix.android.room.repo.SelectEpisodeRepo;
import com.ixlarix.android.room.repo.WatchHistoryRepo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBaseTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Runs after each test, whether it passed or failed, so the next test opens a fresh database
     * in its own files dir.
     */
    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    @Test
    public void downloadedSeriesReadsBackWithItsEpisodesInOrder() {
        DownloadMovieRepo repo = new DownloadMovieRepo(application);
        DownloadMovie series = new DownloadMovie(10, "Series", "poster");
        // The insert returns the generated uid; storing it on the entity lets the episodes below
        // point at the series by that key.
        series.setUid(repo.insert(series));
        // Episode e2 is inserted before e1, so the read-back below shows that the query sorts
        // episodes rather than returning them in insert order.
        repo.insertEpisode(new DownloadEpisode(series.uid, 2, 1, 10, "S1", "Series", "e2", "Two", "/f/2", "two", 2));
        repo.insertEpisode(new DownloadEpisode(series.uid, 1, 1, 10, "S1", "Series", "e1", "One", "/f/1", "one", 1));
        // The six-argument constructor makes a plain movie with no episodes, which the size-zero
        // check below relies on.
        repo.insert(new DownloadMovie(3, 20, "Movie", "poster", "/f/m", "movie"));

        List<MovieWithEpisodes> downloads = repo.getDownloadMovies();
        // There are two rows, not four: episodes come nested inside their series rather than as
        // downloads of their own.
        assertEquals(2, downloads.size());
        MovieWithEpisodes first = downloads.get(0);
        assertEquals(10, first.getDownloadMovie().getMovieId());
        assertEquals(true, first.getDownloadMovie().isSeries());
        assertEquals("e1", first.getEpisodes().get(0).getKey());
        assertEquals("e2", first.getEpisodes().get(1).getKey());
        assertEquals(0, downloads.get(1).getEpisodes().size());
        assertEquals("movie", repo.getMovie(20).getFileName());
        assertEquals(series.uid, repo.getSeries(10).getUid());

        long episodeUid = first.getEpisodes().get(0).getUid();
        // Only the 50 is checked afterwards; the uid picks the row and the other values are
        // written alongside it.
        repo.updateEpisode(episodeUid, 50, 2, 1000);
        assertEquals(50, repo.getEpisode(episodeUid).getProgress());
        repo.removeEpisode(episodeUid);
        // After removing e1, one of the two episodes is left.
        assertEquals(1, repo.getEpisodesBySeriesId(series.uid).size());
        repo.remove(series.uid);
        // Once the series row is removed, get by uid returns null.
        assertNull(repo.get(series.uid));
    }

    @Test
    public void watchHistoryKeepsResumePositionsPerMovieAndPerEpisode() {
        WatchHistoryRepo repo = new WatchHistoryRepo(application);
        // Both rows share id 5, but one is a movie and one an episode, so the lookups below must
        // tell them apart by more than the id.
        repo.insert(new WatchHistory(false, 5, 0, null, 1000));
        repo.insert(new WatchHistory(true, 5, 2, "e3", 2000));

        WatchHistory movie = repo.getLastPositionMovies(5);
        assertEquals(1000, movie.getTimeStamp());
        // The time stamp of the row found by uid changes from 1000 to 4000.
        repo.update(movie.getUid(), 4000);
        assertEquals(4000, repo.getLastPositionMovies(5).getTimeStamp());
        assertEquals(2000, repo.getLastPositionEpisode(5, 2, "e3").getTimeStamp());
        // The same id and season with another key finds nothing, so the episode lookup needs all
        // three to match.
        assertNull(repo.getLastPositionEpisode(5, 2, "e4"));
    }

    @Test
    public void selectedEpisodeIsKeptPerSeries() {
        SelectEpisodeRepo repo = new SelectEpisodeRepo(application);
        // Series 1 gets season 0 and episode 3; series 2 gets season 1 and episode 0.
        repo.insert(new SelectEpisode(1, 0, 3));
        repo.insert(new SelectEpisode(2, 1, 0));
        SelectEpisode selected = repo.getBySeriesId(1);
        selected.setEpisodeSelected(4);
        // The fetched row is changed and written back whole; series 2 is checked afterwards to
        // show that only series 1 changed.
        repo.update(selected);
        assertEquals(4, repo.getBySeriesId(1).getEpisodeSelected());
        assertEquals(1, repo.getBySeriesId(2).getSeasonSelected());
    }

    @Test
    public void searchHistoryKeepsEachTextOnce() {
        SearchHistoryRepo repo = new SearchHistoryRepo(application);
        repo.insert(new SearchHistory("matrix"));
        // Inserting the same text twice leaves one entry, and the list keeps the order of first
        // insertion.
        repo.insert(new SearchHistory("matrix"));
        repo.insert(new SearchHistory("alien"));
        assertEquals("[matrix, alien]", repo.getList().toString());
    }
}
