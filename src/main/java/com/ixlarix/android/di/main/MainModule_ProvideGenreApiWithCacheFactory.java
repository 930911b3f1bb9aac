/*
 * Produces a GenreApiWithCache from a Retrofit instance. get() resolves the Retrofit provider at
 * call time and passes the result to MainModule.provideGenreApiWithCache, so the module is called
 * again on every get().
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.cached.GenreApiWithCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideGenreApiWithCacheFactory
    implements Factory<GenreApiWithCache> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideGenreApiWithCacheFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GenreApiWithCache get() {
    return provideGenreApiWithCache(retrofitProvider.get());
  }

  public static MainModule_ProvideGenreApiWithCacheFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideGenreApiWithCacheFactory(retrofitProvider);
  }

  public static GenreApiWithCache provideGenreApiWithCache(Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown rather than the null being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(MainModule.provideGenreApiWithCache(retrofit));
  }
}
