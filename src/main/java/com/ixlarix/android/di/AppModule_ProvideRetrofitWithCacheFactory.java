/*
 * Takes the same inputs and yields the same type as AppModule_ProvideRetrofitFactory, but
 * delegates to AppModule.provideRetrofitWithCache instead. get() resolves an OkHttpClient and a
 * SharedPrefManager from their providers and passes them on, and a null result from the module
 * raises NullPointerException.
 */
package com.ixlarix.android.di;

import com.ixlarix.android.utils.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitWithCacheFactory
    implements Factory<Retrofit> {
  /**
   * Typed as a plain OkHttpClient; nothing in this class ties it to the client built with a Cache,
   * so which client arrives depends on how this provider is wired.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public AppModule_ProvideRetrofitWithCacheFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.clientProvider = clientProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitWithCache(clientProvider.get(), sharedPrefManagerProvider.get());
  }

  public static AppModule_ProvideRetrofitWithCacheFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new AppModule_ProvideRetrofitWithCacheFactory(
        clientProvider, sharedPrefManagerProvider);
  }

  /**
   * Static entry point for callers that already hold both arguments.
   */
  public static Retrofit provideRetrofitWithCache(
      OkHttpClient client, SharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideRetrofitWithCache(client, sharedPrefManager));
  }
}
