/*
 * Builds the Retrofit instance by passing an OkHttpClient and a SharedPrefManager, each taken from
 * its provider, to AppModule.provideRetrofit, and throws if that returns null. Its output is the
 * Retrofit type that AppModule_ProvideFirebaseTokenApiFactory consumes. Its OkHttpClient input is
 * the type produced by both client factories.
 */
package com.ixlarix.android.di;

import com.ixlarix.android.utils.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public AppModule_ProvideRetrofitFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.clientProvider = clientProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the SharedPrefManager, and both are fetched from their
    // providers on each get() because nothing is stored here.
    return provideRetrofit(clientProvider.get(), sharedPrefManagerProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new AppModule_ProvideRetrofitFactory(clientProvider, sharedPrefManagerProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client,
      SharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideRetrofit(client, sharedPrefManager));
  }
}
