/*
 * Screen that reads a phone number, asks RecoveryViewModel to start recovery with it, and turns
 * each Resource status the view model publishes into UI changes. LOADING swaps the button for a
 * progress bar, and ERROR shows a toast. SUCCESS shows a toast and navigates back. The view model
 * is created in onCreate and kept across view recreation. The observer is bound to the view
 * lifecycle and attached in onViewCreated after the widgets are found, so callbacks never reach
 * widgets that don't exist yet.
 */
package com.ixlarix.android.ui.auth.recovery;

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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class RecoveryFragment extends DaggerFragment implements View.OnClickListener {
    private static final String TAG = "RecoveryFragment";
    private RecoveryViewModel viewModel;
    private NavController navController;

    //widget
    private EditText phoneEditText;
    private ProgressBar progressBar;
    private Button recoverButton;

    @Inject
    ViewModelsProviderFactory providerFactory;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so the same view model, and any request in flight, outlive the
        // view being destroyed and recreated.
        viewModel = new ViewModelProvider(this, providerFactory).get(RecoveryViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recovery, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        setViews(view);
        // Runs after setViews because the observer can receive the last stored value right away,
        // and showProgress or hideProgress then touch the widgets.
        observeLiveData();
    }


    private void observeLiveData() {
        // Drops observers already registered under this view lifecycle owner, so one value leads
        // to one toast rather than several.
        viewModel.getLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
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
                        // For SUCCESS the data is the BaseResponse itself, so its own message is
                        // shown. navigateUp then returns to the previous destination.
                        Toast.makeText(getContext(), baseResponseResource.getData().getMessage(), Toast.LENGTH_LONG).show();
                        navController.navigateUp();
                        break;
                }
            }
        });
    }


    private void setViews(View view) {
        phoneEditText = view.findViewById(R.id.recovery_et_phone);
        progressBar = view.findViewById(R.id.recovery_progressBar);
        recoverButton = view.findViewById(R.id.recover_button);
        recoverButton.setOnClickListener(this);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // With the button gone during loading, a second tap can't send another request until a
        // result arrives.
        recoverButton.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        recoverButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // This fragment is the click listener only for the recover button, and the id check keeps
        // any other view from starting a request.
        if (v.getId() == R.id.recover_button)
            recoverEvent();
    }


    private void recoverEvent() {
        Log.d(TAG, "recoverEvent: ");
        // Trimmed, so " 555 " is sent as "555". No check is done here, so an empty field is passed
        // on as well.
        String phone = phoneEditText.getText().toString().trim();

        viewModel.recover(phone);
    }
}
