/*
 * Supplies an OkHttpClient built by AppModule.provideOkHttpClientWithCache from six inputs: a
 * logging interceptor, a username, a password, a minutes count, the Application and an okhttp3
 * Cache. get() pulls all six providers in declaration order and passes the values to the static
 * method, which throws if the module returns null. The value produced is a plain OkHttpClient, the
 * same type that AppModule_ProvideOkHttpClientFactory yields.
 */
package com.ixlarix.android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientWithCacheFactory
    implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<String> usernameProvider;

  private final Provider<String> passwordProvider;

  /**
   * Held as Integer because Provider needs a reference type; it is unboxed to int when passed to
   * provideOkHttpClientWithCache.
   */
  private final Provider<Integer> minutesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Cache> cacheProvider;

  public AppModule_ProvideOkHttpClientWithCacheFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<String> usernameProvider,
      Provider<String> passwordProvider,
      Provider<Integer> minutesProvider,
      Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.usernameProvider = usernameProvider;
    this.passwordProvider = passwordProvider;
    this.minutesProvider = minutesProvider;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // minutesProvider.get() is auto-unboxed for the int parameter. A null Integer therefore throws
    // NullPointerException before AppModule is reached, after the interceptor, username and
    // password providers have already been read.
    return provideOkHttpClientWithCache(
        httpLoggingInterceptorProvider.get(),
        usernameProvider.get(),
        passwordProvider.get(),
        minutesProvider.get(),
        applicationProvider.get(),
        cacheProvider.get());
  }

  public static AppModule_ProvideOkHttpClientWithCacheFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<String> usernameProvider,
      Provider<String> passwordProvider,
      Provider<Integer> minutesProvider,
      Provider<Application> applicationProvider,
      Provider<Cache> cacheProvider) {
    return new AppModule_ProvideOkHttpClientWithCacheFactory(
        httpLoggingInterceptorProvider,
        usernameProvider,
        passwordProvider,
        minutesProvider,
        applicationProvider,
        cacheProvider);
  }

  public static OkHttpClient provideOkHttpClientWithCache(
      HttpLoggingInterceptor httpLoggingInterceptor,
      String username,
      String password,
      int minutes,
      Application application,
      Cache cache) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideOkHttpClientWithCache(
            httpLoggingInterceptor, username, password, minutes, application, cache));
  }
}
