/*
 * Builds LoginViewModel instances for Dagger from providers of AuthApi and FirebaseTokenApi. Each
 * get() resolves both providers and constructs a new view model, so any reuse has to come from the
 * caller. newInstance lets a caller build one directly from ready dependencies, and create wraps
 * the providers without resolving them.
 */
package com.ixlarix.android.ui.auth.login;

import com.ixlarix.android.networks.api.AuthApi;
import com.ixlarix.android.networks.api.FirebaseTokenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<FirebaseTokenApi> firebaseTokenApiProvider;

  public LoginViewModel_Factory(
      Provider<AuthApi> authApiProvider, Provider<FirebaseTokenApi> firebaseTokenApiProvider) {
    this.authApiProvider = authApiProvider;
    this.firebaseTokenApiProvider = firebaseTokenApiProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(authApiProvider.get(), firebaseTokenApiProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthApi> authApiProvider,
      Provider<FirebaseTokenApi> firebaseTokenApiProvider) {
    return new LoginViewModel_Factory(authApiProvider, firebaseTokenApiProvider);
  }

  public static LoginViewModel newInstance(AuthApi authApi, FirebaseTokenApi firebaseTokenApi) {
    return new LoginViewModel(authApi, firebaseTokenApi);
  }
}
