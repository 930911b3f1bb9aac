/*
 * Registration screen that reads a user name, phone and password, builds a RegisterRequest and
 * hands it to RegisterViewModel, then renders each Resource status the view model publishes.
 * LOADING swaps the button for a progress bar, and ERROR restores the button and toasts the
 * message. SUCCESS toasts the server's message and navigates back. The view model lives as long as
 * the fragment. The observer is bound to the view lifecycle and attached only after the widgets
 * are found in onViewCreated.
 */
package com.ixlarix.android.ui.auth.register;

import android.os.Bundle;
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
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.request.RegisterRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.utils.HashUtils;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class RegisterFragment extends DaggerFragment implements View.OnClickListener {
    private static final String TAG = "RegisterFragment";
    private RegisterViewModel viewModel;
    private NavController navController;

    //widgets
    private EditText userEditText, phoneEditText, passwordEditText;
    private ProgressBar progressBar;
    private Button registerButton;

    /**
     * Must be injected before onCreate, which uses it to obtain the view model.
     */
    @Inject
    ViewModelsProviderFactory providerFactory;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    SessionManager sessionManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-scoped, so a registration in flight survives the view being recreated.
        viewModel = new ViewModelProvider(this, providerFactory).get(RegisterViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        setViews(view);
        // Comes after setViews because the observer may receive the last stored value straight
        // away and then show or hide widgets.
        observeLiveData();
    }


    private void observeLiveData() {
        // Clears observers left under the current view lifecycle owner, so each value is handled
        // only once.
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
                        // For SUCCESS the data is the BaseResponse itself, so its message is
                        // shown. navigateUp then leaves the screen.
                        Toast.makeText(getContext(), baseResponseResource.getData().getMessage(), Toast.LENGTH_LONG).show();
                        navController.navigateUp();
                        break;
                }
            }
        });
    }


    private void setViews(View view) {
        userEditText = view.findViewById(R.id.et_username);
        phoneEditText = view.findViewById(R.id.et_phone);
        passwordEditText = view.findViewById(R.id.et_password);
        progressBar = view.findViewById(R.id.register_progressBar);
        registerButton = view.findViewById(R.id.register_button);
        registerButton.setOnClickListener(this);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // With the button gone during loading, a second registration can't be sent until the first
        // one resolves.
        registerButton.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        registerButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The fragment is the click listener only for the register button, and the id check keeps
        // any other view from triggering a registration.
        if (v.getId() == R.id.register_button)
            registerEvent();
    }


    private void registerEvent() {
        // Fields are trimmed and not validated here, so empty ones are sent as they are.
        String name = userEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        // The password is trimmed before HashUtils.hashPassword, so "secret " and "secret" give
        // the same result. Only the output of hashPassword goes into the request.
        String password = HashUtils.hashPassword(passwordEditText.getText().toString().trim());

        viewModel.register(new RegisterRequest(name, phone, password));
    }
}
