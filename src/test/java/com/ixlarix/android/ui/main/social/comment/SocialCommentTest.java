/*
 * Checks the comments screen of post 1 in the feed. A logged-in user sees the existing comment and
 * adds one, which appears on top and is stored on the server. A guest sees a login prompt in place
 * of the input. openComments enters the feed through SocialTest and clicks the comment button of
 * row 1.
 */
package com.ixlarix.android.ui.main.social.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.social.SocialTest;

import org.junit.Test;

public class SocialCommentTest extends AppTest {

    private static View openComments(MainActivity main) {
        RecyclerView feed = rows(SocialTest.openSocial(main).getView(), R.id.social_recyclerview, 2);
        row(feed, 1).findViewById(R.id.cardview_social_post_comment_button).performClick();
        return current(main, SocialCommentFragment.class).getView();
    }

    @Test
    public void aLoggedInUserAddsACommentToThePostsList() {
        String token = logIn(PHONE, PASSWORD);
        View screen = openComments(startApp());
        // Post 1 starts with a single comment, Which movie?
        RecyclerView list = rows(screen, R.id.comment_recyclerview, 1);
        assertEquals("Which movie?", text(row(list, 0), R.id.cardview_comment_body_textview));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_login_to_vudo).getVisibility());

        screen.findViewById(R.id.comment_add_button).performClick(); // nothing written: nothing sent
        ((EditText) screen.findViewById(R.id.comment_add_edittext)).setText("The Long Road, I think.");
        screen.findViewById(R.id.comment_add_button).performClick();
        // The count reaching 2 shows the comment was added; it sits at row 0 with the user's name,
        // and the input is cleared.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("The Long Road, I think.", text(row(list, 0), R.id.cardview_comment_body_textview));
        assertEquals("Demo User", text(row(list, 0), R.id.cardview_comment_user_textview));
        assertEquals("", text(screen, R.id.comment_add_edittext));
        // viewSingle with id 1 returns the post with its comments, and there the new comment is
        // stored last, at index 1.
        JsonArray stored = call("GET", "v1/social/viewSingle?id=1", token, null).getAsJsonObject().getAsJsonArray("comments");
        assertEquals(2, stored.size());
        assertEquals("The Long Road, I think.", stored.get(1).getAsJsonObject().get("sc_body").getAsString());
    }

    @Test
    public void aGuestIsAskedToLogInToComment() {
        MainActivity main = startApp();
        View screen = openComments(main);
        rows(screen, R.id.comment_recyclerview, 1);
        // For a guest the add-comment layout is GONE and the login layout is shown; its button
        // starts AuthActivity.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_add_comment).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_login_to_vudo).getVisibility());
        screen.findViewById(R.id.login_to_vodu_button).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
