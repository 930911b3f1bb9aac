/*
 * Fills SeasonFragment's injected fields after the framework creates the fragment. injectMembers
 * first sets the Android injector that DaggerFragment needs. It then takes one value from each
 * remaining provider and assigns the request manager, adapter, item decoration and repository in
 * that order. The static inject methods write the fragment's package-private fields directly and
 * can also be called on their own. create only wraps the five providers.
 */
package com.ixlarix.android.ui.main.season;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.room.repo.SelectEpisodeRepo;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SeasonFragment_MembersInjector implements MembersInjector<SeasonFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<EpisodeAdapter> adapterProvider;

  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  private final Provider<SelectEpisodeRepo> selectEpisodeRepoProvider;

  public SeasonFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider, Provider<EpisodeAdapter> adapterProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<SelectEpisodeRepo> selectEpisodeRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.selectEpisodeRepoProvider = selectEpisodeRepoProvider;
  }

  public static MembersInjector<SeasonFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider, Provider<EpisodeAdapter> adapterProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<SelectEpisodeRepo> selectEpisodeRepoProvider) {
    return new SeasonFragment_MembersInjector(androidInjectorProvider, requestManagerProvider, adapterProvider, itemDecorationProvider, selectEpisodeRepoProvider);
  }

  @Override
  public void injectMembers(SeasonFragment instance) {
    // Members inherited from DaggerFragment are injected before SeasonFragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectSelectEpisodeRepo(instance, selectEpisodeRepoProvider.get());
  }

  public static void injectRequestManager(SeasonFragment instance,
      RequestManager requestManager) {
    // A direct field write, which is why requestManager and the other injected fields in
    // SeasonFragment cannot be private.
    instance.requestManager = requestManager;
  }

  public static void injectAdapter(SeasonFragment instance, EpisodeAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The qualifier on this setter records which named binding it receives.
   */
  @Named("space8")
  public static void injectItemDecoration(SeasonFragment instance,
      VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectSelectEpisodeRepo(SeasonFragment instance,
      SelectEpisodeRepo selectEpisodeRepo) {
    instance.selectEpisodeRepo = selectEpisodeRepo;
  }
}
