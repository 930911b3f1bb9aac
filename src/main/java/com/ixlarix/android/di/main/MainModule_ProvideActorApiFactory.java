/*
 * Produces ActorApi for the graph. Calling get() takes a Retrofit from the injected provider,
 * passes it to MainModule.provideActorApi, and checks that the result is not null.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.ActorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideActorApiFactory implements Factory<ActorApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideActorApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActorApi get() {
    // Each get() takes a Retrofit and calls the module method again. This class keeps no ActorApi
    // instance of its own.
    return provideActorApi(retrofitProvider.get());
  }

  public static MainModule_ProvideActorApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideActorApiFactory(retrofitProvider);
  }

  public static ActorApi provideActorApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(MainModule.provideActorApi(retrofit));
  }
}
