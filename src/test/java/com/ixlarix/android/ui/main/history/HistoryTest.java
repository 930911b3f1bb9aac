/*
 * The watch history is seeded on the server with four titles, shown under Settings, and one entry
 * is removed through the long-press option sheet. waitForTitles compares the count and the ordered
 * titles, so it settles only on the exact expected list.
 */
package com.ixlarix.android.ui.main.history;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.option.OptionFragment;
import com.ixlarix.android.ui.main.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class HistoryTest extends AppTest {

    private static void waitForTitles(RecyclerView list, String... titles) {
        // The count is checked first so that texts is only compared once every row is bound.
        waitFor(() -> list.getAdapter().getItemCount() == titles.length
                && Arrays.asList(titles).equals(texts(list, R.id.cardview_grid_movie_title)));
    }

    @Test
    public void theWatchHistoryComesFromTheServerAndTheOptionSheetRemovesATitle() {
        String token = logIn(PHONE, PASSWORD);
        for (int id : new int[]{101, 102, 103, 104}) {
            // Each POST adds one title to the logged-in user's history on the server before the
            // app starts.
            call("POST", "v1/addHistory?movie_id=" + id, token, "");
        }
        MainActivity main = startApp();
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_history_textview).performClick();

        RecyclerView list = current(main, HistoryFragment.class).getView().findViewById(R.id.history_recyclerview);
        waitForTitles(list, "Iron Harbor", "Sunny Side Up", "Night Shift", "The Long Road");

        // Row 2 is "Night Shift", the title that is later missing.
        row(list, 2).performLongClick();
        View options = sheet(main, OptionFragment.class).getView();
        // Edit and report are hidden for history entries; only remove is used.
        assertEquals(View.GONE, options.findViewById(R.id.option_edit_button).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.option_report_button).getVisibility());
        options.findViewById(R.id.option_remove_button).performClick();
        waitFor(() -> "Removed from your watch history.".equals(ShadowToast.getTextOfLatestToast()));
        waitForTitles(list, "Iron Harbor", "Sunny Side Up", "The Long Road");
    }
}
