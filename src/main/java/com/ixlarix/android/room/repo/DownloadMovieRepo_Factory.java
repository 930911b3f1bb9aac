/*
 * Dagger factory that builds a DownloadMovieRepo from a provided Application. Every get() call
 * constructs a new repository, so any single-instance reuse has to come from whatever holds this
 * factory.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadMovieRepo_Factory implements Factory<DownloadMovieRepo> {
  private final Provider<Application> applicationProvider;

  public DownloadMovieRepo_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadMovieRepo get() {
    // The provider is queried on each call rather than cached.
    return newInstance(applicationProvider.get());
  }

  public static DownloadMovieRepo_Factory create(Provider<Application> applicationProvider) {
    return new DownloadMovieRepo_Factory(applicationProvider);
  }

  /**
   * Static so callers can build the repository without creating a factory.
   */
  public static DownloadMovieRepo newInstance(Application application) {
    return new DownloadMovieRepo(application);
  }
}
