/*
 * Resolves a HistoryApi for injection. On every get() it takes a Retrofit from retrofitProvider
 * and passes it to MainModule.provideHistoryApi, with no result stored between calls.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.HistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideHistoryApiFactory implements Factory<HistoryApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideHistoryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HistoryApi get() {
    return provideHistoryApi(retrofitProvider.get());
  }

  public static MainModule_ProvideHistoryApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideHistoryApiFactory(retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this static method directly. A null from the
   * module surfaces as a NullPointerException.
   */
  public static HistoryApi provideHistoryApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideHistoryApi(retrofit));
  }
}
