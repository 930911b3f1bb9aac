/*
 * Keeps the current login state as an AuthResource<String> in one MediatorLiveData that every
 * caller of getCachedToken shares, and keeps it in step with SharedPrefManager.
 * readTokenFromShared, saveToken and logout each read or update the stored state first and then
 * publish the matching value, so observers see what is persisted. LiveData.setValue must run on
 * the main thread, so these three methods must as well.
 */
package com.ixlarix.android;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;

import com.ixlarix.android.di.AppScope;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.utils.SharedPrefManager;

import javax.inject.Inject;

@AppScope
public class SessionManager {
    private static final String TAG = "SessionManager";

    private final MediatorLiveData<AuthResource<String>> cachedToken = new MediatorLiveData<>();

    /**
     * This field is also injected after construction, so SessionManager_Factory assigns it twice.
     */
    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    public SessionManager(SharedPrefManager sharedPrefManager) {
        this.sharedPrefManager = sharedPrefManager;
    }

    public void readTokenFromShared() {
        Log.d(TAG, "readTokenFromShared: ");

        if (sharedPrefManager.isLoggedIn()) {
            Log.d(TAG, "readTokenFromShared: authenticated");
            cachedToken.setValue(AuthResource.authenticated(sharedPrefManager.getToken()));
        } else {
            Log.d(TAG, "readTokenFromShared: unauthenticated");
            cachedToken.setValue(AuthResource.logout());
        }
    }

    public void saveToken(String token) {
        sharedPrefManager.login(token);
        // Publishes the token read back from storage rather than the argument, so the emitted
        // value matches what was actually stored.
        cachedToken.setValue(AuthResource.authenticated(sharedPrefManager.getToken()));
    }

    public MediatorLiveData<AuthResource<String>> getCachedToken() {
        return cachedToken;
    }

    public void logout() {
        sharedPrefManager.logout();
        cachedToken.setValue(AuthResource.logout());
    }
}
