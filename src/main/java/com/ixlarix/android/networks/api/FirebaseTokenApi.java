/*
 * Posts a device token as the fToken query parameter with the AuthKey header, and returns a plain
 * Call that the caller must enqueue or execute.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FirebaseTokenApi {
    @POST("v1/sendtoken")
    Call<BaseResponse> sendToken(@Header("AuthKey") String authKey,
                                 @Query("fToken") String fToken);
}
