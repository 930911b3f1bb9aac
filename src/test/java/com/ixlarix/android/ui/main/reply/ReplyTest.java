/*
 * Exercises a request's reply thread: posting a reply, reading it as a guest, and posting after
 * the session has expired. Each test opens the requests list from settings and taps its first row
 * to reach ReplyFragment, whose list starts with one seeded reply. The first test also checks that
 * a new reply reaches the requester as a notification that leads back to the same thread. It also
 * checks that leaving the thread and coming back does not duplicate replies.
 */
package com.ixlarix.android.ui.main.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.request.RegisterRequest;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.notification.NotificationFragment;
import com.ixlarix.android.ui.main.request.RequestFragment;
import com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment;
import com.ixlarix.android.utils.HashUtils;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;

public class ReplyTest extends AppTest {

    @Test
    public void aReplyIsShownInTheThreadAndTheRequesterIsNotified() {
        // A second account is registered through the server with a hashed password, so the reply
        // comes from someone other than the owner of the request.
        call("POST", "v1/joinWthPhone", null, new Gson().toJson(new RegisterRequest("Sam B", "07700000009", HashUtils.hashPassword("pass1234"))));
        logIn("07700000009", "pass1234");
        MainActivity main = startApp();
        openSetting(main, R.id.settings_requests_textview);
        // The first row is the seeded request, and tapping it opens its thread.
        row(rows(current(main, RequestFragment.class).getView(), R.id.request_recyclerview, 1), 0).performClick();

        View thread = current(main, ReplyFragment.class).getView();
        RecyclerView replies = rows(thread, R.id.reply_recyclerview, 1);
        assertEquals("Please add this old classic.", text(thread, R.id.reply_request_body_textview));
        assertEquals("Thanks, we are looking for it.", text(row(replies, 0), R.id.cardview_reply_body_textview));
        // A signed-in user sees the reply form, while the guest test below expects it to be
        // hidden.
        assertEquals(View.VISIBLE, thread.findViewById(R.id.layout_add_comment).getVisibility());
        ((EditText) thread.findViewById(R.id.comment_add_edittext)).setText("I would like it too.");
        thread.findViewById(R.id.comment_add_button).performClick();
        // Called with two so that the test goes on only once the posted reply shows in the thread.
        rows(thread, R.id.reply_recyclerview, 2);
        assertEquals("I would like it too.", text(row(replies, 1), R.id.cardview_reply_body_textview));
        assertEquals("Sam B", text(row(replies, 1), R.id.cardview_reply_user_textview));
        // After a successful post the input is cleared.
        assertEquals("", text(thread, R.id.comment_add_edittext));

        // to the requester's profile and back: each reply is shown once
        thread.findViewById(R.id.reply_request_user_textview).performClick();
        current(main, SocialProfileFragment.class);
        main.onBackPressed();
        // The thread is rebuilt on return from the profile, and the count must stay at two, so the
        // replies must not be added a second time.
        RecyclerView again = rows(current(main, ReplyFragment.class).getView(), R.id.reply_recyclerview, 2);
        assertEquals(2, again.getAdapter().getItemCount());

        // the requester opens the notifications list, and the notification leads to the thread
        logIn(PHONE, PASSWORD);
        main = startApp();
        openSetting(main, R.id.settings_notifications_textview);
        View notification = row(rows(current(main, NotificationFragment.class).getView(), R.id.notification_recyclerview, 1), 0);
        assertEquals("New reply to your request", text(notification, R.id.cardview_notification_title_textview));
        // The notification body joins the replier's name and the reply text with a colon and a
        // space.
        assertEquals("Sam B: I would like it too.", text(notification, R.id.cardview_notification_body_textview));
        notification.performClick();
        RecyclerView stored = rows(current(main, ReplyFragment.class).getView(), R.id.reply_recyclerview, 2);
        assertEquals("I would like it too.", text(row(stored, 1), R.id.cardview_reply_body_textview));
    }

    @Test
    public void aGuestReadsTheThreadAndIsAskedToLogInToReply() {
        MainActivity main = startApp();
        openSetting(main, R.id.settings_requests_textview);
        row(rows(current(main, RequestFragment.class).getView(), R.id.request_recyclerview, 1), 0).performClick();
        View thread = current(main, ReplyFragment.class).getView();
        rows(thread, R.id.reply_recyclerview, 1);
        assertEquals(View.GONE, thread.findViewById(R.id.layout_add_comment).getVisibility());
        // Instead of the form, a guest gets a login button that starts AuthActivity.
        thread.findViewById(R.id.login_to_vodu_button).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReplyWithAnExpiredSessionLogsTheUserOut() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        openSetting(main, R.id.settings_requests_textview);
        row(rows(current(main, RequestFragment.class).getView(), R.id.request_recyclerview, 1), 0).performClick();
        View thread = current(main, ReplyFragment.class).getView();
        RecyclerView replies = rows(thread, R.id.reply_recyclerview, 1);
        assertEquals(View.VISIBLE, thread.findViewById(R.id.layout_add_comment).getVisibility());
        // Sessions are made invalid on the server after the form is shown, so the post is the call
        // that gets rejected.
        server.expireSessions();
        ((EditText) thread.findViewById(R.id.comment_add_edittext)).setText("Me too.");
        thread.findViewById(R.id.comment_add_button).performClick();
        // A rejected post signs the user out: the login prompt appears, the form hides, the stored
        // token is cleared and no reply is added.
        waitFor(() -> thread.findViewById(R.id.layout_login_to_vudo).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, thread.findViewById(R.id.layout_add_comment).getVisibility());
        assertNull(new SharedPrefManager(app).getToken());
        assertEquals(1, replies.getAdapter().getItemCount());
    }
}
