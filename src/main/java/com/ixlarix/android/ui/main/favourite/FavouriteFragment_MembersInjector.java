/*
 * Fills FavouriteFragment's injected fields from Dagger Providers. injectMembers first sets the
 * Android injector used by DaggerFragment. It then takes one instance from each remaining provider
 * and assigns it straight to the fragment's package-visible fields, which is why those fields
 * can't be private. Every injectMembers call does a fresh get on each provider, so whether
 * instances are shared depends on how each provider is scoped.
 */
package com.ixlarix.android.ui.main.favourite;

import com.ixlarix.android.SessionManager;
import com.ixlarix.android.ui.main.grid.GridMoviesAdapter;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FavouriteFragment_MembersInjector implements MembersInjector<FavouriteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GridSpacingItemDecoration> itemDecorationProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<GridMoviesAdapter> adapterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FavouriteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<GridMoviesAdapter> adapterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FavouriteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<GridMoviesAdapter> adapterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FavouriteFragment_MembersInjector(androidInjectorProvider, itemDecorationProvider,
        providerFactoryProvider, adapterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(FavouriteFragment instance) {
    // The DaggerFragment base field is filled first through that class's own injector. The four
    // fields that follow are independent, so their order does not matter.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Each static inject method writes exactly one field directly, so a single member can be set
   * without building the whole injector.
   */
  public static void injectItemDecoration(FavouriteFragment instance,
      GridSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectProviderFactory(FavouriteFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectAdapter(FavouriteFragment instance, GridMoviesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSessionManager(FavouriteFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
