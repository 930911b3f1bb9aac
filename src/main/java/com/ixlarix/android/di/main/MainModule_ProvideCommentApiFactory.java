/*
 * Supplies a CommentApi to the dependency graph. It takes a Retrofit from the injected provider
 * and hands it to MainModule.provideCommentApi. Nothing is cached here, so each get() repeats both
 * steps.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.CommentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideCommentApiFactory implements Factory<CommentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvideCommentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentApi get() {
    return provideCommentApi(retrofitProvider.get());
  }

  public static MainModule_ProvideCommentApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvideCommentApiFactory(retrofitProvider);
  }

  public static CommentApi provideCommentApi(Retrofit retrofit) {
    // A null result from the module method throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(MainModule.provideCommentApi(retrofit));
  }
}
