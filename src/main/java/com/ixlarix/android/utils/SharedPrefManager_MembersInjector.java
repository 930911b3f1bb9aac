/*
 * Sets SharedPrefManager's injected application field, either from a held provider through
 * injectMembers or directly through the static injectApplication, which the factory calls after
 * construction.
 */
package com.ixlarix.android.utils;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedPrefManager_MembersInjector implements MembersInjector<SharedPrefManager> {
  private final Provider<Application> applicationProvider;

  public SharedPrefManager_MembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SharedPrefManager> create(
      Provider<Application> applicationProvider) {
    return new SharedPrefManager_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(SharedPrefManager instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(SharedPrefManager instance, Application application) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.application = application;
  }
}
