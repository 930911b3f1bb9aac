/*
 * Wires RequestApi into the graph. get() reads the Retrofit provider, calls
 * MainModule.provideRequestApi with it, and checks the result for null before returning.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.RequestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideRequestApiFactory implements Factory<RequestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideRequestApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RequestApi get() {
    return provideRequestApi(retrofitProvider.get());
  }

  public static MainModule_ProvideRequestApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Each create() call yields a distinct factory that wraps the provider reference passed in.
    return new MainModule_ProvideRequestApiFactory(retrofitProvider);
  }

  public static RequestApi provideRequestApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideRequestApi(retrofit));
  }
}
