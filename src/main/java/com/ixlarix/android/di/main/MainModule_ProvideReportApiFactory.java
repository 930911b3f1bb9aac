/*
 * Supplies ReportApi instances by passing the Retrofit from retrofitProvider into
 * MainModule.provideReportApi each time get() is called. The factory caches nothing.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.ReportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideReportApiFactory implements Factory<ReportApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideReportApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportApi get() {
    return provideReportApi(retrofitProvider.get());
  }

  public static MainModule_ProvideReportApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideReportApiFactory(retrofitProvider);
  }

  /**
   * Used both by get() and by direct callers. A null returned by the module becomes a
   * NullPointerException here.
   */
  public static ReportApi provideReportApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideReportApi(retrofit));
  }
}
