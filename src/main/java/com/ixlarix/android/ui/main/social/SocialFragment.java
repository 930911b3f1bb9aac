/*
 * Shows the paged social feed with swipe-to-refresh, likes, reports and an add-post button that is
 * visible only while signed in. onCreate reads the stored token, builds the adapter and view
 * model, and asks the view model to refresh. The refresh-event observer then calls
 * viewModel.load(token) and re-subscribes to the paged list and network state. The token field is
 * shared state: it starts from preferences, the session observer overwrites it, and onLike and
 * onReport refuse to act while it is null. Each observe method first removes this owner's earlier
 * observers, so repeated calls do not stack them.
 */
package com.ixlarix.android.ui.main.social;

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

import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.social.LikeResponse;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.option.OptionClick;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.Event;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class SocialFragment extends DaggerFragment implements
        ErrorFragment.ErrorListener,
        SocialPostAdapter.ClickListener,
        View.OnClickListener,OptionClick {

    private static final String TAG = "SocialFragment";

    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    RequestManager requestManager;
    @Inject
    @Named("space16")
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    SessionManager sessionManager;

    private FloatingActionButton addFloatingActionButton;
    private SocialViewModel viewModel;
    private SocialPostAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    /**
     * Null means signed out. It is set to null for every session status except AUTHENTICATED.
     */
    private String token;
    private NavController navController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read here so a token is in place before the session LiveData delivers its first value.
        token = sharedPrefManager.getToken();

        adapter = new SocialPostAdapter(requestManager, this,this);
        /*
        In this scenario, it means that the viewModel should be created only once during
        the lifecycle of the associated Activity or Fragment.
         */
        viewModel = new ViewModelProvider(this,providerFactory).get(SocialViewModel.class);
        // Runs once per fragment instance, not once per view. A new view after returning from the
        // back stack therefore does not trigger a refresh by itself.
        viewModel.refreshList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field for navToAddPost. setupToolbar looks the controller up again for its own
        // use.
        navController = Navigation.findNavController(view);

        setupViews(view);
        setupSwipeRefresh(view);
        setupToolbar(view);
        setupRecyclerView(view);


        observeSession();
        observeRefreshListLiveData();
        observeLikeLiveData();
        observeReportLiveData();
    }

    private void observeReportLiveData() {
        // Only observers tied to this view's lifecycle owner are removed. Observers from other
        // owners stay attached.
        viewModel.getReportLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getReportLiveData()
                .observe(getViewLifecycleOwner(), new Observer<Event<Resource<BaseResponse>>>() {
            @Override
            public void onChanged(Event<Resource<BaseResponse>> resourceEvent) {
                // Skips events already marked handled. This ensures a value replayed to a newly
                // attached observer does not show a second toast.
                if(!resourceEvent.isHandled()){
                    Resource<BaseResponse> resource = resourceEvent.getContentIfNotHandled();
                    // Only ERROR and SUCCESS are handled. Any other status falls through with no
                    // effect.
                    switch (resource.getStatus()){
                        case ERROR:{
                            Toast.makeText(getContext(),resource.getMessage(),Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case SUCCESS:{
                            // The success toast shows the message from the server's response body,
                            // so getData() must not be null for SUCCESS.
                            Toast.makeText(getContext(),resource.getData().getMessage(),Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
            }
        });
    }

    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        // The swipe only asks the view model for a refresh. The reload itself happens in the
        // refresh-event observer.
        swipeRefreshLayout.setOnRefreshListener(() -> viewModel.refreshList());
    }

    private void observeRefreshListLiveData() {
        viewModel.getRefreshListLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getRefreshListLiveData().observe(getViewLifecycleOwner(),
                new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> booleanEvent) {
                // The content is read only when the event is not yet handled, because &&
                // short-circuits. An event carrying false does nothing.
                if(!booleanEvent.isHandled() && booleanEvent.getContentIfNotHandled()){
                    // The current token may be null when signed out. getMoviesPageList and
                    // getNetworkState are read only after this call, so the observers attach to
                    // whatever load has just set up.
                    viewModel.load(token);
                    load();
                }
            }
        });
    }

    private void setupViews(View view) {
        progressBar = view.findViewById(R.id.progressBar);

        addFloatingActionButton = view.findViewById(R.id.social_add_floatingActionButton);
        addFloatingActionButton.setOnClickListener(this);
    }

    private void observeLikeLiveData() {
        viewModel.getLikeLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLikeLiveData().observe(getViewLifecycleOwner(), new Observer<Event<Resource<LikeResponse>>>() {
            @Override
            public void onChanged(Event<Resource<LikeResponse>> resourceEvent) {
                if(!resourceEvent.isHandled()){
                    Resource<LikeResponse> resource = resourceEvent.getContentIfNotHandled();
                    switch (resource.getStatus()){
                        case SUCCESS:{
                            // The response carries the adapter position, so the change goes to the
                            // row that was tapped, not to a looked-up post id.
                            adapter.notifyLikeItem(resource.getData().getPosition(), resource.getData().isLike());
                            break;
                        }
                        case ERROR:{
                            Toast.makeText(getContext(),resource.getMessage(),Toast.LENGTH_SHORT).show();
                            // The ERROR branch also reads getData(), so an error resource here
                            // must still carry the position and like state. Otherwise this line
                            // throws a NullPointerException.
                            adapter.notifyLikeItem(resource.getData().getPosition(), resource.getData().isLike());
                            break;
                        }
                    }
                }
            }
        });
    }

    private void observeSession() {
        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), new Observer<AuthResource<String>>() {
            @Override
            public void onChanged(AuthResource<String> stringAuthResource) {
                // LOADING and ERROR are treated like NOT_AUTHENTICATED. While a session is being
                // checked, the add button is hidden and like or report requests show the login
                // prompt.
                switch (stringAuthResource.status){
                    case AUTHENTICATED:{
                        addFloatingActionButton.setVisibility(View.VISIBLE);
                        token = stringAuthResource.data;
                        break;
                    }
                    case ERROR:
                    case LOADING:
                    case NOT_AUTHENTICATED:{
                        addFloatingActionButton.setVisibility(View.GONE);
                        token = null;
                        break;
                    }
                }
            }
        });
    }

    /**
     * Called on every refresh event, not only once, so both observe methods below must stay safe
     * to repeat.
     */
    private void load() {
        observeSocialPostsPageList();
        observeNetworkState();
    }

    private void observeNetworkState() {
        // Because load() runs on each refresh, removing the previous observers keeps a single
        // observer per LiveData.
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new Observer<PageResource>() {
            @Override
            public void onChanged(PageResource pageResource) {
                switch (pageResource.getStatus()){
                    // Loads at the bottom of the list only log. No indicator is shown for them.
                    case LOADING:{
                        Log.d(TAG, "onChanged: loading");
                        break;
                    }
                    case SUCCESS:{
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: success");
                        break;
                    }
                    case ERROR:{
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: error");

                        // The error dialog gets this fragment as its listener. Its reload comes
                        // back through onReload, which requests a fresh refresh event.
                        ErrorFragment.show(getContext(),SocialFragment.this,pageResource.getMessage());
                        break;
                    }
                    case INITIAL_LOADING:{
                        // When rows are already shown, as in a swipe refresh, the centre progress
                        // bar stays hidden. The return also skips the log line.
                        if(adapter.getItemCount() > 0){
                            return;
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        Log.d(TAG, "onChanged: initial loading");
                        break;
                    }
                }
            }
        });
    }

    private void observeSocialPostsPageList() {
        viewModel.getMoviesPageList().removeObservers(getViewLifecycleOwner());
        viewModel.getMoviesPageList().observe(getViewLifecycleOwner(), new Observer<PagedList<SocialPost>>() {
            @Override
            public void onChanged(PagedList<SocialPost> socialPosts) {
                Log.d(TAG, "onChanged: " + socialPosts.size());
                // Each new PagedList replaces the adapter's list. This happens on every refresh.
                adapter.submitList(socialPosts);
            }
        });
    }

    private void setupRecyclerView(@NonNull View view) {
        RecyclerView recyclerView = view.findViewById(R.id.social_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations listed in Constants.topLevelDestinationIds are treated as top level, so the
        // toolbar shows no up arrow for them.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, configuration);
    }

    @Override
    public void onReload() {
        viewModel.refreshList();
    }

    @Override
    public void onLike(int postId, int position, boolean like) {
        // When signed out, the row at position is set back to unliked and nothing is sent.
        if(token == null){
            Toast.makeText(getContext(),getResources().getString(R.string.need_to_login),Toast.LENGTH_SHORT).show();
            adapter.notifyLikeItem(position,false);
            return;
        }
        // position travels with the request and returns in LikeResponse, which is how the like
        // observer finds the row to update.
        viewModel.like(token, postId, position, like);
    }

    @Override
    public void onClick(View v) {
        // Only the add button is registered with this listener. Clicks on any other view id are
        // ignored.
        switch (v.getId()){
            case R.id.social_add_floatingActionButton:{
                navToAddPost();
                break;
            }
        }
    }

    private void navToAddPost() {
        navController.navigate(SocialFragmentDirections.actionSocialFragmentToAddPostFragment());
    }

    @Override
    public void onReport(long id, int state, int position) {
        if(token == null){
            Toast.makeText(getContext(),getResources().getString(R.string.need_to_login),Toast.LENGTH_SHORT).show();
            // The signed-out path here also calls notifyLikeItem with false for the row, as in
            // onLike.
            adapter.notifyLikeItem(position,false);
            return;
        }
        // id is cast to int, so only its low 32 bits reach the view model. The state and position
        // values are not used on this path.
        viewModel.report(token,(int) id);
    }

    @Override
    public void onEdit(long id, int state, int position) {

    }

    @Override
    public void onRemove(long id, int state, int position) {

    }
}
