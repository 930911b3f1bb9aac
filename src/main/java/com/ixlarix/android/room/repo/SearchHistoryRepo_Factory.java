/*
 * Dagger factory for SearchHistoryRepo. Each get() reads the Application from its provider and
 * passes it to newInstance, which calls the repository constructor directly, so every call yields
 * a fresh object.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryRepo_Factory implements Factory<SearchHistoryRepo> {
  private final Provider<Application> applicationProvider;

  public SearchHistoryRepo_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchHistoryRepo get() {
    return newInstance(applicationProvider.get());
  }

  public static SearchHistoryRepo_Factory create(Provider<Application> applicationProvider) {
    return new SearchHistoryRepo_Factory(applicationProvider);
  }

  public static SearchHistoryRepo newInstance(Application application) {
    return new SearchHistoryRepo(application);
  }
}
