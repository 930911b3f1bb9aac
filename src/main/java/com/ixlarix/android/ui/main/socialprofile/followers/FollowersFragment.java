/*
 * Shows the followers or the accounts followed for a social profile, using data already passed in
 * the navigation arguments, so the screen makes no network request. onCreate reads the title,
 * profile and list choice. onViewCreated then sets up the toolbar with that title, attaches the
 * injected adapter and spacing to the list, and submits the chosen list. The title must be read
 * before the toolbar is set up, which the order of the lifecycle calls ensures.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;
import com.ixlarix.android.models.ProfileFollow;
import com.ixlarix.android.networks.response.social.SocialProfileResponse;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class FollowersFragment extends DaggerFragment {
    private static final String TAG = "FollowersFragment";
    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    FollowersAdapter adapter;
    @Inject
    @Named("space8")
    VerticalSpacingItemDecoration itemDecoration;
    private FollowersViewModel viewModel;
    private ProgressBar progressBar;
    private SocialProfileResponse socialProfileResponse;
    private ProfileFollow profileFollow;
    private String title;

    public FollowersFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields stay null: the toolbar gets a null title and bind submits
        // nothing. Each of the three lines parses the bundle again.
        if (getArguments() != null) {
            title = FollowersFragmentArgs.fromBundle(getArguments()).getTitle();
            socialProfileResponse = FollowersFragmentArgs.fromBundle(getArguments()).getSocialProfile();
            profileFollow = FollowersFragmentArgs.fromBundle(getArguments()).getProfileFollow();
            Log.d(TAG, "onCreate: " + title);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_followers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressBar);
        // The toolbar is set up before the list, and the list is set up before bind, so the
        // adapter is already attached when a list is submitted.
        setupToolbar(view);
        setupRecyclerView(view);
        bind();
    }

    private void bind() {
        // A null profile is skipped here, before profileFollow is used.
        if (socialProfileResponse != null) {
            // Only the Follower and Following values submit a list. Any other value leaves the
            // adapter with the list it already had.
            switch (profileFollow) {
                case Follower:
                    adapter.submitList(socialProfileResponse.getFollowers());
                    break;
                case Following:
                    adapter.submitList(socialProfileResponse.getFollowing());
                    break;
            }
        }
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.followers_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // On the top-level destinations the toolbar shows no up arrow. On other destinations, the
        // navigation controller handles the up action.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

}
