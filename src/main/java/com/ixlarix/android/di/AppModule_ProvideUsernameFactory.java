/*
 * Supplies a String from AppModule.provideUsername, fed the Application that get() reads from
 * applicationProvider, and rejects a null result with an exception.
 */
package com.ixlarix.android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUsernameFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideUsernameFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideUsername(applicationProvider.get());
  }

  public static AppModule_ProvideUsernameFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideUsernameFactory(applicationProvider);
  }

  /**
   * Shares its String output type with the password factory, and the OkHttpClient factories tell
   * the two apart only by argument position.
   */
  public static String provideUsername(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUsername(application));
  }
}
