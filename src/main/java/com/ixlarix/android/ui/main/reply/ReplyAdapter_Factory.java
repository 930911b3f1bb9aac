/*
 * Supplies ReplyAdapter instances for dependency injection. Each get() asks the provider for a
 * RequestManager and builds a new adapter with it. newInstance does the same for a RequestManager
 * already in hand.
 */
package com.ixlarix.android.ui.main.reply;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyAdapter_Factory implements Factory<ReplyAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public ReplyAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ReplyAdapter get() {
    return newInstance(requestManagerProvider.get());
  }

  public static ReplyAdapter_Factory create(Provider<RequestManager> requestManagerProvider) {
    return new ReplyAdapter_Factory(requestManagerProvider);
  }

  public static ReplyAdapter newInstance(RequestManager requestManager) {
    return new ReplyAdapter(requestManager);
  }
}
