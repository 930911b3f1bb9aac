/*
 * Tests the comments screen reached from a title's details. openComments presses the details'
 * comments button; add posts a body and waits for the field to clear; waitForBodies waits until
 * the list holds exactly the given bodies in order; options long-presses a row to open the option
 * sheet. The tests cover adding and listing, editing one's own comment, reporting another user's
 * comment, a session the server rejects, and a title whose comments are closed. Logging in happens
 * before startApp, so the app starts with the session already stored.
 */
package com.ixlarix.android.ui.main.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.request.CommentRequest;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.option.OptionFragment;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class CommentTest extends AppTest {

    private static View openComments(MainActivity main, int section, int position) {
        openFromHome(main, section, position).getView().findViewById(R.id.details_show_comments_button).performClick();
        return current(main, CommentFragment.class).getView();
    }

    private static void add(View comments, String body) {
        EditText field = comments.findViewById(R.id.comment_add_edittext);
        field.setText(body);
        comments.findViewById(R.id.comment_add_button).performClick();
        // The emptied field marks that the post went through; waiting here keeps the next add from
        // racing this one.
        waitFor(() -> field.getText().length() == 0);
    }

    private static void waitForBodies(RecyclerView list, String... bodies) {
        // Checking the count first avoids comparing texts while the adapter is still partly
        // filled.
        waitFor(() -> list.getAdapter().getItemCount() == bodies.length
                && Arrays.asList(bodies).equals(texts(list, R.id.cardview_comment_body_textview)));
    }

    private static View options(MainActivity main, RecyclerView list, int position) {
        row(list, position).performLongClick();
        return sheet(main, OptionFragment.class).getView();
    }

    @Test
    public void aLoggedInUserAddsCommentsAndTheListPagesThroughThem() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        View comments = openComments(main, 1, 2);
        RecyclerView list = comments.findViewById(R.id.comment_recyclerview);
        // At first only the server's existing comment is there, and a logged-in user sees the add
        // layout rather than the login prompt.
        waitForBodies(list, "Loved the ending.");
        assertEquals(View.VISIBLE, comments.findViewById(R.id.layout_add_comment).getVisibility());
        assertEquals(View.GONE, comments.findViewById(R.id.layout_login_to_vudo).getVisibility());

        add(comments, "First!");
        add(comments, "Second");
        add(comments, "Third");
        // Newest comes first: the posts First, Second and Third read back reversed, ahead of the
        // older comment.
        waitForBodies(list, "Third", "Second", "First!", "Loved the ending.");
        assertEquals("Demo User", ((TextView) row(list, 0).findViewById(R.id.cardview_comment_user_textview)).getText().toString());
    }

    @Test
    public void oneEditsOwnCommentAndReportsAnothers() {
        String token = logIn(PHONE, PASSWORD);
        // Posted straight to the server with the user's token before the app starts, on title 101,
        // the one opened at section 1, position 2.
        call("POST", "v1/addComment", token, new Gson().toJson(new CommentRequest(101, "Good film")));
        MainActivity main = startApp();
        View comments = openComments(main, 1, 2);
        RecyclerView list = comments.findViewById(R.id.comment_recyclerview);
        waitForBodies(list, "Good film", "Loved the ending.");

        View others = options(main, list, 1);
        // Row 1 holds the other user's comment, so edit is hidden and only report is offered.
        assertEquals(View.GONE, others.findViewById(R.id.option_edit_button).getVisibility());
        others.findViewById(R.id.option_report_button).performClick();
        waitFor(() -> "Thank you; the comment will be checked.".equals(ShadowToast.getTextOfLatestToast()));
        // The server recorded exactly one comment report.
        assertEquals(Collections.singletonList("1|null|null"), server.reports("comment"));

        options(main, list, 0).findViewById(R.id.option_edit_button).performClick();
        // Advances the main looper by 500 ms so the update sheet, which opens after the option
        // sheet, is there to find.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View update = sheet(main, UpdateCommentFragment.class).getView();
        EditText body = update.findViewById(R.id.et_update_comment);
        assertEquals("Good film", body.getText().toString());
        body.setText("Very good film");
        update.findViewById(R.id.update_comment_button).performClick();
        waitFor(() -> "Your comment has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        waitForBodies(list, "Very good film", "Loved the ending.");

        // Going back and reopening the comments shows the edited body was saved on the server, not
        // only changed in the list.
        main.onBackPressed();
        current(main, DetailsFragment.class).getView().findViewById(R.id.details_show_comments_button).performClick();
        waitForBodies(current(main, CommentFragment.class).getView().findViewById(R.id.comment_recyclerview), "Very good film", "Loved the ending.");
    }

    @Test
    public void aRejectedTokenLogsOutAndTheLoginLayoutLeadsToLogin() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        // the server no longer accepts the user's login
        server.expireSessions();
        // The app still holds the old token, so the failure only shows when the add request is
        // rejected.
        View comments = openComments(main, 1, 2);

        ((EditText) comments.findViewById(R.id.comment_add_edittext)).setText("Hello?");
        comments.findViewById(R.id.comment_add_button).performClick();
        // The rejected request clears the stored token and swaps the add layout for the login
        // prompt.
        waitFor(() -> comments.findViewById(R.id.layout_login_to_vudo).getVisibility() == View.VISIBLE);
        assertNull(new SharedPrefManager(app).getToken());
        assertEquals(View.GONE, comments.findViewById(R.id.layout_add_comment).getVisibility());

        // The prompt's button starts the auth activity; the recorded intent is checked rather than
        // launched.
        comments.findViewById(R.id.login_to_vodu_button).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void closedCommentsShowTheClosedLayout() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        // Section 0, position 0 is a title with comments closed, so even a logged-in user sees
        // neither the add layout nor the login prompt.
        View comments = openComments(main, 0, 0);

        assertEquals(View.VISIBLE, comments.findViewById(R.id.layout_comment_closed).getVisibility());
        assertEquals(View.GONE, comments.findViewById(R.id.layout_add_comment).getVisibility());
        assertEquals(View.GONE, comments.findViewById(R.id.layout_login_to_vudo).getVisibility());
        assertFalse(comments.findViewById(R.id.comment_add_button).isShown());
    }
}
