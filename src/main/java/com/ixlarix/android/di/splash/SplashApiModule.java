/*
 * Supplies the splash graph with two Retrofit service interfaces, each built from a different
 * Retrofit selected by its @Named qualifier. The methods are unscoped and static, so each
 * injection calls retrofit.create again.
 */
package com.ixlarix.android.di.splash;

import com.ixlarix.android.networks.api.CheckClientApi;
import com.ixlarix.android.networks.api.cached.HomeApiWithCache;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class SplashApiModule {

    @Provides
    static CheckClientApi provideCheckClientApi(@Named("base") Retrofit retrofit) {
        return retrofit.create(CheckClientApi.class);
    }

    /**
     * The "withCache" Retrofit is a separate binding from "base", so the two interfaces can be
     * configured differently.
     */
    @Provides
    static HomeApiWithCache provideHomeApiWithCache(@Named("withCache") Retrofit retrofit) {
        return retrofit.create(HomeApiWithCache.class);
    }
}
