/*
 * Shows the signed-in user's favourite movies in a three-column grid with pull-to-refresh, a
 * progress bar for the first load, and an error dialog offering reload. Once the view exists it
 * observes the session token. Each authenticated token triggers loadFavourites, which has the view
 * model build a new paged list for that token and then attaches observers to the list and to its
 * network state. Network states drive the indicators and the dialog. Swipe-refresh and the
 * dialog's reload both run the same loadFavourites path. Fields are injected before onCreate
 * creates the view model.
 */
package com.ixlarix.android.ui.main.favourite;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.grid.GridMoviesAdapter;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class FavouriteFragment extends DaggerFragment implements ErrorFragment.ErrorListener {
    private static final String TAG = "FavouriteFragment";

    // ViewModel
    private FavouriteViewModel viewModel;

    // Dagger Components
    @Inject
    ViewModelsProviderFactory providerFactory;

    @Inject
    GridMoviesAdapter adapter;

    @Inject
    GridSpacingItemDecoration itemDecoration;

    @Inject
    SessionManager sessionManager;

    // Variables
    private String token;


    // Views
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its paged list survive configuration
        // changes but not removal of the fragment.
        viewModel = new ViewModelProvider(this, providerFactory).get(FavouriteViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourite, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
        setupSwipeRefresh(view);
        setupRecyclerView(view);

        // Assigned before the observers are attached, because the network-state handler shows and
        // hides it.
        progressBar = view.findViewById(R.id.progressBar);
        observeSession();
    }

    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(this::loadFavourites);
    }

    private void observeSession() {
        // Clearing observers tied to this view lifecycle first stops a second observer from
        // triggering loadFavourites twice for one token change.
        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), new Observer<AuthResource<String>>() {
            @Override
            public void onChanged(AuthResource<String> stringAuthResource) {
                switch (stringAuthResource.status) {
                    case AUTHENTICATED:
                        // Every authenticated value, including a repeated delivery of the same
                        // token, rebuilds the paged list.
                        token = stringAuthResource.data;
                        loadFavourites();
                        break;
                    case LOADING:
                    case ERROR:
                    case NOT_AUTHENTICATED:
                        // Without a token nothing is loaded, and the grid keeps what it already
                        // shows.
                        token = null;
                        break;
                }
            }
        });
    }

    private void loadFavourites() {
        // load must come first because it replaces the LiveData objects returned by the view
        // model's getters. Observing before it would attach to the previous list and state.
        viewModel.load(token);
        observeMoviesPageList();
        observeNetworkState();
    }

    private void observeNetworkState() {
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new Observer<PageResource>() {
            @Override
            public void onChanged(PageResource pageResource) {
                switch (pageResource.getStatus()) {
                    case SUCCESS:
                        // Both success and error stop the pull-to-refresh animation and hide the
                        // first-load progress bar.
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: success");
                        break;

                    case ERROR:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: error");
                        // This fragment is the listener, so the dialog's reload runs
                        // loadFavourites again with the current token. getContext must be a
                        // FragmentActivity for the cast inside ErrorFragment.show.
                        ErrorFragment.show(getContext(), FavouriteFragment.this, pageResource.getMessage());
                        break;

                    // Loading of later pages changes nothing on screen.
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        break;

                    case INITIAL_LOADING:
                        // When items are already shown, as on a swipe-refresh, the progress bar is
                        // skipped because the swipe indicator already shows progress.
                        if (adapter.getItemCount() > 0)
                            return;
                        progressBar.setVisibility(View.VISIBLE);
                        Log.d(TAG, "onChanged: initial loading");
                        break;
                }
            }
        });
    }

    private void observeMoviesPageList() {
        viewModel.getMoviesPageList().removeObservers(getViewLifecycleOwner());
        viewModel.getMoviesPageList().observe(getViewLifecycleOwner(), new Observer<PagedList<MovieData>>() {
            @Override
            public void onChanged(PagedList<MovieData> movieData) {
                Log.d(TAG, "onChanged: " + movieData.size());
                // Each PagedList built by a new load replaces the list the adapter currently
                // holds.
                adapter.submitList(movieData);
            }
        });

    }


    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.favourite_recyclerview);
        // Three columns per row; the injected itemDecoration adds the spacing between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations from Constants.topLevelDestinationIds count as top level, so the toolbar
        // shows no up arrow on them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.favourites));
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    /**
     * error fragment click listener
     */

    @Override
    public void onReload() {
        // Retries with the token last set by the session observer.
        loadFavourites();
    }
}
