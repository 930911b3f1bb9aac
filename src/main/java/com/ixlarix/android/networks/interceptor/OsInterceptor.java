/*
 * Interceptor that stamps every request with a custom header whose value is always the fixed
 * string android, replacing any earlier value of that header.
 */
package com.ixlarix.android.networks.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("vodu-os", "android")
                .build());
    }
}
