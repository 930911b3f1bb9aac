/*
 * Covers the social feed for a logged-in user and for a guest. openSocial reaches the feed through
 * a settings row and is reused by other tests. post reads a row from the current SocialFragment
 * each time, and like clicks a checkbox and waits for that row to be rebound. storedPost reads the
 * server's copy through the test's own API call, so the screen can be compared with what was
 * stored. The back-and-reopen steps exist because the like count only refreshes with a new list.
 */
package com.ixlarix.android.ui.main.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.option.OptionFragment;
import com.ixlarix.android.ui.main.social.comment.SocialCommentFragment;
import com.ixlarix.android.ui.main.social.details.SocialDetailsFragment;
import com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SocialTest extends AppTest {

    /**
     * Public and static so that AddPostTest, SocialCommentTest, SocialDetailsTest and
     * SocialProfileTest enter the feed the same way.
     */
    public static SocialFragment openSocial(MainActivity main) {
        openSetting(main, R.id.settings_social_textview);
        return current(main, SocialFragment.class);
    }

    /**
     * Fetches page 1 of v1/listSocials with the given token and returns the element at that index
     * of its data array; for example, position 1 gives the post whose likes array the test counts.
     */
    private JsonObject storedPost(String token, int position) {
        return call("GET", "v1/listSocials?page=1", token, null).getAsJsonObject().getAsJsonArray("data").get(position).getAsJsonObject();
    }

    /** The row at this position in the feed shown now. */
    private static View post(MainActivity main, int position) {
        // Looked up again on every call because a rebind can put a new View at the position; a
        // View kept from before would show old state.
        return row(rows(current(main, SocialFragment.class).getView(), R.id.social_recyclerview, 2), position);
    }

    private static boolean liked(View post) {
        return ((CheckBox) post.findViewById(R.id.cardview_social_post_like_checkBox)).isChecked();
    }

    /** Clicks the like box and waits for the server's answer (the row is bound again). */
    private static void like(MainActivity main, int position) {
        View before = post(main, position);
        before.findViewById(R.id.cardview_social_post_like_checkBox).performClick();
        // Polls until post returns a different object than the View captured before the click,
        // which is how the rebind is detected.
        waitFor(() -> post(main, position) != before);
    }

    @Test
    public void feedLikesUnlikesReportsAndOpensCommentsMediaAndProfiles() {
        String token = logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        openSocial(main);
        // Post 0 carries a video and post 1 does not; post 1, by Sara K, is the one liked,
        // reported and opened below.
        assertEquals("Trailer of the week.", text(post(main, 0), R.id.cardview_social_post_body_textview));
        assertEquals(View.VISIBLE, post(main, 0).findViewById(R.id.cardview_social_post_video_image).getVisibility());
        assertEquals("Sara K", text(post(main, 1), R.id.cardview_social_post_user_textview));
        assertEquals(View.GONE, post(main, 1).findViewById(R.id.cardview_social_post_video_image).getVisibility());
        assertEquals("1 Like", text(post(main, 1), R.id.cardview_social_post_likes_textview));

        // Liking post 1 takes its stored likes from 1 to 2, and the rebound checkbox is checked.
        like(main, 1);
        assertEquals(2, storedPost(token, 1).getAsJsonArray("likes").size());
        assertTrue(liked(post(main, 1)));
        main.onBackPressed(); // the count comes with the list: open the feed again
        openSocial(main);
        waitFor(() -> text(post(main, 1), R.id.cardview_social_post_likes_textview).equals("2 Like"));
        assertTrue(liked(post(main, 1)));
        // The second click toggles back: the stored likes drop to 1, the box clears, and reopening
        // the feed shows 1 Like again.
        like(main, 1);
        assertEquals(1, storedPost(token, 1).getAsJsonArray("likes").size());
        assertFalse(liked(post(main, 1)));
        main.onBackPressed();
        openSocial(main);
        waitFor(() -> text(post(main, 1), R.id.cardview_social_post_likes_textview).equals("1 Like"));

        // The more button opens an OptionFragment sheet, and its report button ends in a thank-you
        // toast read through ShadowToast.
        post(main, 1).findViewById(R.id.cardview_social_post_more_imageButton).performClick();
        sheet(main, OptionFragment.class).getView().findViewById(R.id.option_report_button).performClick();
        waitFor(() -> "Thank you; the post will be checked.".equals(ShadowToast.getTextOfLatestToast()));

        post(main, 1).findViewById(R.id.cardview_social_post_comment_button).performClick();
        // The comment button and the image both pass post 1 to their fragment as a SocialPost
        // under the socialPost key, so its s_id is 1.
        assertEquals(1, ((SocialPost) current(main, SocialCommentFragment.class).getArguments().getSerializable("socialPost")).getS_id());
        main.onBackPressed();
        post(main, 1).findViewById(R.id.cardview_social_post_image).performClick();
        assertEquals(1, ((SocialPost) current(main, SocialDetailsFragment.class).getArguments().getSerializable("socialPost")).getS_id());
        main.onBackPressed();
        // The avatar opens the author's SocialProfileFragment, where the name arrives later, hence
        // the wait.
        post(main, 1).findViewById(R.id.cardview_social_post_user_ImageView).performClick();
        View sara = current(main, SocialProfileFragment.class).getView();
        waitFor(() -> text(sara, R.id.socialProfile_username_textview).equals("Sara K"));
    }

    @Test
    public void aGuestSeesTheFeedButIsAskedToLogInToLikeOrReport() {
        // Without a logIn call the app runs as a guest, and the add button is then expected to be
        // GONE.
        MainActivity main = startApp();
        SocialFragment social = openSocial(main);
        RecyclerView feed = rows(social.getView(), R.id.social_recyclerview, 2);
        assertEquals(View.GONE, social.getView().findViewById(R.id.social_add_floatingActionButton).getVisibility());
        row(feed, 1).findViewById(R.id.cardview_social_post_like_checkBox).performClick();
        // The login toast is expected at once, while the box may stay checked for a moment, so
        // only its unchecking is polled.
        assertEquals("You need to login first", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !((CheckBox) row(feed, 1).findViewById(R.id.cardview_social_post_like_checkBox)).isChecked());

        row(feed, 1).findViewById(R.id.cardview_social_post_more_imageButton).performClick();
        sheet(main, OptionFragment.class).getView().findViewById(R.id.option_report_button).performClick();
        // Two toasts in all, one for the like and one for the report, and the stored likes of post
        // 1 are still 1, so the guest's like was not stored.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("You need to login first", ShadowToast.getTextOfLatestToast());
        assertEquals(1, call("GET", "v1/listSocials?page=1", null, null).getAsJsonObject().getAsJsonArray("data").get(1)
                .getAsJsonObject().getAsJsonArray("likes").size());
    }
}
