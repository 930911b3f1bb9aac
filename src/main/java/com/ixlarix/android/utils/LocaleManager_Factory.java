/*
 * Dagger factory that builds a new LocaleManager on each get(); create wraps a provider, and
 * newInstance takes a SharedPrefManager directly.
 */
package com.ixlarix.android.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleManager_Factory implements Factory<LocaleManager> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public LocaleManager_Factory(Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public LocaleManager get() {
    // The provider is asked on every call, so LocaleManager instances share one SharedPrefManager
    // only if that provider returns the same object.
    return newInstance(sharedPrefManagerProvider.get());
  }

  public static LocaleManager_Factory create(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new LocaleManager_Factory(sharedPrefManagerProvider);
  }

  public static LocaleManager newInstance(SharedPrefManager sharedPrefManager) {
    return new LocaleManager(sharedPrefManager);
  }
}
