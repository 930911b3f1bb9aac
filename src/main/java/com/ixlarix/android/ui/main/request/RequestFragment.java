/*
 * Shows the paged list of requests, with swipe-to-refresh, a back button and an add button that
 * opens AddRequestFragment. Loading is driven by a Boolean refresh flag in RequestViewModel.
 * Pushing true, from onCreate or a swipe, makes the flag observer call viewModel.load with the
 * stored token and re-attach observers to the network state and the paged list. onPause pushes
 * false, so a view observing again later sees false and does not reload. The session token's
 * status shows or hides the add button, and network states drive the progress bar, the swipe
 * spinner and error toasts.
 */
package com.ixlarix.android.ui.main.request;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.response.request.RequestResponse;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class RequestFragment extends DaggerFragment implements View.OnClickListener
{

    private static final String TAG = "RequestFragment";
    @Inject
    ViewModelsProviderFactory providerFactory;
    private RequestViewModel viewModel;
    @Inject
    RequestAdapter adapter;
    @Inject
    @Named("space8")
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    RequestManager requestManager;
    @Inject
    SessionManager sessionManager;
    @Inject
    SharedPrefManager sharedPrefManager;

    private FloatingActionButton addFloatingActionButton;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    private NavController navController;
    private MainActivity mainActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The cast throws if the host activity is not a MainActivity; the reference is used only
        // for back navigation.
        mainActivity = (MainActivity) getActivity();

        viewModel = new ViewModelProvider(this, providerFactory).get(RequestViewModel.class);
        // Starting the flag at true makes the first flag observer, attached in onViewCreated,
        // trigger the initial load.
        viewModel.pushUpdateRequestList(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_request, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        Log.d(TAG, "onViewCreated: ");
        super.onViewCreated(view, savedInstanceState);
        this.navController = Navigation.findNavController(view);

        // setupViews must run before setEventListener and observeSession, since both use
        // addFloatingActionButton. The swipe layout must also exist before network-state handlers
        // call setRefreshing.
        setupViews(view);
        setupSwipeRefresh(view);
        setupRecyclerView(view);
        setEventListener(view);
        observeSession();
        observeUpdateRequestLiveData();
    }

    private void setupSwipeRefresh(View view)
    {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(() -> viewModel.pushUpdateRequestList(true));
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Without this, the last true would be delivered again when observing restarts after the
        // view is re-created, causing an unrequested reload.
        viewModel.pushUpdateRequestList(false);
    }

    private void observeUpdateRequestLiveData()
    {
        viewModel.getUpdateRequestListLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getUpdateRequestListLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(final Boolean shouldLoad)
            {
                if (shouldLoad)
                {
                    // Each load is followed by re-attaching both observers. Each observer clears
                    // its own earlier registration on the LiveData now returned, so the handlers
                    // follow whatever the view model exposes after the reload.
                    viewModel.load(sharedPrefManager.getToken());
                    observeNetworkState();
                    observeRequestLiveData();
                }
            }
        });
    }

    private void observeSession()
    {
        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), new Observer<AuthResource<String>>()
        {
            @Override
            public void onChanged(final AuthResource<String> authTokenAuthResource)
            {
                // Other statuses leave the add button's visibility unchanged.
                switch (authTokenAuthResource.status)
                {
                    case AUTHENTICATED:
                        showAuthenticatedView();
                        break;

                    case NOT_AUTHENTICATED:
                        showUnauthenticatedView();
                        break;
                }
            }
        });
    }

    private void showUnauthenticatedView()
    {
        addFloatingActionButton.setVisibility(View.GONE);
    }

    private void showAuthenticatedView()
    {
        addFloatingActionButton.setVisibility(View.VISIBLE);
    }

    private void setupViews(View view)
    {
        addFloatingActionButton = view.findViewById(R.id.request_add_floatingActionButton);
        progressBar = view.findViewById(R.id.progressBar);
    }

    private void observeRequestLiveData()
    {
        viewModel.getRequestPageList().removeObservers(getViewLifecycleOwner());
        viewModel.getRequestPageList().observe(getViewLifecycleOwner(), new Observer<PagedList<RequestResponse>>()
        {
            @Override
            public void onChanged(final PagedList<RequestResponse> responses)
            {
                // Submitting a new PagedList lets the adapter diff it against the current one
                // using the adapter's description-based callback.
                adapter.submitList(responses);
            }
        });
    }

    private void observeNetworkState()
    {
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new Observer<PageResource>()
        {
            @Override
            public void onChanged(final PageResource pageResource)
            {
                switch (pageResource.getStatus())
                {
                    case SUCCESS:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: success");
                        break;

                    // Loading a further page only logs; no indicator is shown for appends.
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        break;

                    case ERROR:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: error " + pageResource.getMessage());
                        Toast.makeText(getContext(), pageResource.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                    case INITIAL_LOADING:
                        // When rows are already shown, for example during a swipe refresh, the
                        // full-screen progress bar is skipped and the swipe spinner is the only
                        // indicator; return leaves onChanged.
                        if (adapter.getItemCount() > 0)
                        {
                            return;
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        Log.d(TAG, "onChanged: initial loading");
                        break;
                }
            }
        });
    }

    private void setEventListener(View view)
    {
        view.findViewById(R.id.request_back_imagebutton).setOnClickListener(this);
        addFloatingActionButton.setOnClickListener(this);
    }

    private void setupRecyclerView(View view)
    {
        RecyclerView recyclerView = view.findViewById(R.id.request_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view)
    {
        // The back button and the add button share this fragment as their click listener, so the
        // view id decides which action runs.
        if (view.getId() == R.id.request_back_imagebutton)
        {
            onBackPressed();
        }
        else if (view.getId() == R.id.request_add_floatingActionButton)
        {
            navToAddRequest();
        }
    }

    private void navToAddRequest()
    {
        // navController is set in onViewCreated, so it is null only before the view exists.
        if (navController != null)
        {
            // The view model's add-request data is emptied before the sheet is opened.
            viewModel.emptyAddRequestLiveData();
            NavDirections action = RequestFragmentDirections.actionRequestFragmentToAddRequestFragment();
            navController.navigate(action);
        }
    }

    private void onBackPressed()
    {
        // Back navigation is delegated to the host activity so it follows the activity's own back
        // handling.
        if (mainActivity != null)
        {
            mainActivity.onBackPressed();
        }
    }
}
