/*
 * Builds SeriesViewModel instances for the injection graph. get() takes a CategoryApiWithCache
 * from the stored provider on every call and passes it to newInstance, so each get() returns a new
 * view model. create only wraps a provider.
 */
package com.ixlarix.android.ui.main.series;

import com.ixlarix.android.networks.api.cached.CategoryApiWithCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
  private final Provider<CategoryApiWithCache> categoryApiProvider;

  public SeriesViewModel_Factory(Provider<CategoryApiWithCache> categoryApiProvider) {
    this.categoryApiProvider = categoryApiProvider;
  }

  @Override
  public SeriesViewModel get() {
    return newInstance(categoryApiProvider.get());
  }

  public static SeriesViewModel_Factory create(Provider<CategoryApiWithCache> categoryApiProvider) {
    return new SeriesViewModel_Factory(categoryApiProvider);
  }

  public static SeriesViewModel newInstance(CategoryApiWithCache categoryApi) {
    return new SeriesViewModel(categoryApi);
  }
}
