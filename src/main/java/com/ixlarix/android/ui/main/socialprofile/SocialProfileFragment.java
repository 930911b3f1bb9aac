/*
 * Displays one user's social profile: a header with avatar, name and counts, a two-column grid of
 * their posts, and follow, message and navigation controls. onCreate reads the user id from the
 * arguments and starts the profile and posts requests with the stored token. observeSession
 * repeats both requests once the session reports an authenticated token, which is also the token
 * that later actions require. View model LiveData drive the screen: profile results fill the
 * header and set the follow state, and paged lists go to the adapter. Follow-action events confirm
 * or roll back a follow toggle that is shown on the button before the request runs.
 */
package com.ixlarix.android.ui.main.socialprofile;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.models.ProfileFollow;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.networks.response.social.SocialProfileResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class SocialProfileFragment extends DaggerFragment
        implements ErrorFragment.ErrorListener, View.OnClickListener, ProfilePostAdapter.OnItemClickListener {

    private static final String TAG = "SocialProfileFragment";

    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    SessionManager sessionManager;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    RequestManager requestManager;
    @Inject
    GridSpacingItemDecoration itemDecoration;

    private NestedScrollView nestedScrollView;
    private ProgressBar progressBar;
    private TextView userNameTextView;
    private TextView followersCountTextView;
    private TextView followingCountTextView;
    private TextView postsCountTextView;
    private Button followingButton, sendMessageButton, myMessagesButton;
    private ShapeableImageView userImageView;

    private SwipeRefreshLayout swipeRefreshLayout;
    private SocialProfileViewModel viewModel;
    private NavController navController;
    private ProfilePostAdapter adapter;

    /**
     * Null until the first profile is bound, which blocks follow taps before the server's follow
     * state is known.
     */
    private Boolean isFollow;
    private int userId;
    /**
     * Local copy of the follower count, adjusted by one on each successful follow or unfollow so
     * the header updates without reloading the profile.
     */
    private int followersCount;

    /**
     * Set only by the session observer; null means not logged in, and the gated actions check it
     * before showing the login dialog.
     */
    private String token;
    /**
     * Last bound profile; navigation to followers, following and messages waits until it is
     * non-null.
     */
    private SocialProfileResponse socialProfileResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = SocialProfileFragmentArgs.fromBundle(getArguments()).getUserId();
        Log.d(TAG, "onCreate: userId " + userId);
        // The adapter and view model are created before any view exists, so the first requests
        // start as soon as the fragment is created.
        adapter = new ProfilePostAdapter(requestManager, this);
        viewModel = new ViewModelProvider(this, providerFactory).get(SocialProfileViewModel.class);
        // Uses the token held in shared preferences, because the token field is only filled later
        // by the session observer.
        viewModel.getProfile(sharedPrefManager.getToken(), userId);
        viewModel.loadPosts(sharedPrefManager.getToken(), userId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        setupToolbar(view);
        // setupView must run before setEventListener and the observers, which use the views it
        // looks up; the adapter is attached before the paged-list observer submits lists.
        setupView(view);
        setEventListener(view);
        setupRecyclerView(view);
        setupSwipeRefresh(view);
        observeSession();

        observeFollowAction();
        observeProfileInfo();
        observeNetworkState();
        observeSocialPostsPageList();
    }

    private void observeSession() {
        // Each observe method first removes this owner's observers, so calling it again, as the
        // session and refresh paths do, does not register duplicates.
        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), new Observer<AuthResource<String>>() {
            @Override
            public void onChanged(AuthResource<String> stringAuthResource) {
                // Any state other than authenticated clears the token, so login-gated actions fall
                // back to the dialog.
                switch (stringAuthResource.status) {
                    case NOT_AUTHENTICATED:
                    case LOADING:
                    case ERROR:
                        token = null;
                        break;
                    case AUTHENTICATED:
                        token = stringAuthResource.data;
                        // An authenticated token triggers a fresh profile and posts request, and
                        // the observers are reattached so they follow what the view model now
                        // exposes.
                        viewModel.getProfile(token, userId);
                        viewModel.loadPosts(token, userId);
                        observeNetworkState();
                        observeSocialPostsPageList();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One listener serves all three buttons and the two count layouts, dispatching on the view
        // id.
        if (id == R.id.socialProfile_following_button) {
            onFollowButtonClick();
        } else if (id == R.id.socialProfile_followers_layout) {
            navToFollowers();
        } else if (id == R.id.socialProfile_following_layout) {
            navToFollowing();
        } else if (id == R.id.socialProfile_send_message_button) {
            navToSendMessage();
        } else if (id == R.id.socialProfile_my_messages_button) {
            NavToMyMessages();
        }
    }

    private void showNeedLoginDialog() {
        // Not cancelable, so the user must choose either login, which opens the auth activity, or
        // back.
        new MaterialAlertDialogBuilder(requireContext(), R.style.CustomMaterialAlertDialog)
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.login_required))
                .setMessage(getResources().getString(R.string.need_to_login_to_use_this_feature))
                .setPositiveButton(getResources().getString(R.string.login), (dialog, which) -> {
                    navToAuth();
                    dialog.dismiss();
                })
                .setNegativeButton(getResources().getString(R.string.back), (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    private void observeFollowAction() {
        viewModel.getFollowLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getFollowLiveData().observe(getViewLifecycleOwner(), event -> {
            // Each event is consumed once, so an event that is seen again on re-observation is
            // skipped.
            if (!event.isHandled()) {
                Resource<BaseResponse> stringResource = event.getContentIfNotHandled();
                switch (stringResource.getStatus()) {
                    case ERROR:
                        followingButton.setEnabled(true);
                        Toast.makeText(requireContext(), stringResource.getMessage(), Toast.LENGTH_SHORT).show();
                        // The button was flipped on tap; a failed request flips isFollow back and
                        // restores the button to match.
                        isFollow = !isFollow;
                        followingButtonState(isFollow);
                        break;
                    case LOADING:
                        // Disabled while a follow request is in flight, so a second tap cannot
                        // toggle again before the result arrives.
                        followingButton.setEnabled(false);
                        break;
                    case SUCCESS:
                        followingButton.setEnabled(true);
                        // isFollow already holds the new state: with 10 followers, a successful
                        // follow shows 11 and a successful unfollow shows 9.
                        if (isFollow) {
                            followersCount++;
                            followersCountTextView.setText(String.valueOf(followersCount));
                        } else {
                            followersCount--;
                            followersCountTextView.setText(String.valueOf(followersCount));
                        }
                        break;
                }
            }
        });
    }

    private void setEventListener(View view) {
        followingButton.setOnClickListener(this);
        sendMessageButton.setOnClickListener(this);
        myMessagesButton.setOnClickListener(this);
        view.findViewById(R.id.socialProfile_following_layout).setOnClickListener(this);
        view.findViewById(R.id.socialProfile_followers_layout).setOnClickListener(this);
    }

    private void observeNetworkState() {
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new Observer<PageResource>() {
            @Override
            public void onChanged(PageResource pageResource) {
            }
        });
    }

    private void observeSocialPostsPageList() {
        viewModel.getPostPageList().removeObservers(getViewLifecycleOwner());
        viewModel.getPostPageList().observe(getViewLifecycleOwner(), new Observer<PagedList<SocialPost>>() {
            @Override
            public void onChanged(PagedList<SocialPost> socialPosts) {
                Log.d(TAG, "onChanged: " + socialPosts.size());
                // submitList lets the adapter diff the new paged list against the one it shows.
                adapter.submitList(socialPosts);
            }
        });
    }

    private void observeProfileInfo() {
        viewModel.getProfileLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getProfileLiveData().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case ERROR:
                    swipeRefreshLayout.setRefreshing(false);
                    // Errors open the error screen with this fragment as listener, whose onReload
                    // retries only the profile request.
                    ErrorFragment.show(getContext(), this, resource.getMessage());
                    break;
                case LOADING:
                    showProgress();
                    break;
                case SUCCESS:
                    // Success ends both the swipe indicator and the full-screen progress before
                    // filling the header.
                    swipeRefreshLayout.setRefreshing(false);
                    hideProgress();
                    bindProfile(resource.getData());
                    break;
            }
        });
    }

    private void bindProfile(SocialProfileResponse profileResponse) {
        this.socialProfileResponse = profileResponse;
        // Seeds the local follower count that follow results later adjust.
        followersCount = profileResponse.getFollowers_count();
        requestManager.load(profileResponse.getUser_img())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(userImageView);
        userNameTextView.setText(profileResponse.getNiceName());
        postsCountTextView.setText(String.valueOf(profileResponse.getPosts_count()));
        followingCountTextView.setText(String.valueOf(profileResponse.getFollowing_count()));
        followersCountTextView.setText(String.valueOf(profileResponse.getFollowers_count()));
        Log.d(TAG, "bindProfile: " + profileResponse.getIsSelf());
        // An isSelf of 1 marks the viewer's own profile, which shows only the inbox button; other
        // profiles get the follow and send-message buttons. Neither path hides the other set.
        if (profileResponse.getIsSelf() == 1) {
            showMyProfileControl();
        } else {
            showOtherProfileControl();
        }
        // Setting isFollow here also enables follow taps, since onFollowButtonClick ignores them
        // while it is null.
        isFollow = profileResponse.getIsFollowed() == 1;
        followingButtonState(isFollow);
    }

    private void showMyProfileControl() {
        myMessagesButton.setVisibility(View.VISIBLE);
    }

    private void showOtherProfileControl() {
        followingButton.setVisibility(View.VISIBLE);
        sendMessageButton.setVisibility(View.VISIBLE);
    }

    private void setupView(View view) {
        nestedScrollView = view.findViewById(R.id.nested1);
        progressBar = view.findViewById(R.id.progressBar);
        userImageView = view.findViewById(R.id.socialProfile_user_ImageView);
        userNameTextView = view.findViewById(R.id.socialProfile_username_textview);
        followersCountTextView = view.findViewById(R.id.socialProfile_followers_textview);
        followingCountTextView = view.findViewById(R.id.socialProfile_following_textview);
        postsCountTextView = view.findViewById(R.id.socialProfile_posts_textview);
        followingButton = view.findViewById(R.id.socialProfile_following_button);
        sendMessageButton = view.findViewById(R.id.socialProfile_send_message_button);
        myMessagesButton = view.findViewById(R.id.socialProfile_my_messages_button);
    }

    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh reuses the session token, which is null when not logged in, and reattaches
            // the observers like the session path does.
            viewModel.getProfile(token, userId);
            viewModel.loadPosts(token, userId);
            observeNetworkState();
            observeSocialPostsPageList();
        });
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.socialProfile_recyclerview);
        // Nested scrolling is off so the grid scrolls together with the enclosing NestedScrollView
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Two posts per row, spaced by the injected decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations listed as top level show no Up arrow in the toolbar; all others get one
        // wired to the nav controller.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    private void showProgress() {
        // While loading, the whole scrollable content is hidden behind the progress bar.
        progressBar.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReload() {
        // Retry from the error screen reloads only the profile, not the posts.
        viewModel.getProfile(token, userId);
    }

    private void followingButtonState(boolean isFollow) {
        // True means the viewer already follows, so the button offers unfollow on a gray tint;
        // false offers follow on the primary color.
        if (isFollow) {
            followingButton.setText(getResources().getString(R.string.unfollow));
            followingButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray20)));
        } else {
            followingButton.setText(getResources().getString(R.string.follow_me));
            followingButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryDarkColor)));
        }
    }

    @Override
    public void onItemClick(int index) {
        // The detail screen receives the whole current list plus the tapped index, so it can show
        // that post among its neighbours.
        SocialPost.SocialPosts posts = new SocialPost.SocialPosts();
        posts.addAll(adapter.getCurrentList());
        Bundle bundle = new Bundle();
        bundle.putParcelable("socialPosts", posts);
        bundle.putInt("index", index);
        navController.navigate(R.id.postDetailsFragment, bundle);
    }

    private void navToSendMessage() {
        Log.d(TAG, "navToSendMessage: ");
        // Messaging needs a session, plus a loaded profile for the recipient's display name;
        // without the profile the tap does nothing.
        if (token == null) {
            showNeedLoginDialog();
            return;
        }
        if (socialProfileResponse != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            bundle.putString("username", socialProfileResponse.getNiceName());
            navController.navigate(R.id.messagesFragment, bundle);
        }
    }

    private void NavToMyMessages() {
        // The inbox requires a session; otherwise the login dialog is shown.
        if (token == null) {
            showNeedLoginDialog();
            return;
        }
        androidx.navigation.NavDirections action = SocialProfileFragmentDirections.actionSocialProfileFragmentToChatFragment();
        navController.navigate(action);
    }

    private void navToFollowing() {
        // Following and followers share one destination; the ProfileFollow value and the title
        // tell it which list to show, and the full profile is passed along.
        if (socialProfileResponse != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.following));
            bundle.putSerializable("profileFollow", ProfileFollow.Following);
            bundle.putSerializable("socialProfile", socialProfileResponse);
            navController.navigate(R.id.followersFragment, bundle);
        }
    }

    private void navToFollowers() {
        if (socialProfileResponse != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.followers));
            bundle.putSerializable("profileFollow", ProfileFollow.Follower);
            bundle.putSerializable("socialProfile", socialProfileResponse);
            navController.navigate(R.id.followersFragment, bundle);
        }
    }

    private void onFollowButtonClick() {
        if (token == null) {
            showNeedLoginDialog();
            return;
        }
        // The new state is shown on the button before the request; observeFollowAction later
        // confirms it or reverts it.
        if (isFollow != null) {
            isFollow = !isFollow;
            followingButtonState(isFollow);
            viewModel.followAction(token, userId, isFollow);
        }
    }

    private void navToAuth() {
        // Login runs in a separate activity; only the session observer fills the token field
        // afterwards.
        startActivity(new Intent(getContext(), AuthActivity.class));
    }
}
