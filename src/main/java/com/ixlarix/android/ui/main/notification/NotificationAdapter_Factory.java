/*
 * Builds NotificationAdapter for Dagger. get() takes a Glide RequestManager from the provider and
 * passes it to the protected constructor through newInstance; create wraps a provider. Each get()
 * returns a fresh adapter.
 */
package com.ixlarix.android.ui.main.notification;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationAdapter_Factory implements Factory<NotificationAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public NotificationAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public NotificationAdapter get() {
    // The RequestManager is requested again on every call, so sharing depends on the provider's
    // scope.
    return newInstance(requestManagerProvider.get());
  }

  public static NotificationAdapter_Factory create(
      Provider<RequestManager> requestManagerProvider) {
    return new NotificationAdapter_Factory(requestManagerProvider);
  }

  public static NotificationAdapter newInstance(RequestManager requestManager) {
    return new NotificationAdapter(requestManager);
  }
}
