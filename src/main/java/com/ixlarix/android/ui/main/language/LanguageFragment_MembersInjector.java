/*
 * Fills the two injected fields of LanguageFragment: the Android injector held by its
 * DaggerBottomSheetDialogFragment base and the LocaleManager, each taken from a provider at
 * injection time.
 */
package com.ixlarix.android.ui.main.language;

import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment_MembersInjector;
import com.ixlarix.android.utils.LocaleManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public LanguageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<LanguageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new LanguageFragment_MembersInjector(androidInjectorProvider, localeManagerProvider);
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    // The base-class field is set before the subclass field, and each provider's get() runs once
    // per injectMembers call.
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * The static form sets the field without going through a provider; it writes the package-private
   * field, which needs this class to share LanguageFragment's package.
   */
  public static void injectLocaleManager(LanguageFragment instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
