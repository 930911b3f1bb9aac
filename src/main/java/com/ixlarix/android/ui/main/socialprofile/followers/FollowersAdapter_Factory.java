/*
 * Builds the followers adapter for Dagger, asking the provider for a request manager each time get
 * is called. newInstance holds the constructor call used by get.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowersAdapter_Factory implements Factory<FollowersAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public FollowersAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public FollowersAdapter get() {
    // Asks the provider on every call. Because the adapter's constructor is protected, this
    // factory must stay in the adapter's package to call it.
    return newInstance(requestManagerProvider.get());
  }

  public static FollowersAdapter_Factory create(Provider<RequestManager> requestManagerProvider) {
    return new FollowersAdapter_Factory(requestManagerProvider);
  }

  public static FollowersAdapter newInstance(RequestManager requestManager) {
    return new FollowersAdapter(requestManager);
  }
}
