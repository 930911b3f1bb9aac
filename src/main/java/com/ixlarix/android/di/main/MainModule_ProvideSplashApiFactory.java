/*
 * Supplies a SplashApi from the Retrofit returned by retrofitProvider. MainModule.provideSplashApi
 * is called once per get(), with no caching in this class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.SplashApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideSplashApiFactory implements Factory<SplashApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideSplashApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashApi get() {
    return provideSplashApi(retrofitProvider.get());
  }

  public static MainModule_ProvideSplashApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideSplashApiFactory(retrofitProvider);
  }

  /**
   * Returns the module's SplashApi after checkNotNullFromProvides, which throws a
   * NullPointerException when the module yields null.
   */
  public static SplashApi provideSplashApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideSplashApi(retrofit));
  }
}
