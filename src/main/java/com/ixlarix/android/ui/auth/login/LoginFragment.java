/*
 * Lets the user sign in with a username and password, and leads to the register and recovery
 * screens. Dagger fills three fields before onCreate, which needs the factory to get the
 * LoginViewModel. onViewCreated then binds the views, finds the NavController and starts
 * observing. A login click trims both fields, hashes the password and hands a LoginRequest to the
 * view model. The view model's LiveData then drives the progress bar, an error toast or, on
 * success, saving the token and sometimes uploading the Firebase token.
 */
package com.ixlarix.android.ui.auth.login;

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
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.request.LoginRequest;
import com.ixlarix.android.networks.response.auth.LoginResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.utils.DeviceUtils;
import com.ixlarix.android.utils.HashUtils;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class LoginFragment extends DaggerFragment implements View.OnClickListener {

    private static final String TAG = "LoginFragment";

    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    SessionManager sessionManager;
    @Inject
    SharedPrefManager sharedPrefManager;

    private EditText userEditText;
    private EditText passwordEditText;
    private Button loginButton;
    private ProgressBar progressBar;

    private NavController navController;

    private LoginViewModel viewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its last result survive configuration
        // changes; providerFactory must already be injected here, which DaggerFragment does in
        // onAttach.
        viewModel = new ViewModelProvider(this, providerFactory).get(LoginViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViews(view);
        // Needs the view to sit inside a navigation host; the register and recovery handlers use
        // this controller.
        navController = Navigation.findNavController(view);

        observeLoginLiveData();
    }

    private void observeLoginLiveData() {
        // Clears observers already tied to this view's lifecycle, so a second call on the same
        // view doesn't handle each result twice. A recreated view gets a new lifecycle owner and,
        // because LiveData replays its latest value, receives the last login result again.
        viewModel.getLoginLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLoginLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<LoginResponse>>() {
            @Override
            public void onChanged(Resource<LoginResponse> responseResource) {
                switch (responseResource.getStatus()) {
                    case SUCCESS:
                        hideProgress();
                        // A success with null data only hides the progress bar; nothing is saved.
                        if (responseResource.getData() != null) {
                            Log.d(TAG, "onChanged: login succeeded");
                            // The session token is saved whether or not Play Services is present;
                            // only the Firebase token upload depends on it.
                            if (DeviceUtils.isGooglePlayServicesAvailable(getActivity())) {
                                viewModel.sendToken(responseResource.getData().getToken(), sharedPrefManager.getFirebaseToken());
                            }
                            sessionManager.saveToken(responseResource.getData().getToken());
                        }
                        break;
                    case ERROR:
                        hideProgress();
                        Log.d(TAG, "onChanged: " + responseResource.getMessage());
                        // The server or exception message is only logged; the user always sees the
                        // same fixed text.
                        Toast.makeText(getContext(), getResources().getString(R.string.login_error_message), Toast.LENGTH_SHORT).show();
                        break;
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        // The login button is hidden while loading, so it can't be tapped again
                        // until a SUCCESS or ERROR arrives.
                        showProgress();
                        break;
                }
            }
        });
    }

    private void setViews(@NonNull View view) {
        userEditText = view.findViewById(R.id.et_username);
        passwordEditText = view.findViewById(R.id.et_password);
        progressBar = view.findViewById(R.id.login_progressBar);

        loginButton = view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);
        view.findViewById(R.id.login_register_textView).setOnClickListener(this);
        view.findViewById(R.id.login_forget_password_button).setOnClickListener(this);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        loginButton.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three clickable views; any other id is ignored.
        if (v.getId() == R.id.login_button)
            loginEvent();
        else if (v.getId() == R.id.login_register_textView)
            navToRegister();
        else if (v.getId() == R.id.login_forget_password_button)
            navToRecovery();
    }

    private void navToRecovery() {
        navController.navigate(LoginFragmentDirections.actionLoginFragmentToRecoveryFragment());
    }

    private void navToRegister() {
        navController.navigate(LoginFragmentDirections.actionLoginFragmentToRegisterFragment());
    }

    private void loginEvent() {
        // Both fields are trimmed, so leading or trailing spaces in the password are dropped
        // before hashing; empty fields are still sent.
        String username = userEditText.getText().toString().trim();
        String encryptedPassword = HashUtils.hashPassword(passwordEditText.getText().toString().trim());
        viewModel.login(new LoginRequest(username, encryptedPassword));

    }
}
