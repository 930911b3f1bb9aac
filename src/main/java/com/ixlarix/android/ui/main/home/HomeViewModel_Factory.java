/*
 * Builds HomeViewModel instances from four providers. get asks each provider for a value and
 * passes the values in order to newInstance, which calls the view model's constructor. The two
 * HomeApiWithCache providers are kept apart and fill the first and third constructor parameters.
 */
package com.ixlarix.android.ui.main.home;

import com.ixlarix.android.networks.api.FirebaseTokenApi;
import com.ixlarix.android.networks.api.cached.GenreApiWithCache;
import com.ixlarix.android.networks.api.cached.HomeApiWithCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeApiWithCache> homeApiProvider;

  private final Provider<GenreApiWithCache> genreApiProvider;

  private final Provider<HomeApiWithCache> homeApiWithCacheProvider;

  private final Provider<FirebaseTokenApi> firebaseTokenApiProvider;

  public HomeViewModel_Factory(Provider<HomeApiWithCache> homeApiProvider,
      Provider<GenreApiWithCache> genreApiProvider,
      Provider<HomeApiWithCache> homeApiWithCacheProvider,
      Provider<FirebaseTokenApi> firebaseTokenApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.genreApiProvider = genreApiProvider;
    this.homeApiWithCacheProvider = homeApiWithCacheProvider;
    this.firebaseTokenApiProvider = firebaseTokenApiProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call creates a new HomeViewModel and asks all four providers again. Any reuse of a view
    // model is up to the caller of get.
    return newInstance(homeApiProvider.get(), genreApiProvider.get(), homeApiWithCacheProvider.get(), firebaseTokenApiProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeApiWithCache> homeApiProvider,
      Provider<GenreApiWithCache> genreApiProvider,
      Provider<HomeApiWithCache> homeApiWithCacheProvider,
      Provider<FirebaseTokenApi> firebaseTokenApiProvider) {
    return new HomeViewModel_Factory(homeApiProvider, genreApiProvider, homeApiWithCacheProvider, firebaseTokenApiProvider);
  }

  /**
   * Argument order must match the HomeViewModel constructor. Both HomeApiWithCache arguments share
   * one type, so swapping them would still compile.
   */
  public static HomeViewModel newInstance(HomeApiWithCache homeApi, GenreApiWithCache genreApi,
      HomeApiWithCache homeApiWithCache, FirebaseTokenApi firebaseTokenApi) {
    return new HomeViewModel(homeApi, genreApi, homeApiWithCache, firebaseTokenApi);
  }
}
