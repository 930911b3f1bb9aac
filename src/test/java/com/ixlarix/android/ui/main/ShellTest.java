/*
 * Checks what the main shell shows, depending on the test server's start-up answers. With the
 * default partner-network setting, all five bottom tabs are present, the company name appears and
 * no update dialog opens. With partner network off and a newer app version, the TV tab is hidden,
 * the company name is absent and an update dialog names the new version.
 */
package com.ixlarix.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShellTest extends AppTest {

    @Test
    public void partnerNetworkGetsEveryTabAndTheCompanyBannerAndNoUpdateWhenCurrent() {
        MainActivity main = startApp();
        current(main, HomeFragment.class);

        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Five tabs in all, with the TV tab among the visible ones.
        assertEquals(5, tabs.getMenu().size());
        assertTrue(tabs.getMenu().findItem(R.id.tv_graph).isVisible());
        assertNotNull(waitFor(() -> findText(main.findViewById(android.R.id.content), "Ixlarix")));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void outsideThePartnerNetworksTheTvTabHidesAndANewerVersionAsksToUpdate() {
        // Both settings must change before startApp, because the start-up check reads them as the
        // app opens.
        server.setPartnerNetwork(false);
        server.setAppVersion("7.2.0");
        MainActivity main = startApp();
        current(main, HomeFragment.class);

        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        assertFalse(tabs.getMenu().findItem(R.id.tv_graph).isVisible());
        assertNull(findText(main.findViewById(android.R.id.content), "Ixlarix"));
        Dialog update = waitFor(ShadowDialog::getLatestDialog);
        assertTrue(update.isShowing());
        assertNotNull(findText(update.getWindow().getDecorView(), "7.2.0"));
        assertNotNull(findText(update.getWindow().getDecorView(), "A new version of Ixlarix is available."));
    }
}
