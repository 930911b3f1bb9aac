/*
 * Produces a SocialApi by resolving Retrofit through the injected provider when get() runs and
 * delegating construction to MainModule.provideSocialApi.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.SocialApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideSocialApiFactory implements Factory<SocialApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideSocialApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SocialApi get() {
    return provideSocialApi(retrofitProvider.get());
  }

  public static MainModule_ProvideSocialApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideSocialApiFactory(retrofitProvider);
  }

  /**
   * Static, so it can be called with an already resolved Retrofit. The not-null check makes a null
   * module result fail with a NullPointerException.
   */
  public static SocialApi provideSocialApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideSocialApi(retrofit));
  }
}
