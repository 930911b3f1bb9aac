/*
 * Supplies a TvListApi by fetching a Retrofit from retrofitProvider on every get() and delegating
 * to MainModule.provideTvListApi, with no instance kept between calls.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.TvListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideTvListApiFactory implements Factory<TvListApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideTvListApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TvListApi get() {
    return provideTvListApi(retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor: a new factory wraps the given provider each time.
   */
  public static MainModule_ProvideTvListApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideTvListApiFactory(retrofitProvider);
  }

  /**
   * A null module result throws a NullPointerException.
   */
  public static TvListApi provideTvListApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideTvListApi(retrofit));
  }
}
