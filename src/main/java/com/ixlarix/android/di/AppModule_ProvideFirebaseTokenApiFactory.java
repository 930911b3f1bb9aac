/*
 * Supplies the FirebaseTokenApi for injection: get() takes a Retrofit from its provider and hands
 * it to AppModule.provideFirebaseTokenApi.
 */
package com.ixlarix.android.di;

import com.ixlarix.android.networks.api.FirebaseTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideFirebaseTokenApiFactory implements Factory<FirebaseTokenApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideFirebaseTokenApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseTokenApi get() {
    return provideFirebaseTokenApi(retrofitProvider.get());
  }

  public static AppModule_ProvideFirebaseTokenApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFirebaseTokenApiFactory(retrofitProvider);
  }

  public static FirebaseTokenApi provideFirebaseTokenApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.provideFirebaseTokenApi(retrofit));
  }
}
