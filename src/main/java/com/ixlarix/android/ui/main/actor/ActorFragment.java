/*
 * Shows an actor's movies in a three-column paged grid, with the actor name from the navigation
 * arguments as the title. onCreate asks the view model to build the paged list for that actor with
 * the stored token. onViewCreated wires the toolbar, list and progress bar, then observes the
 * paged list and the network state. Error states open ErrorFragment, whose reload callback
 * rebuilds the data and subscribes again because load replaces both LiveData objects.
 */
package com.ixlarix.android.ui.main.actor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.grid.GridMoviesAdapter;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class ActorFragment extends DaggerFragment implements ErrorFragment.ErrorListener {

    private static final String TAG = "ActorFragment";
    private String actor;
    private ProgressBar progressBar;

    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    GridSpacingItemDecoration itemDecoration;
    @Inject
    GridMoviesAdapter adapter;
    @Inject
    SharedPrefManager sharedPrefManager;

    private ActorViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, actor stays null and load is still called with it.
        if (getArguments() != null) {
            actor = ActorFragmentArgs.fromBundle(getArguments()).getActor();
        }
        // The view model is scoped to this fragment, so it and its paged list outlive view
        // recreation. load runs once per fragment creation, not once per view.
        viewModel = new ViewModelProvider(this, providerFactory).get(ActorViewModel.class);
        viewModel.load(actor, sharedPrefManager.getToken());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_actor, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
        setupRecyclerView(view);
        progressBar = view.findViewById(R.id.progressBar);
        observeMoviesPageList();
        observeNetworkState();
    }

    private void observeNetworkState() {
        // Clears earlier observers on this same LiveData so that repeated calls for it do not
        // stack duplicates.
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        // Observing with the view lifecycle means callbacks arrive only while the view, and so
        // progressBar, exists.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), pageResource -> {
            switch (pageResource.getStatus()) {
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "onChanged: success");
                    break;
                // Later-page loads leave the progress bar as it is; it is made visible only for
                // INITIAL_LOADING.
                case LOADING:
                    Log.d(TAG, "onChanged: loading");
                    break;
                case ERROR:
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "onChanged: error");
                    // ErrorFragment gets this fragment as its listener, so its reload leads back
                    // to onReload.
                    ErrorFragment.show(getContext(), this, pageResource.getMessage());
                    break;
                case INITIAL_LOADING:
                    progressBar.setVisibility(View.VISIBLE);
                    Log.d(TAG, "onChanged: initial loading");
                    break;
            }
        });
    }

    private void observeMoviesPageList() {
        viewModel.getMoviesPageList().removeObservers(getViewLifecycleOwner());
        viewModel.getMoviesPageList().observe(getViewLifecycleOwner(), movieData -> {
            Log.d(TAG, "onChanged: " + movieData.size());
            adapter.submitList(movieData);
        });
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.actor_recyclerview);
        // Three columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations in this set are treated as top level, so the toolbar shows no up button on
        // them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(actor);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    /**
     * load replaces both LiveData objects, so the observers are attached again to the new ones.
     * This has to come after load, because the observe methods read the fields that load just set.
     */
    @Override
    public void onReload() {
        viewModel.load(actor, sharedPrefManager.getToken());
        observeMoviesPageList();
        observeNetworkState();
    }
}
