/*
 * Sets the fields of a DownloadFragment from five Dagger providers: the android injector of the
 * fragment's base class, the view model factory, an item decoration, the download movie repository
 * and the shared preference manager. The constructor or create captures the providers.
 * injectMembers then calls get() on each one and assigns the results in a fixed order, with the
 * base-class injector first. The static inject methods each assign one field and can also be
 * called on their own.
 */
package com.ixlarix.android.ui.main.download;

import com.ixlarix.android.room.repo.DownloadMovieRepo;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment_MembersInjector;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class DownloadFragment_MembersInjector implements MembersInjector<DownloadFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  private final Provider<DownloadMovieRepo> downloadMovieRepoProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public DownloadFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<DownloadMovieRepo> downloadMovieRepoProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.downloadMovieRepoProvider = downloadMovieRepoProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<DownloadFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<DownloadMovieRepo> downloadMovieRepoProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new DownloadFragment_MembersInjector(
        androidInjectorProvider,
        providerFactoryProvider,
        itemDecorationProvider,
        downloadMovieRepoProvider,
        sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(DownloadFragment instance) {
    // The android injector field belongs to the base class, so that class's own injector assigns
    // it before the fragment's fields are set.
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectDownloadMovieRepo(instance, downloadMovieRepoProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private in DownloadFragment.
   */
  public static void injectProviderFactory(DownloadFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  @Named("space16")
  public static void injectItemDecoration(DownloadFragment instance,
      VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectDownloadMovieRepo(DownloadFragment instance,
      DownloadMovieRepo downloadMovieRepo) {
    instance.downloadMovieRepo = downloadMovieRepo;
  }

  public static void injectSharedPrefManager(DownloadFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
