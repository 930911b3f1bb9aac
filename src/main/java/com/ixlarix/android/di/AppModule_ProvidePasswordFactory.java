/*
 * Supplies a String produced by AppModule.providePassword for the Application that get() takes
 * from applicationProvider, and checks it for null before returning it.
 */
package com.ixlarix.android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePasswordFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePasswordFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return providePassword(applicationProvider.get());
  }

  public static AppModule_ProvidePasswordFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidePasswordFactory(applicationProvider);
  }

  /**
   * Static path for a caller that already holds an Application and does not need the Provider.
   */
  public static String providePassword(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.providePassword(application));
  }
}
