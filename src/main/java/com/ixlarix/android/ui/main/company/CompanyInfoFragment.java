/*
 * Fragment that shows the company title held by the hosting MainActivity under a toolbar wired to
 * navigation. onViewCreated first sets up the toolbar, then fills the title only when company info
 * is available. The toolbar shows an Up arrow only on destinations that are not in the top-level
 * set from Constants.
 */
package com.ixlarix.android.ui.main.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.CheckNetworkResponse;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.utils.Constants;

import dagger.android.support.DaggerFragment;

public class CompanyInfoFragment extends DaggerFragment {

    private static final String TAG = "CompanyInfoFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);

        // The cast requires the host to be MainActivity, or it throws ClassCastException; when
        // getCompanyInfo returns null, the title view keeps its layout text.
        CheckNetworkResponse.Data companyInfo = ((MainActivity) requireActivity()).getCompanyInfo();
        if (companyInfo != null) {
            ((TextView) view.findViewById(R.id.company_info_title_textview)).setText(companyInfo.getTitle());
        }
    }

    private void setupToolbar(@NonNull View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations listed by topLevelDestinationIds count as top level and get no Up arrow; on
        // any other destination the toolbar shows one that navigates back.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The title is set before the toolbar is linked to the NavController.
        toolbar.setTitle(R.string.company_info);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }
}
