/*
 * Supplies DownloadViewModel instances to Dagger: get() takes a SingleApi from the provider and
 * passes it to newInstance, so every call builds a new view model. create and newInstance are
 * static entry points for wiring the factory and for building an instance directly.
 */
package com.ixlarix.android.ui.main.download;

import com.ixlarix.android.networks.api.SingleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<SingleApi> singleApiProvider;

  public DownloadViewModel_Factory(Provider<SingleApi> singleApiProvider) {
    this.singleApiProvider = singleApiProvider;
  }

  @Override
  public DownloadViewModel get() {
    return newInstance(singleApiProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<SingleApi> singleApiProvider) {
    return new DownloadViewModel_Factory(singleApiProvider);
  }

  public static DownloadViewModel newInstance(SingleApi singleApi) {
    return new DownloadViewModel(singleApi);
  }
}
