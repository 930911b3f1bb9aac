/*
 * Fills the dependency fields of a TvChannelFragment from seven providers. The constructor and the
 * static create method only store the providers. injectMembers then asks each provider for one
 * value at injection time and passes it to a static setter that assigns the fragment field
 * directly, starting with the Android injector held by the DaggerFragment base. The setters write
 * the fields without reflection, so those fields must stay visible to this package, and each
 * static setter can also be called on its own to set a single field.
 */
package com.ixlarix.android.ui.main.tvchannel;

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

public final class TvChannelFragment_MembersInjector implements MembersInjector<TvChannelFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Despite its generic name, this provider carries the VerticalSpacingItemDecoration and fills
   * the fragment's itemDecoration field.
   */
  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  /**
   * Two providers share the HorizontalSpacingItemDecoration type. This one supplies the
   * space32-qualified value, while horizontalSpacingItemDecorationProvider fills the other field,
   * so swapping the two constructor arguments would silently swap the two spacings on screen.
   */
  private final Provider<HorizontalSpacingItemDecoration> horizontalSpacing32ItemDecorationProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  /**
   * Arguments are stored as given, with no null checks, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public TvChannelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacing32ItemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.horizontalSpacingItemDecorationProvider = horizontalSpacingItemDecorationProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.horizontalSpacing32ItemDecorationProvider = horizontalSpacing32ItemDecorationProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<TvChannelFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacingItemDecorationProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<HorizontalSpacingItemDecoration> horizontalSpacing32ItemDecorationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new TvChannelFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, horizontalSpacingItemDecorationProvider, requestManagerProvider, itemDecorationProvider, horizontalSpacing32ItemDecorationProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(TvChannelFragment instance) {
    // The base-class injector field is filled before any of the fragment's own fields. Each get
    // call happens once per injection, so whether the fragment receives a shared or a fresh object
    // depends on how that binding is scoped.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectHorizontalSpacingItemDecoration(instance, horizontalSpacingItemDecorationProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectHorizontalSpacing32ItemDecoration(instance, horizontalSpacing32ItemDecorationProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectProviderFactory(TvChannelFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectHorizontalSpacingItemDecoration(TvChannelFragment instance,
      HorizontalSpacingItemDecoration horizontalSpacingItemDecoration) {
    instance.horizontalSpacingItemDecoration = horizontalSpacingItemDecoration;
  }

  public static void injectRequestManager(TvChannelFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectItemDecoration(TvChannelFragment instance,
      VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  /**
   * The space32 qualifier marks which of the two horizontal decorations this setter expects; the
   * assignment below is the same plain field write as the other setters.
   */
  @Named("space32")
  public static void injectHorizontalSpacing32ItemDecoration(TvChannelFragment instance,
      HorizontalSpacingItemDecoration horizontalSpacing32ItemDecoration) {
    instance.horizontalSpacing32ItemDecoration = horizontalSpacing32ItemDecoration;
  }

  public static void injectSharedPrefManager(TvChannelFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
