/*
 * Performs field injection of SharedPrefManager into an existing SessionManager, taking a value
 * from the provider on each injectMembers call. The static injectSharedPrefManager does the same
 * assignment without a provider, and SessionManager_Factory calls it right after construction.
 */
package com.ixlarix.android;

import com.ixlarix.android.utils.SharedPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public SessionManager_MembersInjector(Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<SessionManager> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new SessionManager_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(SessionManager instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(
      SessionManager instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
