/*
 * Tests the details screen for titles opened from home. One test reads every field of a movie and
 * follows play into the player with the title's id and name. Another walks a family title's
 * warning dialog: the negative button leads back home and the positive one keeps details open. The
 * last two compare a partner network, where download and report are offered, with the outside
 * case, where play opens the trailer in another app and download and report are hidden.
 */
package com.ixlarix.android.ui.main.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.download.DownloadFragment;
import com.ixlarix.android.ui.main.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class DetailsTest extends AppTest {

    @Test
    public void detailsShowTheTitleAndPlayOpensThePlayerForAMovie() {
        MainActivity main = startApp();
        DetailsFragment details = openFromHome(main, 1, 2);
        View view = details.getView();

        assertEquals("The Long Road", text(view, R.id.details_title_textview));
        assertEquals("Two estranged brothers drive across the country to bury their father.", text(view, R.id.details_story_textview));
        assertEquals("2019", text(view, R.id.details_year_textview));
        assertEquals("7.4", text(view, R.id.details_imdb_rate_textview));
        assertEquals("15K", text(view, R.id.details_views_textview));
        assertEquals(Arrays.asList("Drama", "Adventure"), texts(rows(view, R.id.details_genre_recyclerview, 2), R.id.cardview_genre_chip));
        assertEquals(Arrays.asList("Ana Rivers", "Tom Hale"), texts(rows(view, R.id.details_actors_recyclerview, 2), R.id.cardview_actor_chip));
        // Six related titles, in the server's order.
        assertEquals(Arrays.asList("Deep Space Crew", "Harbor Lights", "Iron Harbor", "Sunny Side Up", "Laugh Track", "Night Shift"),
                texts(rows(view, R.id.details_movies_recyclerview, 6), R.id.cardview_movie_title));
        assertEquals(View.VISIBLE, view.findViewById(R.id.details_first_comment_layout).getVisibility());
        assertEquals("Sara K", text(view, R.id.details_first_comment_user_textview));
        assertEquals("Loved the ending.", text(view, R.id.details_first_comment_body_textview));

        view.findViewById(R.id.details_play_imagebutton).performClick();
        // Play navigates within the same nav graph, and the player's arguments are read from the
        // top back-stack entry.
        NavController nav = navController(details);
        assertEquals(R.id.playerFragment, nav.getCurrentDestination().getId());
        assertEquals(101, nav.getCurrentBackStackEntry().getArguments().getInt("movieId"));
        assertEquals("The Long Road", nav.getCurrentBackStackEntry().getArguments().getString("movieName"));
    }

    @Test
    public void aFamilyTitleAsksFirstBackLeavesAndOkayStays() {
        MainActivity main = startApp();
        // Section 0, position 1 is a title that raises the family-cut warning when its details
        // open.
        openFromHome(main, 0, 1);
        AlertDialog first = (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
        assertNotNull(findText(first.getWindow().getDecorView(), "Some violent scenes are cut when the family cut is on."));
        // The negative button goes back, so home must be on top again.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        current(main, HomeFragment.class);

        DetailsFragment details = openFromHome(main, 0, 1);
        // ShadowDialog keeps the latest dialog, so this waits for a dialog other than the first to
        // appear.
        AlertDialog warning = (AlertDialog) waitFor(() -> ShadowDialog.getLatestDialog() != first ? ShadowDialog.getLatestDialog() : null);
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !warning.isShowing());
        // Confirming leaves the details of the same title open.
        assertEquals(R.id.detailsFragment, navController(details).getCurrentDestination().getId());
        assertEquals("Iron Harbor", text(details.getView(), R.id.details_title_textview));
    }

    @Test
    public void onAPartnerNetworkAMovieOffersDownloadAndAGuestMustLogInToReport() {
        MainActivity main = startApp();
        View view = openFromHome(main, 1, 2).getView();

        // A guest's report is refused with the need-to-login toast.
        view.findViewById(R.id.details_report_button).performClick();
        assertEquals(app.getString(R.string.need_to_login), ShadowToast.getTextOfLatestToast());

        View download = view.findViewById(R.id.details_download_button);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The download sheet receives movie id 101 as its argument.
        assertEquals(101, sheet(main, DownloadFragment.class).getArguments().getInt("movieId"));
    }

    @Test
    public void outsideThePartnerNetworksPlayOpensTheTrailerAndDownloadAndReportHide() {
        server.setPartnerNetwork(false);
        MainActivity main = startApp();
        View view = openFromHome(main, 1, 2).getView();

        // Report and trailer are INVISIBLE and keep their space, while download is GONE.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.details_report_button).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.details_trailer_button).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.details_download_button).getVisibility());
        view.findViewById(R.id.details_play_imagebutton).performClick();
        Intent trailer = shadowOf(app).getNextStartedActivity();
        // Instead of opening the player, play sends a view intent with title 101's trailer URL to
        // another app.
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        assertEquals(server.url() + "/media/trailer-101.mp4", trailer.getDataString());
    }
}
