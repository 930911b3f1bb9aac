/*
 * Shows a bottom sheet for editing one comment's text and sends the edit through CommentViewModel.
 * onCreate reads the comment id, list position, current body and callback from the navigation
 * arguments. onViewCreated fills the edit box and starts observing the update result. Pressing the
 * button trims the text and requests the update; on success the callback gets the position and new
 * text before the sheet closes.
 */
package com.ixlarix.android.ui.main.comment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import javax.inject.Inject;

public class UpdateCommentFragment extends DaggerBottomSheetDialogFragment {

    private static final String TAG = "UpdateCommentFragment";
    /**
     * providerFactory must already be set when onCreate builds the view model.
     */
    @Inject ViewModelsProviderFactory providerFactory;
    @Inject SharedPrefManager sharedPrefManager;
    private CommentViewModel viewModel;
    private ProgressBar progressBar;
    private EditText commentEditText;
    private Button updateButton;
    private int id;
    private int position;
    /**
     * Starts as the body from the arguments, then holds the trimmed text of the latest update
     * request. The success branch reports this value.
     */
    private String body;
    private UpdateComment updateComment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Each getter call parses the bundle again with fromBundle. All four values come from
            // the same bundle, so they stay consistent.
            id = UpdateCommentFragmentArgs.fromBundle(getArguments()).getId();
            position = UpdateCommentFragmentArgs.fromBundle(getArguments()).getPosition();
            body = UpdateCommentFragmentArgs.fromBundle(getArguments()).getBody();
            updateComment = UpdateCommentFragmentArgs.fromBundle(getArguments()).getUpdateComment();
        }
        // The view model is scoped to this fragment, so its update LiveData outlives the view and
        // keeps the last result.
        viewModel = new ViewModelProvider(this, providerFactory).get(CommentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        observeUpdateComment();
    }

    private void setupViews(@NonNull View view) {
        progressBar = view.findViewById(R.id.progressBar);
        commentEditText = view.findViewById(R.id.et_update_comment);
        commentEditText.setText(body);
        updateButton = view.findViewById(R.id.update_comment_button);
        updateButton.setOnClickListener(view1 -> update());
    }

    private void observeUpdateComment() {
        // Clears earlier observers registered by the current view owner, so only one is attached
        // for this view.
        viewModel.getUpdateCommentLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getUpdateCommentLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                switch (baseResponseResource.getStatus()) {
                    // Swaps the button for the progress bar, so the update cannot be sent twice
                    // while a request is pending.
                    case LOADING: {
                        showProgress();
                        break;
                    }
                    // Brings the button back and shows the message, so the user can edit the text
                    // and try again.
                    case ERROR: {
                        hideProgress();
                        Toast.makeText(getContext(), baseResponseResource.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case SUCCESS: {
                        // The callback gets the position and the trimmed text sent in update(),
                        // not a copy returned by the server.
                        updateComment.onUpdateSuccess(position, body);
                        Toast.makeText(getContext(), baseResponseResource.getData().getMessage(), Toast.LENGTH_SHORT).show();
                        // The button is not restored here because the sheet closes.
                        dismiss();
                        break;
                    }
                }
            }
        });
    }

    private void update() {
        Log.d(TAG, "updateComment: ");
        // Example: the text "  nice film " is sent as "nice film". Text that is empty after
        // trimming sends nothing, and the loading state is never set.
        body = commentEditText.getText().toString().trim();
        if (!body.isEmpty()) {
            viewModel.updateComment(sharedPrefManager.getToken(), id, body);
        }
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        updateButton.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        updateButton.setVisibility(View.VISIBLE);
    }


    @Override
    public int getTheme() {
        // Applies the rounded bottom-sheet style to this dialog.
        return R.style.AppRoundedBottomSheetDialogTheme;
    }
}
