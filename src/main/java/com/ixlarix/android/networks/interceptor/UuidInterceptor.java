/*
 * OkHttp interceptor that tags every request with the device identifier obtained from DeviceUtils.
 */
package com.ixlarix.android.networks.interceptor;

import android.app.Application;

import com.ixlarix.android.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UuidInterceptor implements Interceptor {

    private final Application application;

    public UuidInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Fetched anew for each request through the application context; whatever DeviceUtils
        // returns is sent unchanged under the header, replacing any earlier value.
        String uuid = DeviceUtils.getUUID(application.getApplicationContext());
        return chain.proceed(
                chain
                        .request()
                        .newBuilder()
                        .header("vodu-udid", uuid)
                        .build());
    }
}
