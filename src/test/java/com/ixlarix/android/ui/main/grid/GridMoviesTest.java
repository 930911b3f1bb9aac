/*
 * These tests open a home section's "more" grid, follow a grid entry into its details, and show
 * that a failed page load brings up the error sheet, whose reload fetches the grid again once the
 * server is back. The server is stopped and restarted on a fixed port so the app can reach it
 * again.
 */
package com.ixlarix.android.ui.main.grid;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.home.HomeFragment;
import com.ixlarix.stubserver.MediaServer;

import org.junit.Test;

import java.util.Arrays;

public class GridMoviesTest extends AppTest {

    /**
     * Waits for section + 1 section rows so the requested one exists, then presses its "more"
     * button.
     */
    private static void openSection(MainActivity main, int section) {
        RecyclerView sections = rows(current(main, HomeFragment.class).getView(), R.id.home_recyclerview, section + 1);
        row(sections, section).findViewById(R.id.category_movies_button).performClick();
    }

    @Test
    public void aSectionsMoreShowsEveryTitleOfItsTagPageByPage() {
        MainActivity main = startApp();
        openSection(main, 1);

        View grid = current(main, GridMoviesFragment.class).getView();
        assertEquals("Top rated", ((Toolbar) grid.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = rows(grid, R.id.grid_movies_recyclerview, 4);
        // The four titles of section 1 are expected in server order.
        assertEquals(Arrays.asList("Harbor Lights", "Sunny Side Up", "The Long Road", "Laugh Track"),
                texts(list, R.id.cardview_grid_movie_title));

        row(list, 3).performClick();
        TextView title = current(main, DetailsFragment.class).getView().findViewById(R.id.details_title_textview);
        // The details title loads after the screen opens, so the test waits for it.
        waitFor(() -> "Laugh Track".equals(title.getText().toString()));
    }

    @Test
    public void aFailedPageShowsTheErrorSheetAndItsReloadLoadsTheGridAgain() throws Exception {
        // the server comes back on the same port, so it first moves to that port as a fixed one
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        server.stop();
        server = new MediaServer().start(port);
        MainActivity main = startApp();
        current(main, HomeFragment.class);
        // Home has loaded, so only the section page request fails.
        server.stop();
        openSection(main, 2);

        ErrorFragment sheet = waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ErrorFragment && f.getView() != null).map(f -> (ErrorFragment) f).findFirst().orElse(null));
        assertEquals("Cannot reach host", ((TextView) sheet.getView().findViewById(R.id.error_textview)).getText().toString());
        // The server comes back before reload is pressed, so the reload request succeeds.
        server = new MediaServer().start(port);
        sheet.getView().findViewById(R.id.error_reload_button).performClick();

        // Section 2's grid holds two titles once reloaded.
        RecyclerView list = rows(current(main, GridMoviesFragment.class).getView(), R.id.grid_movies_recyclerview, 2);
        assertEquals(Arrays.asList("Deep Space Crew", "Harbor Lights"), texts(list, R.id.cardview_grid_movie_title));
    }
}
