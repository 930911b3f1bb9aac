/*
 * Fills the dependency fields of a FollowersFragment from five providers that it keeps from
 * construction onward. injectMembers asks each provider for a value in a fixed order: the Android
 * injector first, then the view-model factory, the shared-preferences manager, the adapter and the
 * item decoration. The static inject methods write straight to the fragment's fields, so those
 * fields must be reachable from this package. Each of these methods can also be called alone to
 * set a single field.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class FollowersFragment_MembersInjector implements MembersInjector<FollowersFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<FollowersAdapter> adapterProvider;

  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  public FollowersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<FollowersAdapter> adapterProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  /**
   * Returns a new injector over the given providers, and each call makes a separate instance.
   */
  public static MembersInjector<FollowersFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<FollowersAdapter> adapterProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider) {
    return new FollowersFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, sharedPrefManagerProvider, adapterProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(FollowersFragment instance) {
    // The Android injector is set through DaggerFragment's own member injector, because
    // FollowersFragment is a DaggerFragment and that field belongs to the superclass.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  public static void injectProviderFactory(FollowersFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectSharedPrefManager(FollowersFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectAdapter(FollowersFragment instance, FollowersAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The qualifier records that this decoration comes from the binding named space8 rather than
   * from an unqualified VerticalSpacingItemDecoration.
   */
  @Named(value = "space8")
  public static void injectItemDecoration(FollowersFragment instance,
      VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
