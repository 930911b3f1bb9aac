/*
 * Fills the dependency fields of a HomeFragment after the fragment exists. The constructor stores
 * seven providers, and injectMembers takes one value from each and writes it into the fragment.
 * The Android injector is set through the base fragment's injector. The other six values go
 * through this class's static inject methods, which assign the fragment's fields directly. Those
 * static methods can also be called on their own to set a single field.
 */
package com.ixlarix.android.ui.main.home;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call. Whether that gives a shared
   * object or a new one depends on how the provider was bound, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<SliderAdapter> sliderAdapterProvider;

  private final Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider;

  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SliderAdapter> sliderAdapterProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.sliderAdapterProvider = sliderAdapterProvider;
    this.horizontalSpacingItemDecorationProvider = horizontalSpacingItemDecorationProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  /**
   * Static entry point that does the same as the constructor. Nothing is cached, so each call
   * returns a separate injector over the same providers.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SliderAdapter> sliderAdapterProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, requestManagerProvider, providerFactoryProvider, sliderAdapterProvider, horizontalSpacingItemDecorationProvider, itemDecorationProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The base-class injector runs first, so the fragment's Android injector is set before its own
    // fields. The six assignments after it are plain field writes with no dependence on each
    // other's order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectSliderAdapter(instance, sliderAdapterProvider.get());
    injectHorizontalSpacingItemDecoration(instance, horizontalSpacingItemDecorationProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so that field must stay visible to this package. If
   * the field is made private, this class no longer compiles.
   */
  public static void injectRequestManager(HomeFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectProviderFactory(HomeFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectSliderAdapter(HomeFragment instance, SliderAdapter sliderAdapter) {
    instance.sliderAdapter = sliderAdapter;
  }

  public static void injectHorizontalSpacingItemDecoration(HomeFragment instance,
      HorizontalSpacingItemDecoration horizontalSpacingItemDecoration) {
    instance.horizontalSpacingItemDecoration = horizontalSpacingItemDecoration;
  }

  public static void injectItemDecoration(HomeFragment instance,
      VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  /**
   * The value is stored as given, with no null check, and it replaces whatever the field held
   * before.
   */
  public static void injectSharedPrefManager(HomeFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
