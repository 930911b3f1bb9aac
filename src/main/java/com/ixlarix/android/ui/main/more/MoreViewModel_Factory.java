/*
 * Builds MoreViewModel instances from a category API provider and a genre API provider.
 */
package com.ixlarix.android.ui.main.more;

import com.ixlarix.android.networks.api.CategoryApi;
import com.ixlarix.android.networks.api.GenreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<CategoryApi> categoryApiProvider;

  private final Provider<GenreApi> genreApiProvider;

  public MoreViewModel_Factory(Provider<CategoryApi> categoryApiProvider,
      Provider<GenreApi> genreApiProvider) {
    this.categoryApiProvider = categoryApiProvider;
    this.genreApiProvider = genreApiProvider;
  }

  /**
   * Each get pulls both APIs from their providers and returns a new view model. newInstance does
   * the same with values already in hand.
   */
  @Override
  public MoreViewModel get() {
    return newInstance(categoryApiProvider.get(), genreApiProvider.get());
  }

  /**
   * create only stores the providers, and nothing is fetched until get is called.
   */
  public static MoreViewModel_Factory create(Provider<CategoryApi> categoryApiProvider,
      Provider<GenreApi> genreApiProvider) {
    return new MoreViewModel_Factory(categoryApiProvider, genreApiProvider);
  }

  public static MoreViewModel newInstance(CategoryApi categoryApi, GenreApi genreApi) {
    return new MoreViewModel(categoryApi, genreApi);
  }
}
