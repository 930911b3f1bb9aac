/*
 * Login screen that applies the saved locale, shows its layout and then watches the session
 * manager's cached token. When that token reports AUTHENTICATED the activity closes itself; any
 * other status is ignored.
 */
package com.ixlarix.android.ui.auth;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.utils.LocaleManager;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class AuthActivity extends DaggerAppCompatActivity {

    private static final String TAG = "AuthActivity";
    @Inject
    SessionManager sessionManager;
    @Inject
    LocaleManager localeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: DaggerAppCompatActivity injects the fields during onCreate, so
        // localeManager is null before this call.
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale change it makes is already in place when the
        // layout is inflated.
        localeManager.setLocale(this);
        setContentView(R.layout.activity_auth);

        observeSessionManager();
    }

    private void observeSessionManager() {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        sessionManager.getCachedToken().observe(this, new Observer<AuthResource<String>>() {
            @Override
            public void onChanged(AuthResource<String> stringAuthResource) {
                // Only AUTHENTICATED has a case; any other status passes through without action.
                switch (stringAuthResource.status) {
                    case AUTHENTICATED:
                        Log.d(TAG, "onChanged: AUTHENTICATED");
                        AuthActivity.this.finish();
                        break;
                }
            }
        });
    }


}
