/*
 * Plays a TV channel from the channel list and switches channels from the player's overlay.
 * playing waits for the player's current media item and returns its URI. Before the app starts,
 * the test server marks channel 4 as bought for the test user. In the overlay's Premium category,
 * tapping the first, unbought channel leaves the stream and action-bar title as they were, while
 * channel 4 plays. Going back restores portrait and the bottom navigation.
 */
package com.ixlarix.android.ui.main.player.tv;

import static com.ixlarix.android.ui.main.tvchannel.TvChannelTest.channels;
import static com.ixlarix.android.ui.main.tvchannel.TvChannelTest.openTv;
import static com.ixlarix.android.ui.main.tvchannel.TvChannelTest.text;
import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;

import org.junit.Test;

public class TvPlayerTest extends AppTest {

    /** The URI of the stream the fragment's player was handed. */
    public static String playing(Fragment player) {
        PlayerView view = player.getView().findViewById(R.id.playerView);
        return waitFor(() -> {
            MediaItem item = view.getPlayer().getCurrentMediaItem();
            // Null until a media item is set, which keeps the wait going.
            return item == null ? null : item.playbackProperties.uri.toString();
        });
    }

    @Test
    public void theTvPlayerPlaysTheChannelsHlsStreamAndTheOverlaySwitchesToFreeOrBoughtChannelsOnly() {
        logIn(PHONE, PASSWORD);
        // Marked before startApp, so the channels load with this purchase already known.
        server.markChannelBought(PHONE, 4);
        MainActivity main = startApp();
        RecyclerView general = channels(openTv(main), 0, 2);
        row(general, 0).findViewById(R.id.card_channel_play).performClick();
        TvPlayerFragment player = current(main, TvPlayerFragment.class);
        // Live channels are handed to the player as HLS playlists (.m3u8), not as files.
        assertEquals(server.url() + "/media/tv-1.m3u8", playing(player));
        assertEquals("Ixlarix News", String.valueOf(main.getSupportActionBar().getTitle()));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation).getVisibility());

        View overlay = player.getView();
        overlay.findViewById(R.id.exo_tv_selector_imageview).performClick();
        // The selector opens the overlay's two lists: categories, and the selected category's
        // channels.
        RecyclerView categories = rows(overlay, R.id.exo_tv_category_recyclerview, 2);
        assertEquals("General", text(row(categories, 0), R.id.cardview_tv_category_player_title));
        assertEquals("Premium", text(row(categories, 1), R.id.cardview_tv_category_player_title));
        RecyclerView channels = rows(overlay, R.id.exo_tv_channel_recyclerview, 2);
        assertEquals("Ixlarix News", text(row(channels, 0), R.id.cardview_channel_player_title));

        row(categories, 1).performClick();
        // Waits for the channel list to rebind with Premium's channels.
        waitFor(() -> "Sports HD".equals(text(row(channels, 0), R.id.cardview_channel_player_title)));
        assertEquals("Cinema Plus", text(row(channels, 1), R.id.cardview_channel_player_title));
        row(channels, 0).performClick();
        // The first Premium channel is not bought, so channel 1 keeps playing and the title does
        // not change.
        assertEquals(server.url() + "/media/tv-1.m3u8", playing(player));
        assertEquals("Ixlarix News", String.valueOf(main.getSupportActionBar().getTitle()));
        row(channels, 1).performClick();
        // The second Premium channel is channel 4, bought above, so its stream replaces the
        // current one.
        assertEquals(server.url() + "/media/tv-4.m3u8", playing(player));
        row(categories, 0).performClick();
        // Back in General, row 1 is Kids Zone, a free channel.
        waitFor(() -> "Kids Zone".equals(text(row(channels, 1), R.id.cardview_channel_player_title)));
        row(channels, 1).performClick();
        // Kids Zone plays as channel 3, and the action bar takes its name.
        assertEquals(server.url() + "/media/tv-3.m3u8", playing(player));
        assertEquals("Kids Zone", String.valueOf(main.getSupportActionBar().getTitle()));

        main.onBackPressed();
        // Used only to wait until the channel list is shown again.
        current(main, com.ixlarix.android.ui.main.tvchannel.TvChannelFragment.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());
    }
}
