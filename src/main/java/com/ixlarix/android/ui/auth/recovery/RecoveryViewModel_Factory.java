/*
 * Builds RecoveryViewModel instances, taking an AuthApi from the provider on each get. newInstance
 * constructs one directly from a given AuthApi.
 */
package com.ixlarix.android.ui.auth.recovery;

import com.ixlarix.android.networks.api.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryViewModel_Factory implements Factory<RecoveryViewModel> {
  private final Provider<AuthApi> authApiProvider;

  public RecoveryViewModel_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public RecoveryViewModel get() {
    // Nothing is cached here, so every get builds a new view model.
    return newInstance(authApiProvider.get());
  }

  public static RecoveryViewModel_Factory create(Provider<AuthApi> authApiProvider) {
    return new RecoveryViewModel_Factory(authApiProvider);
  }

  public static RecoveryViewModel newInstance(AuthApi authApi) {
    return new RecoveryViewModel(authApi);
  }
}
