/*
 * Retrofit endpoints that fetch the list of report reasons and report a movie, both returned as
 * RxJava Singles.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.report.Reason;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportApi {
    
    @GET("v1/listReasons")
    Single<List<Reason>> listReasons(@Header("AuthKey") String authKey);

    /**
     * All report fields, including the int reason and the free-text description, go in the query
     * string, and a null description or lang is omitted.
     */
    @POST("v1/reportMovie")
    Single<BaseResponse> movie(@Header("AuthKey") String authKey, @Query("movie_id") int movie_id, @Query("reason") int reason, @Query("description") String description,@Query("lang") String lang);
}
