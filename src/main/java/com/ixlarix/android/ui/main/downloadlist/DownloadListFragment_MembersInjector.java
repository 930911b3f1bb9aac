/*
 * Fills DownloadListFragment's @Inject fields from Dagger providers. injectMembers first sets the
 * Android injector on the DaggerFragment base, then the view model factory, the two named spacing
 * decorations and the Glide RequestManager. It takes a fresh get() from each provider on every
 * call. The static inject methods write straight to the fragment's package-private fields, so
 * those fields cannot be private and this class must sit in the same package.
 */
package com.ixlarix.android.ui.main.downloadlist;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class DownloadListFragment_MembersInjector implements MembersInjector<DownloadListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  /**
   * Two providers of the same type, kept apart only by the space8 and space16 qualifiers; swapping
   * them would swap the fragment's item spacing.
   */
  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  private final Provider<VerticalSpacingItemDecoration> verticalSpacingItemDecorationProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public DownloadListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<VerticalSpacingItemDecoration> verticalSpacingItemDecorationProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.verticalSpacingItemDecorationProvider = verticalSpacingItemDecorationProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Builds the injector from its five providers without calling any of them yet.
   */
  public static MembersInjector<DownloadListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<VerticalSpacingItemDecoration> verticalSpacingItemDecorationProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new DownloadListFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, itemDecorationProvider, verticalSpacingItemDecorationProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(DownloadListFragment instance) {
    // The base class's injector is set first, then this fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectVerticalSpacingItemDecoration(instance, verticalSpacingItemDecorationProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectProviderFactory(DownloadListFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  /**
   * The qualifier matches the field's annotation, so the space8 decoration lands in itemDecoration
   * and space16 in verticalSpacingItemDecoration.
   */
  @Named("space8")
  public static void injectItemDecoration(DownloadListFragment instance,
      VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  @Named("space16")
  public static void injectVerticalSpacingItemDecoration(DownloadListFragment instance,
      VerticalSpacingItemDecoration verticalSpacingItemDecoration) {
    instance.verticalSpacingItemDecoration = verticalSpacingItemDecoration;
  }

  public static void injectRequestManager(DownloadListFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
