/*
 * Fills the injected fields of a GridMoviesFragment from five providers: the injector field of the
 * DaggerFragment base, then item decoration, view-model factory, adapter and shared-preferences
 * manager. injectMembers calls get on each provider once per injection, so whether a fragment gets
 * shared or new objects depends on how each provider is bound. The static inject methods write the
 * fragment's package-visible fields directly, so those fields cannot be private.
 */
package com.ixlarix.android.ui.main.grid;

import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridMoviesFragment_MembersInjector implements MembersInjector<GridMoviesFragment> {
  // Feeds the DaggerFragment base class through that class's own static inject method rather than
  // a method in this class.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GridSpacingItemDecoration> itemDecorationProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<GridMoviesAdapter> adapterProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public GridMoviesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<GridMoviesAdapter> adapterProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<GridMoviesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<GridMoviesAdapter> adapterProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    // Same result as the constructor, offered as a static entry point.
    return new GridMoviesFragment_MembersInjector(androidInjectorProvider, itemDecorationProvider, providerFactoryProvider, adapterProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(GridMoviesFragment instance) {
    // The base-class field is set first, then the four fields declared in GridMoviesFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  // Plain field writes with no null checks; whatever the provider returned is stored as is.
  public static void injectItemDecoration(GridMoviesFragment instance,
      GridSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectProviderFactory(GridMoviesFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectAdapter(GridMoviesFragment instance, GridMoviesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSharedPrefManager(GridMoviesFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
