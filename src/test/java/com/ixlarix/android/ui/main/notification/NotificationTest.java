/*
 * Covers notifications from two directions. The first test logs in and opens the list from
 * Settings. It checks the first page, makes the second page load, then taps rows through opens,
 * which returns the fragment a tap shows and goes back so the next row can be found again. The
 * second test feeds Firebase data messages straight into MessagingService. It checks that two
 * system notifications exist, then follows each notification's intent through the splash screen to
 * its target.
 */
package com.ixlarix.android.ui.main.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.reply.ReplyFragment;
import com.ixlarix.android.ui.main.settings.SettingsFragment;
import com.ixlarix.android.ui.main.social.SocialFragment;
import com.ixlarix.android.ui.splash.SplashActivity;
import com.ixlarix.android.utils.MessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class NotificationTest extends AppTest {

    /** Clicks the list's row and returns the screen it opens, after which it goes back to the list. */
    private <T extends Fragment> T opens(MainActivity main, int position, Class<T> screen) {
        RecyclerView list = rows(current(main, NotificationFragment.class).getView(), R.id.notification_recyclerview, position + 1);
        row(list, position).performClick();
        T opened = current(main, screen);
        // Going back returns to the list, which the next opens call looks up again with current.
        main.onBackPressed();
        return opened;
    }

    @Test
    public void theListPagesFromTheServerAndEachKindOpensItsScreen() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_notifications_textview).performClick();

        RecyclerView list = rows(current(main, NotificationFragment.class).getView(), R.id.notification_recyclerview, 3);
        assertEquals("New movie", text(row(list, 0), R.id.cardview_notification_title_textview));
        assertEquals("The Long Road is now available.", text(row(list, 0), R.id.cardview_notification_body_textview));
        row(list, 2); // the second and last page loads as the list nears its end
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Laugh Track is now available.", text(row(list, 3), R.id.cardview_notification_body_textview));

        // Each kind opens its own screen: row 0's id reaches DetailsFragment as movieId, and row
        // 2's reaches ReplyFragment as requestId.
        assertEquals(101, opens(main, 0, DetailsFragment.class).getArguments().getInt("movieId"));
        opens(main, 1, SocialFragment.class);
        assertEquals(1, opens(main, 2, ReplyFragment.class).getArguments().getInt("requestId"));
    }

    private static RemoteMessage push(String title, String body, String target) {
        // Only data fields are set. target is a JSON string whose type picks the screen and whose
        // id becomes its argument, as the assertions below expect.
        return new RemoteMessage.Builder("ixlarix@fcm.googleapis.com")
                .addData("title", title).addData("body", body).addData("target", target).build();
    }

    @Test
    public void aPushedNotificationStartsTheAppAndOpensItsTarget() throws Exception {
        MessagingService messaging = Robolectric.buildService(MessagingService.class).create().get();
        messaging.onMessageReceived(push("New movie", "The Long Road is now available.", "{\"type\":\"movie\",\"id\":101}"));
        messaging.onMessageReceived(push("New reply to your request", "Thanks", "{\"type\":\"reply\",\"id\":1}"));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Two notifications remain, so the second message added a notification rather than
        // replacing the first.
        assertEquals(2, shown.size());

        // Matched by title, so nothing depends on the order getAllNotifications returns.
        Notification movie = shown.stream().filter(n -> "New movie".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        movie.contentIntent.send(); // the tap on the older notification, still live after the newer one
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity main = startApp(tap);
        View details = current(main, DetailsFragment.class).getView();
        waitFor(() -> "The Long Road".equals(text(details, R.id.details_title_textview)));

        Notification reply = shown.stream().filter(n -> n != movie).findFirst().get();
        // Here the saved intent behind the PendingIntent is started directly, without sending it.
        main = startApp(shadowOf(reply.contentIntent).getSavedIntent());
        assertEquals(1, current(main, ReplyFragment.class).getArguments().getInt("requestId"));
    }
}
