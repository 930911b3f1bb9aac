/*
 * Builds ReplyViewModel instances for Dagger. get pulls a RequestApi from the stored provider and
 * constructs a new view model on every call; create wraps a provider, and newInstance constructs
 * directly from a given RequestApi.
 */
package com.ixlarix.android.ui.main.reply;

import com.ixlarix.android.networks.api.RequestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyViewModel_Factory implements Factory<ReplyViewModel> {
  private final Provider<RequestApi> requestApiProvider;

  public ReplyViewModel_Factory(Provider<RequestApi> requestApiProvider) {
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public ReplyViewModel get() {
    return newInstance(requestApiProvider.get());
  }

  public static ReplyViewModel_Factory create(Provider<RequestApi> requestApiProvider) {
    return new ReplyViewModel_Factory(requestApiProvider);
  }

  public static ReplyViewModel newInstance(RequestApi requestApi) {
    return new ReplyViewModel(requestApi);
  }
}
