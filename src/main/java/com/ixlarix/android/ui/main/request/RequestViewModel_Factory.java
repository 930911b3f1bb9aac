/*
 * Creates RequestViewModel instances for dependency injection. get asks the RequestApi provider
 * for a value on every call, so each call yields a new view model. newInstance does the same from
 * a RequestApi already in hand.
 */
package com.ixlarix.android.ui.main.request;

import com.ixlarix.android.networks.api.RequestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestViewModel_Factory implements Factory<RequestViewModel> {
  private final Provider<RequestApi> requestApiProvider;

  public RequestViewModel_Factory(Provider<RequestApi> requestApiProvider) {
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public RequestViewModel get() {
    return newInstance(requestApiProvider.get());
  }

  public static RequestViewModel_Factory create(Provider<RequestApi> requestApiProvider) {
    return new RequestViewModel_Factory(requestApiProvider);
  }

  public static RequestViewModel newInstance(RequestApi requestApi) {
    return new RequestViewModel(requestApi);
  }
}
