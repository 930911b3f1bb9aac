/*
 * Robolectric tests of the post details screen reached from a profile's post grid. Each test
 * starts the app, opens the profile of the second post's author from the feed, then opens the
 * first post in that profile's grid. It then checks the like checkbox against the likes the server
 * reports, for a logged-in user, an expired session and a guest.
 */
package com.ixlarix.android.ui.main.socialprofile.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.social.SocialTest;
import com.ixlarix.android.ui.main.social.comment.SocialCommentFragment;
import com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PostDetailsTest extends AppTest {

    /**
     * Waits for two feed rows and taps the author name on row 1, which opens that author's
     * profile. It then waits for one grid row and taps it. ViewPager2 keeps its pages in an inner
     * RecyclerView, so the pager's first child is returned as the list of pages.
     */
    private static RecyclerView openSarasFirstPost(MainActivity main) {
        RecyclerView feed = rows(SocialTest.openSocial(main).getView(), R.id.social_recyclerview, 2);
        row(feed, 1).findViewById(R.id.cardview_social_post_user_textview).performClick();
        row(rows(current(main, SocialProfileFragment.class).getView(), R.id.socialProfile_recyclerview, 1), 0).performClick();
        ViewPager2 pager = current(main, PostDetailsFragment.class).getView().findViewById(R.id.post_viewPager);
        return (RecyclerView) pager.getChildAt(0);
    }

    @Test
    public void aPostOpenedFromTheProfileGridIsLikedAndLeadsToItsComments() {
        String token = logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        RecyclerView pages = openSarasFirstPost(main);
        View page = row(pages, 0);
        // Opening from the grid gives a pager with only the tapped post, showing its image, and
        // the bottom navigation is hidden while it is open.
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.social_post_details_image).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation).getVisibility());

        page.findViewById(R.id.social_post_details_like_checkBox).performClick();
        // The like is sent in the background, so the test polls the post with this token until
        // s_liked becomes 1. Two likes afterwards means the post already had one like from another
        // user, which the refused-like tests rely on when they expect 1.
        waitFor(() -> call("GET", "v1/social/viewSingle?id=1", token, null).getAsJsonObject().get("s_liked").getAsInt() == 1);
        assertTrue(((CheckBox) row(pages, 0).findViewById(R.id.social_post_details_like_checkBox)).isChecked());
        assertEquals(2, call("GET", "v1/social/viewSingle?id=1", token, null).getAsJsonObject().getAsJsonArray("likes").size());

        row(pages, 0).findViewById(R.id.social_post_details_comment_button).performClick();
        SocialPost post = (SocialPost) current(main, SocialCommentFragment.class).getArguments().getSerializable("socialPost");
        assertEquals(1, post.getS_id());
        assertEquals(2, post.getSocialLikes().size()); // the post as the server has it now
        // Waits until the comment list shows its one row.
        rows(current(main, SocialCommentFragment.class).getView(), R.id.comment_recyclerview, 1);
    }

    @Test
    public void aLikeTheServerRefusesIsTakenBack() {
        logIn(PHONE, PASSWORD);
        RecyclerView pages = openSarasFirstPost(startApp());
        // Expiring the sessions makes the server refuse the like. The checkbox must then return to
        // unchecked, and the guest (null token) view of the post must still count one like.
        server.expireSessions();
        row(pages, 0).findViewById(R.id.social_post_details_like_checkBox).performClick();
        waitFor(() -> !((CheckBox) row(pages, 0).findViewById(R.id.social_post_details_like_checkBox)).isChecked());
        assertEquals(1, call("GET", "v1/social/viewSingle?id=1", null, null).getAsJsonObject().getAsJsonArray("likes").size());
    }

    @Test
    public void aGuestIsAskedToLogInToLike() {
        RecyclerView pages = openSarasFirstPost(startApp());
        row(pages, 0).findViewById(R.id.social_post_details_like_checkBox).performClick();
        // A guest gets the login toast and the checkbox is unchecked again, with the like count on
        // the server unchanged.
        assertEquals("You need to login first", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !((CheckBox) row(pages, 0).findViewById(R.id.social_post_details_like_checkBox)).isChecked());
        assertEquals(1, call("GET", "v1/social/viewSingle?id=1", null, null).getAsJsonObject().getAsJsonArray("likes").size());
    }
}
