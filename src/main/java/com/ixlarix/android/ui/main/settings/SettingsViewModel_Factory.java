/*
 * Creates SettingsViewModel instances from a UserApi Provider: get() asks the Provider for a
 * UserApi on every call and passes it to newInstance, so each get() returns a new view model.
 */
package com.ixlarix.android.ui.main.settings;

import com.ixlarix.android.networks.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserApi> userApiProvider;

  public SettingsViewModel_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(userApiProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<UserApi> userApiProvider) {
    return new SettingsViewModel_Factory(userApiProvider);
  }

  public static SettingsViewModel newInstance(UserApi userApi) {
    return new SettingsViewModel(userApi);
  }
}
