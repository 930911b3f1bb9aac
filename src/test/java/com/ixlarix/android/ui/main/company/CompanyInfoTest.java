/*
 * Opens the company page from settings and reads its title, which comes from the server's start-up
 * check. On a partner network the title is the company name; with partner network off it is empty
 * text.
 */
package com.ixlarix.android.ui.main.company;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.settings.SettingsFragment;

import org.junit.Test;

public class CompanyInfoTest extends AppTest {

    private String companyTitleShown() {
        MainActivity main = startApp();
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_company_textview).performClick();
        return ((TextView) current(main, CompanyInfoFragment.class).getView().findViewById(R.id.company_info_title_textview))
                .getText().toString();
    }

    @Test
    public void itShowsTheCompanyTheStartsCheckReturned() {
        assertEquals("Ixlarix", companyTitleShown());
    }

    @Test
    public void outsideThePartnerNetworksItShowsNoCompany() {
        // Set before companyTitleShown starts the app, so the start-up check sees it.
        server.setPartnerNetwork(false);
        assertEquals("", companyTitleShown());
    }
}
