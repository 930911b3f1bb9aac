/*
 * These tests cover favourites: the details checkbox adds or removes a title, the favourites list
 * under Settings shows the change, an expired session brings up the error sheet, and a guest is
 * refused. toggle waits for the server's toast and for the checkbox to be enabled again, so each
 * step starts only after the previous one has finished.
 */
package com.ixlarix.android.ui.main.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.grid.GridMoviesAdapter;
import com.ixlarix.android.ui.main.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class FavouriteTest extends AppTest {

    /**
     * Takes the Settings route to the favourites screen and returns its list without waiting for
     * content.
     */
    private static RecyclerView openFavourites(MainActivity main) {
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_favourites_textview).performClick();
        return current(main, FavouriteFragment.class).getView().findViewById(R.id.favourite_recyclerview);
    }

    private static void toggle(CheckBox favourite, String answer) {
        favourite.performClick();
        // Both conditions are needed: the toast shows the server answered, and the re-enabled
        // checkbox shows the screen is ready for the next tap.
        waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()) && favourite.isEnabled());
    }

    @Test
    public void theDetailsCheckboxAddsAndRemovesAFavouriteAndTheListShowsIt() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        // Opens the third title of the second home section, which is "The Long Road".
        CheckBox favourite = openFromHome(main, 1, 2).getView().findViewById(R.id.details_favorite_checkBox);
        assertFalse(favourite.isChecked());
        toggle(favourite, "Added to your favourites.");

        RecyclerView list = openFavourites(main);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("The Long Road"), texts(list, R.id.cardview_grid_movie_title));
        main.onBackPressed();

        // Pressing the home tab returns to its last screen, the details page, so one back press is
        // needed before opening the title again.
        main.findViewById(R.id.home_graph).performClick();
        current(main, DetailsFragment.class);
        main.onBackPressed();
        favourite = openFromHome(main, 1, 2).getView().findViewById(R.id.details_favorite_checkBox);
        // The details screen reads the favourite state again and shows it checked.
        assertTrue(favourite.isChecked());
        toggle(favourite, "Removed from your favourites.");
        assertFalse(favourite.isChecked());

        RecyclerView emptied = openFavourites(main);
        GridMoviesAdapter shown = (GridMoviesAdapter) emptied.getAdapter();
        // The adapter's list is awaited before its size of zero is checked.
        assertEquals(0, waitFor(shown::getCurrentList).size());
    }

    @Test
    public void aListTheServerRefusesShowsTheErrorSheet() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        main.findViewById(R.id.settings_graph).performClick();
        View settings = current(main, SettingsFragment.class).getView();
        // Waiting for the user name shows the session was used once before it is expired.
        waitFor(() -> text(settings, R.id.setting_username_textview).length() > 0);
        // The server drops the session, so the next favourites request is refused.
        server.expireSessions();
        settings.findViewById(R.id.settings_favourites_textview).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorFragment && f.getView() != null));
    }

    @Test
    public void aGuestMustLogInToKeepAFavourite() {
        MainActivity main = startApp();
        CheckBox favourite = openFromHome(main, 1, 2).getView().findViewById(R.id.details_favorite_checkBox);
        favourite.performClick();

        // Without a login, the tap only shows a toast and the box stays unchecked.
        assertEquals(app.getString(R.string.need_to_login), ShadowToast.getTextOfLatestToast());
        assertFalse(favourite.isChecked());
    }
}
