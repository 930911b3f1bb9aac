/*
 * Shows one request with its replies and lets a signed-in user add a reply. onCreate reads the
 * request id from the navigation args and starts loading the request through ReplyViewModel.
 * onViewCreated binds the views, sets up the list and attaches three observers to the view
 * lifecycle. The session token chooses between the reply box and a login prompt, the request data
 * fills the header and reply list, and the add-reply result appends the new reply. The adapter is
 * always fed a fresh copy of the local replyResponseList.
 */
package com.ixlarix.android.ui.main.reply;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.request.ReplyRequest;
import com.ixlarix.android.networks.response.request.AddReplyResponse;
import com.ixlarix.android.networks.response.request.ReplyResponse;
import com.ixlarix.android.networks.response.request.RequestResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ReplyFragment extends DaggerFragment implements View.OnClickListener {
    private static final String TAG = "ReplyFragment";

    /**
     * Set in onCreate by casting the host activity, so a host other than MainActivity would throw
     * ClassCastException there.
     */
    private MainActivity mainActivity;
    /**
     * Written only by the session observer: it holds the auth token while signed in and is null
     * otherwise. addReply does nothing while it is null.
     */
    private String token;
    private int requestId;
    /**
     * The last request bound to the header. navToSocialProfile reads its user id and does nothing
     * until this is set.
     */
    private RequestResponse requestResponse;
    /**
     * The replies the adapter shows. The list is seeded once from the loaded request, grows with
     * each reply added here, and survives view recreation because it belongs to the fragment, not
     * the view.
     */
    private final List<ReplyResponse> replyResponseList = new ArrayList<>();
    private NavController navController;
    /**
     * The last add-reply result already appended. It is used to skip that same result when
     * LiveData redelivers it to a new observer.
     */
    private AddReplyResponse lastAddReplyResponse;

    // view
    private TextView titleTextView;

    private TextView userTextView;
    private TextView timeTextView;
    private TextView bodyTextView;
    private ShapeableImageView requestImageView;

    private EditText replyEditText;
    private ShapeableImageView addReplyImageView;
    private ConstraintLayout addReplyConstraintLayout;
    private LinearLayout loginToVudoLinearLayout;

    private ProgressBar progressBar;

    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    SessionManager sessionManager;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    RequestManager requestManager;
    @Inject
    ReplyAdapter replyAdapter;
    @Inject
    @Named("space8")
    VerticalSpacingItemDecoration itemDecoration;


    /**
     * Scoped to the fragment through ViewModelProvider, so the view model and its LiveData outlive
     * view recreation.
     */
    private ReplyViewModel viewModel;

    public ReplyFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        // Without arguments, requestId stays 0 and the fetch below still runs with that id.
        if (getArguments() != null) {
            ReplyFragmentArgs args = ReplyFragmentArgs.fromBundle(getArguments());
            requestId = args.getRequestId();
        }

        viewModel = new ViewModelProvider(this, providerFactory)
                .get(ReplyViewModel.class);


        // Reads the stored token directly, because the token field is only set later by the
        // session observer in onViewCreated.
        viewModel.getRequestById(requestId, sharedPrefManager.getToken());

        Log.d(TAG, "onCreate: " + requestId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reply, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        // Views and listeners must exist before the observers attach. LiveData delivers its
        // current value to a new observer at once, and the handlers touch these views.
        setupViews(view);
        setEventListener(view);
        setupRecyclerView(view);
        observeSession();
        observeRequestLiveData();
        observeAddReply();
    }

    private void observeAddReply() {
        // Clears any earlier observer on this owner, so a repeated call cannot register a
        // duplicate.
        viewModel.getAddReplyLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getAddReplyLiveData().observe(
                getViewLifecycleOwner(),
                new Observer<AuthResource<AddReplyResponse>>() {
                    @Override
                    public void onChanged(AuthResource<AddReplyResponse> addReplyResponseAuthResource) {
                        // The send button is disabled while loading, which blocks double
                        // submission, and is re-enabled for every other status.
                        switch (addReplyResponseAuthResource.status) {
                            case ERROR:
                                addReplyImageView.setEnabled(true);
                                Toast.makeText(getContext(), addReplyResponseAuthResource.message, Toast.LENGTH_SHORT).show();
                                break;
                            case LOADING:
                                addReplyImageView.setEnabled(false);
                                break;
                            case AUTHENTICATED:
                                addReplyImageView.setEnabled(true);
                                // This is a reference comparison. After a view recreation,
                                // LiveData hands the new observer the same AddReplyResponse object
                                // again, and without this check the reply would be appended twice.
                                // The text box is cleared either way.
                                if (addReplyResponseAuthResource.data != lastAddReplyResponse) {
                                    lastAddReplyResponse = addReplyResponseAuthResource.data;
                                    bindReplyToAdapter(addReplyResponseAuthResource.data.getReplyResponse());
                                }
                                replyEditText.setText("");
                                break;
                            case NOT_AUTHENTICATED:
                                sessionManager.logout();
                                // Re-enabled so the button is not left disabled from the loading
                                // state.
                                addReplyImageView.setEnabled(true);
                                break;
                        }
                    }
                });
    }

    private void bindReplyToAdapter(ReplyResponse replyResponse) {
        Log.d(TAG, "bindReplyToAdapter: ");
        // Adding to the shared list keeps the new reply if the request is rebound later.
        replyResponseList.add(replyResponse);
        // ListAdapter ignores a list it already holds, so submit a copy
        replyAdapter.submitList(new ArrayList<>(replyResponseList));
    }

    private void observeRequestLiveData() {
        viewModel.getRequestLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getRequestLiveData().observe(
                getViewLifecycleOwner(),
                new Observer<Resource<RequestResponse>>() {
                    @Override
                    public void onChanged(Resource<RequestResponse> requestResponseResource) {
                        switch (requestResponseResource.getStatus()) {
                            case SUCCESS:
                                progressBar.setVisibility(View.GONE);
                                bindToView(requestResponseResource.getData());
                                break;
                            case ERROR:
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getContext(), requestResponseResource.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                            case LOADING:
                                progressBar.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
    }

    private void observeSession() {
        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), new Observer<AuthResource<String>>() {
            @Override
            public void onChanged(AuthResource<String> stringAuthResource) {
                // ERROR and LOADING only clear the token and leave the layout as it was. Sending
                // is blocked even if the reply box is still visible.
                switch (stringAuthResource.status) {
                    case AUTHENTICATED:
                        ReplyFragment.this.token = stringAuthResource.data;
                        showAuthenticatedView();
                        break;
                    case NOT_AUTHENTICATED:
                        token = null;
                        showUnauthenticatedView();
                        break;
                    case ERROR:
                    case LOADING:
                        token = null;
                        break;
                }
            }
        });
    }

    private void setupViews(View view) {
        titleTextView = view.findViewById(R.id.reply_title_textview);
        userTextView = view.findViewById(R.id.reply_request_user_textview);
        timeTextView = view.findViewById(R.id.reply_request_time_textview);
        bodyTextView = view.findViewById(R.id.reply_request_body_textview);
        requestImageView = view.findViewById(R.id.reply_request_ImageView);

        addReplyConstraintLayout = view.findViewById(R.id.layout_add_comment);
        loginToVudoLinearLayout = view.findViewById(R.id.layout_login_to_vudo);

        addReplyImageView = view.findViewById(R.id.comment_add_button);
        replyEditText = view.findViewById(R.id.comment_add_edittext);

        progressBar = view.findViewById(R.id.progressBar);
    }

    private void setEventListener(View view) {
        view.findViewById(R.id.reply_back_imagebutton).setOnClickListener(this);
        view.findViewById(R.id.login_to_vodu_button).setOnClickListener(this);
        addReplyImageView.setOnClickListener(this);

        // The header name and avatar open the request author's profile, but only after bindToView
        // has stored the request.
        userTextView.setOnClickListener(view1 -> navToSocialProfile());
        requestImageView.setOnClickListener(view1 -> navToSocialProfile());
    }

    private void bindToView(RequestResponse requestResponse) {
        this.requestResponse = requestResponse;

        titleTextView.setText(requestResponse.getUser().getNiceName());
        userTextView.setText(requestResponse.getUser().getNiceName());
        timeTextView.setText(requestResponse.getSubmitdate());
        bodyTextView.setText(requestResponse.getDescr());

        requestManager
                .load(requestResponse.getUser().getUser_img())
                .into(requestImageView);

        // A null reply list leaves the adapter untouched. The local list is seeded only while
        // empty, so a request redelivered after view recreation neither duplicates replies nor
        // drops ones added here. A copy is still submitted so the newly inflated RecyclerView gets
        // filled.
        if (requestResponse.getReplyResponseList() != null) {
            if (replyResponseList.isEmpty()) {
                replyResponseList.addAll(requestResponse.getReplyResponseList());
            }
            replyAdapter.submitList(new ArrayList<>(replyResponseList));
        }
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.reply_recyclerview);
        // Tells RecyclerView that adapter changes do not change its own size, so item updates skip
        // measuring the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Added once per view creation, because onCreateView inflates a new RecyclerView each
        // time.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(replyAdapter);
    }

    @Override
    public void onClick(View v) {
        // Routes the three buttons registered in setEventListener by view id. Any other view is
        // ignored.
        if (v.getId() == R.id.reply_back_imagebutton) {
            onBackPressed();
        } else if (v.getId() == R.id.login_to_vodu_button) {
            navToAuth();
        } else if (v.getId() == R.id.comment_add_button) {
            addReply();
        }
    }

    private void addReply() {
        Log.d(TAG, "addReply: ");
        // Returns silently when signed out or when the trimmed text is empty. For example, "   "
        // trims to "" and is not sent.
        if (this.token == null) return;
        String content = replyEditText.getText().toString().trim();

        if (content.isEmpty()) return;

        ReplyRequest replyRequest = new ReplyRequest(content, requestId);

        viewModel.addReply(this.token, replyRequest);
    }

    private void onBackPressed() {
        if (mainActivity != null) {
            // Delegates to the activity's back handling. Does nothing when there is no
            // MainActivity host.
            mainActivity.onBackPressed();
        }
    }

    private void navToAuth() {
        startActivity(new Intent(getContext(), AuthActivity.class));
    }

    private void showAuthenticatedView() {
        loginToVudoLinearLayout.setVisibility(View.GONE);
        addReplyConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void showUnauthenticatedView() {
        loginToVudoLinearLayout.setVisibility(View.VISIBLE);
        addReplyConstraintLayout.setVisibility(View.GONE);
    }

    private void navToSocialProfile() {
        // Guards against taps before the view is ready or before the request has loaded.
        if (navController != null && requestResponse != null) {
            Bundle bundle = new Bundle();
            // Uses the request author's getUserid() with the same destination and "userId" key
            // that the reply rows use for their authors.
            bundle.putInt("userId", requestResponse.getUserid());
            navController.navigate(R.id.socialProfileFragment, bundle);
        }
    }
}
