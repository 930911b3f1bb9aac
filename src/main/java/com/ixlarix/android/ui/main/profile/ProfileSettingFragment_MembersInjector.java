/*
 * Fills the dependency fields of a ProfileSettingFragment. It keeps one Provider per dependency,
 * and injectMembers pulls one value from each and writes it into the fragment. The Android
 * injector goes in first through the DaggerFragment helper, then the view-model factory, the Glide
 * RequestManager and the SharedPrefManager. The static inject methods assign the fragment's fields
 * directly, so those fields must stay visible to this package.
 */
package com.ixlarix.android.ui.main.profile;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingFragment_MembersInjector implements MembersInjector<ProfileSettingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public ProfileSettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  /**
   * Same as calling the constructor. The providers are only stored here, so no dependency is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<ProfileSettingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new ProfileSettingFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, requestManagerProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(ProfileSettingFragment instance) {
    // Each get() is called once per injection. Whether it returns a fresh or a shared object
    // depends on how that binding is scoped, not on this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  /**
   * Can be called on its own to set this single field without going through any provider.
   */
  public static void injectProviderFactory(ProfileSettingFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectRequestManager(ProfileSettingFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectSharedPrefManager(ProfileSettingFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
