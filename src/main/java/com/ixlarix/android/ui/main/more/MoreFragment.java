/*
 * Shows a category's movies in a paged three-column grid, with a toolbar filter action,
 * pull-to-refresh and an error dialog with retry. onCreate reads the title and category id from
 * the navigation arguments, builds FilterParams for that category and pushes them into
 * MoreViewModel. Once the view exists, each non-null FilterParams the view model emits replaces
 * the local copy, starts a load and reattaches the network-state and page-list observers. Network
 * states drive the progress bar, the swipe spinner and the error dialog, whose retry comes back
 * through onReload.
 */
package com.ixlarix.android.ui.main.more;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import com.ixlarix.android.models.FilterParams;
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

public class MoreFragment extends DaggerFragment implements Toolbar.OnMenuItemClickListener, ErrorFragment.ErrorListener {
    private static final String TAG = "MoreFragment";

    @Inject
    GridMoviesAdapter adapter;
    @Inject
    GridSpacingItemDecoration itemDecoration;
    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    SharedPrefManager sharedPrefManager;

    private MoreViewModel viewModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filter used by every load and handed to the filter screen; replaced whenever the view model
     * emits a non-null value.
     */
    private FilterParams filterParams;
    private ProgressBar progressBar;
    private NavController navController;
    /**
     * Stays 0 when the fragment has no arguments; MoreFragmentArgs also yields 0 when the key is
     * absent.
     */
    private int categoryId;
    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments title stays null and the toolbar shows no title.
        if (getArguments() != null) {
            title = MoreFragmentArgs.fromBundle(getArguments()).getTitle();
            categoryId = MoreFragmentArgs.fromBundle(getArguments()).getCategoryId();
        }
        setHasOptionsMenu(true);
        Log.d(TAG, "onCreate: id is " + categoryId);
        // Built after categoryId is read, so the filter targets this category.
        filterParams = new FilterParams(getContext(), categoryId);
        viewModel = new ViewModelProvider(this, providerFactory).get(MoreViewModel.class);
        viewModel.getGenre(sharedPrefManager.getToken());
        // Pushed before the view exists; observeFilterParamsLiveData later receives it and runs
        // the first load.
        viewModel.push(filterParams);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        progressBar = view.findViewById(R.id.progressBar);

        setupToolbar(view);
        setupSwipeRefresh(view);
        setupRecyclerView(view);
        // Called last because its callback uses the progress bar, swipe layout and adapter set up
        // above.
        observeFilterParamsLiveData();
    }


    @Override
    public void onPause() {
        // The null check in observeFilterParamsLiveData skips this value, so a null pushed here
        // never starts a load.
        viewModel.push(null);
        super.onPause();
    }

    private void loadEvent() {
        Log.d(TAG, "loadEvent: " + filterParams.getCategoryId());
        viewModel.load(sharedPrefManager.getToken(), filterParams);
    }


    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        // Reloads with the current filter and reattaches both observers, the same steps as
        // onReload.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.load(sharedPrefManager.getToken(), filterParams);
            observeMoviesPageList();
            observeNetworkState();
        });
    }

    private void observeFilterParamsLiveData() {
        viewModel.getFilterParamsLiveData().observe(getViewLifecycleOwner(), new Observer<FilterParams>() {
            @Override
            public void onChanged(FilterParams filterParams) {
                // Null values, such as the one pushed in onPause, are ignored.
                if (filterParams == null) return;
                Log.d(TAG, "onChanged: year " + filterParams.getYear().getKey());
                Log.d(TAG, "onChanged: " + !MoreFragment.this.filterParams.equals(filterParams));
                // The field must be updated before loadEvent, which reads it.
                MoreFragment.this.filterParams = filterParams;
                MoreFragment.this.loadEvent();
                // Observers attach after the load call, so they bind to the LiveData the view
                // model exposes after this load.
                observeNetworkState();
                observeMoviesPageList();
            }
        });


    }

    private void observeNetworkState() {
        // Removing first leaves one observer from this fragment even though this method runs on
        // every load, refresh and retry.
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
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        break;
                    case ERROR:
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        Log.d(TAG, "onChanged: error");
                        // The dialog reports a retry back through onReload on this fragment.
                        ErrorFragment.show(getContext(), MoreFragment.this, pageResource.getMessage());
                        break;
                    case INITIAL_LOADING:
                        // When items are already shown, as on a refresh or retry, the full-screen
                        // progress bar stays hidden; only an empty grid shows it.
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
                adapter.submitList(movieData);
            }
        });
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.more_recyclerview);
        // Three columns; spacing comes from the injected item decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);

        // Top-level destinations show no Up arrow in the toolbar; other destinations do, and it
        // navigates up through navController.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.inflateMenu(R.menu.filter_menu);
        toolbar.setOnMenuItemClickListener(this);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Other items return false so they fall through to other handlers.
        if (item.getItemId() == R.id.item_filter) {
            navToFilter();
            return true;
        } else return false;
    }

    private void navToFilter() {
        Log.d(TAG, "navToFilter: ");
        // Passes FilterParams.newInstance(filterParams) rather than the field itself as the
        // required non-null argument of the filter action.
        MoreFragmentDirections.ActionMoreFragmentToFilterFragment toFilterFragment = MoreFragmentDirections.actionMoreFragmentToFilterFragment(FilterParams.newInstance(filterParams));
        navController.navigate(toFilterFragment);
    }


    @Override
    public void onReload() {
        viewModel.load(sharedPrefManager.getToken(), filterParams);
        observeMoviesPageList();
        observeNetworkState();
    }
}
