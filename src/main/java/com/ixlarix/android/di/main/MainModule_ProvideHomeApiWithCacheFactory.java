/*
 * Produces HomeApiWithCache instances. The Retrofit is read from the provider only when get()
 * runs, not at construction, so building this factory does not build Retrofit. Each get() makes
 * one call to MainModule.provideHomeApiWithCache.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.cached.HomeApiWithCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideHomeApiWithCacheFactory
    implements Factory<HomeApiWithCache> {
  /**
   * Held unresolved until get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideHomeApiWithCacheFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApiWithCache get() {
    return provideHomeApiWithCache(retrofitProvider.get());
  }

  public static MainModule_ProvideHomeApiWithCacheFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideHomeApiWithCacheFactory(retrofitProvider);
  }

  public static HomeApiWithCache provideHomeApiWithCache(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainModule.provideHomeApiWithCache(retrofit));
  }
}
