/*
 * Supplies a SingleApi: each get() takes a Retrofit from retrofitProvider and hands it to
 * MainModule.provideSingleApi, so no instance is stored in this class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.SingleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideSingleApiFactory implements Factory<SingleApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideSingleApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SingleApi get() {
    return provideSingleApi(retrofitProvider.get());
  }

  public static MainModule_ProvideSingleApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideSingleApiFactory(retrofitProvider);
  }

  /**
   * A null from the module triggers a NullPointerException; otherwise the module's object is
   * returned unchanged.
   */
  public static SingleApi provideSingleApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideSingleApi(retrofit));
  }
}
