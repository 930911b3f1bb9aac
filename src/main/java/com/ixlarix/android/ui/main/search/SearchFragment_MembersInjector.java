/*
 * Fills the @Inject fields of a SearchFragment from Dagger providers. injectMembers first sets the
 * Android injector that DaggerFragment needs, then takes one value from each provider and writes
 * it straight into the fragment's fields. It can do this only because those fields are
 * package-visible rather than private. The static inject methods let a single field be set on its
 * own.
 */
package com.ixlarix.android.ui.main.search;

import com.ixlarix.android.ui.main.grid.GridMoviesAdapter;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether instances are
   * shared depends on how they are scoped in the component.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<GridMoviesAdapter> adapterProvider;

  private final Provider<GridSpacingItemDecoration> itemDecorationProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public SearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<GridMoviesAdapter> adapterProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<GridMoviesAdapter> adapterProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    // Static factory with the same effect as the constructor.
    return new SearchFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, adapterProvider, itemDecorationProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The DaggerFragment field is set before this class's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectProviderFactory(SearchFragment instance,
      ViewModelsProviderFactory providerFactory) {
    // Direct field writes need the field to be non-private and in this package.
    instance.providerFactory = providerFactory;
  }

  public static void injectAdapter(SearchFragment instance, GridMoviesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItemDecoration(SearchFragment instance,
      GridSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectSharedPrefManager(SearchFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
