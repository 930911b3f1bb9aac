/*
 * Creates ChatViewModel instances for Dagger: get takes a SocialApi from the provider and passes
 * it to the constructor, and newInstance builds one directly from an API it is given.
 */
package com.ixlarix.android.ui.main.social.chat;

import com.ixlarix.android.networks.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<SocialApi> socialApiProvider;

  public ChatViewModel_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each call builds a new view model; nothing is cached here.
    return newInstance(socialApiProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<SocialApi> socialApiProvider) {
    return new ChatViewModel_Factory(socialApiProvider);
  }

  public static ChatViewModel newInstance(SocialApi socialApi) {
    return new ChatViewModel(socialApi);
  }
}
