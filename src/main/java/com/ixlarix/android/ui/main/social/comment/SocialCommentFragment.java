/*
 * Screen that lists a post's comments and lets a signed-in user add one. The post comes from the
 * navigation arguments in onCreate, and the view setup fills the list from it. Two LiveData
 * observers drive the rest. The session's cached token decides whether the add-comment bar or the
 * login prompt is visible, and it stores the token. The view model's add-comment result toggles
 * the send button, and it either prepends the new comment and clears the input or shows a toast on
 * error. Tapping send goes through addComment, which calls the view model only when a token, text
 * and post are all present.
 */
package com.ixlarix.android.ui.main.social.comment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.response.social.SocialComment;
import com.ixlarix.android.networks.response.social.SocialCommentResponse;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.Event;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

public class SocialCommentFragment extends DaggerFragment implements View.OnClickListener {
    private static final String TAG = "SocialCommentFragment";

    private SocialCommentViewModel viewModel;
    private SocialPost socialPost;
    private SocialCommentAdapter adapter;
    private RecyclerView recyclerView;
    private EditText commentEditText;
    private ConstraintLayout addCommentConstraintLayout;
    private LinearLayout loginToVudoLinearLayout;
    private ShapeableImageView addCommentImageView;

    /**
     * Injected fields are package-visible so the members injector in this package can assign them;
     * DaggerFragment injects in onAttach, before onCreate reads providerFactory and
     * requestManager.
     */
    @Inject
    SessionManager sessionManager;

    @Inject
    RequestManager requestManager;

    @Inject
    ViewModelsProviderFactory providerFactory;

    @Inject
    @Named("space16")
    VerticalSpacingItemDecoration itemDecoration;

    @Inject
    SharedPrefManager sharedPrefManager;

    /**
     * Last token reported by the session; null until the session reports AUTHENTICATED, and reset
     * to null on LOADING, ERROR and NOT_AUTHENTICATED.
     */
    private String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            SocialCommentFragmentArgs args = SocialCommentFragmentArgs.fromBundle(getArguments());
            socialPost = args.getSocialPost();
        }
        // The view model is scoped to this fragment, so a pending add-comment request and its
        // result outlive a rebuilt view.
        viewModel = new ViewModelProvider(this, providerFactory).get(SocialCommentViewModel.class);
        adapter = new SocialCommentAdapter(requestManager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupView must assign the button and layouts before setEventListener
        // attaches click handlers and before the observers' callbacks touch them.
        setupToolbar(view);
        setupView(view);
        setupRecyclerView(view);
        setEventListener(view);
        observeSession();
        observeAddComment();
    }

    private void observeAddComment() {
        // Drops any observer already registered for this view's lifecycle owner so a repeated call
        // does not stack duplicate handlers.
        viewModel.getAddCommentLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getAddCommentLiveData().observe(getViewLifecycleOwner(), new Observer<Event<Resource<SocialCommentResponse>>>() {
            @Override
            public void onChanged(Event<Resource<SocialCommentResponse>> resourceEvent) {
                // Each Event is acted on once; a value already marked handled, such as the last
                // one redelivered to a new observer, is ignored.
                if (!resourceEvent.isHandled()) {
                    Resource<SocialCommentResponse> response = resourceEvent.getContentIfNotHandled();
                    switch (response.getStatus()) {
                        case LOADING: {
                            // The send button stays disabled from the start of the request until
                            // SUCCESS or ERROR, so repeated taps cannot fire overlapping requests.
                            addCommentImageView.setEnabled(false);
                            break;
                        }
                        case SUCCESS: {
                            addCommentImageView.setEnabled(true);
                            bindCommentToAdapter(response.getData().getComment());
                            // Clearing the input only on success keeps the typed text when the
                            // request fails.
                            commentEditText.setText("");
                            break;
                        }
                        case ERROR: {
                            addCommentImageView.setEnabled(true);
                            Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Inserts at index 0 of the post's comment list, refreshes all rows and scrolls to the top so
     * the new comment is in view; when the post has no comment list nothing is inserted.
     */
    private void bindCommentToAdapter(SocialComment comment) {
        if (socialPost.getSocialComments() != null) {
            socialPost.getSocialComments().add(0, comment);
            adapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(0);
        }
    }

    private void observeSession() {
        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), new Observer<AuthResource<String>>() {
            @Override
            public void onChanged(AuthResource<String> token) {
                // LOADING and ERROR only clear the token and leave the current views as they are;
                // only the two definite states switch between the add-comment bar and the login
                // prompt.
                switch (token.status) {
                    case LOADING:
                    case ERROR: {
                        SocialCommentFragment.this.token = null;
                        break;
                    }
                    case AUTHENTICATED:
                        SocialCommentFragment.this.token = token.data;
                        showAuthenticatedView();
                        break;
                    case NOT_AUTHENTICATED:
                        SocialCommentFragment.this.token = null;
                        showUnauthenticatedView();
                        break;
                }
            }
        });
    }

    private void setEventListener(View view) {
        view.findViewById(R.id.login_to_vodu_button).setOnClickListener(this);
        addCommentImageView.setOnClickListener(this);
    }

    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.comment_recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // A post without a comment list gets an empty list so the adapter never holds null.
        if (socialPost.getSocialComments() != null) {
            adapter.submitList(socialPost.getSocialComments());
        } else {
            adapter.submitList(new ArrayList<>());
        }
    }


    private void setupView(View view) {
        addCommentConstraintLayout = view.findViewById(R.id.layout_add_comment);
        loginToVudoLinearLayout = view.findViewById(R.id.layout_login_to_vudo);
        addCommentImageView = view.findViewById(R.id.comment_add_button);
        commentEditText = view.findViewById(R.id.comment_add_edittext);

    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations listed in Constants count as top level and get no Up arrow; any other
        // destination shows Up, which navigates back through the NavController.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    @Override
    public void onClick(View view) {
        // The login button and the send button share this handler and are told apart by view id.
        if (view.getId() == R.id.login_to_vodu_button) {
            navToAuth();
        } else if (view.getId() == R.id.comment_add_button) {
            addComment();
        }
    }

    private void addComment() {
        Log.d(TAG, "addComment: ");
        // Each guard returns silently: with no token, with text that is empty after trimming ("
        // " becomes ""), or with no post, no request is sent.
        if (token == null) {
            return;
        }
        String s = commentEditText.getText().toString().trim();
        if (s.isEmpty()) {
            return;
        }
        if (socialPost == null) {
            return;
        }
        // Sends the trimmed text, for example "  nice  " goes out as "nice", with the post's id
        // and the current token.
        viewModel.addComment(token, socialPost.getS_id(), s);
    }

    private void navToAuth() {
        // Launches the authentication activity as a separate screen rather than a navigation
        // destination.
        startActivity(new Intent(getContext(), AuthActivity.class));
    }

    /**
     * The add-comment bar and the login prompt are mutually exclusive; each show method hides the
     * other.
     */
    private void showAuthenticatedView() {
        loginToVudoLinearLayout.setVisibility(View.GONE);
        addCommentConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void showUnauthenticatedView() {
        loginToVudoLinearLayout.setVisibility(View.VISIBLE);
        addCommentConstraintLayout.setVisibility(View.GONE);
    }
}
