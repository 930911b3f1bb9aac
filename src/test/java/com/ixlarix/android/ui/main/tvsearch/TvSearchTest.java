/*
 * Robolectric tests of the TV channel search opened from the TV screen's toolbar. A bought match
 * plays directly, an unpaid match leads to the payment page, and an unreachable server gives a
 * toast with the result list and progress bar hidden.
 */
package com.ixlarix.android.ui.main.tvsearch;

import static com.ixlarix.android.ui.main.tvchannel.TvChannelTest.openTv;
import static com.ixlarix.android.ui.main.tvchannel.TvChannelTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.player.tv.TvPlayerFragment;
import com.ixlarix.android.ui.main.player.tv.TvPlayerTest;
import com.ixlarix.android.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TvSearchTest extends AppTest {

    /**
     * Opens the TV tab, fires the toolbar search item, types the title and sends the IME search
     * action that starts the query. It returns the search view without waiting for results.
     */
    private View search(MainActivity main, String title) {
        Toolbar toolbar = openTv(main).findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.app_bar_search, 0);
        View search = current(main, TvSearchFragment.class).getView();
        EditText field = search.findViewById(R.id.search_edittext);
        field.setText(title);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void aSearchListsTheMatchingChannelsAndABoughtOneOpensTheTvPlayer() {
        logIn(PHONE, PASSWORD);
        // Channel 2 is bought for this phone, so the single match for "sports" plays the tv-2
        // stream directly.
        server.markChannelBought(PHONE, 2);
        MainActivity main = startApp();
        RecyclerView results = rows(search(main, "sports"), R.id.tv_search_recyclerview, 1);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Sports HD", text(row(results, 0), R.id.card_channel_title));

        row(results, 0).findViewById(R.id.card_channel_play).performClick();
        TvPlayerFragment player = current(main, TvPlayerFragment.class);
        assertEquals(server.url() + "/media/tv-2.m3u8", TvPlayerTest.playing(player));
        assertEquals("Sports HD", String.valueOf(main.getSupportActionBar().getTitle()));
    }

    @Test
    public void anUnpaidResultAsksToPurchaseAndOpensThePaymentPage() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        // "plus" matches one paid channel this user has not bought, so play asks to purchase.
        RecyclerView results = rows(search(main, "plus"), R.id.tv_search_recyclerview, 1);
        assertEquals("Cinema Plus", text(row(results, 0), R.id.card_channel_title));

        row(results, 0).findViewById(R.id.card_channel_play).performClick();
        AlertDialog purchase = (AlertDialog) waitFor(ShadowDialog::getLatestDialog);
        purchase.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent page = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/media/purchase.html", page.getStringExtra(WebViewActivity.LINK));
        // Asserts the search screen is still the current fragment after the payment page starts.
        current(main, TvSearchFragment.class);
    }

    @Test
    public void whenTheServerCannotBeReachedTheSearchSaysSo() throws Exception {
        MainActivity main = startApp();
        openTv(main);
        // The TV tab opens while the server is up and the server is stopped after, so only the
        // search request fails.
        server.stop();
        View search = search(main, "news");
        waitFor(() -> "Cannot reach host".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, search.findViewById(R.id.tv_search_recyclerview).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.progressBar).getVisibility());
    }
}
