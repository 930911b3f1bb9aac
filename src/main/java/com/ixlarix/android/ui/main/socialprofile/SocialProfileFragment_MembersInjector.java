/*
 * Dagger members injector for SocialProfileFragment. It holds one Provider per injected
 * dependency, and injectMembers takes a value from each and assigns it to the fragment. The field
 * inherited from DaggerFragment is set first, through DaggerFragment's own injector, and the five
 * fragment fields follow in declaration order. Each static inject method writes one field and can
 * be called on its own. create is the factory entry that builds the injector from the six
 * providers.
 */
package com.ixlarix.android.ui.main.socialprofile;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SocialProfileFragment_MembersInjector implements MembersInjector<SocialProfileFragment> {
  /**
   * Each provider is queried again on every injectMembers call, so whether a fragment gets a
   * shared or a fresh object depends on that binding's scope.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<GridSpacingItemDecoration> itemDecorationProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public SocialProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  /**
   * Only wraps the constructor. The six parameters differ only in their Provider type argument, so
   * the compiler rejects a swapped pair.
   */
  public static MembersInjector<SocialProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<GridSpacingItemDecoration> itemDecorationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new SocialProfileFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, requestManagerProvider, itemDecorationProvider, sessionManagerProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(SocialProfileFragment instance) {
    // The field inherited from DaggerFragment is assigned before the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method writes. That field must be visible
   * from this package, because it is assigned by direct field access.
   */
  @InjectedFieldSignature("com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment.providerFactory")
  public static void injectProviderFactory(SocialProfileFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  @InjectedFieldSignature("com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment.requestManager")
  public static void injectRequestManager(SocialProfileFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  @InjectedFieldSignature("com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment.itemDecoration")
  public static void injectItemDecoration(SocialProfileFragment instance,
      GridSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  @InjectedFieldSignature("com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment.sessionManager")
  public static void injectSessionManager(SocialProfileFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment.sharedPrefManager")
  public static void injectSharedPrefManager(SocialProfileFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
