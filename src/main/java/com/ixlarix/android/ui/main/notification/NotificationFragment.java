/*
 * Screen that lists paged notifications. onCreate gets a NotificationViewModel from the injected
 * factory and starts a load with the saved token. onViewCreated sets up the toolbar, swipe refresh
 * and list, then observes the paged list and the network state. The paged list is handed to the
 * adapter, and the network state drives the progress bar, the refresh indicator and error toasts.
 * A swipe repeats the load and observes both streams again. Observers are bound to the view
 * lifecycle, so they end when the view is destroyed.
 */
package com.ixlarix.android.ui.main.notification;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.notification.Notification;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class NotificationFragment extends DaggerFragment {

    private static final String TAG = "NotificationFragment";

    /**
     * These fields are set by Dagger through DaggerFragment during attach, before onCreate uses
     * them, so they must stay non-private.
     */
    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    SharedPrefManager sharedPrefManager;
    /**
     * The space16 qualifier selects which VerticalSpacingItemDecoration binding is injected.
     */
    @Inject
    @Named("space16")
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    NotificationAdapter adapter;

    private NotificationViewModel viewModel;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment. The load runs in onCreate, so it happens once
        // per fragment creation and not every time the view is recreated.
        viewModel = new ViewModelProvider(this, providerFactory).get(NotificationViewModel.class);
        viewModel.load(sharedPrefManager.getToken());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar(view);
        setupSwipeRefresh(view);
        setupRecyclerView(view);

        // progressBar is assigned before the observers that use it are registered.
        progressBar = view.findViewById(R.id.progressBar);

        observeMoviesPageList();
        observeNetworkState();
    }

    private void setupSwipeRefresh(@NonNull View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);

        // The refresh spinner is cleared by the network-state observer when the state reaches
        // SUCCESS or ERROR.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            viewModel.load(sharedPrefManager.getToken());
            observeMoviesPageList();
            observeNetworkState();

        });

    }

    private void observeNetworkState() {

        // Clearing first keeps each refresh from stacking another observer on the same LiveData,
        // which would handle every state twice.
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());

        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new Observer<PageResource>() {
            @Override
            public void onChanged(PageResource pageResource) {

                switch (pageResource.getStatus()){

                    case INITIAL_LOADING:
                        // When rows are already shown, as during a refresh, the full-screen
                        // progress bar stays hidden and only the swipe indicator shows progress.
                        if(adapter.getItemCount() > 0){
                            return;
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        Log.d(TAG, "onChanged: initial loading");
                        break;
                    case SUCCESS:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: success");
                        break;
                    case ERROR:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: error");
                        // Shows the text carried by the error state, such as "Cannot reach host"
                        // or the HTTP status message.
                        Toast.makeText(getContext(), pageResource.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    // Loading of later pages is only logged; no indicator is shown for it.
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        break;
                }
            }
        });
    }

    private void observeMoviesPageList() {

        // Same reason as in observeNetworkState: only one page-list observer is attached after a
        // refresh.
        viewModel.getNotificationPageList().removeObservers(getViewLifecycleOwner());

        viewModel.getNotificationPageList().observe(getViewLifecycleOwner(), new Observer<PagedList<Notification>>() {
            @Override
            public void onChanged(PagedList<Notification> notifications) {
                Log.d(TAG, "onChanged: " + notifications.size());
                // submitList lets the adapter diff the new PagedList against the one it currently
                // shows.
                adapter.submitList(notifications);
            }
        });
    }

    private void setupRecyclerView(@NonNull View view) {

        RecyclerView recyclerView = view.findViewById(R.id.notification_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The decoration is one injected instance per fragment, added to the RecyclerView created
        // for each new view.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(@NonNull View view) {

        NavController navController = Navigation.findNavController(view);
        // Destinations listed in Constants.topLevelDestinationIds() are treated as top level and
        // get no Up button in the toolbar.
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration
                        .Builder(Constants.topLevelDestinationIds())
                        .build();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.notifications);

        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

}
