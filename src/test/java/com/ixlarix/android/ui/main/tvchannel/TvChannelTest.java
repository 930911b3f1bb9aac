/*
 * Robolectric tests of the live TV screen. They cover the slider and the category rows the server
 * returns, playing a free channel, the guest and not-bought paths of paid channels, and the error
 * page with reload when the server is down. The static helpers openTv, channels and text are also
 * imported by the TV search tests, so changing them affects both.
 */
package com.ixlarix.android.ui.main.tvchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.player.tv.TvPlayerFragment;
import com.ixlarix.android.ui.main.player.tv.TvPlayerTest;
import com.ixlarix.android.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TvChannelTest extends AppTest {

    /**
     * Taps the TV item of the navigation and returns the channel fragment's view. Callers wait for
     * rows themselves.
     */
    public static View openTv(MainActivity main) {
        main.findViewById(R.id.tv_graph).performClick();
        return current(main, TvChannelFragment.class).getView();
    }

    /** The channel rows of the category at this position of the TV screen. */
    public static RecyclerView channels(View tv, int category, int count) {
        // Waits for category + 1 category rows so the wanted one exists, then waits for count rows
        // in its nested channel list. For example, category 1 with count 2 waits for two
        // categories, takes row 1 (Premium) and waits for its two channels.
        return rows(row(rows(tv, R.id.tv_recyclerview, category + 1), category), R.id.category_tv_channel_recyclerview, count);
    }

    /**
     * Returns the text of the TextView with this id inside the row.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theServersCategoriesAndSliderAreShownAndAFreeChannelOpensTheTvPlayer() {
        MainActivity main = startApp();
        View tv = openTv(main);
        RecyclerView slider = rows(tv, R.id.tv_slider_recyclerview, 2);
        assertEquals("Ixlarix News", text(row(slider, 0), R.id.card_channel_slider_title));
        assertEquals("Sports HD", text(row(slider, 1), R.id.card_channel_slider_title));
        RecyclerView categories = rows(tv, R.id.tv_recyclerview, 2);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("General", text(row(categories, 0), R.id.category_tv_channel_textview));
        assertEquals("Premium", text(row(categories, 1), R.id.category_tv_channel_textview));
        RecyclerView general = channels(tv, 0, 2);
        assertEquals("Ixlarix News", text(row(general, 0), R.id.card_channel_title));
        assertEquals("Kids Zone", text(row(general, 1), R.id.card_channel_title));

        // Kids Zone is free, so play opens the TV player at once, with the channel title in the
        // action bar and the tv-3 stream from the server.
        row(general, 1).findViewById(R.id.card_channel_play).performClick();
        TvPlayerFragment player = current(main, TvPlayerFragment.class);
        assertEquals("Kids Zone", String.valueOf(main.getSupportActionBar().getTitle()));
        assertEquals(server.url() + "/media/tv-3.m3u8", TvPlayerTest.playing(player));
    }

    @Test
    public void aGuestChoosingAPaidChannelIsSentToLogIn() {
        MainActivity main = startApp();
        RecyclerView slider = rows(openTv(main), R.id.tv_slider_recyclerview, 2);
        // The second slider channel is paid. A guest gets the need_to_login toast and an
        // AuthActivity start, while navigation stays on the channel screen.
        row(slider, 1).findViewById(R.id.card_channel_slider_play).performClick();

        assertEquals(app.getString(R.string.need_to_login), ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(R.id.tvChannelFragment, navController(current(main, TvChannelFragment.class)).getCurrentDestination().getId());
    }

    @Test
    public void anUnpaidChannelAsksToPurchaseOpensThePaymentPageAndStaysUnpaidWhileABoughtOnePlays() {
        logIn(PHONE, PASSWORD);
        // Channel 4 is marked bought for this phone before the app starts. Of the two Premium
        // channels, the first therefore asks to purchase and the second plays.
        server.markChannelBought(PHONE, 4);
        MainActivity main = startApp();
        View tv = openTv(main);
        RecyclerView premium = channels(tv, 1, 2);

        row(premium, 0).findViewById(R.id.card_channel_play).performClick();
        AlertDialog purchase = (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
        assertEquals(app.getString(R.string.do_you_want_to_purchase_this_channel),
                ((TextView) purchase.findViewById(android.R.id.message)).getText().toString());
        // Accepting the purchase dialog starts WebViewActivity with the server's purchase page
        // link, and the channel screen stays the current destination.
        purchase.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent page = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/media/purchase.html", page.getStringExtra(WebViewActivity.LINK));
        assertEquals(R.id.tvChannelFragment, navController(current(main, TvChannelFragment.class)).getCurrentDestination().getId());

        // Back from the payment page without paying: the channel still asks to purchase
        ShadowDialog.reset();
        // ShadowDialog.reset above clears the earlier dialog, so the wait below can only return
        // the newly shown one.
        row(premium, 0).findViewById(R.id.card_channel_play).performClick();
        AlertDialog again = (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Choosing the negative button starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        row(premium, 1).findViewById(R.id.card_channel_play).performClick();
        TvPlayerFragment player = current(main, TvPlayerFragment.class);
        assertEquals(server.url() + "/media/tv-4.m3u8", TvPlayerTest.playing(player));
    }

    @Test
    public void whenTheChannelsCannotBeLoadedAnErrorSaysSoAndReloadAsksAgain() throws Exception {
        MainActivity main = startApp();
        // The server is stopped before the TV tab opens, so loading the channels fails and an
        // ErrorFragment with the connection message is expected.
        server.stop();
        openTv(main);
        ErrorFragment error = shownError(main, null);
        assertEquals("Cannot reach host", text(error.getView(), R.id.error_textview));

        error.getView().findViewById(R.id.error_reload_button).performClick();
        // Reload must show a fresh ErrorFragment; passing the first one as previous makes
        // shownError skip it.
        assertEquals("Cannot reach host", text(shownError(main, error).getView(), R.id.error_textview));
    }

    /**
     * Scans the activity's fragments for an ErrorFragment that has a view and is not previous.
     * Null means none is shown yet, so waitFor is given a value only once the new error page
     * exists.
     */
    private static ErrorFragment shownError(MainActivity main, ErrorFragment previous) {
        return waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof ErrorFragment && f != previous && f.getView() != null) return (ErrorFragment) f;
            return null;
        });
    }
}
