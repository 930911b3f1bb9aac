/*
 * Builds SocialCommentViewModel for dependency injection: get asks the SocialApi provider for a
 * value on each call and passes it to newInstance, and create wraps a provider in a new factory.
 */
package com.ixlarix.android.ui.main.social.comment;

import com.ixlarix.android.networks.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialCommentViewModel_Factory implements Factory<SocialCommentViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialCommentViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SocialCommentViewModel get() {
    return newInstance(socialApiProvider.get());
  }

  public static SocialCommentViewModel_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialCommentViewModel_Factory(socialApiProvider);
  }

  /**
   * Static path that constructs the view model directly from a given SocialApi.
   */
  public static SocialCommentViewModel newInstance(SocialApi socialApi) {
    return new SocialCommentViewModel(socialApi);
  }
}
