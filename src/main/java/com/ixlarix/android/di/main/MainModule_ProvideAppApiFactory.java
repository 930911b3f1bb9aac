/*
 * Builds AppApi on demand. get() pulls a Retrofit from the provider, calls
 * MainModule.provideAppApi with it, and rejects a null result.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideAppApiFactory implements Factory<AppApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideAppApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApi get() {
    // Nothing is cached here: repeated get() calls build a new proxy each time, unless the caller
    // wraps this factory.
    return provideAppApi(retrofitProvider.get());
  }

  public static MainModule_ProvideAppApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideAppApiFactory(retrofitProvider);
  }

  /**
   * The static method lets callers build an AppApi directly from a Retrofit without holding a
   * factory instance.
   */
  public static AppApi provideAppApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideAppApi(retrofit));
  }
}
