/*
 * One GET on splash with the AuthKey header, returning a SplashResponse through a plain Call.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.SplashResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface SplashApi {

    @GET("v1/splash")
    Call<SplashResponse> get(@Header("AuthKey") String authKey);
}
