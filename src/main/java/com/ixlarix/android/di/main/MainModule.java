/*
 * Supplies the main scope's shared objects: RecyclerView spacing decorations with fixed sizes, and
 * one proxy per HTTP API interface. Every method is static and @MainScope, so each binding is
 * created at most once per main-scoped component and then reused. The spacing types exist in
 * several sizes, told apart by @Named qualifiers, with one unqualified default for each. Each API
 * proxy is made from an injected Retrofit: the plain interfaces take the "base" instance, and the
 * interfaces under the cached heading take "withCache". If either named Retrofit is not bound in
 * the enclosing graph, the build fails.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.networks.api.ActorApi;
import com.ixlarix.android.networks.api.AppApi;
import com.ixlarix.android.networks.api.CategoryApi;
import com.ixlarix.android.networks.api.CommentApi;
import com.ixlarix.android.networks.api.FavouriteApi;
import com.ixlarix.android.networks.api.GenreApi;
import com.ixlarix.android.networks.api.HistoryApi;
import com.ixlarix.android.networks.api.HomeApi;
import com.ixlarix.android.networks.api.MovieDetailsApi;
import com.ixlarix.android.networks.api.NotificationApi;
import com.ixlarix.android.networks.api.ReportApi;
import com.ixlarix.android.networks.api.RequestApi;
import com.ixlarix.android.networks.api.SearchApi;
import com.ixlarix.android.networks.api.SingleApi;
import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.api.SplashApi;
import com.ixlarix.android.networks.api.TvListApi;
import com.ixlarix.android.networks.api.UserApi;
import com.ixlarix.android.networks.api.cached.CategoryApiWithCache;
import com.ixlarix.android.networks.api.cached.GenreApiWithCache;
import com.ixlarix.android.networks.api.cached.HomeApiWithCache;
import com.ixlarix.android.networks.api.cached.TvApiWithCache;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class MainModule {
    // =================================
    //            VERTICAL
    // =================================

    @MainScope
    @Provides
    static VerticalSpacingItemDecoration provideVerticalSpacingItemDecoration(){
        // This is the unqualified vertical decoration, so an injection point with no @Named asks
        // for spacing 32.
        return new VerticalSpacingItemDecoration(32);
    }

    @MainScope
    @Provides
    @Named("space16")
    static VerticalSpacingItemDecoration provideVerticalSpacing16ItemDecoration(){
        return new VerticalSpacingItemDecoration(16);
    }

    @MainScope
    @Provides
    @Named("space8")
    static VerticalSpacingItemDecoration provideVerticalSpacing8ItemDecoration(){
        // The vertical sizes form a set of 32 (default), 16, 8 and 4. Each one is a separate
        // scoped instance, even though all have the same type.
        return new VerticalSpacingItemDecoration(8);
    }

    @MainScope
    @Provides
    @Named("space4")
    static VerticalSpacingItemDecoration provideVerticalSpacing4ItemDecoration(){
        return new VerticalSpacingItemDecoration(4);
    }

    // =================================
    //            HORIZONTAL
    // =================================

    @MainScope
    @Provides
    static HorizontalSpacingItemDecoration provideHorizontalSpacingItemDecoration(){
        // The horizontal default is 8, not 32, unlike the vertical default. Code that wants 32
        // must ask for @Named("space32").
        return new HorizontalSpacingItemDecoration(8);
    }

    @MainScope
    @Provides
    @Named("space32")
    static HorizontalSpacingItemDecoration provideHorizontalSpacing32ItemDecoration(){
        return new HorizontalSpacingItemDecoration(32);
    }

    // =================================
    //              GRID
    // =================================

    @MainScope
    @Provides
    static GridSpacingItemDecoration provideGridSpacingItemDecoration(){
        // The grid decoration has a single binding with value 8, so it needs no qualifier.
        return new GridSpacingItemDecoration(8);
    }

    // =================================
    //                API
    // =================================

    @MainScope
    @Provides
    static HomeApi provideHomeApi(@Named("base") Retrofit retrofit){
        // Retrofit.create returns a proxy that implements HomeApi. The proxy turns each annotated
        // interface method into an HTTP call built with the base Retrofit's settings, and the
        // scope keeps one proxy per component.
        return retrofit.create(HomeApi.class);
    }

    @MainScope
    @Provides
    static MovieDetailsApi provideMovieDetailsApi(@Named("base") Retrofit retrofit){
        return retrofit.create(MovieDetailsApi.class);
    }

    @MainScope
    @Provides
    static SearchApi provideSearchApi(@Named("base") Retrofit retrofit){
        return retrofit.create(SearchApi.class);
    }

    @MainScope
    @Provides
    static SingleApi provideSingleApi(@Named("base") Retrofit retrofit){
        return retrofit.create(SingleApi.class);
    }

    @MainScope
    @Provides
    static TvListApi provideTvListApi(@Named("base") Retrofit retrofit){
        return retrofit.create(TvListApi.class);
    }

    @MainScope
    @Provides
    static CategoryApi provideCategoryApi(@Named("base") Retrofit retrofit){
        // The same create pattern repeats for each interface below. Adding an API means adding one
        // more method like this, with the right @Named Retrofit.
        return retrofit.create(CategoryApi.class);
    }

    @MainScope
    @Provides
    static GenreApi provideGenreApi(@Named("base") Retrofit retrofit){
        return retrofit.create(GenreApi.class);
    }

    @MainScope
    @Provides
    static RequestApi provideRequestApi(@Named("base") Retrofit retrofit){
        return retrofit.create(RequestApi.class);
    }

    @MainScope
    @Provides
    static UserApi provideUserApi(@Named("base") Retrofit retrofit){
        return retrofit.create(UserApi.class);
    }

    @MainScope
    @Provides
    static CommentApi provideCommentApi(@Named("base") Retrofit retrofit){
        return retrofit.create(CommentApi.class);
    }

    @MainScope
    @Provides
    static ReportApi provideReportApi(@Named("base") Retrofit retrofit){
        return retrofit.create(ReportApi.class);
    }

    @MainScope
    @Provides
    static FavouriteApi provideFavouriteApi(@Named("base") Retrofit retrofit){
        return retrofit.create(FavouriteApi.class);
    }

    @MainScope
    @Provides
    static HistoryApi provideHistoryApi(@Named("base") Retrofit retrofit){
        return retrofit.create(HistoryApi.class);
    }

    @MainScope
    @Provides
    static ActorApi provideActorApi(@Named("base") Retrofit retrofit){
        return retrofit.create(ActorApi.class);
    }

    @MainScope
    @Provides
    static NotificationApi provideNotificationApi(@Named("base") Retrofit retrofit){
        return retrofit.create(NotificationApi.class);
    }

    @MainScope
    @Provides
    static SocialApi provideSocialApi(@Named("base") Retrofit retrofit){
        return retrofit.create(SocialApi.class);
    }

    @MainScope
    @Provides
    static AppApi provideAppApi(@Named("base") Retrofit retrofit){
        return retrofit.create(AppApi.class);
    }

    // =================================
    //            API WITH CACHED
    // =================================

    @MainScope
    @Provides
    static HomeApiWithCache provideHomeApiWithCache(@Named("withCache") Retrofit retrofit){
        // The cached APIs take the "withCache" Retrofit, so their calls go through whatever client
        // and settings that instance was built with.
        return retrofit.create(HomeApiWithCache.class);
    }

    @MainScope
    @Provides
    static TvApiWithCache provideTvApiWithCache(@Named("withCache") Retrofit retrofit){
        return retrofit.create(TvApiWithCache.class);
    }

    @MainScope
    @Provides
    static GenreApiWithCache provideGenreApiWithCache(@Named("withCache") Retrofit retrofit){
        return retrofit.create(GenreApiWithCache.class);
    }

    @MainScope
    @Provides
    static CategoryApiWithCache provideCategoryApiWithCache(@Named("withCache") Retrofit retrofit){
        return retrofit.create(CategoryApiWithCache.class);
    }

    @MainScope
    @Provides
    static SplashApi provideSplashApi(@Named("base") Retrofit retrofit){
        // SplashApi is placed under the cached heading, but it takes the "base" Retrofit like the
        // plain APIs above.
        return retrofit.create(SplashApi.class);
    }
}
