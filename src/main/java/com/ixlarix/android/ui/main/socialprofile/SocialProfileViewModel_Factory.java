/*
 * Dagger factory for SocialProfileViewModel. get pulls a SocialApi from its provider on each call
 * and passes it to newInstance, so every get returns a new view model. create and newInstance are
 * static entry points that only wrap the constructors.
 */
package com.ixlarix.android.ui.main.socialprofile;

import androidx.annotation.Nullable;

import com.ixlarix.android.networks.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialProfileViewModel_Factory implements Factory<SocialProfileViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialProfileViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SocialProfileViewModel get() {
    return newInstance(socialApiProvider.get());
  }

  public static SocialProfileViewModel_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialProfileViewModel_Factory(socialApiProvider);
  }

  public static SocialProfileViewModel newInstance(@Nullable SocialApi socialApi) {
    return new SocialProfileViewModel(socialApi);
  }
}
