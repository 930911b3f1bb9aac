/*
 * Builds a SessionManager for Dagger in two steps, because the class receives SharedPrefManager
 * both through its constructor and through field injection. get() first constructs the instance
 * with one provider's value. It then overwrites the field with the value of the second provider.
 */
package com.ixlarix.android;

import com.ixlarix.android.utils.SharedPrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider2;

  public SessionManager_Factory(Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider2) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.sharedPrefManagerProvider2 = sharedPrefManagerProvider2;
  }

  @Override
  public SessionManager get() {
    SessionManager instance = newInstance(sharedPrefManagerProvider.get());
    // Field injection runs after construction, so the field ends up holding the second provider's
    // object; if both providers return the same object, nothing changes.
    SessionManager_MembersInjector.injectSharedPrefManager(instance, sharedPrefManagerProvider2.get());
    return instance;
  }

  public static SessionManager_Factory create(Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider2) {
    return new SessionManager_Factory(sharedPrefManagerProvider, sharedPrefManagerProvider2);
  }

  public static SessionManager newInstance(SharedPrefManager sharedPrefManager) {
    return new SessionManager(sharedPrefManager);
  }
}
