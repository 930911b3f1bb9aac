/*
 * Plays titles from the home slider in PlayerFragment and checks what the ExoPlayer was handed and
 * how the activity changes. details, play, next, player, playing and title are shared helpers.
 * playing waits until the player has a current media item and returns its playback properties.
 * next waits for a PlayerFragment instance other than the one given, because replaying or changing
 * episode shows a new fragment. Together the tests cover these areas: subtitle style and resume
 * position, the two-minute history entry, episode navigation, the resolution sheet, skip reports
 * for guests and users, and playback without a cast context. The subtitle view's style and size
 * fields are read through ReflectionHelpers.
 */
package com.ixlarix.android.ui.main.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.home.HomeFragment;
import com.ixlarix.android.ui.main.resolution.ResolutionFragment;
import com.ixlarix.android.ui.main.season.SeasonFragment;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class PlayerTest extends AppTest {

    /** Opens the title the home slider shows at this position, once its details are shown. */
    public static View details(MainActivity main, int sliderPosition, String title) {
        ViewPager2 slider = current(main, HomeFragment.class).getView().findViewById(R.id.home_viewpager);
        // All three slides must be loaded before one is selected. In these tests slide 0 is a
        // series and slide 1 a movie.
        waitFor(() -> slider.getAdapter().getItemCount() == 3);
        // false skips the smooth scroll, so the slide is in place at once.
        slider.setCurrentItem(sliderPosition, false);
        // The slider's first child is the RecyclerView behind ViewPager2, so the slide is clicked
        // as that list's row at the same position.
        row((RecyclerView) slider.getChildAt(0), sliderPosition).performClick();
        View details = current(main, DetailsFragment.class).getView();
        // The title text fills in after the details screen appears, so the wait ends on the
        // expected title.
        waitFor(() -> title.equals(((TextView) details.findViewById(R.id.details_title_textview)).getText().toString()));
        return details;
    }

    /** Plays the movie the home slider shows at this position. */
    static PlayerFragment play(MainActivity main, int sliderPosition, String title) {
        details(main, sliderPosition, title).findViewById(R.id.details_play_imagebutton).performClick();
        return current(main, PlayerFragment.class);
    }

    /** The player fragment shown once it is another than this one. */
    static PlayerFragment next(MainActivity main, PlayerFragment previous) {
        return waitFor(() -> {
            PlayerFragment shown = current(main, PlayerFragment.class);
            // Returning null while the old instance is still current keeps the wait going.
            return shown != previous ? shown : null;
        });
    }

    static Player player(Fragment player) {
        return ((PlayerView) player.getView().findViewById(R.id.playerView)).getPlayer();
    }

    static MediaItem.PlaybackProperties playing(Fragment player) {
        return waitFor(() -> {
            MediaItem item = player(player).getCurrentMediaItem();
            // Null until a media item is set, so callers get properties only once the player has
            // been given a stream.
            return item == null ? null : item.playbackProperties;
        });
    }

    static String title(MainActivity main) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(main.getSupportActionBar().getTitle());
    }

    @Test
    public void aMoviePlaysItsLastStreamWithTheSubtitleInTheUsersStyleAndResumesWhereItPaused() {
        SharedPrefManager prefs = new SharedPrefManager(app);
        // Saved before startApp, so the player builds its subtitle style from these values.
        prefs.saveSubtitleSize(30);
        prefs.saveSubtitleForegroundColor(Color.YELLOW);
        MainActivity main = startApp();
        PlayerFragment player = play(main, 1, "The Long Road");

        MediaItem.PlaybackProperties media = playing(player);
        // The 720 stream is the one played by default. The resolution test shows it is the last of
        // the two streams offered.
        assertEquals(server.url() + "/media/m101-720.mp4", media.uri.toString());
        assertEquals(server.url() + "/media/m101.vtt", media.subtitles.get(0).uri.toString());
        assertEquals(MimeTypes.TEXT_VTT, media.subtitles.get(0).mimeType);
        SubtitleView subtitles = ((PlayerView) player.getView().findViewById(R.id.playerView)).getSubtitleView();
        assertEquals(Color.YELLOW, ((CaptionStyleCompat) ReflectionHelpers.getField(subtitles, "style")).foregroundColor);
        // 30 sp is converted with the display metrics into the value the subtitle view stores; the
        // 0.01 tolerance absorbs float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, app.getResources().getDisplayMetrics()),
                (float) ReflectionHelpers.getField(subtitles, "defaultTextSize"), 0.01);
        assertEquals("The Long Road", title(main));
        // While playing, the screen is held in sensor landscape and the bottom navigation is gone;
        // both are undone on leaving, as checked below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation).getVisibility());

        // The user moves to 0:42 and leaves: the position is kept; the next time the movie starts there
        player(player).seekTo(42_000);
        main.onBackPressed();
        // Used only to wait until the details screen is back.
        current(main, DetailsFragment.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());
        current(main, DetailsFragment.class).getView().findViewById(R.id.details_play_imagebutton).performClick();
        // Replaying shows a new PlayerFragment, so the wait skips the old instance.
        PlayerFragment again = next(main, player);
        playing(again);
        assertEquals(42_000, player(again).getCurrentPosition());
    }

    @Test
    public void aLoggedInViewerIsAddedToTheServersHistoryAfterTwoMinutesOfPlaying() {
        String token = logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        playing(play(main, 1, "The Long Road"));

        // 119 seconds stays under the two-minute mark, so the history must still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals(0, history(token).size());
        // Two more seconds make 121 in all, past the mark, so the entry is expected from here on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The wait returns the array once it holds one entry, and that entry's id must be the
        // played movie's, 101.
        assertEquals(101, waitFor(() -> history(token).size() == 1 ? history(token) : null)
                .get(0).getAsJsonObject().get("id").getAsInt());
    }

    private com.google.gson.JsonArray history(String token) {
        // The token makes call send an authenticated GET; the entries come back under data.
        return call("GET", "v1/myHistoryList", token, null).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void anEpisodePlaysItsStreamAndNextAndPreviousChangeTheEpisode() {
        MainActivity main = startApp();
        details(main, 0, "Harbor Lights").findViewById(R.id.details_play_imagebutton).performClick();
        View season = current(main, SeasonFragment.class).getView();
        // The season lists two episodes, and tapping the first plays episode 1.
        row(rows(season, R.id.season_recyclerview, 2), 0).performClick();
        PlayerFragment first = current(main, PlayerFragment.class);
        assertEquals(server.url() + "/media/s301-1-720.mp4", playing(first).uri.toString());
        assertEquals("Harbor Lights: Season 1 - Episode 1", title(main));
        // The first episode has none before it, so previous is disabled.
        assertFalse(first.getView().findViewById(R.id.exo_previous).isEnabled());

        // exo_next2 moves to episode 2, which shows in a new PlayerFragment.
        first.getView().findViewById(R.id.exo_next2).performClick();
        PlayerFragment second = next(main, first);
        assertEquals(server.url() + "/media/s301-2-720.mp4", playing(second).uri.toString());
        assertEquals("Harbor Lights: Season 1 - Episode 2", title(main));
        // Changing episode keeps the player's landscape screen
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());

        second.getView().findViewById(R.id.exo_previous).performClick();
        PlayerFragment back = next(main, second);
        assertEquals(server.url() + "/media/s301-1-720.mp4", playing(back).uri.toString());
    }

    @Test
    public void theResolutionSheetListsTheStreamsAndSwitchesToTheChosenOne() {
        MainActivity main = startApp();
        PlayerFragment player = play(main, 1, "The Long Road");
        playing(player);
        // The seek happens before the sheet opens, so the position check after the switch shows
        // that the position carried over.
        player(player).seekTo(42_000);

        player.getView().findViewById(R.id.exo_settings).performClick();
        // The sheet is searched among the fragments of the player's parent manager, and counts
        // only once its view exists.
        ResolutionFragment sheet = waitFor(() -> {
            for (Fragment f : player.getParentFragmentManager().getFragments())
                if (f instanceof ResolutionFragment && f.getView() != null) return (ResolutionFragment) f;
            return null;
        });
        RadioGroup qualities = sheet.getView().findViewById(R.id.resolution_radio_group);
        // Two qualities, lowest first, with the 720p one that is playing ticked.
        assertEquals(2, qualities.getChildCount());
        RadioButton low = (RadioButton) qualities.getChildAt(0), high = (RadioButton) qualities.getChildAt(1);
        assertEquals("480p", low.getText().toString());
        assertEquals("720p", high.getText().toString());
        assertTrue(high.isChecked());

        low.performClick();
        // Choosing a quality closes the sheet; getDialog may already be null once it is dismissed.
        waitFor(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());
        assertEquals(server.url() + "/media/m101-480.mp4",
                waitFor(() -> playing(player).uri.toString().endsWith("480.mp4") ? playing(player) : null).uri.toString());
        // The quality changes where the viewer was
        assertEquals(42_000, player(player).getCurrentPosition());
    }

    @Test
    public void aSkipReportSendsTheCurrentTimeAndTheTitleAndAGuestIsAskedToLogIn() {
        MainActivity guest = startApp();
        playing(play(guest, 1, "The Long Road"));
        shadowOf(guest).clickMenuItem(R.id.skip_report_item);
        // A guest gets this toast, and no confirmation dialog appears.
        assertEquals(app.getString(R.string.need_to_login_to_use_this_feature), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // The guest activity is finished before the logged-in run starts a new one.
        guest.finish();

        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        PlayerFragment player = play(main, 1, "The Long Road");
        playing(player);
        // 83,000 ms is 1 min 23 s, which the report sends as 00:01:23.
        player(player).seekTo(83_000);
        shadowOf(main).clickMenuItem(R.id.skip_report_item);
        AlertDialog confirm = (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Thank you; the scene will be checked.".equals(ShadowToast.getTextOfLatestToast()));
        // Each skip report is listed as id|time|title; this one is the only report.
        assertEquals("[101|00:01:23|The Long Road]", server.reports("skip").toString());
    }

    @Test
    public void withoutPlayServicesTheCastPathStaysOffAndTheLocalPlayerPlays() {
        MainActivity main = startApp();
        PlayerFragment player = play(main, 1, "The Long Road");
        playing(player);

        // No cast context is available here. The fragment therefore keeps the local
        // SimpleExoPlayer on a visible view, and the cast control view stays without a player and
        // hidden.
        assertNull(main.getCastContext());
        assertTrue(player(player) instanceof SimpleExoPlayer);
        assertEquals(View.VISIBLE, player.getView().findViewById(R.id.playerView).getVisibility());
        PlayerControlView castControls = player.getView().findViewById(R.id.cast_control_view);
        assertNull(castControls.getPlayer());
        assertFalse(castControls.isVisible());
        // The cast button stays in the toolbar's menu
        assertTrue(((androidx.appcompat.widget.Toolbar) player.getView().findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.media_route_menu_item) != null);
    }
}
