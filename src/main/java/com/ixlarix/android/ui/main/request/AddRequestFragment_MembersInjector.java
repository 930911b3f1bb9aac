/*
 * Fills AddRequestFragment's injected fields from four providers. injectMembers first sets the
 * android injector through the base class's injector. It then writes sessionManager,
 * sharedPrefManager and providerFactory straight into the fragment's package-visible fields, which
 * is why those fields cannot be private. Each injection calls get() on every provider afresh, so
 * whether instances are shared depends on the providers' scopes. Injection has to finish before
 * AddRequestFragment.onCreate, which reads providerFactory.
 */
package com.ixlarix.android.ui.main.request;

import com.ixlarix.android.SessionManager;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment_MembersInjector;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddRequestFragment_MembersInjector implements MembersInjector<AddRequestFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public AddRequestFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<AddRequestFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider) {
    return new AddRequestFragment_MembersInjector(androidInjectorProvider, sessionManagerProvider, sharedPrefManagerProvider, providerFactoryProvider);
  }

  /**
   * The base-class field is set first, then the three fragment fields; each value comes from a new
   * get() call on its provider.
   */
  @Override
  public void injectMembers(AddRequestFragment instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  /**
   * These static setters let a single field be assigned without building a full injector.
   */
  public static void injectSessionManager(AddRequestFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSharedPrefManager(AddRequestFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectProviderFactory(AddRequestFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}
