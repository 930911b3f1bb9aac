/*
 * Unauthenticated GET on check, outside the v1 prefix, that emits one response or an error as an
 * RxJava Single.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.CheckNetworkResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface CheckClientApi {

    @GET("check")
    Single<CheckNetworkResponse> check();
}
