/*
 * Shows the movie history in a three-column grid backed by HistoryViewModel. onCreate builds the
 * view model and starts a load when a token is stored. onViewCreated wires up the toolbar,
 * swipe-to-refresh and grid, then observes the paged list, the network state and delete results.
 * Each reload (a swipe, a successful delete, or a reload from the error screen) calls load, which
 * replaces the view model's list and state LiveData objects, so the fragment observes the new ones
 * afterwards. An onRemove callback from the adapter sends a delete request, and the request's
 * success triggers such a reload.
 */
package com.ixlarix.android.ui.main.history;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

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

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.GridOptionMovieAdapter;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.option.OptionClick;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class HistoryFragment extends DaggerFragment implements OptionClick, ErrorFragment.ErrorListener {

    private static final String TAG = "HistoryFragment";
    private HistoryViewModel viewModel;
    @Inject
    ViewModelsProviderFactory providerFactory;
    private GridOptionMovieAdapter adapter;
    @Inject
    GridSpacingItemDecoration itemDecoration;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    RequestManager requestManager;

    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, providerFactory).get(HistoryViewModel.class);
        adapter = new GridOptionMovieAdapter(requestManager, this);
        // The first load runs once per fragment instance, not once per view, so a recreated view
        // observes the pages already built.
        if (sharedPrefManager.getToken() != null) {
            viewModel.load(sharedPrefManager.getToken());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
        setupSwipeRefresh(view);
        setupRecyclerView(view);
        // Must be assigned before observeNetworkState, whose observer changes its visibility.
        progressBar = view.findViewById(R.id.progressBar);
        observeMoviesPageList();
        observeNetworkState();
        observeDeleteLiveData();
    }

    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        // load builds new LiveData objects, so without observing them again the grid and state
        // would keep following the old ones.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.load(sharedPrefManager.getToken());
            observeMoviesPageList();
            observeNetworkState();
        });
    }

    private void observeDeleteLiveData() {
        // Removing this owner's observers first means a repeat call on the same LiveData never
        // adds a second observer.
        viewModel.getDeleteLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getDeleteLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                switch (baseResponseResource.getStatus()) {
                    case SUCCESS:
                        Toast.makeText(getContext(), baseResponseResource.getData().getMessage(), Toast.LENGTH_LONG).show();
                        // After a successful delete the whole history is reloaded from page 1
                        // instead of removing the single item locally.
                        viewModel.load(sharedPrefManager.getToken());
                        observeMoviesPageList();
                        observeNetworkState();
                        break;
                    case ERROR:
                        Toast.makeText(getContext(), baseResponseResource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    private void observeNetworkState() {
        // Called again after every load because networkState is then a different LiveData; the
        // removal keeps repeat calls on one instance from stacking observers.
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new Observer<PageResource>() {
            @Override
            public void onChanged(PageResource pageResource) {
                switch (pageResource.getStatus()) {
                    case SUCCESS:
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        Log.d(TAG, "onChanged: success");
                        break;
                    case ERROR:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: error");
                        // Passing this fragment as listener routes a reload request from the error
                        // screen to onReload.
                        ErrorFragment.show(getContext(), HistoryFragment.this, pageResource.getMessage());
                        break;
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        break;
                    case INITIAL_LOADING:
                        // When the adapter already holds items, as after a refresh or delete, the
                        // existing items stay visible without the full-screen progress bar.
                        if (adapter.getItemCount() > 0) {
                            return;
                        }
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
                // Each new PagedList, including one from a reload, replaces the list the adapter
                // shows.
                adapter.submitList(movieData);
            }
        });
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.history_recyclerview);
        // Three columns, with the injected spacing decoration applied between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations listed as top-level get no Up arrow in this toolbar.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.history));
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    @Override
    public void onRemove(long mainId, int subId, int position) {
        // Only subId 0 leads to a delete. position is not used because the list is reloaded after
        // the delete succeeds.
        if (subId == 0) {
            viewModel.delete(sharedPrefManager.getToken(), (int) mainId);
        }
    }

    @Override
    public void onEdit(long mainId, int subId, int position) {

    }

    @Override
    public void onReport(long mainId, int subId, int position) {

    }

    @Override
    public void onReload() {
        // Same reload sequence as swipe-to-refresh: new LiveData objects from load, then fresh
        // observers on them.
        viewModel.load(sharedPrefManager.getToken());
        observeMoviesPageList();
        observeNetworkState();
    }
}
