/*
 * Shows the comments of the movie passed in through navigation arguments and lets a signed-in user
 * add, edit or report them. onCreate builds the adapter and starts the load. onViewCreated binds
 * views, then picks the bottom panel: the closed notice if comments are closed, otherwise the
 * session observer switches between a login prompt and the add-comment box. The token field, set
 * only by that observer, gates every write action. The fragment receives the adapter's option
 * choices through OptionClick and the edit screen's result through UpdateComment.
 */
package com.ixlarix.android.ui.main.comment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.request.CommentRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.comment.CommentResponse;
import com.ixlarix.android.networks.response.moviedetails.Comment;
import com.ixlarix.android.networks.response.moviedetails.MovieDetailsResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.ui.main.option.OptionClick;
import com.ixlarix.android.utils.BlurTransformation;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

public class CommentFragment extends DaggerFragment implements View.OnClickListener, OptionClick, UpdateComment {

    private static final String TAG = "CommentFragment";

    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    RequestManager requestManager;
    @Inject
    @Named("space16")
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    SessionManager sessionManager;
    @Inject
    SharedPrefManager sharedPrefManager;

    private MainActivity mainActivity;
    /**
     * Read from navigation arguments in onCreate. The rest of the fragment uses it for the movie
     * id, poster and comment-closed flag.
     */
    private MovieDetailsResponse movieDetailsResponse;
    private CommentViewModel viewModel;
    private RecyclerView recyclerView;
    private CommentAdapter adapter;
    private ConstraintLayout addCommentConstraintLayout;
    private ShapeableImageView addCommentImageView;
    private EditText commentEditText;
    private LinearLayout loginToVudoLinearLayout;
    private LinearLayout commentClosedLayout;
    /**
     * Holds the session token from observeSession. It is null while loading, on error and when
     * signed out. It also stays null when comments are closed, since the observer is then never
     * attached. addComment, reportComment and onEdit check it before sending anything.
     */
    private String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for the back button, which delegates to the activity.
        mainActivity = (MainActivity) getActivity();

        if (getArguments() != null) {
            movieDetailsResponse = CommentFragmentArgs.fromBundle(getArguments()).getMovieDetailsResponse();
        }
        Log.d(TAG, "onCreate: " + movieDetailsResponse.getTitle());

        viewModel = new ViewModelProvider(this, providerFactory).get(CommentViewModel.class);

        // The adapter lives as long as the fragment, not its view, so each new RecyclerView in
        // setupRecyclerView gets the same instance. This fragment is its OptionClick receiver.
        adapter = new CommentAdapter(requestManager, this);
        viewModel.load(
                sharedPrefManager.getToken(),
                movieDetailsResponse.getId()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be looked up first, because setEventListener and the show methods use fields
        // that setupView fills in.
        setupView(view);
        setupRecyclerView(view);
        setEventListener(view);

        // When comments are closed the session is not observed, so the login prompt and add box
        // stay hidden.
        if (movieDetailsResponse.isCommentClosed()) {
            showCommentClosedLayout();
        } else {
            observeSession();
        }

        observeAddComment();
        observeReportComment();
        observeNetworkState();
        observeCommentsPageList();
    }

    private void observeNetworkState() {
        // Each observe helper removes earlier observers on the view lifecycle owner before adding
        // one. Calling it again, as refreshCommentAdapter does, therefore leaves a single
        // observer.
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new Observer<PageResource>() {
            @Override
            public void onChanged(PageResource pageResource) {
            }
        });
    }

    private void observeCommentsPageList() {
        viewModel.getMoviesPageList().removeObservers(getViewLifecycleOwner());
        viewModel.getMoviesPageList().observe(getViewLifecycleOwner(), new Observer<PagedList<Comment>>() {
            @Override
            public void onChanged(PagedList<Comment> comments) {
                Log.d(TAG, "onChanged: " + comments.size());
                // submitList diffs the new paged list against the shown one using the adapter's
                // callback.
                adapter.submitList(comments);
            }
        });
    }

    private void observeReportComment() {
        viewModel.getReportCommentLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getReportCommentLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                // Other statuses are ignored, so nothing is shown while the report is in flight.
                switch (baseResponseResource.getStatus()) {
                    case SUCCESS:
                        Toast.makeText(getContext(), baseResponseResource.getData().getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case ERROR:
                        Toast.makeText(getContext(), baseResponseResource.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    private void observeAddComment() {
        viewModel.getAddCommentLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getAddCommentLiveData().observe(getViewLifecycleOwner(), new Observer<AuthResource<CommentResponse>>() {
            @Override
            public void onChanged(AuthResource<CommentResponse> commentResponseAuthResource) {

                // The add button is disabled while the request runs, so a second tap cannot send
                // the comment twice. It is enabled again on every outcome.
                switch (commentResponseAuthResource.status) {
                    case LOADING:
                        addCommentImageView.setEnabled(false);
                        break;

                    case AUTHENTICATED:
                        addCommentImageView.setEnabled(true);
                        // A successful post reloads the list so the new comment appears, then
                        // clears the input.
                        refreshCommentAdapter();
                        commentEditText.setText("");
                        break;

                    case ERROR:
                        addCommentImageView.setEnabled(true);
                        Toast.makeText(getContext(), commentResponseAuthResource.message, Toast.LENGTH_SHORT).show();
                        break;

                    case NOT_AUTHENTICATED:
                        // A rejected token signs the user out through the session manager.
                        sessionManager.logout();
                        addCommentImageView.setEnabled(true);
                        break;
                }
            }
        });
    }

    /**
     * Starts a fresh load with the stored token and movie id, then re-attaches the list and
     * network observers.
     */
    private void refreshCommentAdapter() {
        viewModel.load(
                sharedPrefManager.getToken(),
                movieDetailsResponse.getId()
        );
        observeCommentsPageList();
        observeNetworkState();
    }

    private void observeSession() {

        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), new Observer<AuthResource<String>>() {
            @Override
            public void onChanged(AuthResource<String> stringAuthResource) {

                // LOADING and ERROR only clear the token and leave the panels as they are.
                switch (stringAuthResource.status) {
                    case LOADING:
                    case ERROR:
                        token = null;
                        break;

                    case AUTHENTICATED:
                        token = stringAuthResource.data;
                        showAuthenticatedView();
                        break;

                    case NOT_AUTHENTICATED:
                        token = null;
                        showUnauthenticatedView();
                        break;
                }
            }
        });
    }

    private void setEventListener(View view) {
        view.findViewById(R.id.comment_back_imagebutton).setOnClickListener(this);
        view.findViewById(R.id.login_to_vodu_button).setOnClickListener(this);
        addCommentImageView.setOnClickListener(this);
    }

    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.comment_recyclerview);

        // The RecyclerView's own size does not depend on its items, so item changes do not
        // relayout it.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupView(View view) {
        addCommentConstraintLayout = view.findViewById(R.id.layout_add_comment);
        loginToVudoLinearLayout = view.findViewById(R.id.layout_login_to_vudo);
        commentClosedLayout = view.findViewById(R.id.layout_comment_closed);
        ImageView backgroundImageView = view.findViewById(R.id.comment_background);
        addCommentImageView = view.findViewById(R.id.comment_add_button);
        commentEditText = view.findViewById(R.id.comment_add_edittext);

        // The movie poster, blurred, fills the background.
        if (movieDetailsResponse != null) {
            requestManager.load(movieDetailsResponse.getPoster())
                    .transform(new BlurTransformation(getContext()))
                    .into(backgroundImageView);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.comment_back_imagebutton) {
            onBackPressed();
        } else if (v.getId() == R.id.login_to_vodu_button) {
            navToAuth();
        } else if (v.getId() == R.id.comment_add_button) {
            addComment();
        }
    }

    private void addComment() {
        Log.d(TAG, "addComment: ");
        // Without a token nothing is sent and no message is shown.
        if (token == null) return;
        // Trimming means whitespace-only input is not sent. For example, "  hi " is sent as "hi".
        String body = commentEditText.getText().toString().trim();
        if (!body.isEmpty() && movieDetailsResponse != null) {
            CommentRequest commentRequest = new CommentRequest(movieDetailsResponse.getId(), body);
            viewModel.addComment(token, commentRequest);
        }
    }

    private void onBackPressed() {
        if (mainActivity != null) mainActivity.onBackPressed();
    }

    private void navToAuth() {
        startActivity(new Intent(getContext(), AuthActivity.class));
    }

    private void showAuthenticatedView() {
        loginToVudoLinearLayout.setVisibility(View.GONE);
        addCommentConstraintLayout.setVisibility(View.VISIBLE);
        commentClosedLayout.setVisibility(View.GONE);
    }

    private void showUnauthenticatedView() {
        loginToVudoLinearLayout.setVisibility(View.VISIBLE);
        addCommentConstraintLayout.setVisibility(View.GONE);
        commentClosedLayout.setVisibility(View.GONE);
    }

    private void showCommentClosedLayout() {
        loginToVudoLinearLayout.setVisibility(View.GONE);
        addCommentConstraintLayout.setVisibility(View.GONE);
        commentClosedLayout.setVisibility(View.VISIBLE);
    }

    private void reportComment(int id) {
        Log.d(TAG, "reportComment: ");
        // Signed-out users get a login reminder instead of a request. The result of a sent report
        // arrives through observeReportComment.
        if (token == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.need_to_login), Toast.LENGTH_SHORT).show();
        } else {
            viewModel.reportComment(token, id);
        }
    }

    private void navToUpdate(int id, int position, String body) {
        Bundle bundle = new Bundle();
        // UpdateComment must be Serializable to go in the bundle. The edit screen reports back
        // through onUpdateSuccess with this same position.
        bundle.putSerializable("updateComment", this);
        bundle.putString("body", body);
        bundle.putInt("id", id);
        bundle.putInt("position", position);

        Navigation.findNavController(getView()).navigate(R.id.updateCommentFragment, bundle);
    }

    @Override
    public void onRemove(long id, int state, int position) {
        Log.d(TAG, "onRemove: ");
    }

    @Override
    public void onEdit(long id, int state, int position) {
        Log.d(TAG, "onEdit: ");
        // Only state 0 is handled, which is the value CommentAdapter puts in its option bundle.
        if (state == 0) {
            if (token == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.need_to_login), Toast.LENGTH_SHORT).show();
            } else {
                // wait before navigating so the option dialog can close first
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The position comes from the adapter at long-press time and indexes the
                        // current paged list. A null entry there is a placeholder row not yet
                        // loaded.
                        Comment comment = Objects.requireNonNull(adapter.getCurrentList()).get(position);

                        if (comment != null) {
                            navToUpdate((int) id, position, comment.getBody());
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onReport(long id, int state, int position) {
        Log.d(TAG, "onReport: ");
        // The long id from the option bundle is narrowed to int for the request.
        reportComment((int) id);
    }

    @Override
    public void onUpdateSuccess(int position, String body) {
        // Updates the cached Comment and redraws that row without reloading the list.
        adapter.changeItemBody(position, body);
    }
}
