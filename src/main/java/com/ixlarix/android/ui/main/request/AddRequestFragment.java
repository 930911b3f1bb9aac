/*
 * Shows a bottom sheet where the user enters an imdb value and request details. On submit it sends
 * them, with the stored token and a device id, through RequestViewModel.addRequest, then reacts to
 * the status stream that the view model exposes. onCreate gets the view model from the injected
 * factory, and onViewCreated binds the views and starts observing. While loading, the submit
 * button is swapped for a progress bar. Success or a lost session pushes a list-refresh flag (true
 * or false) and closes the sheet; an error shows its message and leaves the sheet open for another
 * try.
 */
package com.ixlarix.android.ui.main.request;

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
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.request.AddRequestRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;
import com.ixlarix.android.utils.DeviceUtils;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import javax.inject.Inject;

public class AddRequestFragment extends DaggerBottomSheetDialogFragment
{
    private static final String TAG = "AddRequestFragment";

    private EditText imdbEditText, detailsEditText;
    private Button submitButton;
    private ProgressBar progressBar;

    @Inject
    ViewModelsProviderFactory providerFactory;
    private RequestViewModel viewModel;

    @Inject
    SessionManager sessionManager;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // providerFactory is set by member injection, which must have run before this line; the
        // view model is scoped to this dialog fragment.
        viewModel = new ViewModelProvider(this, providerFactory).get(RequestViewModel.class);
        Log.d(TAG, "onCreate: " + viewModel);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_add_request, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        observeAddRequestLiveData();
    }

    private void observeAddRequestLiveData()
    {
        // Removing observers bound to the view lifecycle first keeps a re-created view from
        // registering a second observer, which would run each handler twice per status.
        viewModel.getAddRequestLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getAddRequestLiveData().observe(getViewLifecycleOwner(), new Observer<AuthResource<BaseResponse>>()
        {
            @Override
            public void onChanged(final AuthResource<BaseResponse> baseResponseAuthResource)
            {
                switch (baseResponseAuthResource.status)
                {
                    case ERROR:
                        hideProgress();
                        Toast.makeText(getContext(), baseResponseAuthResource.message, Toast.LENGTH_SHORT).show();
                        break;
                    // The token was rejected, so the session is logged out, the list is told not
                    // to reload, and the sheet closes.
                    case NOT_AUTHENTICATED:
                        hideProgress();
                        sessionManager.logout();
                        viewModel.pushUpdateRequestList(false);
                        dismiss();
                        break;
                    case LOADING:
                        showProgress();
                        break;
                    // The add succeeded, so the view model is asked to flag a list reload before
                    // the sheet is dismissed.
                    case AUTHENTICATED:
                        hideProgress();
                        viewModel.pushUpdateRequestList(true);
                        dismiss();
                        break;
                }
            }
        });
    }

    private void setupViews(View view)
    {
        imdbEditText = view.findViewById(R.id.addRequestFragment_imdb_edittext);
        detailsEditText = view.findViewById(R.id.addRequestFragment_details_edittext);
        progressBar = view.findViewById(R.id.addRequestFragment_progressBar);
        submitButton = view.findViewById(R.id.addRequestFragment_submit_button);

        submitButton.setOnClickListener(v -> onSubmit());
    }

    private void onSubmit()
    {
        String details = detailsEditText.getText().toString().trim();
        String imdb = imdbEditText.getText().toString().trim();

        // Details are required; because of the trim, input such as "   " counts as empty and the
        // tap does nothing, with no message. An empty imdb value is still sent.
        if (details.isEmpty())
        {
            return;
        }

        AddRequestRequest request = new AddRequestRequest("", imdb, details, DeviceUtils.getUUID(getContext()));
        viewModel.addRequest(sharedPrefManager.getToken(), request);
    }

    /**
     * Hiding the submit button while a request is in flight stops repeat taps from sending
     * duplicates until a non-LOADING status restores it.
     */
    private void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
    }

    private void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Supplies the rounded bottom-sheet style in place of the default dialog theme.
     */
    @Override
    public int getTheme()
    {
        return R.style.AppRoundedBottomSheetDialogTheme;
    }
}
