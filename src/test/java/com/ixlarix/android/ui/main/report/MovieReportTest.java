/*
 * Checks the movie report sheet opened from a details screen. Its reasons are loaded from the
 * server, a submit without a description sends nothing, and a submit with one stores a single
 * report and closes the sheet.
 */
package com.ixlarix.android.ui.main.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MovieReportTest extends AppTest {

    @Test
    public void theReasonsComeFromTheServerAndAReportWithADescriptionIsStored() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        openFromHome(main, 1, 2).getView().findViewById(R.id.details_report_button).performClick();

        MovieReportFragment report = sheet(main, MovieReportFragment.class);
        View view = report.getView();
        Spinner reasons = view.findViewById(R.id.reason_spinner_dropdown);
        // The spinner has no adapter until the reasons arrive, so the wait checks for null before
        // it checks for a count of four.
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 4);
        assertEquals("The video does not play", reasons.getAdapter().getItem(0).toString());
        reasons.setSelection(1);
        assertEquals("Wrong or missing subtitles", reasons.getSelectedItem().toString());

        view.findViewById(R.id.reason_submit_button).performClick();
        // This is checked straight after the click: without a description, nothing reaches the
        // server.
        assertTrue(server.reports("movie").isEmpty());

        ((EditText) view.findViewById(R.id.reason_description_edittext)).setText("No subtitles after the first hour.");
        view.findViewById(R.id.reason_submit_button).performClick();
        waitFor(() -> "Thank you for your report.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("101|null|No subtitles after the first hour."), server.reports("movie"));
        // The sheet counts as closed once its view is gone or it is no longer added.
        waitFor(() -> report.getView() == null || !report.isAdded());
    }
}
