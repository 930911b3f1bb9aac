/*
 * Retrofit endpoints that load the user's own profile and update it, optionally with an uploaded
 * file.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.user.MyInfoResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * myInfo returns the current profile as a Flowable, keyed only by the AuthKey header.
     */
    @GET("v1/myInfo")
    Flowable<MyInfoResponse> myInfo(@Header("AuthKey") String authKey);

    /**
     * update is multipart, but most text fields, password included, go in the query string, where
     * a null value is left out. Only gender, a named part converted by the request-body converter,
     * and the file, a prepared MultipartBody.Part, go in the body.
     */
    @Multipart
    @POST("v1/updateInfo")
    Flowable<BaseResponse> update(@Header("AuthKey") String authKey
            , @Query("nicename") String nicename
            , @Query("password") String password
            , @Query("address") String address
            , @Query("fb") String fb
            , @Query("tw") String tw
            , @Query("ym") String ym
            , @Query("birthday") String birthday
            , @Part("gender") int gender
            , @Part MultipartBody.Part file);
}
