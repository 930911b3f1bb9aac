/*
 * Builds RequestAdapter instances for injection. get() pulls a RequestManager from the provider on
 * each call and passes it to the adapter's protected constructor, which this class can reach
 * because it is in the same package. newInstance builds one from a RequestManager already in hand.
 */
package com.ixlarix.android.ui.main.request;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestAdapter_Factory implements Factory<RequestAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public RequestAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public RequestAdapter get() {
    return newInstance(requestManagerProvider.get());
  }

  public static RequestAdapter_Factory create(Provider<RequestManager> requestManagerProvider) {
    return new RequestAdapter_Factory(requestManagerProvider);
  }

  public static RequestAdapter newInstance(RequestManager requestManager) {
    return new RequestAdapter(requestManager);
  }
}
