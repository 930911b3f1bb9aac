/*
 * Fills the player fragment's dependency fields under Dagger's MembersInjector contract. One
 * Provider per dependency is passed in at construction. injectMembers first hands the Android
 * injector to the DaggerFragment base injector, then calls get() on each remaining Provider and
 * passes the result to a static setter that assigns the field directly. Because the fields are
 * assigned by direct access from this package, they cannot be private.
 */
package com.ixlarix.android.ui.main.player;

import com.ixlarix.android.room.repo.SelectEpisodeRepo;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  /**
   * Each Provider is kept rather than its value, so get() runs again on every injectMembers call.
   * Whether that yields a new or a shared object depends on how the binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<SelectEpisodeRepo> selectEpisodeRepoProvider;

  public PlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<SelectEpisodeRepo> selectEpisodeRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.selectEpisodeRepoProvider = selectEpisodeRepoProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<SelectEpisodeRepo> selectEpisodeRepoProvider) {
    return new PlayerFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, sharedPrefManagerProvider, selectEpisodeRepoProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // The base class's android injector field is set first, then this fragment's three fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectSelectEpisodeRepo(instance, selectEpisodeRepoProvider.get());
  }

  /**
   * The annotation records which field this setter writes. The static setters can also be called
   * on their own to assign a single field with any value.
   */
  @InjectedFieldSignature("com.ixlarix.android.ui.main.player.PlayerFragment.providerFactory")
  public static void injectProviderFactory(PlayerFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  @InjectedFieldSignature("com.ixlarix.android.ui.main.player.PlayerFragment.sharedPrefManager")
  public static void injectSharedPrefManager(PlayerFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  @InjectedFieldSignature("com.ixlarix.android.ui.main.player.PlayerFragment.selectEpisodeRepo")
  public static void injectSelectEpisodeRepo(PlayerFragment instance,
      SelectEpisodeRepo selectEpisodeRepo) {
    instance.selectEpisodeRepo = selectEpisodeRepo;
  }
}
