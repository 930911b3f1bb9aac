/*
 * Builds GridMoviesViewModel for Dagger. Each get call takes a HomeApi from the stored provider
 * and calls newInstance, giving a new view model every time, while create just wraps the provider.
 */
package com.ixlarix.android.ui.main.grid;

import com.ixlarix.android.networks.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridMoviesViewModel_Factory implements Factory<GridMoviesViewModel> {
  private final Provider<HomeApi> homeApiProvider;

  public GridMoviesViewModel_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public GridMoviesViewModel get() {
    return newInstance(homeApiProvider.get());
  }

  public static GridMoviesViewModel_Factory create(Provider<HomeApi> homeApiProvider) {
    return new GridMoviesViewModel_Factory(homeApiProvider);
  }

  // Static entry point for callers that already hold a HomeApi.
  public static GridMoviesViewModel newInstance(HomeApi homeApi) {
    return new GridMoviesViewModel(homeApi);
  }
}
