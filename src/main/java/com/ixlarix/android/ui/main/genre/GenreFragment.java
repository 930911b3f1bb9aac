/*
 * Shows a three-column grid of movies for the genre passed in the navigation arguments, loading
 * them page by page through GenreViewModel. onCreate asks the view model to load, which builds
 * fresh LiveData for the paged list and for the network state. onViewCreated then observes both:
 * it feeds pages to the adapter and switches the progress bar, swipe indicator and error dialog by
 * status. Swipe-to-refresh and the error dialog's reload both call load again and then re-observe,
 * since each load replaces the LiveData the old observers were attached to.
 */
package com.ixlarix.android.ui.main.genre;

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
import com.ixlarix.android.networks.request.GetByGenre;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.grid.GridMoviesAdapter;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class GenreFragment extends DaggerFragment implements ErrorFragment.ErrorListener {

    private static final String TAG = "GenreFragment";

    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    GridMoviesAdapter adapter;
    @Inject
    GridSpacingItemDecoration itemDecoration;
    @Inject
    SharedPrefManager sharedPrefManager;
    private ProgressBar progressBar;
    private GenreViewModel viewModel;
    private String genre;
    private GetByGenre getByGenre;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            GenreFragmentArgs args = GenreFragmentArgs.fromBundle(getArguments());
            genre = args.getGenre();
        }
        // The view model must exist and load must run here, before onViewCreated, because the
        // observe methods read its LiveData, which stay null until load has been called.
        this.viewModel = new ViewModelProvider(this, providerFactory).get(GenreViewModel.class);
        // One request object is kept for the fragment's life and reused by every reload; the data
        // source sets its page before each call.
        getByGenre = new GetByGenre(genre, "id", 1);
        viewModel.load(getByGenre, sharedPrefManager.getToken());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_genre, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar(view);
        setupSwipeRefresh(view);
        setupRecyclerView(view);

        progressBar = view.findViewById(R.id.progressBar);

        observeMoviesPageList();
        observeNetworkState();
    }

    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        // The order matters: load replaces both LiveData, so observing must come after it or the
        // observers stay on the old ones.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.load(getByGenre, sharedPrefManager.getToken());
            observeNetworkState();
            observeMoviesPageList();
        });
    }

    private void observeNetworkState() {
        // Clears any observer this view owner already has on the current LiveData, so calling this
        // again without a new load does not attach a second one.
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new Observer<PageResource>() {
            @Override
            public void onChanged(PageResource pageResource) {
                switch (pageResource.getStatus()) {
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        break;
                    case INITIAL_LOADING:
                        // When items are already on screen, as on a swipe refresh, the list stays
                        // visible and the centre progress bar is not shown.
                        if (adapter.getItemCount() > 0) break;
                        progressBar.setVisibility(View.VISIBLE);
                        Log.d(TAG, "onChanged: initial loading");
                        break;
                    case ERROR:
                        // Both indicators are stopped on error and on success, so neither keeps
                        // spinning after a load ends.
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: error");
                        // The fragment is the dialog's listener, so the dialog's reload comes back
                        // to onReload.
                        ErrorFragment.show(getContext(), GenreFragment.this, pageResource.getMessage());
                        break;
                    case SUCCESS:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: success");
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
                // Each new PagedList replaces the one the grid was showing.
                adapter.submitList(movieData);
            }
        });
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.genre_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations listed by Constants.topLevelDestinationIds get no Up arrow in the toolbar;
        // all others get one that navigates back.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // genre stays null if the fragment had no arguments, which leaves the toolbar without a
        // title.
        toolbar.setTitle(genre);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    @Override
    public void onReload() {
        // Same steps as swipe-to-refresh: a fresh load first, then the observers are moved to the
        // new LiveData.
        viewModel.load(getByGenre, sharedPrefManager.getToken());
        observeNetworkState();
        observeMoviesPageList();
    }
}
