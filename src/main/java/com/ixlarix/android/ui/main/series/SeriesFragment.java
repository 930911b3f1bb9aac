/*
 * Shows a vertical list of series categories loaded by SeriesViewModel and drawn by
 * CategoryMoviesAdapter. onCreate gets the view model and asks for the series with the stored
 * token before any view exists. onViewCreated then sets up the toolbar, pull-to-refresh, spinner,
 * adapter and RecyclerView, and only then observes the view model's LiveData. Each LOADING, ERROR
 * or SUCCESS value updates the spinner, the refresh indicator, the adapter or an error dialog. A
 * pull-to-refresh and the error dialog's reload callback both request the series again.
 */
package com.ixlarix.android.ui.main.series;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.category.SubCategory;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.movies.CategoryMoviesAdapter;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements ErrorFragment.ErrorListener because the ERROR branch passes this fragment to
 * ErrorFragment.show, so the dialog can call onReload.
 */
public class SeriesFragment extends DaggerFragment implements ErrorFragment.ErrorListener {
    private static final String TAG = "SeriesFragment";
    /**
     * Scoped to the fragment through ViewModelProvider(this, ...), so it outlives view recreation
     * and keeps its last LiveData value.
     */
    private SeriesViewModel viewModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    /**
     * Replaced on every swipe refresh; the observer reads this field each time, so results always
     * go to the adapter currently attached.
     */
    private CategoryMoviesAdapter adapter;
    /**
     * DaggerFragment injects these fields in onAttach, so they are set before onCreate uses
     * providerFactory and sharedPrefManager.
     */
    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    HorizontalSpacingItemDecoration horizontalSpacingItemDecoration;
    @Inject
    RequestManager requestManager;
    @Inject
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    SharedPrefManager sharedPrefManager;
    private NavController navController;

    public SeriesFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, providerFactory).get(SeriesViewModel.class);
        // Runs once per fragment instance, not once per view, so a view rebuilt from the back
        // stack gets the cached result and does not fetch again.
        viewModel.getSeries(sharedPrefManager.getToken());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);

        setupToolbar(view);
        setupSwipeRefresh(view);
        progressBar = view.findViewById(R.id.progressBar);
        // Must be created before setupRecyclerView and observeLiveDate, because both read the
        // adapter field.
        adapter = new CategoryMoviesAdapter(horizontalSpacingItemDecoration, requestManager, navController);
        setupRecyclerView(view);
        observeLiveDate();
    }

    private void setupSwipeRefresh(@NonNull View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The new adapter starts empty, so the LOADING branch below also shows the progress
            // bar during the refresh.
            adapter = new CategoryMoviesAdapter(horizontalSpacingItemDecoration, requestManager, navController);
            ((RecyclerView) view.findViewById(R.id.series_recyclerview)).setAdapter(adapter);
            viewModel.getSeries(sharedPrefManager.getToken());
        });

    }

    private void observeLiveDate() {
        // Drops any observer already registered by this view owner, so a second call on the same
        // view does not deliver each value twice.
        viewModel.getLiveData().removeObservers(getViewLifecycleOwner());
        // Tied to the view lifecycle, so observation stops when the view is destroyed. A recreated
        // view immediately receives the last value, for example SUCCESS, and fills its new
        // adapter.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<SubCategory>>>() {
            @Override
            public void onChanged(Resource<List<SubCategory>> listResource) {
                switch (listResource.getStatus()) {

                    case LOADING: {
                        // Only show the spinner when there is nothing on screen yet
                        if (adapter.getItemCount() > 0) {
                            break;
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            Log.d(TAG, "onChanged: loading");
                            break;
                        }
                    }

                    case ERROR: {
                        // Both indicators are cleared here and in SUCCESS, so whichever one the
                        // load started stops spinning.
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        // The message comes from SeriesViewModel, for example "Cannot reach host"
                        // when the request stream fails.
                        ErrorFragment.show(getContext(), SeriesFragment.this, listResource.getMessage());
                        Log.d(TAG, "onChanged: error " + listResource.getMessage());
                        break;
                    }

                    case SUCCESS: {
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        adapter.submitList(listResource.getData());
                        break;
                    }
                }
            }
        });
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.series_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each created view has its own RecyclerView, so the injected decoration is added once per
        // view and does not pile up.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

    }

    private void setupToolbar(View view) {
        // Finds the same controller as the field; it is fetched again only because this method
        // takes just the view.
        NavController navController = Navigation.findNavController(view);
        // On the destinations listed by Constants.topLevelDestinationIds the toolbar shows no Up
        // arrow.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);

    }

    @Override
    public void onReload() {
        viewModel.getSeries(sharedPrefManager.getToken());
    }
}
