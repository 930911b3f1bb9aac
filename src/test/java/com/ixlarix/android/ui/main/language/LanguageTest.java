/*
 * Drives the language sheet in Settings and follows the restart that submitting it causes. choose
 * opens the sheet, checks which option is ticked, clicks another and submits, then returns the
 * activity start Robolectric recorded. restartsIn checks that intent and the saved locale,
 * launches the app from it, and compares the language in three places: the resources, the JVM
 * default locale and each entry `server.languages()` gained since the launch. The test chains two
 * changes, and the second starts from the first restart.
 */
package com.ixlarix.android.ui.main.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.settings.SettingsFragment;
import com.ixlarix.android.ui.splash.SplashActivity;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

public class LanguageTest extends AppTest {

    /** In Settings' language sheet: checks that the current language is ticked, picks another and submits. */
    private Intent choose(MainActivity main, int current, int choice) {
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_Language_textview).performClick();
        // The supplier yields null until the latest dialog is showing and holds the radio group,
        // so an older dialog is never taken for the sheet.
        Dialog sheet = waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.language_radioGroup) != null ? shown : null;
        });
        assertTrue(((RadioButton) sheet.findViewById(current)).isChecked());
        sheet.findViewById(choice).performClick();
        sheet.findViewById(R.id.language_submit_button).performClick();
        // The next recorded activity start is the restart that submit triggers; it is left to
        // restartsIn to check.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Restarts from the intent and checks the app's locale and the language of every request since. */
    private void restartsIn(Intent restart, String language) {
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The flags must match exactly: the splash opens in a new task, clears the old one, and
        // carries no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals(language, new SharedPrefManager(app).getLocale());
        // Records how many entries exist now, so only those added by the restarted app are
        // compared below.
        int before = server.languages().size();

        MainActivity main = startApp(restart);
        assertEquals(language, main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(language, Locale.getDefault().getLanguage());
        List<String> since = server.languages().subList(before, server.languages().size());
        // Without this check an empty list would pass, since forEach would assert nothing.
        assertFalse(since.isEmpty());
        since.forEach(heard -> assertEquals(language, heard));
    }

    @Test
    public void choosingArabicThenKurdishSavesItRestartsAndRequestsFollow() {
        Intent restart = choose(startApp(), R.id.language_en_radio_button, R.id.language_ar_radio_button);
        restartsIn(restart, "ar");

        // Starting from the previous restart puts the app in Arabic, so the sheet must now show
        // the Arabic option ticked.
        restart = choose(startApp(restart), R.id.language_ar_radio_button, R.id.language_ku_radio_button);
        restartsIn(restart, "ku");
    }
}
