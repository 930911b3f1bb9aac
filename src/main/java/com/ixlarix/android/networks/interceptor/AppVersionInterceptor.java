/*
 * OkHttp interceptor that stamps every outgoing request with the app's version name, read from the
 * package manager again on each request.
 */
package com.ixlarix.android.networks.interceptor;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class AppVersionInterceptor implements Interceptor {

    private final Application application;

    public AppVersionInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Stays empty if the package lookup fails, so the request still goes out with a blank
        // version header.
        String versionName = "";
        try {
            PackageInfo info = application.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(application.getApplicationContext().getPackageName(), 0);
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // header() replaces any value already set under this name instead of adding a second one.
        return chain.proceed(chain.request()
                .newBuilder()
                .header("vodu-ver", versionName)
                .build());
    }

}
