/*
 * Fills the four dependency fields of a TvSearchFragment, plus the Android injector of its
 * DaggerFragment base. The constructor and create just keep the providers. injectMembers requests
 * one value from each provider at injection time and assigns it through a static setter, base
 * injector first. The fragment's fields are written directly, so they must stay visible to this
 * package, and each setter can also be used by itself.
 */
package com.ixlarix.android.ui.main.tvsearch;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TvSearchFragment_MembersInjector implements MembersInjector<TvSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  /**
   * Supplies the grid decoration that the fragment adds to its three-column results list.
   */
  private final Provider<GridSpacingItemDecoration> itemDecorationProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Arguments are stored without null checks, so a null provider fails only when injectMembers
   * calls get on it.
   */
  public TvSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<TvSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new TvSearchFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, itemDecorationProvider, sharedPrefManagerProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(TvSearchFragment instance) {
    // The base-class injector is set before the screen's own fields. Each get happens once per
    // injection, so whether values are shared depends on how each binding is scoped.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectProviderFactory(TvSearchFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectItemDecoration(TvSearchFragment instance,
      GridSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectSharedPrefManager(TvSearchFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectRequestManager(TvSearchFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
