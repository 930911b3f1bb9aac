package com.ixlarix.android.ui.main.actor;

import com.ixlarix.android.networks.api.ActorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ActorViewModel instances for injection. get takes an ActorApi from the provider on each
 * call and passes it to newInstance, so every call returns a new view model.
 */
public final class ActorViewModel_Factory implements Factory<ActorViewModel> {
  private final Provider<ActorApi> actorApiProvider;

  public ActorViewModel_Factory(Provider<ActorApi> actorApiProvider) {
    this.actorApiProvider = actorApiProvider;
  }

  @Override
  public ActorViewModel get() {
    return newInstance(actorApiProvider.get());
  }

  public static ActorViewModel_Factory create(Provider<ActorApi> actorApiProvider) {
    return new ActorViewModel_Factory(actorApiProvider);
  }

  public static ActorViewModel newInstance(ActorApi actorApi) {
    return new ActorViewModel(actorApi);
  }
}
