/*
 * Robolectric test of the followers and following lists opened from the logged-in user's own
 * profile. Each list holds one person, and tapping the row opens that person's profile, which is
 * checked by waiting for the loaded name.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment;
import com.ixlarix.android.ui.main.socialprofile.SocialProfileTest;

import org.junit.Test;

public class FollowersTest extends AppTest {

    /**
     * Taps the counter layout with the given id on the current profile and waits for one row in
     * the list. It asserts the adapter holds exactly one item, then returns that row.
     */
    private static View openRow(MainActivity main, int counter) {
        current(main, SocialProfileFragment.class).getView().findViewById(counter).performClick();
        RecyclerView list = rows(current(main, FollowersFragment.class).getView(), R.id.followers_recyclerview, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        return row(list, 0);
    }

    @Test
    public void followersAndFollowingListThePeopleAndARowOpensTheirProfile() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        SocialProfileTest.openOwnProfile(main);

        View follower = openRow(main, R.id.socialProfile_followers_layout);
        assertEquals("Sara K", text(follower, R.id.cardview_follower_user_textview));
        follower.performClick();
        View sara = current(main, SocialProfileFragment.class).getView();
        waitFor(() -> text(sara, R.id.socialProfile_username_textview).equals("Sara K"));
        // Two back presses leave the opened profile and then the followers list, so the own
        // profile is current again for the following counter.
        main.onBackPressed();
        main.onBackPressed();

        View followed = openRow(main, R.id.socialProfile_following_layout);
        assertEquals("Ixlarix Team", text(followed, R.id.cardview_follower_user_textview));
        followed.performClick();
        View team = current(main, SocialProfileFragment.class).getView();
        waitFor(() -> text(team, R.id.socialProfile_username_textview).equals("Ixlarix Team"));
        // The followed profile's button reads Unfollow because the logged-in user already follows
        // it.
        assertEquals("Unfollow", text(team, R.id.socialProfile_following_button));
    }
}
