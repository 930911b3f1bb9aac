/*
 * Fills a RegisterFragment's injected fields from four providers: DaggerFragment's Android
 * injector, the view model factory, the session manager and the shared preference manager. The
 * constructor and create only keep the providers. injectMembers pulls a value from each provider
 * at call time and assigns it, setting the base class field first. The static inject methods let
 * each field be set on its own when an instance is already in hand.
 */
package com.ixlarix.android.ui.auth.register;

import com.ixlarix.android.SessionManager;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public RegisterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    // Same as calling the constructor, and the arguments are passed on in the same order.
    return new RegisterFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, sessionManagerProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // The base class's injector is set before the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectProviderFactory(RegisterFragment instance,
      ViewModelsProviderFactory providerFactory) {
    // Direct writes like this one and the two below need the matching fields in RegisterFragment
    // to stay non-private.
    instance.providerFactory = providerFactory;
  }

  public static void injectSessionManager(RegisterFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSharedPrefManager(RegisterFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
