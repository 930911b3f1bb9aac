/*
 * Starts the app. It sets the locale, reads a remote config from Firebase Realtime Database, and
 * then runs a chain of requests whose results are collected into one Intent for MainActivity. The
 * order is fixed: config, client check, home list, slider, launch. Each step starts in the
 * previous step's callback. A failed client check, home call or slider call does not stop the
 * chain; it only leaves out the matching extra. A missing or unreadable config shows an error
 * screen, and its retry reads the config again.
 */
package com.ixlarix.android.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.ixlarix.android.BaseApplication;
import com.ixlarix.android.R;
import com.ixlarix.android.models.FirebaseData;
import com.ixlarix.android.models.NotificationTarget;
import com.ixlarix.android.networks.api.CheckClientApi;
import com.ixlarix.android.networks.api.cached.HomeApiWithCache;
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.Slider;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.utils.LocaleManager;
import com.ixlarix.android.utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.Lazy;
import dagger.android.support.DaggerAppCompatActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends DaggerAppCompatActivity {
    private static final String TAG = "SplashActivity";

    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    LocaleManager localeManager;

    // The app's HTTP clients are built at their first use, after the remote config is applied
    @Inject
    Lazy<CheckClientApi> checkClientApi;

    @Inject
    Lazy<HomeApiWithCache> homeApiWithCache;

    /**
     * Filled in step by step across the async callbacks and started once, by startMain.
     */
    private final Intent mainIntent = new Intent();
    private Disposable checkDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localeManager.setLocale(this);
        setContentView(R.layout.activity_splash);

        mainIntent.setClass(this, MainActivity.class);
        // A notification can start this activity with a JSON "target" extra. It is parsed here
        // into a NotificationTarget and passed to MainActivity under the same key.
        String target = getIntent().getStringExtra("target");
        if (target != null) {
            mainIntent.putExtra("target", new Gson().fromJson(target, NotificationTarget.class));
        }

        readConfig();
    }

    // Without the remote config the app has neither its server nor its credentials: it offers to try again
    private void readConfig() {
        // Reads the database root once; the listener does not stay registered for later changes.
        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                FirebaseData firebaseData = snapshot.getValue(FirebaseData.class);
                // An empty root deserializes to null, which is treated like an unreachable server.
                if (firebaseData == null) {
                    ErrorFragment.show(SplashActivity.this, SplashActivity.this::readConfig, getString(R.string.cannot_reach_server));
                    return;
                }
                // applyConfig has to come first, because checkClient makes the first get() on a
                // Lazy client.
                applyConfig(firebaseData);
                checkClient();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                ErrorFragment.show(SplashActivity.this, SplashActivity.this::readConfig, error.getMessage());
            }
        });
    }

    /**
     * The base URL is saved to shared preferences, while the API credentials and cache time are
     * kept only on the application object.
     */
    private void applyConfig(FirebaseData firebaseData) {
        BaseApplication application = (BaseApplication) getApplication();
        sharedPrefManager.saveBaseUrl(firebaseData.base);
        application.setUsername(firebaseData.u_api);
        application.setPassword(firebaseData.p_api);
        application.setCacheTime(firebaseData.cache_time);
    }

    // A client on a partner network gets the company's info and passes; any other answer leaves it limited
    private void checkClient() {
        checkDisposable = checkClientApi.get().check()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkNetworkResponse -> {
                    // The check passes only when both the vodu object and its data are non-null.
                    // Otherwise, including on an empty response, the client counts as not passed.
                    boolean passed = checkNetworkResponse.getVodu() != null && checkNetworkResponse.getVodu().getData() != null;
                    ((BaseApplication) getApplication()).setPassed(passed);
                    if (passed) {
                        // Only a passed check adds the whole response to the Intent as company
                        // info.
                        mainIntent.putExtra(MainActivity.COMPANY_INFO, checkNetworkResponse);
                    }
                    loadHome();
                }, throwable -> {
                    // A failed request also counts as not passed, and the chain continues to the
                    // home list.
                    Log.e(TAG, "checkClient: ", throwable);
                    ((BaseApplication) getApplication()).setPassed(false);
                    loadHome();
                });
    }

    private void loadHome() {
        // Requests page 1 of the home list. An unsuccessful HTTP response has a null body and,
        // like a network failure, simply leaves out the extra.
        homeApiWithCache.get().getHome(sharedPrefManager.getToken(), 1).enqueue(new Callback<List<HomeResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<HomeResponse>> call, @NonNull Response<List<HomeResponse>> response) {
                if (response.body() != null) {
                    // The list is copied into an ArrayList so it can go through putExtra's
                    // Serializable overload.
                    mainIntent.putExtra(MainActivity.HOME_RESPONSE_LIST, new ArrayList<>(response.body()));
                }
                loadSlider();
            }

            @Override
            public void onFailure(@NonNull Call<List<HomeResponse>> call, @NonNull Throwable t) {
                loadSlider();
            }
        });
    }

    private void loadSlider() {
        homeApiWithCache.get().getHomeSlider(sharedPrefManager.getToken()).enqueue(new Callback<List<Slider>>() {
            @Override
            public void onResponse(@NonNull Call<List<Slider>> call, @NonNull Response<List<Slider>> response) {
                if (response.body() != null) {
                    mainIntent.putExtra(MainActivity.SLIDER_LIST, new ArrayList<>(response.body()));
                }
                startMain();
            }

            @Override
            public void onFailure(@NonNull Call<List<Slider>> call, @NonNull Throwable t) {
                startMain();
            }
        });
    }

    private void startMain() {
        startActivity(mainIntent);
        // finish takes the splash off the back stack, so Back from MainActivity does not return to
        // it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing the client check stops its callback from going on to loadHome after the
        // activity is destroyed.
        if (checkDisposable != null) {
            checkDisposable.dispose();
        }
        super.onDestroy();
    }
}
