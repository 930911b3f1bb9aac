/*
 * Fills the injected fields of MoviesFragment from six Dagger providers. The constructor or create
 * stores the providers. injectMembers then calls get() on each provider once per fragment and
 * writes the results in a fixed order. It starts with the android injector of the base
 * DaggerFragment, set through DaggerFragment_MembersInjector, and then sets MoviesFragment's own
 * fields. Each static inject helper assigns exactly one field, so they can also be called on their
 * own, and they rely on those fields being reachable from this package.
 */
package com.ixlarix.android.ui.main.movies;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MoviesFragment_MembersInjector implements MembersInjector<MoviesFragment> {
  /**
   * Providers are kept instead of instances, so each injectMembers call asks for a value again;
   * whether that is a shared object depends on how the binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public MoviesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.horizontalSpacingItemDecorationProvider = horizontalSpacingItemDecorationProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  /**
   * Static entry point that builds the injector from the same six providers, in the same order as
   * the constructor; it returns the interface type.
   */
  public static MembersInjector<MoviesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new MoviesFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, horizontalSpacingItemDecorationProvider, requestManagerProvider, itemDecorationProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(MoviesFragment instance) {
    // The base-class field is set first, then the fragment's own fields, each taken from its own
    // provider at the moment of injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectHorizontalSpacingItemDecoration(instance, horizontalSpacingItemDecorationProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  /**
   * Writes straight to the field instead of through a setter, so the field must stay non-private
   * for this to compile.
   */
  public static void injectProviderFactory(MoviesFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectHorizontalSpacingItemDecoration(MoviesFragment instance,
      HorizontalSpacingItemDecoration horizontalSpacingItemDecoration) {
    instance.horizontalSpacingItemDecoration = horizontalSpacingItemDecoration;
  }

  public static void injectRequestManager(MoviesFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  /**
   * The VerticalSpacingItemDecoration goes into the field named itemDecoration, while the
   * horizontal one has its own field set just above.
   */
  public static void injectItemDecoration(MoviesFragment instance,
      VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectSharedPrefManager(MoviesFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
