/*
 * Opens the media of two feed posts as a guest. The image post must show only the picture and hide
 * the bottom navigation. The video post must show only the player, loaded with the server's
 * post-2.mp4 and set to play. The rotate button requests landscape, and leaving the screen must
 * restore portrait and show the navigation again.
 */
package com.ixlarix.android.ui.main.social.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.social.SocialFragment;
import com.ixlarix.android.ui.main.social.SocialTest;

import org.junit.Test;

public class SocialDetailsTest extends AppTest {

    /**
     * Clicks the image of the post at that position in the current feed and returns the details
     * view that opens.
     */
    private static View openMedia(MainActivity main, int position) {
        RecyclerView feed = rows(current(main, SocialFragment.class).getView(), R.id.social_recyclerview, 2);
        row(feed, position).findViewById(R.id.cardview_social_post_image).performClick();
        return current(main, SocialDetailsFragment.class).getView();
    }

    @Test
    public void anImagePostShowsThePictureAndAVideoPostPlaysIt() {
        MainActivity main = startApp();
        SocialTest.openSocial(main);

        View image = openMedia(main, 1);
        ImageView picture = image.findViewById(R.id.social_details_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.social_details_player).getVisibility());
        // The picture is loaded after the view appears, so its drawable is polled.
        waitFor(() -> picture.getDrawable() != null);
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation).getVisibility());
        main.onBackPressed();

        View video = openMedia(main, 0);
        PlayerView playerView = video.findViewById(R.id.social_details_player);
        assertEquals(View.VISIBLE, playerView.getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.social_details_image).getVisibility());
        Player player = playerView.getPlayer();
        // The expected media URI is built from the test server's base URL, so it follows whatever
        // address the server runs on.
        assertEquals(server.url() + "/media/post-2.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
        playerView.findViewById(R.id.exo_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
        // Back from the video must undo both the landscape request and the hidden navigation; the
        // feed fragment is fetched first so the checks run after returning.
        main.onBackPressed();
        current(main, SocialFragment.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());
    }
}
