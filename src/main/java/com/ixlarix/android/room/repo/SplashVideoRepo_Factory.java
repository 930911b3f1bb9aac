/*
 * Dagger factory producing SplashVideoRepo instances from a provided Application. get() asks the
 * provider for the Application each time and hands it to newInstance, so no instance is kept
 * between calls.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashVideoRepo_Factory implements Factory<SplashVideoRepo> {
  private final Provider<Application> applicationProvider;

  public SplashVideoRepo_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashVideoRepo get() {
    return newInstance(applicationProvider.get());
  }

  public static SplashVideoRepo_Factory create(Provider<Application> applicationProvider) {
    return new SplashVideoRepo_Factory(applicationProvider);
  }

  public static SplashVideoRepo newInstance(Application application) {
    // The constructor receives the Application exactly as supplied.
    return new SplashVideoRepo(application);
  }
}
