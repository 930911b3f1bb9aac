/*
 * Covers the forgotten-password screen, reached from settings through the login screen.
 * openRecovery walks the same path a user would, building the auth activity from the recorded
 * intent. recover types a phone number and presses the recover button. A registered number shows
 * the success toast and returns to login; an unregistered one shows the error toast and leaves the
 * recovery screen as it was.
 */
package com.ixlarix.android.ui.auth.recovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.auth.login.LoginFragment;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RecoveryTest extends AppTest {

    /** From the start: Settings' login row, then the login screen's forgotten-password button. */
    private AuthActivity openRecovery() {
        MainActivity main = startApp();
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_Login_textview).performClick();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        current(auth, LoginFragment.class).getView().findViewById(R.id.login_forget_password_button).performClick();
        return auth;
    }

    private static void recover(View screen, String phone) {
        ((EditText) screen.findViewById(R.id.recovery_et_phone)).setText(phone);
        screen.findViewById(R.id.recover_button).performClick();
    }

    @Test
    public void aKnownPhoneGetsTheSuccessMessageAndReturnsToLogin() {
        AuthActivity auth = openRecovery();
        recover(current(auth, RecoveryFragment.class).getView(), PHONE);

        waitFor(() -> "A new password has been sent to your phone.".equals(ShadowToast.getTextOfLatestToast()));
        // Called for its lookup: after success the login screen is expected back on top.
        current(auth, LoginFragment.class);
    }

    @Test
    public void anUnknownPhoneShowsTheServersErrorAndStays() {
        AuthActivity auth = openRecovery();
        View screen = current(auth, RecoveryFragment.class).getView();
        // A number with no account on the test server.
        recover(screen, "07799999999");

        waitFor(() -> "No account uses this phone number.".equals(ShadowToast.getTextOfLatestToast()));
        // Comparing the view instances shows the fragment was neither replaced nor recreated.
        assertEquals(screen, current(auth, RecoveryFragment.class).getView());
        // The button is visible again once the failed request returns, so the user can retry.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recover_button).getVisibility());
    }
}
