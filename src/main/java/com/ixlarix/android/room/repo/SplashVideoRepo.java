/*
 * Application-scoped injectable type whose constructor takes the Application but stores nothing
 * and offers no methods.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;

import com.ixlarix.android.di.AppScope;

import javax.inject.Inject;

@AppScope
public class SplashVideoRepo {

    @Inject
    public SplashVideoRepo(Application application) {
    }
}
