/*
 * Shows the movies screen: a vertical list of category rows fed by MoviesViewModel, with
 * pull-to-refresh, a progress bar and an error dialog that can retry. The first request starts in
 * onCreate, before any view exists, and each refresh or retry repeats it with the saved token.
 * Results arrive through the view model's LiveData, which the fragment observes against its view
 * lifecycle. Field injection must finish before onCreate, since onCreate reads providerFactory and
 * sharedPrefManager.
 */
package com.ixlarix.android.ui.main.movies;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

public class MoviesFragment extends DaggerFragment implements
        ErrorFragment.ErrorListener {
    private static final String TAG = "MoviesFragment";

    @Inject
    ViewModelsProviderFactory providerFactory;
    private MoviesViewModel viewModel;

    @Inject
    RequestManager requestManager;
    private CategoryMoviesAdapter adapter;

    @Inject
    HorizontalSpacingItemDecoration horizontalSpacingItemDecoration;
    @Inject
    VerticalSpacingItemDecoration itemDecoration;
    private NavController navController;

    @Inject
    SharedPrefManager sharedPrefManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it and its data outlive re-creation of the
        // view. The request therefore starts once per fragment instance rather than each time the
        // view is made.
        viewModel = new ViewModelProvider(this, providerFactory).get(MoviesViewModel.class);
        viewModel.getMovies(sharedPrefManager.getToken());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movies, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        setupToolbar(view);
        setupSwipeRefresh(view);

        // The adapter must exist before setupRecyclerView attaches it, and progressBar must be set
        // before observeLiveDate, because the observer uses both.
        adapter = new CategoryMoviesAdapter(horizontalSpacingItemDecoration, requestManager,
                navController);
        setupRecyclerView(view);

        progressBar = view.findViewById(R.id.progressBar);

        observeLiveDate();
    }

    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        // Pull-to-refresh repeats the same request. The swipe spinner is stopped again in the
        // SUCCESS and ERROR branches.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.getMovies(sharedPrefManager.getToken());
        });
    }

    private void observeLiveDate() {
        // Clears observers already tied to this view's lifecycle owner, so calling this again
        // doesn't deliver each result twice.
        viewModel.getLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<SubCategory>>>() {
            @Override
            public void onChanged(Resource<List<SubCategory>> listResource) {
                switch (listResource.getStatus()) {
                    case LOADING:
                        // When rows are already shown, as on a refresh, the progress bar stays
                        // hidden and only the swipe spinner marks loading.
                        if (adapter.getItemCount() > 0) {
                            break;
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        Log.d(TAG, "onChanged: loading");
                        break;

                    case SUCCESS:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        adapter.submitList(listResource.getData());
                        break;

                    case ERROR:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        // ErrorFragment receives this fragment as its ErrorListener, so its retry
                        // lands in onReload.
                        ErrorFragment.show(getContext(), MoviesFragment.this, listResource.getMessage());
                        Log.d(TAG, "onChanged: error " + listResource.getMessage());
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.movies_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        // Destinations listed by Constants.topLevelDestinationIds count as top level, so the
        // toolbar shows no up arrow on them.
        NavController navController = Navigation.findNavController(view);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        NavigationUI.setupWithNavController((Toolbar) view.findViewById(R.id.toolbar), navController, appBarConfiguration);
    }

    @Override
    public void onReload() {
        viewModel.getMovies(sharedPrefManager.getToken());
    }
}
