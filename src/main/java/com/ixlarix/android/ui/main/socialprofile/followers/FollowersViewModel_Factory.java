/*
 * Builds FollowersViewModel instances for the injection graph. get asks the SocialApi provider for
 * a value on each call and passes it to the constructor through newInstance, so every get returns
 * a new view model. newInstance can also be called directly with an existing SocialApi.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

import com.ixlarix.android.networks.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowersViewModel_Factory implements Factory<FollowersViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public FollowersViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public FollowersViewModel get() {
    return newInstance(socialApiProvider.get());
  }

  public static FollowersViewModel_Factory create(Provider<SocialApi> socialApiProvider) {
    return new FollowersViewModel_Factory(socialApiProvider);
  }

  public static FollowersViewModel newInstance(SocialApi socialApi) {
    return new FollowersViewModel(socialApi);
  }
}
