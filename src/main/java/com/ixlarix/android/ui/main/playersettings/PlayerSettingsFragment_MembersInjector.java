/*
 * Supplies a PlayerSettingsFragment with its dependencies from two providers. injectMembers first
 * hands the Android injector to the DaggerFragment base, then sets the sharedPrefManager field. A
 * provider is queried on every injection, so each binding's scope decides whether instances are
 * shared.
 */
package com.ixlarix.android.ui.main.playersettings;

import com.ixlarix.android.utils.SharedPrefManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PlayerSettingsFragment_MembersInjector implements MembersInjector<PlayerSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public PlayerSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<PlayerSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new PlayerSettingsFragment_MembersInjector(androidInjectorProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(PlayerSettingsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(PlayerSettingsFragment instance,
      SharedPrefManager sharedPrefManager) {
    // Assigns the field directly, which requires it to be package-visible rather than private.
    instance.sharedPrefManager = sharedPrefManager;
  }
}
