/*
 * Builds SearchViewModel instances for Dagger. Each get() pulls one value from each of the three
 * providers and passes them to the view model constructor through newInstance, in the order search
 * history repository, genre API, search API. create only wraps the providers, and newInstance lets
 * a caller build the view model directly from dependencies it already holds.
 */
package com.ixlarix.android.ui.main.search;

import com.ixlarix.android.networks.api.GenreApi;
import com.ixlarix.android.networks.api.SearchApi;
import com.ixlarix.android.room.repo.SearchHistoryRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchHistoryRepo> searchHistoryRepoProvider;

  private final Provider<GenreApi> genreApiProvider;

  private final Provider<SearchApi> searchApiProvider;

  public SearchViewModel_Factory(Provider<SearchHistoryRepo> searchHistoryRepoProvider,
      Provider<GenreApi> genreApiProvider, Provider<SearchApi> searchApiProvider) {
    this.searchHistoryRepoProvider = searchHistoryRepoProvider;
    this.genreApiProvider = genreApiProvider;
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public SearchViewModel get() {
    // Every provider is asked again on each call, so whether two view models share a repository or
    // API object depends on how each provider is scoped.
    return newInstance(searchHistoryRepoProvider.get(), genreApiProvider.get(), searchApiProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchHistoryRepo> searchHistoryRepoProvider, Provider<GenreApi> genreApiProvider,
      Provider<SearchApi> searchApiProvider) {
    return new SearchViewModel_Factory(searchHistoryRepoProvider, genreApiProvider, searchApiProvider);
  }

  public static SearchViewModel newInstance(SearchHistoryRepo searchHistoryRepo, GenreApi genreApi,
      SearchApi searchApi) {
    return new SearchViewModel(searchHistoryRepo, genreApi, searchApi);
  }
}
