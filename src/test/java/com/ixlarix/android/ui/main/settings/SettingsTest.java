/*
 * Exercises the settings screen in three situations. Logged in, the user name loads, each row
 * navigates to its own destination and the Facebook row fires a VIEW intent. Logged out outside
 * the partner networks, rows that need an account raise a login_required dialog whose positive
 * button starts AuthActivity. With a stored token the server does not know, the app ends up logged
 * out and the saved token is cleared. openSettings and leadsTo share one MainActivity and depend
 * on each back press returning to SettingsFragment before the next row is clicked.
 */
package com.ixlarix.android.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class SettingsTest extends AppTest {

    /**
     * Taps the settings_graph view and returns the SettingsFragment that current finds on screen,
     * so callers work with the live fragment.
     */
    private SettingsFragment openSettings(MainActivity main) {
        main.findViewById(R.id.settings_graph).performClick();
        return current(main, SettingsFragment.class);
    }

    /** Clicks the row and returns the destination it leads to, then goes back to Settings. */
    private int leadsTo(MainActivity main, SettingsFragment settings, int row) {
        // The controller is taken before the click so the same instance is polled while its
        // destination changes.
        NavController nav = navController(settings);
        settings.getView().findViewById(row).performClick();
        // The lambda yields null while the controller still sits on settingsFragment, so waitFor
        // keeps polling until navigation has happened; the first other destination id is what the
        // method returns.
        int destination = waitFor(() -> nav.getCurrentDestination().getId() != R.id.settingsFragment
                ? nav.getCurrentDestination().getId() : null);
        // Going back, then awaiting SettingsFragment again, restores the start state, so the row
        // clicks of consecutive leadsTo calls each land on the Settings view.
        main.onBackPressed();
        current(main, SettingsFragment.class);
        return destination;
    }

    @Test
    public void loggedInItShowsTheUserAndEachRowLeadsToItsScreen() {
        // Logging in before startApp makes the app open with a session, so the screen shows the
        // user name and hides the login row.
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        SettingsFragment settings = openSettings(main);
        View view = settings.getView();

        TextView name = view.findViewById(R.id.setting_username_textview);
        // The name is filled in after the screen opens, so it is polled; the SharedPrefManager id
        // and name are asserted only after it appears.
        waitFor(() -> "Demo User".equals(name.getText().toString()));
        assertEquals(View.GONE, view.findViewById(R.id.settings_Login_textview).getVisibility());
        assertEquals(1, new SharedPrefManager(app).getId());
        assertEquals("Demo User", new SharedPrefManager(app).getName());

        // Each row is matched to the nav destination it opens. The order of these checks does not
        // matter because leadsTo returns to Settings after each one.
        assertEquals(R.id.requestFragment, leadsTo(main, settings, R.id.settings_requests_textview));
        assertEquals(R.id.downloadListFragment, leadsTo(main, settings, R.id.settings_download_textview));
        assertEquals(R.id.companyInfoFragment, leadsTo(main, settings, R.id.settings_company_textview));
        assertEquals(R.id.notificationFragment, leadsTo(main, settings, R.id.settings_notifications_textview));
        assertEquals(R.id.playerSettingsFragment, leadsTo(main, settings, R.id.settings_player_settings_textview));
        assertEquals(R.id.languageFragment, leadsTo(main, settings, R.id.settings_Language_textview));
        assertEquals(R.id.favouriteFragment, leadsTo(main, settings, R.id.settings_favourites_textview));
        assertEquals(R.id.historyFragment, leadsTo(main, settings, R.id.settings_history_textview));
        assertEquals(R.id.profileSettingFragment, leadsTo(main, settings, R.id.setting_profile_textview));
        assertEquals(R.id.socialFragment, leadsTo(main, settings, R.id.settings_social_textview));

        // The name row is handled outside leadsTo because the test also reads the argument bundle
        // of the new back-stack entry before going back; userId 1 equals the id saved in
        // SharedPrefManager.
        NavController nav = navController(settings);
        name.performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.socialProfileFragment);
        assertEquals(1, nav.getCurrentBackStackEntry().getArguments().getInt("userId"));
        main.onBackPressed();

        // The Facebook row leaves the app's navigation and starts an activity, which Robolectric
        // records so getNextStartedActivity can return its action and data URI.
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_facebook_textview).performClick();
        Intent facebook = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("fb://page/examplepage", facebook.getDataString());
    }

    @Test
    public void loggedOutOutsideThePartnerNetworksItOffersLoginHidesDownloadsAndAsksForLoginFirst() {
        // The test server is set outside the partner networks before the app starts, and the guest
        // is then expected to see the downloads row GONE.
        server.setPartnerNetwork(false);
        MainActivity main = startApp();
        SettingsFragment settings = openSettings(main);
        View view = settings.getView();

        assertEquals(View.VISIBLE, view.findViewById(R.id.settings_Login_textview).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.setting_username_textview).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.settings_logout_textview).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.settings_download_textview).getVisibility());

        // Each of these rows must raise the login dialog. Its positive button must start
        // AuthActivity while the destination stays settingsFragment, so the three rows can be
        // tried one after another on the same view.
        for (int row : new int[]{R.id.settings_favourites_textview, R.id.settings_history_textview, R.id.setting_profile_textview}) {
            view.findViewById(row).performClick();
            // The dialog may not be up right after the click, so the lambda returns it only once
            // ShadowDialog reports one that is showing.
            AlertDialog dialog = (AlertDialog) waitFor(() -> {
                Dialog shown = ShadowDialog.getLatestDialog();
                return shown != null && shown.isShowing() ? shown : null;
            });
            assertNotNull(findText(dialog.getWindow().getDecorView(), app.getString(R.string.login_required)));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work posted by the button click before the test
            // checks which activity was started.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(AuthActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.id.settingsFragment, navController(settings).getCurrentDestination().getId());
        }

        // The visible login row starts AuthActivity directly, with no dialog in between.
        view.findViewById(R.id.settings_Login_textview).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsIsLoggedOut() {
        // An unknown token is saved, then the app's sessionManager field, reached through
        // ReflectionHelpers, rereads it, so the session holds that token before startApp.
        new SharedPrefManager(app).login("expired-token");
        ((SessionManager) ReflectionHelpers.getField(app, "sessionManager")).readTokenFromShared();
        MainActivity main = startApp();
        View view = openSettings(main).getView();

        // The login row turns visible only after the server's answer, so it is polled; after that
        // SharedPrefManager must report logged out with a null token.
        waitFor(() -> view.findViewById(R.id.settings_Login_textview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.setting_username_textview).getVisibility());
        assertFalse(new SharedPrefManager(app).isLoggedIn());
        assertNull(new SharedPrefManager(app).getToken());
    }
}
