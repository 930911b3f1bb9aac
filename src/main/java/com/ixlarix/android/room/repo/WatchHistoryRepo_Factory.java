/*
 * Dagger factory for WatchHistoryRepo. get() resolves the Application provider and builds a new
 * repository through newInstance each time; create is the static entry point for wrapping the
 * provider.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchHistoryRepo_Factory implements Factory<WatchHistoryRepo> {
  private final Provider<Application> applicationProvider;

  public WatchHistoryRepo_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WatchHistoryRepo get() {
    // No instance is cached here between calls.
    return newInstance(applicationProvider.get());
  }

  public static WatchHistoryRepo_Factory create(Provider<Application> applicationProvider) {
    return new WatchHistoryRepo_Factory(applicationProvider);
  }

  public static WatchHistoryRepo newInstance(Application application) {
    return new WatchHistoryRepo(application);
  }
}
