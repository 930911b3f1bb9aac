/*
 * Assigns AddPostFragment's injected fields from providers. injectMembers first sets the inherited
 * android injector through the base class's injector, then the session manager, shared preferences
 * manager, view model factory and Glide request manager. Each provider's get() is called once per
 * injectMembers call. The static setters write the fragment's package-private fields directly, so
 * they work only because both classes share a package.
 */
package com.ixlarix.android.ui.main.social.add;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment_MembersInjector;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected dependency, including the base class's
 * DispatchingAndroidInjector.
 */
public final class AddPostFragment_MembersInjector implements MembersInjector<AddPostFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public AddPostFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Static entry point that does the same as the constructor; it keeps the providers and resolves
   * nothing until injectMembers runs.
   */
  public static MembersInjector<AddPostFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new AddPostFragment_MembersInjector(androidInjectorProvider, sessionManagerProvider, sharedPrefManagerProvider, providerFactoryProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(AddPostFragment instance) {
    // The base class field is set first, through its own injector, before this class's fields.
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  /**
   * Each setter assigns one field and can also be called alone to inject that single dependency.
   */
  public static void injectSessionManager(AddPostFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSharedPrefManager(AddPostFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectProviderFactory(AddPostFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectRequestManager(AddPostFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
