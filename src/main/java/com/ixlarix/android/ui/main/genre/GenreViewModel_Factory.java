/*
 * Supplies GenreViewModel instances for Dagger, taking the GenreApi from a provider.
 */
package com.ixlarix.android.ui.main.genre;

import com.ixlarix.android.networks.api.GenreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenreViewModel_Factory implements Factory<GenreViewModel> {
  private final Provider<GenreApi> genreApiProvider;

  public GenreViewModel_Factory(Provider<GenreApi> genreApiProvider) {
    this.genreApiProvider = genreApiProvider;
  }

  @Override
  public GenreViewModel get() {
    // Asks the provider for a GenreApi and builds a new GenreViewModel on every get call.
    return newInstance(genreApiProvider.get());
  }

  public static GenreViewModel_Factory create(Provider<GenreApi> genreApiProvider) {
    return new GenreViewModel_Factory(genreApiProvider);
  }

  public static GenreViewModel newInstance(GenreApi genreApi) {
    return new GenreViewModel(genreApi);
  }
}
