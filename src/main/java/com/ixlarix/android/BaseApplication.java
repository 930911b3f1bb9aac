/*
 * On startup this Application installs MultiDex, initializes notifications and turns on Firebase
 * Realtime Database disk persistence. It then has the injected SessionManager publish the stored
 * login state. The Dagger graph comes from DaggerAppComponent, which receives this instance as its
 * bound Application. AppModule casts that Application back to read the username, password, switch
 * flags and cache time kept here.
 */
package com.ixlarix.android;

import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.firebase.database.FirebaseDatabase;
import com.ixlarix.android.di.DaggerAppComponent;
import com.ixlarix.android.utils.NotificationHelper;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import javax.inject.Inject;

public class BaseApplication extends DaggerApplication {
    private static final String TAG = "BaseApplication";

    @Inject
    SessionManager sessionManager;

    private String username;
    private String password;
    /**
     * Until they are set, passed is true, hasWatch is false, cacheTime is 0, and username and
     * password are null.
     */
    private boolean passed = true;
    private boolean hasWatch = false;
    private int cacheTime;




    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);

        NotificationHelper.initialize(this);

        // Enable Persistence
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        // This must follow super.onCreate(), because DaggerApplication performs member injection
        // there; before that call sessionManager is still null.
        sessionManager.readTokenFromShared();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    // Switches
    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public boolean hasWatch() {
        return hasWatch;
    }

    public void setHasWatch(boolean hasWatch) {
        this.hasWatch = hasWatch;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    /**
     * For example, "60" stores 60, while "abc", "" or null throw NumberFormatException, which sets
     * the value to 0 and logs the error.
     */
    public void setCacheTime(String cacheTime) {
        try {
           this.cacheTime = Integer.parseInt(cacheTime);
        } catch (NumberFormatException e) {
            this.cacheTime = 0;
            Log.e(TAG, "setCacheTime: ", e);
        }
    }

}
