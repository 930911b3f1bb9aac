/*
 * Creates FavouriteViewModel instances for Dagger, pulling a FavouriteApi from the provider on
 * each get call.
 */
package com.ixlarix.android.ui.main.favourite;

import com.ixlarix.android.networks.api.FavouriteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteViewModel_Factory implements Factory<FavouriteViewModel> {
  private final Provider<FavouriteApi> favouriteApiProvider;

  public FavouriteViewModel_Factory(Provider<FavouriteApi> favouriteApiProvider) {
    this.favouriteApiProvider = favouriteApiProvider;
  }

  @Override
  public FavouriteViewModel get() {
    return newInstance(favouriteApiProvider.get());
  }

  public static FavouriteViewModel_Factory create(Provider<FavouriteApi> favouriteApiProvider) {
    return new FavouriteViewModel_Factory(favouriteApiProvider);
  }

  /**
   * Builds the view model from a given api directly, with no provider involved; get delegates
   * here.
   */
  public static FavouriteViewModel newInstance(FavouriteApi favouriteApi) {
    return new FavouriteViewModel(favouriteApi);
  }
}
