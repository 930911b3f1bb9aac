/*
 * Builds MoviesViewModel for Dagger. get() pulls a CategoryApiWithCache from the provider and
 * passes it to newInstance, which calls the injected constructor; create wraps a provider into a
 * factory. Every get() call returns a new view model.
 */
package com.ixlarix.android.ui.main.movies;

import com.ixlarix.android.networks.api.cached.CategoryApiWithCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoviesViewModel_Factory implements Factory<MoviesViewModel> {
  private final Provider<CategoryApiWithCache> categoryApiProvider;

  public MoviesViewModel_Factory(Provider<CategoryApiWithCache> categoryApiProvider) {
    this.categoryApiProvider = categoryApiProvider;
  }

  @Override
  public MoviesViewModel get() {
    // The dependency is requested again on every call, so its lifetime follows the provider's
    // scope, not this factory.
    return newInstance(categoryApiProvider.get());
  }

  public static MoviesViewModel_Factory create(
      Provider<CategoryApiWithCache> categoryApiProvider) {
    return new MoviesViewModel_Factory(categoryApiProvider);
  }

  public static MoviesViewModel newInstance(CategoryApiWithCache categoryApi) {
    return new MoviesViewModel(categoryApi);
  }
}
