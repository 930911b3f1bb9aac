/*
 * Tests downloading from the details and season screens. The static helpers find the download
 * sheet over a fragment, pick a quality button, reach the shadow DownloadManager, grant storage
 * permissions, and read stored downloads straight from the Room DAO. A movie download enqueues a
 * video request and a subtitle request and stores one movie row with both file paths under the
 * app's external movies dir. Episodes of one series are stored under a single series row. Without
 * storage permission the sheet asks for it, and a refusal closes the sheet with nothing enqueued
 * or stored.
 */
package com.ixlarix.android.ui.main.download;

import static com.ixlarix.android.ui.main.player.PlayerTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.room.DataBase;
import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.MovieWithEpisodes;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.season.SeasonFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.List;

public class DownloadTest extends AppTest {

    /** The download sheet shown over this fragment, once it lists the qualities. */
    public static RecyclerView qualities(Fragment under, int count) {
        // The sheet is looked for among the fragments of the manager that holds the fragment under
        // it, and is taken only once its view exists.
        DownloadFragment sheet = waitFor(() -> {
            for (Fragment f : under.getParentFragmentManager().getFragments())
                if (f instanceof DownloadFragment && f.getView() != null) return (DownloadFragment) f;
            return null;
        });
        return rows(sheet.getView(), R.id.download_recyclerview, count);
    }

    public static Button quality(RecyclerView qualities, int position) {
        return row(qualities, position).findViewById(R.id.cardview_download_title_button);
    }

    public static ShadowDownloadManager downloads(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    public static void grantStorage(android.app.Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private List<MovieWithEpisodes> stored() {
        return DataBase.getDatabase(app).downloadMovieDao().getDownloadMovies();
    }

    private File movies() {
        return app.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }

    @Test
    public void choosingAQualityOfAMovieDownloadsItAndItsSubtitleAndStoresTheMovie() {
        // Permissions are granted before the app starts, so the sheet can go straight to listing
        // qualities.
        grantStorage(app);
        MainActivity main = startApp();
        View details = details(main, 1, "The Long Road");
        details.findViewById(R.id.details_download_button).performClick();
        RecyclerView qualities = qualities(current(main, DetailsFragment.class), 2);
        assertEquals("480p", quality(qualities, 0).getText().toString());
        assertEquals("720p", quality(qualities, 1).getText().toString());

        // Position 0 is 480p, which the m101-480 request URL below confirms.
        quality(qualities, 0).performClick();
        // The waited-for text marks that the download has begun and its row has been written.
        assertNotNull(waitFor(() -> findText(main.findViewById(android.R.id.content),
                app.getString(R.string.download_title) + " The Long Road")));
        List<MovieWithEpisodes> stored = stored();
        assertEquals(1, stored.size());
        DownloadMovie movie = stored.get(0).getDownloadMovie();
        assertEquals(101, movie.getMovieId());
        assertEquals("The Long Road", movie.getTitle());
        assertFalse(movie.isSeries());
        // The video file is named after the title and the subtitle after the movie key, both in
        // the external movies dir.
        assertEquals(new File(movies(), "The Long Road.mp4").getAbsolutePath(), movie.getFilePath());
        assertEquals(new File(movies(), "m101.vtt").getAbsolutePath(), movie.getSubtitleFilePath());

        ShadowDownloadManager downloads = downloads(app);
        // One movie gives two requests: one for the video and one for the subtitle.
        assertEquals(2, downloads.getRequestCount());
        // The stored download ids lead back to the exact requests that were enqueued.
        ShadowDownloadManager.ShadowRequest video = shadowOf(downloads.getRequest(movie.getDownloadId()));
        assertEquals(server.url() + "/media/m101-480.mp4", video.getUri().toString());
        assertEquals("The Long Road.mp4", video.getTitle().toString());
        assertEquals(Uri.fromFile(new File(movie.getFilePath())), video.getDestination());
        ShadowDownloadManager.ShadowRequest subtitle = shadowOf(downloads.getRequest(movie.getSubtitleDownloadId()));
        assertEquals(server.url() + "/media/m101.vtt", subtitle.getUri().toString());
        assertEquals(Uri.fromFile(new File(movie.getSubtitleFilePath())), subtitle.getDestination());
    }

    @Test
    public void episodesOfASeriesAreStoredUnderOneSeries() {
        grantStorage(app);
        MainActivity main = startApp();
        // This section 0 title is a series, so play opens the season list instead of the player.
        details(main, 0, "Harbor Lights").findViewById(R.id.details_play_imagebutton).performClick();
        SeasonFragment season = current(main, SeasonFragment.class);
        RecyclerView episodes = rows(season.getView(), R.id.season_recyclerview, 2);
        for (int i = 0; i < 2; i++) {
            row(episodes, i).findViewById(R.id.cardview_episode_download_button).performClick();
            RecyclerView qualities = qualities(season, 1);
            // The last quality is chosen each time; the URLs below show it is 720p.
            quality(qualities, qualities.getAdapter().getItemCount() - 1).performClick();
            // Waiting for navigation to leave the sheet keeps the second episode's sheet from
            // being mistaken for the first.
            waitFor(() -> !(navController(season).getCurrentDestination().getId() == R.id.downloadFragment));
        }

        List<MovieWithEpisodes> stored = stored();
        // Two episode downloads produce one series row with both episodes nested in it.
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getDownloadMovie().isSeries());
        assertEquals(201, stored.get(0).getDownloadMovie().getMovieId());
        assertEquals("Harbor Lights", stored.get(0).getDownloadMovie().getTitle());
        List<DownloadEpisode> episodeRows = stored.get(0).getEpisodes();
        assertEquals(2, episodeRows.size());
        ShadowDownloadManager downloads = downloads(app);
        // Four requests: a video and a subtitle for each of the two episodes.
        assertEquals(4, downloads.getRequestCount());
        for (int i = 0; i < 2; i++) {
            DownloadEpisode episode = episodeRows.get(i);
            // Episode rows come back in order, so i = 0 maps to key "1", URL s301-1-720.mp4 and
            // title "Harbor Lights- Season 1 - Episode 1.mp4".
            String key = String.valueOf(i + 1);
            assertEquals(301, episode.getSeasonId());
            assertEquals(key, episode.getKey());
            assertEquals("Episode " + key, episode.getTitle());
            ShadowDownloadManager.ShadowRequest video = shadowOf(downloads.getRequest(episode.getDownloadId()));
            assertEquals(server.url() + "/media/s301-" + key + "-720.mp4", video.getUri().toString());
            assertEquals("Harbor Lights- Season 1 - Episode " + key + ".mp4", video.getTitle().toString());
            assertEquals(server.url() + "/media/s301-" + key + ".vtt",
                    shadowOf(downloads.getRequest(episode.getSubtitleDownloadId())).getUri().toString());
        }
    }

    @Test
    public void withoutStoragePermissionTheSheetAsksForItAndARefusalClosesIt() {
        // There is no grantStorage here, so the permission check fails when the sheet opens.
        MainActivity main = startApp();
        details(main, 1, "The Long Road").findViewById(R.id.details_download_button).performClick();
        ShadowActivity.PermissionsRequest asked = waitFor(() -> shadowOf(main).getLastRequestedPermission());
        DetailsFragment details = current(main, DetailsFragment.class);
        // The sheet stays the current nav destination while the permission request is pending.
        assertEquals(R.id.downloadFragment, navController(details).getCurrentDestination().getId());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        // Both permissions are reported as denied through the activity.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The refusal closes the sheet and returns to details, with no request enqueued and
        // nothing stored.
        waitFor(() -> navController(details).getCurrentDestination().getId() == R.id.detailsFragment);
        assertEquals(0, downloads(app).getRequestCount());
        assertEquals(0, stored().size());
    }
}
