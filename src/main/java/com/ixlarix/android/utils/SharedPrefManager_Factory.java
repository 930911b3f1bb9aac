/*
 * Dagger factory that builds a SharedPrefManager in two steps. It constructs the instance with the
 * first Application, then sets the injected field from the second, because the class asks for the
 * Application both ways.
 */
package com.ixlarix.android.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefManager_Factory implements Factory<SharedPrefManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<Application> applicationProvider2;

  public SharedPrefManager_Factory(Provider<Application> applicationProvider,
      Provider<Application> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public SharedPrefManager get() {
    SharedPrefManager instance = newInstance(applicationProvider.get());
    // This overwrites the value the constructor stored; when both providers yield the same
    // Application, the result is unchanged.
    SharedPrefManager_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  public static SharedPrefManager_Factory create(Provider<Application> applicationProvider,
      Provider<Application> applicationProvider2) {
    return new SharedPrefManager_Factory(applicationProvider, applicationProvider2);
  }

  public static SharedPrefManager newInstance(Application application) {
    return new SharedPrefManager(application);
  }
}
