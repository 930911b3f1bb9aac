/*
 * Dagger factory for AppModule's cacheTime binding. Each get() takes the Application from its
 * provider and returns the current cache time boxed as an Integer, with no null check because the
 * module returns a primitive int.
 */
package com.ixlarix.android.di;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_CacheTimeFactory implements Factory<Integer> {
  private final Provider<Application> applicationProvider;

  public AppModule_CacheTimeFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Integer get() {
    return cacheTime(applicationProvider.get());
  }

  public static AppModule_CacheTimeFactory create(Provider<Application> applicationProvider) {
    return new AppModule_CacheTimeFactory(applicationProvider);
  }

  public static int cacheTime(Application application) {
    return AppModule.cacheTime(application);
  }
}
