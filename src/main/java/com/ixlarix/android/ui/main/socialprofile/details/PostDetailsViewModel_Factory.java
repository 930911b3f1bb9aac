/*
 * Creates the post details view model for Dagger from a provider of the social API. get asks the
 * provider for a new API value on each call, and newInstance is the shared construction step that
 * both get and outside callers can use.
 */
package com.ixlarix.android.ui.main.socialprofile.details;

import com.ixlarix.android.networks.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDetailsViewModel_Factory implements Factory<PostDetailsViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public PostDetailsViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public PostDetailsViewModel get() {
    // Asks the provider on every get, so each view model receives whatever the provider returns at
    // that moment.
    return newInstance(socialApiProvider.get());
  }

  public static PostDetailsViewModel_Factory create(Provider<SocialApi> socialApiProvider) {
    return new PostDetailsViewModel_Factory(socialApiProvider);
  }

  public static PostDetailsViewModel newInstance(SocialApi socialApi) {
    return new PostDetailsViewModel(socialApi);
  }
}
