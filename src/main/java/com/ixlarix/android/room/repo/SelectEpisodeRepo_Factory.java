/*
 * Dagger factory for SelectEpisodeRepo: create wraps an Application provider, and get() builds a
 * new repository from that provider's current value through the static newInstance.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectEpisodeRepo_Factory implements Factory<SelectEpisodeRepo> {
  private final Provider<Application> applicationProvider;

  public SelectEpisodeRepo_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectEpisodeRepo get() {
    // The Application is fetched from the provider on every call.
    return newInstance(applicationProvider.get());
  }

  public static SelectEpisodeRepo_Factory create(Provider<Application> applicationProvider) {
    return new SelectEpisodeRepo_Factory(applicationProvider);
  }

  public static SelectEpisodeRepo newInstance(Application application) {
    return new SelectEpisodeRepo(application);
  }
}
