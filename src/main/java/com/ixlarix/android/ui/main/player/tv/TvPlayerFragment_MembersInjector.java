/*
 * Fills a TvPlayerFragment's dependency fields from six providers held since construction.
 * injectMembers calls get on each provider once per injection and assigns the results in a fixed
 * order. The Android injector goes first through the base fragment's injector, then the shared
 * preferences manager, view model factory, image request manager and the two spacing decorations.
 * Each static inject method writes one field directly, so those fields must be reachable from this
 * package. The create method only wraps the constructor.
 */
package com.ixlarix.android.ui.main.player.tv;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class TvPlayerFragment_MembersInjector implements MembersInjector<TvPlayerFragment> {
  /**
   * Providers are stored rather than values, so each injection fetches from the provider at that
   * moment. Whether that yields a new or shared object depends on how the type is bound.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider;

  private final Provider<VerticalSpacingItemDecoration> verticalSpacingItemDecorationProvider;

  public TvPlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider,
      Provider<VerticalSpacingItemDecoration> verticalSpacingItemDecorationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.horizontalSpacingItemDecorationProvider = horizontalSpacingItemDecorationProvider;
    this.verticalSpacingItemDecorationProvider = verticalSpacingItemDecorationProvider;
  }

  public static MembersInjector<TvPlayerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider,
      Provider<VerticalSpacingItemDecoration> verticalSpacingItemDecorationProvider) {
    return new TvPlayerFragment_MembersInjector(androidInjectorProvider, sharedPrefManagerProvider, providerFactoryProvider, requestManagerProvider, horizontalSpacingItemDecorationProvider, verticalSpacingItemDecorationProvider);
  }

  @Override
  public void injectMembers(TvPlayerFragment instance) {
    // The base class's Android injector is set before the fragment's own fields, in the order the
    // base injector expects.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectHorizontalSpacingItemDecoration(instance, horizontalSpacingItemDecorationProvider.get());
    injectVerticalSpacingItemDecoration(instance, verticalSpacingItemDecorationProvider.get());
  }

  /**
   * Static so that code holding a fragment and a value can set this one field without building the
   * whole injector.
   */
  public static void injectSharedPrefManager(TvPlayerFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectProviderFactory(TvPlayerFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectRequestManager(TvPlayerFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectHorizontalSpacingItemDecoration(TvPlayerFragment instance,
      HorizontalSpacingItemDecoration horizontalSpacingItemDecoration) {
    instance.horizontalSpacingItemDecoration = horizontalSpacingItemDecoration;
  }

  /**
   * The qualifier marks this dependency as the VerticalSpacingItemDecoration bound under the name
   * space8, not any other binding of that type.
   */
  @Named("space8")
  public static void injectVerticalSpacingItemDecoration(TvPlayerFragment instance,
      VerticalSpacingItemDecoration verticalSpacingItemDecoration) {
    instance.verticalSpacingItemDecoration = verticalSpacingItemDecoration;
  }
}
