/*
 * Main screen that hosts the app's bottom navigation over five navigation graphs and applies the
 * saved locale on create, resume and configuration change. On launch it reads a serialized
 * company-info response from the starting intent and, when present, shows it as a five-second
 * banner at the top. It then asks the server whether a newer app version exists and, if so, shows
 * a download dialog. Other screens can call its public methods to switch orientation, enter or
 * leave immersive full screen, and show or hide the bottom bar.
 */
package com.ixlarix.android.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.api.AppApi;
import com.ixlarix.android.networks.response.CheckNetworkResponse;
import com.ixlarix.android.networks.response.app.VersionResponse;
import com.ixlarix.android.room.repo.SplashVideoRepo;
import com.ixlarix.android.utils.BottomNavigationUtils;
import com.ixlarix.android.utils.DeviceUtils;
import com.ixlarix.android.utils.LocaleManager;
import com.ixlarix.android.utils.SharedPrefManager;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.aviran.cookiebar2.CookieBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends DaggerAppCompatActivity {

    public static final String HOME_RESPONSE_LIST = "homeResponseList";
    public static final String COMPANY_INFO = "companyInfo";
    public static final String SLIDER_LIST = "sliderList";
    private static final String TAG = "MainActivity";

    /**
     * Holds this same activity and is used only as the context for the banner in onCreate.
     */
    private AppCompatActivity activity;
    private BottomNavigationView bottomNavigationView;
    /**
     * Set by setupBottomNavView and read by onSupportNavigateUp; it stays null until the bottom
     * navigation has been set up.
     */
    private LiveData<NavController> currentNavController;
    @Inject
    AppApi appApi;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    SplashVideoRepo splashVideoRepo;
    @Inject
    LocaleManager localeManager;

    /**
     * Shared by hideNavigationAndStatus and showNavigationAndStatus: when true, any pending
     * delayed re-hide of the system bars does nothing.
     */
    boolean isPlayerDestroyed;

    /**
     * Filled from the launch intent in onCreate and null when the intent carried no such extra.
     */
    @Nullable
    private CheckNetworkResponse companyInfo = null;

    /**
     * Injected flag that, together with hasWatch, decides whether the TV tab stays visible in
     * setupBottomNavView.
     */
    @Inject
    @Named("isPassed")
    boolean isPassed;

    @Inject
    @Named("hasWatch")
    boolean hasWatch;

    /**
     * Returns the inner data of the company info, or null when no info arrived or it has no vodu
     * part, so callers must handle null.
     */
    public CheckNetworkResponse.Data getCompanyInfo() {
        if (companyInfo != null && companyInfo.getVodu() != null)
            return companyInfo.getVodu().getData();
        return null;
    }

    private CastContext castContext;

    public CastContext getCastContext() {
        return castContext;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The cast context is only fetched when both checks pass, so getCastContext returns null
        // on devices without Play Services or the Cast API.
        if (DeviceUtils.isGooglePlayServicesAvailable(this) && DeviceUtils.isCastApiAvailable(this)) {
            castContext = CastContext.getSharedInstance(this);
        }

        activity = this;
        // The locale is applied right after the layout is set and before any view content is built
        // from the intent.
        localeManager.setLocale(this);
        Intent intent = getIntent();

        if (intent != null) {
            companyInfo = (CheckNetworkResponse) intent.getSerializableExtra(COMPANY_INFO);

            if (companyInfo != null) {
                Log.d("VODU", intent.getSerializableExtra(COMPANY_INFO).toString());
                CookieBar.build(activity)
                        .setTitle(companyInfo.getVodu().getData().getTitle())
                        .setMessage(companyInfo.getVodu().getMessage())
                        .setBackgroundColor(R.color.secondaryColor)
                        .setDuration(5000)
                        .setAnimationIn(android.R.anim.fade_in, android.R.anim.fade_in)
                        .setAnimationOut(android.R.anim.fade_out, android.R.anim.fade_out)
                        .setCookiePosition(Gravity.TOP)
                        .show();
            }
        }

        // On a fresh start the bottom navigation is built here; after recreation it is built in
        // onRestoreInstanceState instead, so it is set up exactly once per creation.
        if (savedInstanceState == null) {
            setupBottomNavView();
        }

        checkUpdateVersion();
    }

    @Override
    protected void onResume() {
        // The locale is applied before super.onResume so resources resolved during resume already
        // use it.
        localeManager.setLocale(this);
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeManager.setLocale(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Rebuilds the bottom navigation after recreation, because onCreate skipped it when a
        // saved state bundle was present.
        setupBottomNavView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns false when the navigation is not set up yet or has no current controller, for
        // example before onRestoreInstanceState runs on a recreated activity.
        LiveData<NavController> liveData = currentNavController;
        if (liveData != null) {
            NavController value = liveData.getValue();
            if (value != null) {
                return value.navigateUp();
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    private void checkUpdateVersion() {
        // If the package lookup fails the version stays an empty string and the request is still
        // sent with it.
        String nowVersion = "";
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(
                    getApplicationContext().getPackageName(), 0);
            nowVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Sends the stored token, the platform name "android" and the installed version name; the
        // request runs in the background and its result arrives on the callbacks below.
        Call<VersionResponse> call = appApi.version(sharedPrefManager.getToken(), "android", nowVersion);

        call.enqueue(new Callback<VersionResponse>() {
            @Override
            public void onResponse(@NonNull Call<VersionResponse> call, @NonNull Response<VersionResponse> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so error replies and
                // replies without a found version show nothing; network failures are ignored as
                // well.
                VersionResponse versionResponse = response.body();
                if (versionResponse != null && versionResponse.isFound())
                    showVersionDialog(versionResponse);
            }

            @Override
            public void onFailure(@NonNull Call<VersionResponse> call, @NonNull Throwable t) {
            }
        });
    }

    private void showVersionDialog(VersionResponse versionResponse) {
        // The dialog cannot be cancelled with back or an outside touch, so the user has to pick
        // Download or Back to close it.
        new MaterialAlertDialogBuilder(this, R.style.CustomMaterialAlertDialog)
                .setCancelable(false)
                .setTitle(versionResponse.getVersion())
                .setMessage(versionResponse.getMessage())
                .setPositiveButton(getResources().getString(R.string.download), (dialog, which) -> {
                    try {
                        Uri packageURI = Uri.parse(versionResponse.getUrl());
                        Intent downloadIntent = new Intent(Intent.ACTION_VIEW, packageURI);
                        startActivity(downloadIntent);
                        dialog.dismiss();
                    } catch (Exception e) {
                        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.back), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void setupBottomNavView() {
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        // The TV tab is hidden only when both flags are false; if either one is true it stays
        // visible.
        if (!isPassed && !hasWatch)
            bottomNavigationView.getMenu().findItem(R.id.tv_graph).setVisible(false);

        @NonNull List<Integer> navGraphIds = Arrays.asList(R.navigation.home_graph,
                R.navigation.movies_graph,
                R.navigation.series_graph,
                R.navigation.tv_graph,
                R.navigation.settings_graph
        );

        // Wires the bottom bar to the five graphs inside the host fragment and passes the launch
        // intent along; the returned live data tracks the controller of the selected tab.
        LiveData<NavController> controllerLiveData =
                BottomNavigationUtils.setupWithNavController(bottomNavigationView,
                        navGraphIds,
                        getSupportFragmentManager(),
                        R.id.navHostFragment,
                        getIntent());


        // Observing with this activity ties the live data to the activity lifecycle.
        controllerLiveData.observe(this, new Observer<NavController>() {
            @Override
            public void onChanged(NavController navController) {
            }
        });
        currentNavController = controllerLiveData;
    }

    public void setLandScapeOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void setPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void hideNavigationAndStatus() {
        // Resetting the flag lets re-hides posted from now on run again after an earlier
        // showNavigationAndStatus call.
        isPlayerDestroyed = false;
        final View decorView = getWindow().getDecorView();
        // Immersive mode with hidden navigation and full screen: a swipe from the edge brings the
        // bars back, which is what the listener below reacts to.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        // re-hide the system bars a few seconds after they become visible
        decorView.setOnSystemUiVisibilityChangeListener
                (visibility -> {
                    // The full-screen bit being cleared means the status bar became visible; after
                    // 5000 ms the same flags are applied again.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the re-hide when showNavigationAndStatus ran during the
                                // delay, so the bars stay visible once full screen has been left.
                                if (isPlayerDestroyed) {
                                    return;
                                }
                                decorView.setSystemUiVisibility(uiOptions);
                            }
                        }, 5000);
                    }
                });

    }

    public void showNavigationAndStatus() {
        // The flag is set first so a re-hide already posted by the listener does nothing when it
        // fires.
        isPlayerDestroyed = true;
        Log.d(TAG, "showNavigationAndStatus: ");
        View decorView = getWindow().getDecorView();
        // Removing the listener stops new re-hides from being scheduled before the bars are made
        // visible again.
        decorView.setOnSystemUiVisibilityChangeListener(null);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

    }

    public void showBottomNavigation() {
        // Both bottom-bar methods do nothing before setupBottomNavView has run, since the view
        // field is still null then.
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBottomNavigation() {
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }
}
