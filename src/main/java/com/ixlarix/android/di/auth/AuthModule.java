/*
 * Supplies the AuthApi client, built by Retrofit, to components marked with AuthScope.
 */
package com.ixlarix.android.di.auth;

import com.ixlarix.android.networks.api.AuthApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class AuthModule {

    @AuthScope
    @Provides
    static AuthApi provideAuthApi(@Named("base") Retrofit retrofit) {
        // Retrofit builds a proxy from the interface's annotations, using the Retrofit instance
        // qualified "base". Within one AuthScope component, this proxy is created once and reused.
        return retrofit.create(AuthApi.class);
    }

}
