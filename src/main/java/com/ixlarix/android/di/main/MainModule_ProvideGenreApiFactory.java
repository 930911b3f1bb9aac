/*
 * Builds a GenreApi on demand. get() fetches a Retrofit from the stored provider, then delegates
 * to the static provideGenreApi, which calls MainModule.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.GenreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideGenreApiFactory implements Factory<GenreApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideGenreApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GenreApi get() {
    return provideGenreApi(retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor: each call returns a new factory around the given provider.
   */
  public static MainModule_ProvideGenreApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideGenreApiFactory(retrofitProvider);
  }

  public static GenreApi provideGenreApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideGenreApi(retrofit));
  }
}
