/*
 * Exercises the downloads screen from start to finish: a download is started from a details or
 * season screen, and the row the app stores in Room gives its download id. Robolectric's
 * ShadowDownloadManager request for that id is then moved by hand through status and byte counts.
 * The tests check the list's progress bar and buttons, offline playback with subtitle and skip
 * list, and removal of rows, requests and files. Pause and resume go through DownloadsProvider,
 * which records each update. A setDownload call must come after download, since the id is read
 * from the stored row.
 */
package com.ixlarix.android.ui.main.downloadlist;

import static com.ixlarix.android.ui.main.download.DownloadTest.downloads;
import static com.ixlarix.android.ui.main.download.DownloadTest.grantStorage;
import static com.ixlarix.android.ui.main.download.DownloadTest.qualities;
import static com.ixlarix.android.ui.main.download.DownloadTest.quality;
import static com.ixlarix.android.ui.main.player.PlayerTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.room.DataBase;
import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.MovieWithEpisodes;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.home.HomeFragment;
import com.ixlarix.android.ui.main.option.OptionFragment;
import com.ixlarix.android.ui.main.player.PlayerFragment;
import com.ixlarix.android.ui.main.season.SeasonFragment;
import com.ixlarix.android.ui.main.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class DownloadListTest extends AppTest {

    /** Stands in for the device's download provider: records the "control" updates the app makes by title. */
    public static class DownloadsProvider extends android.content.ContentProvider {
        /**
         * The list is static, so it is shared by all instances and kept between tests; the first
         * test clears it before registering the provider.
         */
        static final List<String> controls = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            controls.add(uri + " " + selection + " " + args[0] + " control=" + values.get("control"));
            return 1;
        }
    }

    /** Downloads the quality at this position from the open sheet and returns the movie row the app stored. */
    private DownloadMovie download(MainActivity main, int position) {
        RecyclerView qualities = qualities(current(main, DetailsFragment.class), position + 1);
        quality(qualities, position).performClick();
        // This polls Room until a movie row exists and takes index 0, relying on this test's
        // database holding only the download just started.
        return waitFor(() -> {
            List<MovieWithEpisodes> stored =
                    DataBase.getDatabase(app).downloadMovieDao().getDownloadMovies();
            return stored.isEmpty() ? null : stored.get(0).getDownloadMovie();
        });
    }

    private void setDownload(long id, int status, long bytes, long total) {
        // The shadow request is found by the id the app stored, and nothing changes it except
        // these calls, so the list only moves on when a test sets it.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads(app).getRequest(id));
        // the status last, as a download manager reports it, so the list never reads a new status with old bytes
        request.setBytesSoFar(bytes);
        request.setTotalSize(total);
        request.setStatus(status);
    }

    private View openDownloads(MainActivity main) {
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_download_textview).performClick();
        return current(main, DownloadListFragment.class).getView();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aDownloadShowsItsProgressAndPausesAndResumesThroughTheDownloadProvider() {
        grantStorage(app);
        DownloadsProvider.controls.clear();
        // Registered before the app starts, so the app's pause and resume updates reach this
        // provider.
        Robolectric.setupContentProvider(DownloadsProvider.class, "downloads");
        MainActivity main = startApp();
        details(main, 1, "The Long Road").findViewById(R.id.details_download_button).performClick();
        DownloadMovie movie = download(main, 0);
        // 250 of 1000 bytes is 25 percent, the progress value awaited below.
        setDownload(movie.getDownloadId(), DownloadManager.STATUS_RUNNING, 250, 1000);

        RecyclerView list = rows(openDownloads(main), R.id.download_list_recyclerview, 1);
        assertEquals("The Long Road", text(row(list, 0), R.id.cardview_download_movie_title));
        // The row is fetched again on every poll, since the list may rebind or replace its holder
        // as it refreshes.
        waitFor(() -> ((ProgressBar) row(list, 0).findViewById(R.id.cardview_download_movie_progressBar)).getProgress() == 25
                && shown(row(list, 0), R.id.cardview_download_movie_pause_imagebutton));

        row(list, 0).findViewById(R.id.cardview_download_movie_pause_imagebutton).performClick();
        // Pausing makes exactly one update, found by the file name with control=1.
        assertEquals("[content://downloads/my_downloads title=? The Long Road.mp4 control=1]", DownloadsProvider.controls.toString());
        // The provider update does not change the shadow request, so the paused status is set here
        // to move the row on.
        setDownload(movie.getDownloadId(), DownloadManager.STATUS_PAUSED, 250, 1000);
        waitFor(() -> shown(row(list, 0), R.id.cardview_download_movie_resume_imagebutton)
                && !shown(row(list, 0), R.id.cardview_download_movie_pause_imagebutton));

        row(list, 0).findViewById(R.id.cardview_download_movie_resume_imagebutton).performClick();
        // Resuming adds a second update with control=0, and the user is told to wait.
        assertEquals("content://downloads/my_downloads title=? The Long Road.mp4 control=0", DownloadsProvider.controls.get(1));
        assertEquals(app.getString(R.string.wait_for_resume_downloading), ShadowToast.getTextOfLatestToast());
        setDownload(movie.getDownloadId(), DownloadManager.STATUS_SUCCESSFUL, 1000, 1000);
        waitFor(() -> shown(row(list, 0), R.id.cardview_download_movie_done_imagebutton));
        // With 1000 of 1000 bytes the bar reads 100, and the finished status is also written back
        // to the stored row.
        assertEquals(100, ((ProgressBar) row(list, 0).findViewById(R.id.cardview_download_movie_progressBar)).getProgress());
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, DataBase.getDatabase(app).downloadMovieDao().get(movie.getUid()).getStatus());
    }

    @Test
    public void aFinishedDownloadPlaysOfflineWithItsSubtitleAndSkipsTheListedScenes() {
        grantStorage(app);
        MainActivity main = startApp();
        RecyclerView sections = rows(current(main, HomeFragment.class).getView(), R.id.home_recyclerview, 1);
        // The second poster of the first section asks a family question first, which is accepted
        // before its details can show.
        row(rows(row(sections, 0), R.id.category_movies_recyclerview, 2), 1).performClick();
        // The latest dialog is null until one appears, so waitFor polls for it.
        AlertDialog family = (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
        family.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View details = current(main, DetailsFragment.class).getView();
        waitFor(() -> details.findViewById(R.id.details_download_button).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.details_download_button).performClick();
        // The second quality is taken, and the stored title shows which movie it belongs to.
        DownloadMovie movie = download(main, 1);
        assertEquals("Iron Harbor", movie.getTitle());
        // A second row put straight into Room gives the list a second entry whose binding can be
        // reused at position 0.
        DataBase.getDatabase(app).downloadMovieDao().insert(new DownloadMovie(2, "Harbor Lights", null));

        RecyclerView list = rows(openDownloads(main), R.id.download_list_recyclerview, 2);
        // Not finished yet: a tap plays nothing
        row(list, 0).performClick();
        // The destination is still the download list, so no player opened.
        assertEquals(R.id.downloadListFragment, navController(current(main, DownloadListFragment.class)).getCurrentDestination().getId());
        setDownload(movie.getDownloadId(), DownloadManager.STATUS_SUCCESSFUL, 1000, 1000);
        waitFor(() -> shown(row(list, 0), R.id.cardview_download_movie_done_imagebutton));
        // The movie's row reused for the series, as when the list scrolls: a tap on it plays no movie
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(0);
        // Binding position 1 into the holder shown at 0 copies what scrolling does; position 0 is
        // bound back afterwards so later lookups see the movie again.
        list.getAdapter().bindViewHolder(reused, 1);
        reused.itemView.performClick();
        assertEquals(R.id.downloadListFragment, navController(current(main, DownloadListFragment.class)).getCurrentDestination().getId());
        list.getAdapter().bindViewHolder(reused, 0);

        row(list, 0).performClick();
        PlayerFragment player = current(main, PlayerFragment.class);
        PlayerView view = player.getView().findViewById(R.id.playerView);
        MediaItem.PlaybackProperties media = waitFor(() -> view.getPlayer().getCurrentMediaItem()).playbackProperties;
        // Offline playback uses the stored file paths for both video and subtitle, not server
        // URLs.
        assertEquals(Uri.fromFile(new File(movie.getFilePath())), media.uri);
        assertEquals(Uri.fromFile(new File(movie.getSubtitleFilePath())), media.subtitles.get(0).uri);
        // The quality settings button is hidden when playing from a file.
        assertEquals(View.GONE, view.findViewById(R.id.exo_settings).getVisibility());
        assertEquals("Iron Harbor", String.valueOf(main.getSupportActionBar().getTitle()));
        // The stored skip list: the scene from 0:12 to 0:18 is jumped over (the family cut is on by default)
        view.getPlayer().seekTo(13_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(18_000, view.getPlayer().getCurrentPosition());
    }

    @Test
    public void removingADownloadDeletesItsRowsItsDownloadsAndItsFiles() throws Exception {
        grantStorage(app);
        MainActivity main = startApp();
        details(main, 1, "The Long Road").findViewById(R.id.details_download_button).performClick();
        DownloadMovie movie = download(main, 0);
        setDownload(movie.getDownloadId(), DownloadManager.STATUS_SUCCESSFUL, 1000, 1000);
        File video = new File(movie.getFilePath()), subtitle = new File(movie.getSubtitleFilePath());
        // Empty files are created at the stored paths; createNewFile returns false for a file that
        // already exists, so both must be new for the assertion to pass.
        assertTrue(video.createNewFile() && subtitle.createNewFile());

        RecyclerView list = rows(openDownloads(main), R.id.download_list_recyclerview, 1);
        row(list, 0).performLongClick();
        // A long press opens the options sheet; for a download the edit entry is hidden and only
        // removal is used.
        OptionFragment options = sheet(current(main, DownloadListFragment.class), OptionFragment.class);
        assertFalse(shown(options.getView(), R.id.option_edit_button));
        options.getView().findViewById(R.id.option_remove_button).performClick();

        // Removal must empty the list, the Room table, the download manager's requests and both
        // files.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(DataBase.getDatabase(app).downloadMovieDao().getDownloadMovies().isEmpty());
        assertEquals(0, downloads(app).getRequestCount());
        assertFalse(video.exists());
        assertFalse(subtitle.exists());
    }

    @Test
    public void aDownloadedEpisodePlaysOfflineAsThatEpisodeAndRemovingTheLastEpisodeRemovesTheSeries() {
        grantStorage(app);
        MainActivity main = startApp();
        // Playing a series opens its season screen, whose second episode row is downloaded in the
        // first quality.
        details(main, 0, "Harbor Lights").findViewById(R.id.details_play_imagebutton).performClick();
        SeasonFragment season = current(main, SeasonFragment.class);
        row(rows(season.getView(), R.id.season_recyclerview, 2), 1).findViewById(R.id.cardview_episode_download_button).performClick();
        quality(qualities(season, 1), 0).performClick();
        // This waits until the stored series row has an episode, not just until the series row
        // exists.
        DownloadEpisode episode = waitFor(() -> {
            List<MovieWithEpisodes> stored = DataBase.getDatabase(app).downloadMovieDao().getDownloadMovies();
            return stored.isEmpty() || stored.get(0).getEpisodes().isEmpty() ? null : stored.get(0).getEpisodes().get(0);
        });
        setDownload(episode.getDownloadId(), DownloadManager.STATUS_SUCCESSFUL, 1000, 1000);

        RecyclerView list = rows(openDownloads(main), R.id.download_list_recyclerview, 1);
        View series = row(list, 0);
        assertEquals("Harbor Lights", text(series, R.id.cardview_download_movie_title));
        // A series row shows the hide checkbox instead of pause, and its episodes sit in a nested
        // list.
        assertTrue(shown(series, R.id.cardview_download_movie_hide_checkBox));
        assertFalse(shown(series, R.id.cardview_download_movie_pause_imagebutton));
        RecyclerView episodes = rows(series, R.id.cardview_download_movie_recyclerview, 1);
        assertEquals("Season 1 - Episode 2", text(row(episodes, 0), R.id.cardview_download_episode_title));
        waitFor(() -> shown(row(episodes, 0), R.id.cardview_download_episode_done_imagebutton));

        row(episodes, 0).performClick();
        PlayerFragment player = current(main, PlayerFragment.class);
        PlayerView view = player.getView().findViewById(R.id.playerView);
        assertEquals(Uri.fromFile(new File(episode.getFilePath())), waitFor(() -> view.getPlayer().getCurrentMediaItem()).playbackProperties.uri);
        // For an episode the bar title joins the series title and the episode label.
        assertEquals("Harbor Lights: Season 1 - Episode 2", String.valueOf(main.getSupportActionBar().getTitle()));
        main.onBackPressed();

        // After going back, the fragment and its list are looked up again, as the old view may
        // have been replaced.
        DownloadListFragment downloads = current(main, DownloadListFragment.class);
        RecyclerView shown = rows(downloads.getView(), R.id.download_list_recyclerview, 1);
        // The long press is on the episode; removing the series' only episode must also remove the
        // series row and every request.
        row(rows(row(shown, 0), R.id.cardview_download_movie_recyclerview, 1), 0).performLongClick();
        sheet(downloads, OptionFragment.class).getView().findViewById(R.id.option_remove_button).performClick();
        waitFor(() -> shown.getAdapter().getItemCount() == 0);
        assertTrue(DataBase.getDatabase(app).downloadMovieDao().getDownloadMovies().isEmpty());
        assertEquals(0, downloads(app).getRequestCount());
    }

    /**
     * Searches the manager that holds the given fragment, not the navigation host's child manager,
     * and, unlike the shared helper, does not skip fragments being removed.
     */
    private static <T extends Fragment> T sheet(Fragment under, Class<T> type) {
        return waitFor(() -> {
            for (Fragment f : under.getParentFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            return null;
        });
    }
}
