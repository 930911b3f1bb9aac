/*
 * Covers registration, reached from settings and the login screen's register link. openRegister
 * builds the auth activity from the recorded intent, type fills one field, and register fills the
 * name, phone and password before pressing register. A new account returns to login and can log in
 * at once with the same phone and password. A taken phone or an empty name shows the server's
 * message and leaves the register screen in place.
 */
package com.ixlarix.android.ui.auth.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.auth.login.LoginFragment;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.settings.SettingsFragment;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {

    /** From the start: Settings' login row, then the login screen's register link. */
    private AuthActivity openRegister() {
        MainActivity main = startApp();
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_Login_textview).performClick();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        current(auth, LoginFragment.class).getView().findViewById(R.id.login_register_textView).performClick();
        return auth;
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void register(View screen, String name, String phone, String password) {
        type(screen, R.id.et_username, name);
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_password, password);
        screen.findViewById(R.id.register_button).performClick();
    }

    @Test
    public void aNewUserRegistersReturnsToLoginAndCanLogIn() {
        AuthActivity auth = openRegister();
        register(current(auth, RegisterFragment.class).getView(), "New Viewer", "07700000099", "pass4321");

        // Success is marked by the toast, after which the login screen is on top.
        waitFor(() -> "Your account is ready; you can log in now.".equals(ShadowToast.getTextOfLatestToast()));
        View login = current(auth, LoginFragment.class).getView();
        // Logging in with the just-created phone and password shows the account really exists on
        // the server.
        type(login, R.id.et_username, "07700000099");
        type(login, R.id.et_password, "pass4321");
        login.findViewById(R.id.login_button).performClick();
        waitFor(auth::isFinishing);
        assertTrue(new SharedPrefManager(app).isLoggedIn());
    }

    @Test
    public void aTakenPhoneOrAnEmptyNameShowsTheServersMessageAndStays() {
        AuthActivity auth = openRegister();
        View screen = current(auth, RegisterFragment.class).getView();

        // PHONE already belongs to an account, so this attempt is refused.
        register(screen, "Someone", PHONE, "pass4321");
        waitFor(() -> "This phone number is already registered.".equals(ShadowToast.getTextOfLatestToast()));
        // On the same screen, an empty name with an unused phone number gets the required-fields
        // message instead.
        register(screen, "", "07700000098", "pass4321");
        waitFor(() -> "The name, the phone number and the password are required.".equals(ShadowToast.getTextOfLatestToast()));

        // Both failures leave the same register view in place, with its button ready again.
        assertEquals(screen, current(auth, RegisterFragment.class).getView());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.register_button).getVisibility());
    }
}
