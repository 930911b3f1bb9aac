/*
 * Shows the signed-in user's message list with pull-to-refresh, a progress bar and an error
 * screen. Injected helpers and the view model are ready by onCreate; onViewCreated builds the
 * adapter, toolbar, refresh layout and list. Each load comes from onResume, a swipe, or the error
 * screen's reload. It asks the view model for fresh LiveData with the stored token and then
 * subscribes again to the paged list and network state, because load replaces both LiveData
 * objects. Paged lists go straight to the adapter, while network states drive the spinner, the
 * refresh indicator and the error screen.
 */
package com.ixlarix.android.ui.main.social.chat;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.Message;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class ChatFragment extends DaggerFragment implements ErrorFragment.ErrorListener{

    private static final String TAG = "ChatFragment";
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;

    /**
     * Dagger fills these fields when the fragment is attached, before onCreate, so they are
     * package-private for the injector to write.
     */
    @Inject
    ViewModelsProviderFactory providerFactory;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    RequestManager requestManager;

    /**
     * The qualifier selects the spacing decoration bound under that name.
     */
    @Inject
    @Named("space4")
    VerticalSpacingItemDecoration itemDecoration;

    private ChatAdapter adapter;
    private ChatViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model survives view recreation.
        viewModel = new ViewModelProvider(this,providerFactory)
                .get(ChatViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before setupRecyclerView attaches it to the list.
        adapter = new ChatAdapter(requestManager,requireContext(),
                Navigation.findNavController(view));

        setupToolbar(view);
        setupSwipeRefresh(view);
        setupRecyclerView(view);
        // Must be set before observeNetworkState runs in onResume, since that observer changes its
        // visibility.
        progressBar = view.findViewById(R.id.progressBar);

    }

    @Override
    public void onResume() {
        super.onResume();
        // With no token, nothing loads and no observer is attached. load must come before the
        // observe calls because the view model's getters return null until it has run.
        if(sharedPrefManager.getToken() != null){
            // This runs on every resume, so coming back to the screen starts a fresh load from
            // page 1.
            viewModel.load(sharedPrefManager.getToken());
            observeMoviesPageList();
            observeNetworkState();
        }
    }

    private void setupSwipeRefresh(View view){
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        // A swipe repeats the same load-and-observe steps as onResume.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.load(sharedPrefManager.getToken());
            observeMoviesPageList();
            observeNetworkState();
        });
    }

    private void observeNetworkState() {

        // removeObservers acts only on the LiveData returned now, so calling this again for the
        // same load still leaves one observer on it.
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(),
                new Observer<PageResource>() {
                    @Override
                    public void onChanged(PageResource pageResource) {
                        switch (pageResource.getStatus()){
                            // Success ends both indicators, whether the load was the first one or
                            // a refresh.
                            case SUCCESS : {
                                progressBar.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                                Log.d(TAG, "onChanged: success");
                                break;
                            }
                            // Later page loads change no views, so the progress bar is only for
                            // the first load.
                            case LOADING : {
                                Log.d(TAG, "onChanged: loading");
                                break;
                            }
                            case ERROR : {
                                swipeRefreshLayout.setRefreshing(false);
                                progressBar.setVisibility(View.GONE);
                                Log.d(TAG, "onChanged: error");
                                // The error screen shows the message the data source posted, such
                                // as "Cannot reach host", and calls back into onReload.
                                ErrorFragment.show(getContext(), ChatFragment.this, pageResource.getMessage());
                                break;
                            }
                            case INITIAL_LOADING: {
                                // The spinner appears only when the list is empty, so a reload
                                // over existing rows shows just the swipe indicator.
                                if (adapter.getItemCount() > 0){
                                    // data already loaded
                                } else {
                                    progressBar.setVisibility(View.VISIBLE);
                                    Log.d(TAG, "onChanged: initial loading");
                                }
                            }
                            // INITIAL_LOADING has no break and falls into default, which does
                            // nothing.
                            default:break;
                        }
                    }
                });

    }

    private void observeMoviesPageList() {
        // Same as for the network state: only observers on the current LiveData are removed.
        viewModel.getPagedListLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getPagedListLiveData().observe(getViewLifecycleOwner(),
                new Observer<PagedList<Message>>() {
                    @Override
                    public void onChanged(PagedList<Message> messages) {
                        Log.d(TAG, "onChanged: " + messages.size());
                        // submitList compares the new PagedList with the current one using the
                        // adapter's diff callback, off the main thread.
                        adapter.submitList(messages);
                    }
                });
        
    }

    private void setupRecyclerView(View view){

        RecyclerView recyclerView = view.findViewById(R.id.chat_recyclerview);
        // A vertical, top-to-bottom list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);

        // Destinations in the top-level set get no up arrow in the toolbar.
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.my_messages));
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    @Override
    public void onReload() {
        // Called from the error screen; it repeats the load-and-observe steps with the stored
        // token.
        viewModel.load(sharedPrefManager.getToken());
        observeMoviesPageList();
        observeNetworkState();
    }
}
