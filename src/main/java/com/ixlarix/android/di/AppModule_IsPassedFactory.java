/*
 * Dagger factory for AppModule's isPassed binding. Each get() reads the flag through
 * AppModule.isPassed and passes it to checkNotNullFromProvides, which throws on null; the value
 * comes from an autoboxed boolean, so it is never null here.
 */
package com.ixlarix.android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_IsPassedFactory implements Factory<Boolean> {
  private final Provider<Application> applicationProvider;

  public AppModule_IsPassedFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Boolean get() {
    return isPassed(applicationProvider.get());
  }

  public static AppModule_IsPassedFactory create(Provider<Application> applicationProvider) {
    return new AppModule_IsPassedFactory(applicationProvider);
  }

  public static Boolean isPassed(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.isPassed(application));
  }
}
