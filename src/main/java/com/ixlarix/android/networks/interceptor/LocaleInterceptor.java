/*
 * Adds a custom language header to every outgoing request, taken from the device's default locale
 * when the request is made.
 */
package com.ixlarix.android.networks.interceptor;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

public class LocaleInterceptor implements Interceptor {

    @Inject
    public LocaleInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on each request, so a locale change applies from the next call on; getLanguage
        // gives the bare language code, such as en, with no region part.
        String language = Locale.getDefault().getLanguage();
        return chain.proceed(chain.request().newBuilder()
                .header("vodu-lang", language)
                .build());
    }
}
