/*
 * Produces a Glide RequestManager by handing the Application and a RequestOptions, each fetched
 * from its provider, to AppModule.provideRequestManager. The RequestOptions input is the type that
 * AppModule_ProvideRequestOptionsFactory supplies, so that factory's output can feed this one. A
 * null from the module method becomes an exception rather than a return value.
 */
package com.ixlarix.android.di;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRequestManagerFactory implements Factory<RequestManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<RequestOptions> requestOptionsProvider;

  public AppModule_ProvideRequestManagerFactory(
      Provider<Application> applicationProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    this.applicationProvider = applicationProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public RequestManager get() {
    // Both providers are read on every call, the Application first and then RequestOptions,
    // matching the parameter order of provideRequestManager.
    return provideRequestManager(applicationProvider.get(), requestOptionsProvider.get());
  }

  public static AppModule_ProvideRequestManagerFactory create(
      Provider<Application> applicationProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    return new AppModule_ProvideRequestManagerFactory(applicationProvider, requestOptionsProvider);
  }

  public static RequestManager provideRequestManager(
      Application application, RequestOptions requestOptions) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideRequestManager(application, requestOptions));
  }
}
