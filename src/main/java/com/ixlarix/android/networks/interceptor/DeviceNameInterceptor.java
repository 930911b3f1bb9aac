/*
 * OkHttp interceptor that adds the device name from DeviceUtils as a request header, looked up
 * again for every request.
 */
package com.ixlarix.android.networks.interceptor;

import com.ixlarix.android.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DeviceNameInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String deviceName = DeviceUtils.getDeviceName();
        return chain.proceed(chain.request().newBuilder()
                .header("vodu-type", deviceName)
                .build());
    }

}
