/*
 * A Dagger Factory for SocialViewModel. Each get() reads a SocialApi from the Provider at that
 * moment and builds a new view model with it. The static create and newInstance helpers offer the
 * same wiring without an instance.
 */
package com.ixlarix.android.ui.main.social;

import com.ixlarix.android.networks.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialViewModel_Factory implements Factory<SocialViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SocialViewModel get() {
    // Nothing is cached here: every call asks the Provider again and constructs a new
    // SocialViewModel.
    return newInstance(socialApiProvider.get());
  }

  public static SocialViewModel_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialViewModel_Factory(socialApiProvider);
  }

  public static SocialViewModel newInstance(SocialApi socialApi) {
    return new SocialViewModel(socialApi);
  }
}
