/*
 * Drives the login and logout flow end to end, from the main screen through the settings tab into
 * the auth activity. openLogin follows the started intent by hand, because Robolectric records
 * started activities instead of launching them. logIn fills the phone and password fields and
 * presses login. The first test checks that a good login finishes the auth activity and stores the
 * session, and that confirming logout clears it; the second checks that a wrong password keeps the
 * user on the login screen with an error toast.
 */
package com.ixlarix.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.auth.login.LoginFragment;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.settings.SettingsFragment;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AuthTest extends AppTest {

    private AuthActivity openLogin(MainActivity main) {
        main.findViewById(R.id.settings_graph).performClick();
        View settings = current(main, SettingsFragment.class).getView();
        settings.findViewById(R.id.settings_Login_textview).performClick();
        // The settings login row only requests the activity; the intent is read from the shadow
        // application and built into a live AuthActivity below.
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        return Robolectric.buildActivity(AuthActivity.class, auth).setup().get();
    }

    private void logIn(AuthActivity auth, String phone, String password) {
        View login = current(auth, LoginFragment.class).getView();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void loginWithTheUsersPhoneAndPasswordAuthenticatesAndLogoutClearsTheSession() {
        MainActivity main = startApp();
        AuthActivity auth = openLogin(main);
        logIn(auth, PHONE, PASSWORD);
        // The auth activity finishing is the sign that the login succeeded and handed control
        // back.
        waitFor(auth::isFinishing);
        assertTrue(new SharedPrefManager(app).isLoggedIn());

        View settings = current(main, SettingsFragment.class).getView();
        // The name shown in settings arrives asynchronously, so the test waits for it before
        // logging out.
        waitFor(() -> "Demo User".equals(((android.widget.TextView) settings.findViewById(R.id.setting_username_textview)).getText().toString()));
        settings.findViewById(R.id.settings_logout_textview).performClick();
        Dialog confirm = waitFor(ShadowDialog::getLatestDialog);
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login row showing again marks the logout as done; the stored name must be cleared as
        // well.
        waitFor(() -> settings.findViewById(R.id.settings_Login_textview).getVisibility() == View.VISIBLE);
        SharedPrefManager prefs = new SharedPrefManager(app);
        assertFalse(prefs.isLoggedIn());
        assertNull(prefs.getName());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysOnLogin() {
        AuthActivity auth = openLogin(startApp());
        logIn(auth, PHONE, "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.login_error_message), ShadowToast.getTextOfLatestToast());
        // The activity stays open and no session is saved.
        assertFalse(auth.isFinishing());
        assertFalse(new SharedPrefManager(app).isLoggedIn());
    }
}
