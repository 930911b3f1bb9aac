/*
 * Supplies a FavouriteApi by asking the Retrofit provider for an instance on each get() and
 * passing it to MainModule.provideFavouriteApi. The class keeps no result of its own.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.FavouriteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideFavouriteApiFactory implements Factory<FavouriteApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideFavouriteApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavouriteApi get() {
    return provideFavouriteApi(retrofitProvider.get());
  }

  public static MainModule_ProvideFavouriteApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideFavouriteApiFactory(retrofitProvider);
  }

  /**
   * Static entry point that works without a factory object. checkNotNullFromProvides rejects a
   * null from the module with a NullPointerException.
   */
  public static FavouriteApi provideFavouriteApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideFavouriteApi(retrofit));
  }
}
