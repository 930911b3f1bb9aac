/*
 * Supplies an OkHttpClient built by AppModule.provideOkHttpClient from four inputs: a logging
 * interceptor, a username string, a password string and the Application. get() reads each provider
 * once, in that order, then delegates to the static provideOkHttpClient, which rejects a null
 * result. The two String inputs share one type, so they are told apart only by position in the
 * constructor, create and provideOkHttpClient. Swapping them would still compile but would pass
 * the username where the password is expected.
 */
package com.ixlarix.android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<String> usernameProvider;

  private final Provider<String> passwordProvider;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<String> usernameProvider,
      Provider<String> passwordProvider,
      Provider<Application> applicationProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.usernameProvider = usernameProvider;
    this.passwordProvider = passwordProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are read when get() runs, not in the constructor, so each provider's get() is
    // called anew on every call here.
    return provideOkHttpClient(
        httpLoggingInterceptorProvider.get(),
        usernameProvider.get(),
        passwordProvider.get(),
        applicationProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<String> usernameProvider,
      Provider<String> passwordProvider,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideOkHttpClientFactory(
        httpLoggingInterceptorProvider, usernameProvider, passwordProvider, applicationProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor,
      String username,
      String password,
      Application application) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideOkHttpClient(
            httpLoggingInterceptor, username, password, application));
  }
}
