/*
 * Supplies an okhttp3 Cache to the injection graph. Each get() takes the Application from its
 * provider and passes it to AppModule.provideCache. The static provideCache lets a caller that
 * already holds an Application skip the Provider, and both paths run the same null check.
 */
package com.ixlarix.android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AppModule_ProvideCacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideCacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Nothing is stored in this class, so every call asks AppModule for the value again.
    return provideCache(applicationProvider.get());
  }

  public static AppModule_ProvideCacheFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideCacheFactory(applicationProvider);
  }

  public static Cache provideCache(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCache(application));
  }
}
