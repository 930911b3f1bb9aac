/*
 * OkHttp interceptor that runs the request, then rewrites the response's caching headers to allow
 * caching for a fixed number of minutes.
 */
package com.ixlarix.android.networks.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    private final static String TAG = "CacheInterceptor";

    private final int minutes;

    public CacheInterceptor(int minute) {
        this.minutes = minute;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d(TAG, "intercept: minutes " + minutes);
        Response originalResponse = chain.proceed(chain.request());
        // Converts minutes to seconds: 5 minutes becomes max-age=300.
        int maxAge = 60 * minutes;
        return originalResponse.newBuilder()
                .header("Cache-Control", "public, max-age=" + maxAge)
                .removeHeader("Pragma")
                .build();
    }
}
