/*
 * Retrofit endpoints for login, phone sign-up and account recovery, each returned as an RxJava
 * Flowable that sends its request when subscribed.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.request.LoginRequest;
import com.ixlarix.android.networks.request.RegisterRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.auth.LoginResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthApi {

    /**
     * login and joinWthPhone serialize their request objects as the body through the configured
     * converter, and no call in this interface sends an AuthKey header.
     */
    @POST("v1/login")
    Flowable<LoginResponse> login(@Body LoginRequest request);

    @POST("v1/joinWthPhone")
    Flowable<BaseResponse> joinWthPhone(@Body RegisterRequest request);

    /**
     * The recovery calls are POSTs that carry their email or phone only in the query string, with
     * no request body.
     */
    @POST("v1/recovery")
    Flowable<BaseResponse> recovery(@Query("email") String email);

    @POST("v1/recoveryWthPhone")
    Flowable<BaseResponse> recoveryWthPhone(@Query("phone") String phone);
}
