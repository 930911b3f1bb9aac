/*
 * Builds GridMoviesAdapter instances for Dagger. Each get call pulls a RequestManager from the
 * stored provider and hands it to newInstance, so every call yields a new adapter, while create
 * only wraps the provider.
 */
package com.ixlarix.android.ui.main.grid;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridMoviesAdapter_Factory implements Factory<GridMoviesAdapter> {
  private final Provider<RequestManager> requestManagerProvider;

  public GridMoviesAdapter_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public GridMoviesAdapter get() {
    return newInstance(requestManagerProvider.get());
  }

  public static GridMoviesAdapter_Factory create(
      Provider<RequestManager> requestManagerProvider) {
    return new GridMoviesAdapter_Factory(requestManagerProvider);
  }

  // Static path for callers that already hold a RequestManager and need no provider.
  public static GridMoviesAdapter newInstance(RequestManager requestManager) {
    return new GridMoviesAdapter(requestManager);
  }
}
