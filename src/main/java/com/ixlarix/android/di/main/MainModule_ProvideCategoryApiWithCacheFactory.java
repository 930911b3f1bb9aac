/*
 * Creates CategoryApiWithCache through MainModule.provideCategoryApiWithCache. get() obtains a
 * Retrofit from the provider, delegates to the module, and fails on null.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.cached.CategoryApiWithCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideCategoryApiWithCacheFactory implements Factory<CategoryApiWithCache> {
  /**
   * Whichever Retrofit this provider yields is the one used. The factory does not check the
   * qualifier itself, so wiring decides which instance arrives.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideCategoryApiWithCacheFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryApiWithCache get() {
    return provideCategoryApiWithCache(retrofitProvider.get());
  }

  public static MainModule_ProvideCategoryApiWithCacheFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideCategoryApiWithCacheFactory(retrofitProvider);
  }

  public static CategoryApiWithCache provideCategoryApiWithCache(Retrofit retrofit) {
    // A null from the module method causes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(MainModule.provideCategoryApiWithCache(retrofit));
  }
}
