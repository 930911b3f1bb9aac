/*
 * OkHttp interceptor that adds an HTTP Basic Authorization header, built from the credentials
 * given at construction, to each request before passing it down the chain.
 */
package com.ixlarix.android.networks.interceptor;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicAuthInterceptor implements Interceptor {

    private final String username;
    private final String password;

    public BasicAuthInterceptor(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // If either credential is null the request goes out unchanged; header() replaces any
        // Authorization value already set rather than adding a second one.
        if (username != null && password != null) {
            request = request.newBuilder()
                    .header("Authorization", Credentials.basic(username, password))
                    .build();
        }
        return chain.proceed(request);
    }
}
