/*
 * Dagger members injector that fills AuthActivity's injected fields. injectMembers takes one value
 * from each provider and assigns, in order, the Android injector through the base activity's
 * injector, then the session manager, then the locale manager. The static inject methods write the
 * activity's fields directly, so those fields need package-level access rather than private. The
 * injector is built through create with the three providers, and the activity's onCreate relies on
 * injection having finished before it reads sessionManager or localeManager.
 */
package com.ixlarix.android.ui.auth;

import com.ixlarix.android.SessionManager;
import com.ixlarix.android.utils.LocaleManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * Supplies the injector that the base Dagger activity keeps for injecting its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public AuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    // Builds a new injector around the three providers each time it is called.
    return new AuthActivity_MembersInjector(androidInjectorProvider, sessionManagerProvider, localeManagerProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The base class field is set first, before this activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * Assigns the field directly; the value is stored as given.
   */
  public static void injectSessionManager(AuthActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Like injectSessionManager, this writes the field directly.
   */
  public static void injectLocaleManager(AuthActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
