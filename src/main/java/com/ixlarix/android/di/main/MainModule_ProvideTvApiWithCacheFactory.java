/*
 * Creates a TvApiWithCache on request. get() resolves Retrofit from the stored provider and
 * forwards it to MainModule.provideTvApiWithCache. This factory keeps no instance between calls,
 * so any reuse of results is decided elsewhere.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.cached.TvApiWithCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideTvApiWithCacheFactory
    implements Factory<TvApiWithCache> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideTvApiWithCacheFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TvApiWithCache get() {
    return provideTvApiWithCache(retrofitProvider.get());
  }

  public static MainModule_ProvideTvApiWithCacheFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideTvApiWithCacheFactory(retrofitProvider);
  }

  public static TvApiWithCache provideTvApiWithCache(Retrofit retrofit) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainModule.provideTvApiWithCache(retrofit));
  }
}
