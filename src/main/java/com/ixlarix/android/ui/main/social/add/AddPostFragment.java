/*
 * A bottom sheet lets the user pick an image or video, previews it, and sends it with a short text
 * as a new social post. Tapping the image checks both storage permissions, asks for them if
 * needed, and then opens a content chooser. The chosen Uri is shown with Glide and turned into a
 * file path kept in imageFilePath. Submit wraps that file as a multipart part and passes it, with
 * the stored token and the trimmed text, to AddPostViewModel. That view model's LiveData then
 * drives the progress bar and toasts, and on success a list refresh and dismissal.
 */
package com.ixlarix.android.ui.main.social.add;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.social.SocialViewModel;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;
import com.ixlarix.android.utils.FilePathUtils;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddPostFragment extends DaggerBottomSheetDialogFragment {
    /**
     * Matched in onRequestPermissionsResult so that only this fragment's storage permission
     * request opens the chooser.
     */
    private static final int PERMISSION_REQUEST_CODE = 2020;
    /**
     * Matched in onActivityResult so that only results from the chooser started by selectContent
     * are read.
     */
    private static final int REQUEST_CODE = 1010;
    private static final String TAG = "AddPostFragment";
    private ShapeableImageView shapeableImageView;
    private EditText detailsEditText;
    private ProgressBar progressBar;
    private Button submitButton;
    /**
     * Set only in onActivityResult and null until media is picked; onSubmit sends nothing while it
     * is null or empty.
     */
    private String imageFilePath;
    private SocialViewModel socialViewModel;

    private AddPostViewModel viewModel;

    @Inject
    ViewModelsProviderFactory providerFactory;

    @Inject
    RequestManager requestManager;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    SessionManager sessionManager;

    public AddPostFragment() {
        // Required empty public constructor
    }

    @Override
    public int getTheme() {
        return R.style.AppRoundedBottomSheetDialogTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this fragment through ViewModelProvider(this, ...), so
        // they outlive configuration changes but not the fragment.
        viewModel = new ViewModelProvider(this, providerFactory).get(AddPostViewModel.class);
        socialViewModel = new ViewModelProvider(this, providerFactory).get(SocialViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_post, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before observing, because the observer's showProgress and
        // hideProgress use progressBar and submitButton.
        setupViews(view);
        observeLiveDate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the earlier preview and imageFilePath
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            Uri selectedUri = data.getData();
            if (selectedUri != null) {
                //load preview
                requestManager.load(selectedUri).into(shapeableImageView);
                // The preview loads the Uri directly, but the upload needs a File, so the Uri is
                // resolved to a path here.
                imageFilePath = FilePathUtils.getPath(getContext(), selectedUri);
                Log.d(TAG, "onActivityResult: " + imageFilePath);
            }
        }
    }

    private void observeLiveDate() {
        // Clears observers already attached for this view owner, so calling this again does not
        // deliver each status twice.
        viewModel.getLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                // LOADING hides the submit button, ERROR shows the view model's message, and
                // SUCCESS shows the server message, refreshes the social list and closes the
                // sheet.
                switch (baseResponseResource.getStatus()) {
                    case LOADING:
                        showProgress();
                        break;
                    case ERROR:
                        hideProgress();
                        Toast.makeText(getContext(), baseResponseResource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case SUCCESS:
                        hideProgress();
                        Toast.makeText(getContext(), baseResponseResource.getData().getMessage(), Toast.LENGTH_LONG).show();
                        // The refresh is started before dismiss, while the fragment is still
                        // attached.
                        socialViewModel.refreshList();
                        dismiss();
                        break;
                }
            }
        });
    }

    private void setupViews(@NonNull View view) {
        shapeableImageView = view.findViewById(R.id.addPostFragmnet_ImageView);
        // Picking media always goes through the permission check first.
        shapeableImageView.setOnClickListener(v -> {
            verifyPermission();
        });

        detailsEditText = view.findViewById(R.id.addPostFragment_details_edittext);
        progressBar = view.findViewById(R.id.addPostFragment_progressBar);

        submitButton = view.findViewById(R.id.addPostFragment_submit_button);
        submitButton.setOnClickListener(v -> {
            onSubmit();
        });
    }

    private void onSubmit() {
        // Trimmed text may be empty; it is still sent as long as an image path exists.
        String details = detailsEditText.getText().toString().trim();
        // Without a resolved path, tapping submit does nothing and shows nothing.
        if (imageFilePath != null && !imageFilePath.isEmpty()) {
            File file = new File(imageFilePath);

            RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
            // The file is sent under the form field "s_content" and keeps its own file name.
            MultipartBody.Part partImage = MultipartBody.Part.createFormData("s_content", file.getName(), requestBody);

            // The auth token is read from SharedPrefManager at submit time, not when the sheet
            // opens.
            viewModel.addPost(sharedPrefManager.getToken(), details, partImage);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // results are empty when the permission request is interrupted
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                selectContent();
            }
        }
    }

    private void verifyPermission() {
        String[] permissions = new String[]{
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE,
        };

        // If either permission is missing, both are requested again; the answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            selectContent();
        } else {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }


    private void selectContent() {
        Intent intent = new Intent();
        intent.setType("image/* video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Wrapping the intent in a chooser lets the user pick the source app; the result comes
        // back in onActivityResult under REQUEST_CODE.
        startActivityForResult(Intent.createChooser(intent, "Select Media"), REQUEST_CODE);
    }


    /**
     * The progress bar and submit button are shown one at a time, so the button cannot be tapped
     * again while a request is loading.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
    }
}
