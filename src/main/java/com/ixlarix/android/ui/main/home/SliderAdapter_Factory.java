/*
 * Creates SliderAdapter instances for injection. create wraps a RequestManager provider, and each
 * get call asks that provider for a value and builds a new adapter through newInstance.
 */
package com.ixlarix.android.ui.main.home;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SliderAdapter_Factory implements Factory<SliderAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public SliderAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public SliderAdapter get() {
    // A new adapter is built on every call, so any sharing is up to the caller.
    return newInstance(requestManagerProvider.get());
  }

  public static SliderAdapter_Factory create(Provider<RequestManager> requestManagerProvider) {
    return new SliderAdapter_Factory(requestManagerProvider);
  }

  public static SliderAdapter newInstance(RequestManager requestManager) {
    return new SliderAdapter(requestManager);
  }
}
