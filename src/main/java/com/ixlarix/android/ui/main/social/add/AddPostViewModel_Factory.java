/*
 * Builds AddPostViewModel for the view model factory. get() takes a SocialApi from the provider on
 * each call and constructs a new view model. create and newInstance are static helpers for
 * building the factory or the view model directly.
 */
package com.ixlarix.android.ui.main.social.add;

import com.ixlarix.android.networks.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPostViewModel_Factory implements Factory<AddPostViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public AddPostViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public AddPostViewModel get() {
    // Every get() returns a new view model, so reuse is left to ViewModelProvider.
    return newInstance(socialApiProvider.get());
  }

  public static AddPostViewModel_Factory create(Provider<SocialApi> socialApiProvider) {
    return new AddPostViewModel_Factory(socialApiProvider);
  }

  public static AddPostViewModel newInstance(SocialApi socialApi) {
    return new AddPostViewModel(socialApi);
  }
}
