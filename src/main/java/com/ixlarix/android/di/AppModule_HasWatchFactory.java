/*
 * Dagger factory for AppModule's hasWatch binding. Each get() reads the flag through
 * AppModule.hasWatch and passes it to checkNotNullFromProvides, which throws on null; the value
 * comes from an autoboxed boolean, so it is never null here.
 */
package com.ixlarix.android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_HasWatchFactory implements Factory<Boolean> {
  private final Provider<Application> applicationProvider;

  public AppModule_HasWatchFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Boolean get() {
    return hasWatch(applicationProvider.get());
  }

  public static AppModule_HasWatchFactory create(Provider<Application> applicationProvider) {
    return new AppModule_HasWatchFactory(applicationProvider);
  }

  public static Boolean hasWatch(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.hasWatch(application));
  }
}
