/*
 * Supplies DownloadListViewModel to Dagger: get pulls a DownloadMovieRepo from its provider and
 * hands it to newInstance, so each get call builds a new view model.
 */
package com.ixlarix.android.ui.main.downloadlist;

import com.ixlarix.android.room.repo.DownloadMovieRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadListViewModel_Factory implements Factory<DownloadListViewModel> {
  private final Provider<DownloadMovieRepo> downloadMovieRepoProvider;

  public DownloadListViewModel_Factory(
      Provider<DownloadMovieRepo> downloadMovieRepoProvider) {
    this.downloadMovieRepoProvider = downloadMovieRepoProvider;
  }

  @Override
  public DownloadListViewModel get() {
    return newInstance(downloadMovieRepoProvider.get());
  }

  public static DownloadListViewModel_Factory create(
      Provider<DownloadMovieRepo> downloadMovieRepoProvider) {
    return new DownloadListViewModel_Factory(downloadMovieRepoProvider);
  }

  /**
   * Direct construction path that needs no provider, only a repo instance.
   */
  public static DownloadListViewModel newInstance(DownloadMovieRepo downloadMovieRepo) {
    return new DownloadListViewModel(downloadMovieRepo);
  }
}
