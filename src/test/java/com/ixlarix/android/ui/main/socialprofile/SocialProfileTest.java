/*
 * Tests the social profile screen for the user's own account, for another user and for a guest.
 * openOwnProfile goes through Settings and is also used by ChatTest, while openSarasProfile goes
 * through a feed avatar. settle waits until no OkHttp call to the test server is running and then
 * drains the main looper. Another user's profile toggles follow and unfollow against the server
 * and opens a thread for user 3. A guest gets a login dialog whose negative button changes nothing
 * and whose positive button starts AuthActivity.
 */
package com.ixlarix.android.ui.main.socialprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.settings.SettingsFragment;
import com.ixlarix.android.ui.main.social.SocialTest;
import com.ixlarix.android.ui.main.social.chat.ChatFragment;
import com.ixlarix.android.ui.main.social.messages.MessagesFragment;
import com.ixlarix.android.ui.main.socialprofile.followers.FollowersFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SocialProfileTest extends AppTest {

    /** Settings, then the user's own name (once their info has come): their own social profile. */
    public static View openOwnProfile(MainActivity main) {
        main.findViewById(R.id.settings_graph).performClick();
        View settings = current(main, SettingsFragment.class).getView();
        // Both waits compare the exact name, so a profile still showing an empty or other name is
        // not returned.
        waitFor(() -> text(settings, R.id.setting_username_textview).equals("Demo User"));
        settings.findViewById(R.id.setting_username_textview).performClick();
        View profile = current(main, SocialProfileFragment.class).getView();
        waitFor(() -> text(profile, R.id.socialProfile_username_textview).equals("Demo User"));
        return profile;
    }

    /** Another user's profile, reached from their avatar on a post in the feed (post 1 is Sara K's). */
    private static View openSarasProfile(MainActivity main) {
        RecyclerView feed = rows(SocialTest.openSocial(main).getView(), R.id.social_recyclerview, 2);
        row(feed, 1).findViewById(R.id.cardview_social_post_user_ImageView).performClick();
        View profile = current(main, SocialProfileFragment.class).getView();
        waitFor(() -> text(profile, R.id.socialProfile_username_textview).equals("Sara K"));
        return profile;
    }

    /** Waits until the app has no call to the server in flight (OkHttp names its threads after the server while they run). */
    private void settle() {
        // Only threads whose names start with this prefix are waited on, so OkHttp threads for
        // other hosts do not block the wait.
        String running = "OkHttp " + server.url() + "/";
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith(running)));
        // Idling the main looper afterwards delivers the callbacks of the finished calls before
        // the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownProfileShowsCountersAndLeadsToFollowersFollowingAndMessages() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        View own = openOwnProfile(main);
        // Demo User's counts: one follower, one followed, no posts.
        assertEquals("1", text(own, R.id.socialProfile_followers_textview));
        assertEquals("1", text(own, R.id.socialProfile_following_textview));
        assertEquals("0", text(own, R.id.socialProfile_posts_textview));
        assertEquals(View.VISIBLE, own.findViewById(R.id.socialProfile_my_messages_button).getVisibility());
        // On one's own profile only my messages is VISIBLE; the follow and send-message buttons
        // are GONE.
        assertEquals(View.GONE, own.findViewById(R.id.socialProfile_following_button).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.socialProfile_send_message_button).getVisibility());

        // The followers and following layouts open the same FollowersFragment, told apart by its
        // toolbar title.
        own.findViewById(R.id.socialProfile_followers_layout).performClick();
        assertEquals("Followers", ((Toolbar) current(main, FollowersFragment.class).getView().findViewById(R.id.toolbar)).getTitle().toString());
        main.onBackPressed();
        current(main, SocialProfileFragment.class).getView().findViewById(R.id.socialProfile_following_layout).performClick();
        assertEquals("Following", ((Toolbar) current(main, FollowersFragment.class).getView().findViewById(R.id.toolbar)).getTitle().toString());
        main.onBackPressed();
        current(main, SocialProfileFragment.class).getView().findViewById(R.id.socialProfile_my_messages_button).performClick();
        rows(current(main, ChatFragment.class).getView(), R.id.chat_recyclerview, 1);
    }

    @Test
    public void anotherProfileIsFollowedAndUnfollowedShowsItsPostsAndOpensTheThread() {
        String token = logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        View sara = openSarasProfile(main);
        // Sara K starts with no followers and one post, which fills one grid item.
        assertEquals("0", text(sara, R.id.socialProfile_followers_textview));
        assertEquals("1", text(sara, R.id.socialProfile_posts_textview));
        assertEquals(View.GONE, sara.findViewById(R.id.socialProfile_my_messages_button).getVisibility());
        RecyclerView grid = rows(sara, R.id.socialProfile_recyclerview, 1);
        assertEquals(1, grid.getAdapter().getItemCount());
        settle(); // the profile loads twice for a logged-in user: both answers are in

        View follow = sara.findViewById(R.id.socialProfile_following_button);
        assertEquals("Follow", text(sara, R.id.socialProfile_following_button));
        // Each click toggles: the first makes her follower count 1 and the button Unfollow, and
        // the second takes both back.
        follow.performClick();
        waitFor(() -> text(sara, R.id.socialProfile_followers_textview).equals("1"));
        assertEquals("Unfollow", text(sara, R.id.socialProfile_following_button));
        // The server is queried separately with the same token, so the follow is checked as stored
        // and not only shown.
        assertEquals(1, call("GET", "v1/social/profile?id=3&page=1", token, null).getAsJsonObject().get("is_followed").getAsInt());
        follow.performClick();
        waitFor(() -> text(sara, R.id.socialProfile_followers_textview).equals("0"));
        assertEquals("Follow", text(sara, R.id.socialProfile_following_button));
        assertEquals(0, call("GET", "v1/social/profile?id=3&page=1", token, null).getAsJsonObject().get("followers_count").getAsInt());

        // The send message button opens MessagesFragment with userId 3 and her name in the
        // toolbar.
        sara.findViewById(R.id.socialProfile_send_message_button).performClick();
        MessagesFragment thread = current(main, MessagesFragment.class);
        assertEquals(3, thread.getArguments().getInt("userId"));
        assertEquals("Sara K", ((Toolbar) thread.getView().findViewById(R.id.toolbar)).getTitle().toString());
        rows(thread.getView(), R.id.messages_recyclerview, 1);
    }

    @Test
    public void aGuestIsAskedToLogInToFollowOrWrite() {
        MainActivity main = startApp();
        View sara = openSarasProfile(main);
        // As a guest, following raises the login dialog; its negative button closes it and leaves
        // the button and count unchanged.
        sara.findViewById(R.id.socialProfile_following_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("Follow", text(sara, R.id.socialProfile_following_button));
        assertEquals("0", text(sara, R.id.socialProfile_followers_textview));

        // The message button raises the same kind of dialog; AuthActivity is polled for because it
        // may start after the click.
        sara.findViewById(R.id.socialProfile_send_message_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AuthActivity.class.getName(), waitFor(() -> shadowOf(main).getNextStartedActivity()).getComponent().getClassName());
    }
}
