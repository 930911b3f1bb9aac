/*
 * Shows the settings screen and switches its layout between signed-in and signed-out states.
 * onViewCreated binds the views and click handlers first. It then hides the download entry when
 * the injected isPassed flag is false, and starts observing the session token from SessionManager.
 * An AUTHENTICATED token is cached in the token field and passed to SettingsViewModel.getInfo,
 * whose result is observed to fill in the name and avatar and to save the user id and name through
 * SharedPrefManager. Clicks are routed by view id in onClick to navigation actions, external
 * intents or dialogs, and the profile, history and favourites entries require a non-null token.
 */
package com.ixlarix.android.ui.main.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.response.user.MyInfoResponse;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.utils.LocaleManager;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsFragment extends DaggerFragment  implements View.OnClickListener {

    private static final String TAG = "SettingsFragment";

    private TextView loginTextView;
    private TextView logoutTextView;
    private TextView nameTextView;
    private TextView profileSettingTextView;
    private TextView favouritesTextView;
    private TextView languageTextView;
    private TextView historyTextView;
    private TextView facebookTextView;
    private TextView socialTextView;
    private ShapeableImageView userImageView;

    private NavController navController;
    private SettingsViewModel viewModel;
    /**
     * Holds the last token from an AUTHENTICATED session state and is reset to null for LOADING,
     * ERROR and NOT_AUTHENTICATED, so the login-gated entries treat all three of those states as
     * signed out.
     */
    private String token=null;
    /**
     * Profile id taken from the last AUTHENTICATED profile response; it stays -1 until one
     * arrives, and navToSocialProfile does nothing while it is -1.
     */
    private int userId=-1;

    @Inject
    RequestManager requestManager;

    @Inject
    SessionManager sessionManager;

    /**
     * Injected under the name "isPassed"; checkIsPassed reads it once per view creation and hides
     * the download entry when it is false.
     */
    @Inject
    @Named("isPassed")
    boolean isPassed;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    ViewModelsProviderFactory providerFactory;

    @Inject
    LocaleManager localeManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so the view model and its profile LiveData
        // survive view recreation; the injected factory is needed because SettingsViewModel takes
        // a constructor argument.
        viewModel = new ViewModelProvider(this,providerFactory).get(SettingsViewModel.class);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run before setEventListener and the observers, since both dereference
        // the view fields it assigns.
        navController = Navigation.findNavController(view);
        setupViews(view);
        setEventListener(view);
        checkIsPassed(view);
        observeSession();
        observeMyInfo();

    }

    private void checkIsPassed(View view) {
        if (!isPassed){
            view.findViewById(R.id.settings_download_textview).setVisibility(View.GONE);
        }
    }

    private void observeMyInfo() {

        // Removes any observer already registered with the current view lifecycle owner before
        // adding this one, so repeated calls for the same view do not stack callbacks.
        viewModel.getMyInfoLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getMyInfoLiveData().observe(getViewLifecycleOwner(),myInfoResponseAuthResource -> {
            // LOADING and ERROR leave the screen unchanged; NOT_AUTHENTICATED, which the view
            // model emits for an HTTP 401, ends the session; AUTHENTICATED carries the response to
            // bind.
            switch(myInfoResponseAuthResource.status){
                case LOADING:
                    break;
                case ERROR:
                    break;
                case NOT_AUTHENTICATED:
                    sessionManager.logout();
                    break;
                case AUTHENTICATED:
                    bindMyInfo(myInfoResponseAuthResource.data);
                    break;
            }
        });
    }

    private void bindMyInfo(MyInfoResponse data) {
        // Reads the nested data object four times, so it must be non-null for every AUTHENTICATED
        // response; the id is kept in a field for navToSocialProfile and is also saved, together
        // with the display name, to shared preferences.
        userId = data.getData().getId();
        sharedPrefManager.saveId(data.getData().getId());
        sharedPrefManager.saveName(data.getData().getNiceName());
        nameTextView.setText(data.getData().getNiceName());
        // Glide loads the avatar image asynchronously from the user_img value and cross-fades it
        // into the image view.
        requestManager
                .load(data.getData().getUser_img())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(userImageView);
    }

    private void observeSession() {
        // Same rule as observeMyInfo: observers already registered with this view owner are
        // removed first, so one session observer exists per view.
        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), stringAuthResource -> {
            switch (stringAuthResource.status){
                case AUTHENTICATED:
                    // Caches the token for the login-gated entries and requests the profile right
                    // away, so every AUTHENTICATED emission starts a new profile request.
                    token = stringAuthResource.data;
                    showAuthenticatedView();
                    viewModel.getInfo(stringAuthResource.data);
                    break;
                case LOADING:
                    // While the token is loading, profile, history and favourites show the login
                    // dialog instead of navigating.
                    token=null;
                    break;
                case ERROR:
                    token=null;
                    break;
                case NOT_AUTHENTICATED:
                    token = null;
                    showUnauthenticatedView();
                    break;
            }
        });
    }

    /**
     * Shows name, avatar and logout and hides the login entry; showUnauthenticatedView is its
     * exact mirror, and only the session observer calls either one.
     */
    private void showAuthenticatedView() {
        nameTextView.setVisibility(View.VISIBLE);
        logoutTextView.setVisibility(View.VISIBLE);
        userImageView.setVisibility(View.VISIBLE);
        loginTextView.setVisibility(View.GONE);
    }

    private void showUnauthenticatedView() {
        nameTextView.setVisibility(View.GONE);
        logoutTextView.setVisibility(View.GONE);
        userImageView.setVisibility(View.GONE);
        loginTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Every entry sends its clicks to this fragment's onClick, which tells them apart by view id;
     * the requests, download, company, notifications and player-settings views are looked up here
     * because no field holds them.
     */
    private void setEventListener(View view) {
        loginTextView.setOnClickListener(this);
        view.findViewById(R.id.settings_requests_textview).setOnClickListener(this);
        view.findViewById(R.id.settings_download_textview).setOnClickListener(this);
        view.findViewById(R.id.settings_company_textview).setOnClickListener(this);
        view.findViewById(R.id.settings_facebook_textview).setOnClickListener(this);
        view.findViewById(R.id.settings_notifications_textview).setOnClickListener(this);
        view.findViewById(R.id.settings_player_settings_textview).setOnClickListener(this);
        logoutTextView.setOnClickListener(this);
        languageTextView.setOnClickListener(this);
        favouritesTextView.setOnClickListener(this);
        historyTextView.setOnClickListener(this);
        profileSettingTextView.setOnClickListener(this);
        facebookTextView.setOnClickListener(this);
        socialTextView.setOnClickListener(this);
        nameTextView.setOnClickListener(this);
        userImageView.setOnClickListener(this);
    }

    /**
     * Keeps in fields only the views that later methods need for visibility changes or listeners;
     * each id must exist in fragment_settings, or later calls on the field fail with a null
     * reference.
     */
    private void setupViews(View view) {

        nameTextView = view.findViewById(R.id.setting_username_textview);
        loginTextView = view.findViewById(R.id.settings_Login_textview);
        logoutTextView = view.findViewById(R.id.settings_logout_textview);
        profileSettingTextView = view.findViewById(R.id.setting_profile_textview);
        facebookTextView = view.findViewById(R.id.settings_facebook_textview);
        userImageView = view.findViewById(R.id.setting_user_ImageView);
        languageTextView = view.findViewById(R.id.settings_Language_textview);
        favouritesTextView = view.findViewById(R.id.settings_favourites_textview);
        historyTextView = view.findViewById(R.id.settings_history_textview);
        socialTextView = view.findViewById(R.id.settings_social_textview);
    }

    /**
     * Login opens the auth activity; profile, history and favourites need a token; the avatar and
     * the name both open the social profile; the Facebook entry opens an external link; every
     * other id navigates through a SettingsFragmentDirections action, and ids not listed are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.settings_Login_textview){
            navToAuth();
        }else if(v.getId() == R.id.settings_requests_textview){
            navToRequests();
        }else if (v.getId()==R.id.settings_download_textview){
            navToDownloads();
        }else if (v.getId()==R.id.settings_logout_textview){
            onLogout();
        } else if (v.getId()==R.id.settings_Language_textview) {
            navToLanguage();
        } else if (v.getId()==R.id.settings_favourites_textview) {
            navToFavourites();
        } else if (v.getId()==R.id.settings_history_textview) {
            navToHistory();
        } else if (v.getId()==R.id.setting_profile_textview) {
            navToProfile();
        } else if (v.getId() == R.id.settings_company_textview) {
            navToCompanyInfo();
        } else if (v.getId() == R.id.settings_notifications_textview) {
            navToNotification();
        } else if (v.getId() == R.id.settings_facebook_textview) {
            openFacebookPage();
        } else if (v.getId() == R.id.settings_social_textview) {
            navToSocial();
        } else if (v.getId() == R.id.settings_player_settings_textview) {
            navToPlayerSettings();
        } else if (v.getId() == R.id.setting_user_ImageView||v.getId()==R.id.setting_username_textview) {
            navToSocialProfile();
        }
    }

    private void navToPlayerSettings() {
        navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToPlayerSettingsFragment());
    }

    private void navToLanguage() {
        navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToLanguageFragment());
    }

    private void navToSocial() {
        navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToSocialFragment());
    }

    private void openFacebookPage() {
        // Prefer the Facebook app; fall back to the browser if it isn't installed
        try {
            // If no installed activity handles the fb: scheme, startActivity throws
            // ActivityNotFoundException, which is caught so the https link is tried in its place.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://page/examplepage")));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/examplepage")));
        }
    }

    private void navToNotification() {
        navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToNotificationFragment());
    }

    private void navToCompanyInfo() {
        navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToCompanyInfoFragment());
    }

    private void navToProfile() {
        // Profile, history and favourites share this gate: a null token shows the login dialog
        // instead of navigating.
        if (token==null)
            showNeedLoginDialog();
        else
            navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToProfileSettingFragment());
    }

    private void navToHistory() {
        if (token==null)
            showNeedLoginDialog();
        else
            navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToHistoryFragment());
    }

    private void navToFavourites() {
        if (token==null)
            showNeedLoginDialog();
        else
            navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToFavouriteFragment());
    }

    private void onLogout() {
        // Because the dialog cannot be cancelled, it closes only through its buttons; logout is
        // handed to SessionManager, and this method changes nothing on screen itself.
        new MaterialAlertDialogBuilder(getContext(),R.style.CustomMaterialAlertDialog)
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.logout))
                .setMessage(getResources().getString(R.string.are_you_sure_want_to_logout))
                .setPositiveButton(getResources().getString(R.string.logout), (di, i) -> {
                    sessionManager.logout();
                    di.dismiss();
                }).setNegativeButton(getResources().getString(R.string.back), (di, i) -> {
                            di.dismiss();
                }).show();
    }

    private void navToDownloads() {
        navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToDownloadListFragment());
    }

    private void navToRequests() {
        navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToRequestFragment());
    }

    private void navToAuth() {
        // Login runs as a separate activity started with a plain explicit intent and no extras.
        startActivity(new Intent(getContext(), AuthActivity.class));
    }

    private void showNeedLoginDialog() {
        // Offered by the login-gated entries; its positive button opens the same auth activity as
        // the login entry.
        new MaterialAlertDialogBuilder(getContext(),R.style.CustomMaterialAlertDialog)
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.login_required))
                .setMessage(getResources().getString(R.string.need_to_login_to_use_this_feature))
                .setPositiveButton(getResources().getString(R.string.login), (di, i) -> {
                    navToAuth();
                    di.dismiss();
                }).setNegativeButton(getResources().getString(R.string.back), (di, i) -> {
            di.dismiss();
        }).show();
    }

    private void navToSocialProfile() {
        // Ignored until a profile has been bound; it navigates by destination id with the id under
        // the "userId" key, so userId 42 produces a bundle with userId=42.
        if (userId!=-1&&navController!=null){
            Bundle bundle = new Bundle();
            bundle.putInt("userId",userId);
            navController.navigate(R.id.socialProfileFragment,bundle);
        }
    }
}
