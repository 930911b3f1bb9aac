/*
 * Builds ProfileSettingViewModel instances for dependency injection. Each get() asks the stored
 * provider for a UserApi and passes it to newInstance, so every call yields a new view model.
 * newInstance can also be called directly with a UserApi already in hand.
 */
package com.ixlarix.android.ui.main.profile;

import com.ixlarix.android.networks.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSettingViewModel_Factory implements Factory<ProfileSettingViewModel> {
  private final Provider<UserApi> userApiProvider;

  public ProfileSettingViewModel_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public ProfileSettingViewModel get() {
    return newInstance(userApiProvider.get());
  }

  public static ProfileSettingViewModel_Factory create(Provider<UserApi> userApiProvider) {
    return new ProfileSettingViewModel_Factory(userApiProvider);
  }

  public static ProfileSettingViewModel newInstance(UserApi userApi) {
    return new ProfileSettingViewModel(userApi);
  }
}
