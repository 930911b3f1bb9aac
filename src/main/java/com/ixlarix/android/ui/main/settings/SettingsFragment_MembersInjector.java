/*
 * Fills the @Inject fields of a SettingsFragment from a set of Providers. The constructor or
 * create stores one Provider per dependency. injectMembers then calls get() on each Provider,
 * setting the Android injector through DaggerFragment's injector first and then the six fields of
 * SettingsFragment, each through its own static method. The static methods assign the fragment's
 * package-visible fields directly, so those fields must stay non-private. Each get() runs at
 * injection time, so the fragment receives whatever instance the Provider yields at that moment.
 */
package com.ixlarix.android.ui.main.settings;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.utils.LocaleManager;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Supplies the "isPassed" flag as a boxed Boolean, which is unboxed when passed to
   * injectIsPassed, so the Provider must never yield null.
   */
  private final Provider<Boolean> isPassedProvider;

  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Boolean> isPassedProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.isPassedProvider = isPassedProvider;
  }

  /**
   * A static entry point equivalent to the constructor, taking the Providers in the same order.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Boolean> isPassedProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, sessionManagerProvider, providerFactoryProvider, requestManagerProvider, sharedPrefManagerProvider, localeManagerProvider, isPassedProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The base-class injector runs first so the DaggerFragment part is set before this class's own
    // fields; the remaining assignments do not depend on each other.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectIsPassed(instance, isPassedProvider.get());
  }

  public static void injectSessionManager(SettingsFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectProviderFactory(SettingsFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectRequestManager(SettingsFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectSharedPrefManager(SettingsFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectLocaleManager(SettingsFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  @Named("isPassed")
  public static void injectIsPassed(SettingsFragment instance, boolean isPassed) {
    instance.isPassed = isPassed;
  }
}
