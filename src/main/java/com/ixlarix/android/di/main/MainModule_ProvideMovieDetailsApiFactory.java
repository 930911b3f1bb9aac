/*
 * Delivers a MovieDetailsApi. get() obtains a Retrofit from the stored provider, forwards it to
 * MainModule.provideMovieDetailsApi and returns what the module builds after a null check.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.MovieDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideMovieDetailsApiFactory
    implements Factory<MovieDetailsApi> {
  /**
   * Kept as a Provider so that Retrofit is resolved once per get() call, rather than when this
   * factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideMovieDetailsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MovieDetailsApi get() {
    return provideMovieDetailsApi(retrofitProvider.get());
  }

  public static MainModule_ProvideMovieDetailsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideMovieDetailsApiFactory(retrofitProvider);
  }

  public static MovieDetailsApi provideMovieDetailsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideMovieDetailsApi(retrofit));
  }
}
