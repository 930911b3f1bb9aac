/*
 * Dagger factory that builds PlayerViewModel from providers for SingleApi, HistoryApi and
 * WatchHistoryRepo. get asks each provider for an instance on every call and hands them to
 * newInstance, so each get constructs a new view model. create is the static way to build the
 * factory from its providers.
 */
package com.ixlarix.android.ui.main.player;

import com.ixlarix.android.networks.api.HistoryApi;
import com.ixlarix.android.networks.api.SingleApi;
import com.ixlarix.android.room.repo.WatchHistoryRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<SingleApi> singleApiProvider;

  private final Provider<HistoryApi> historyApiProvider;

  private final Provider<WatchHistoryRepo> watchHistoryRepoProvider;

  public PlayerViewModel_Factory(Provider<SingleApi> singleApiProvider,
      Provider<HistoryApi> historyApiProvider,
      Provider<WatchHistoryRepo> watchHistoryRepoProvider) {
    this.singleApiProvider = singleApiProvider;
    this.historyApiProvider = historyApiProvider;
    this.watchHistoryRepoProvider = watchHistoryRepoProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Each call yields a separate PlayerViewModel; whether the dependencies are shared depends on
    // how the providers are scoped.
    return newInstance(singleApiProvider.get(), historyApiProvider.get(), watchHistoryRepoProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<SingleApi> singleApiProvider,
      Provider<HistoryApi> historyApiProvider,
      Provider<WatchHistoryRepo> watchHistoryRepoProvider) {
    return new PlayerViewModel_Factory(singleApiProvider, historyApiProvider, watchHistoryRepoProvider);
  }

  public static PlayerViewModel newInstance(SingleApi singleApi, HistoryApi historyApi,
      WatchHistoryRepo watchHistoryRepo) {
    return new PlayerViewModel(singleApi, historyApi, watchHistoryRepo);
  }
}
