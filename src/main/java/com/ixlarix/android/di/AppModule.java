/*
 * Supplies the app-wide network and image-loading objects. These are two OkHttpClient and Retrofit
 * pairs with the same header interceptors, one plain and one named withCache that has a disk
 * cache, plus a Glide RequestManager and the FirebaseTokenApi service. Credentials, switch flags
 * and the cache time are read from BaseApplication, and the base URL is read from
 * SharedPrefManager. Each AppScope object is built once per AppComponent and keeps the values it
 * read at that time, while the unscoped value providers read again on every request.
 */
package com.ixlarix.android.di;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ixlarix.android.BaseApplication;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.api.FirebaseTokenApi;
import com.ixlarix.android.networks.interceptor.AppVersionInterceptor;
import com.ixlarix.android.networks.interceptor.BasicAuthInterceptor;
import com.ixlarix.android.networks.interceptor.CacheInterceptor;
import com.ixlarix.android.networks.interceptor.DeviceNameInterceptor;
import com.ixlarix.android.networks.interceptor.LocaleInterceptor;
import com.ixlarix.android.networks.interceptor.OsInterceptor;
import com.ixlarix.android.networks.interceptor.UserAgentInterceptor;
import com.ixlarix.android.networks.interceptor.UuidInterceptor;
import com.ixlarix.android.utils.SharedPrefManager;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class AppModule {

    @AppScope
    @Provides
    static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // The BODY level logs request and response lines, headers and bodies.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);

        return loggingInterceptor;
    }

    @AppScope
    @Provides
    static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                            @Named("username") String username,
                                            @Named("password") String password,
                                            Application application) {

        // Application interceptors run in the order they are added. Username and password are
        // copied into BasicAuthInterceptor once, so later setUsername or setPassword calls do not
        // reach this scoped client.
        return new OkHttpClient.Builder()
                .addInterceptor(new BasicAuthInterceptor(username, password))
                .addInterceptor(new UserAgentInterceptor("VODU-ANDROID-USER-AGENT"))
                .addInterceptor(new LocaleInterceptor())
                .addInterceptor(new UuidInterceptor(application))
                .addInterceptor(new AppVersionInterceptor(application))
                .addInterceptor(new OsInterceptor())
                .addInterceptor(new DeviceNameInterceptor())
                .build();
    }

    @AppScope
    @Provides
    @Named("withCache")
    static OkHttpClient provideOkHttpClientWithCache(HttpLoggingInterceptor httpLoggingInterceptor,
                                                     @Named("username") String username,
                                                     @Named("password") String password,
                                                     @Named("cacheTime") int cacheTime,
                                                     Application application,
                                                     Cache cache) {

        // CacheInterceptor is added as a network interceptor, so it runs only for requests that
        // reach the network and sees each response before the Cache stores it. cacheTime stays at
        // whatever value was read when this client was built, which is 0 if setCacheTime was never
        // called or failed to parse.
        return new OkHttpClient.Builder()
                .addInterceptor(new BasicAuthInterceptor(username, password))
                .addInterceptor(new UserAgentInterceptor("VODU-ANDROID-USER-AGENT"))
                .addInterceptor(new LocaleInterceptor())
                .addInterceptor(new UuidInterceptor(application))
                .addInterceptor(new AppVersionInterceptor(application))
                .addInterceptor(new OsInterceptor())
                .addInterceptor(new DeviceNameInterceptor())
                .addNetworkInterceptor(new CacheInterceptor(cacheTime))
                .cache(cache)
                .build();
    }

    @AppScope
    @Provides
    static RequestOptions provideRequestOptions() {
        // Both the loading placeholder and the error image use R.drawable.placeholder, with centre
        // cropping.
        return RequestOptions
                .placeholderOf(R.drawable.placeholder)
                .centerCrop()
                .error(R.drawable.placeholder)
                .centerCrop();
    }

    @AppScope
    @Provides
    static RequestManager provideRequestManager(Application application, RequestOptions requestOptions) {
        // Bound to the Application, so these Glide requests follow the app's lifecycle rather than
        // that of one screen.
        return Glide.with(application).setDefaultRequestOptions(requestOptions);
    }

    @AppScope
    @Provides
    @Named("base")
    static Retrofit provideRetrofit(OkHttpClient client, SharedPrefManager sharedPrefManager) {
        // The base URL is read only once, when this scoped Retrofit is first built; Retrofit
        // rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(sharedPrefManager.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Same as the base Retrofit, but backed by the withCache client, so its calls go through the
     * disk cache and CacheInterceptor.
     */
    @AppScope
    @Provides
    @Named("withCache")
    static Retrofit provideRetrofitWithCache(@Named("withCache") OkHttpClient client, SharedPrefManager sharedPrefManager) {
        return new Retrofit.Builder()
                .baseUrl(sharedPrefManager.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Unscoped, so each injection reads the current value again; the cast holds because
     * AppComponent is created with BaseApplication itself.
     */
    @Provides
    @Named("username")
    static String provideUsername(Application application) {

        return ((BaseApplication) application).getUsername();
    }

    @Provides
    @Named("password")
    static String providePassword(Application application) {

        return ((BaseApplication) application).getPassword();
    }

    @AppScope
    @Provides
    static FirebaseTokenApi provideFirebaseTokenApi(@Named("base") Retrofit retrofit) {
        // Built on the base Retrofit, so FirebaseTokenApi calls do not use the disk cache.
        return retrofit.create(FirebaseTokenApi.class);
    }

    /**
     * Unscoped like the credentials, so a later setPassed or setHasWatch is seen by the next
     * injection.
     */
    @Provides
    @Named("isPassed")
    static Boolean isPassed(Application application) {
        return ((BaseApplication) application).isPassed();
    }

    @Provides
    @Named("hasWatch")
    static Boolean hasWatch(Application application) {
        return ((BaseApplication) application).hasWatch();
    }

    @Provides
    @Named("cacheTime")
    static int cacheTime(Application application) {
        return ((BaseApplication) application).getCacheTime();
    }

    @Provides
    static Cache provideCache(Application application) {
        // 100 * 1024 * 1024 = 104,857,600 bytes, the most this cache may hold in the app's cache
        // directory; the provider is unscoped, so each request builds a new Cache object.
        final int CACHE_SIZE = 100 * 1024 * 1024;
        return new Cache(application.getCacheDir(), CACHE_SIZE);
    }

}
