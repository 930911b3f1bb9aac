/*
 * Supplies EpisodeAdapter instances for Dagger. get() asks the provider for a SelectEpisodeRepo on
 * each call and builds a new adapter with it via newInstance. newInstance can also be called
 * directly with a repository already in hand.
 */
package com.ixlarix.android.ui.main.season;

import com.ixlarix.android.room.repo.SelectEpisodeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeAdapter_Factory implements Factory<EpisodeAdapter> {
  private final Provider<SelectEpisodeRepo> selectEpisodeRepoProvider;

  public EpisodeAdapter_Factory(Provider<SelectEpisodeRepo> selectEpisodeRepoProvider) {
    this.selectEpisodeRepoProvider = selectEpisodeRepoProvider;
  }

  @Override
  public EpisodeAdapter get() {
    return newInstance(selectEpisodeRepoProvider.get());
  }

  public static EpisodeAdapter_Factory create(
      Provider<SelectEpisodeRepo> selectEpisodeRepoProvider) {
    return new EpisodeAdapter_Factory(selectEpisodeRepoProvider);
  }

  public static EpisodeAdapter newInstance(SelectEpisodeRepo selectEpisodeRepo) {
    return new EpisodeAdapter(selectEpisodeRepo);
  }
}
