/*
 * Retrofit endpoints that fetch a GetSingleResponse for a movie or an episode and post a skip
 * report.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.request.SkipReportRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.video.GetSingleResponse;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SingleApi {

    /**
     * getMovie and getEpisode both call getSingle; the episode form differs only by the extra
     * season and key query parameters.
     */
    @GET("v1/getSingle")
    Flowable<GetSingleResponse> getMovie(@Header("AuthKey") String authKey,
                                         @Query("id") int id);

    @GET("v1/getSingle")
    Flowable<GetSingleResponse> getEpisode(@Header("AuthKey") String authKey,
                                           @Query("id") int id,
                                           @Query("season") int season,
                                           @Query("key") String key);

    /**
     * addSkipReport serializes SkipReportRequest as the body and returns a Call, unlike the
     * Flowable fetches above.
     */
    @POST("v1/addSkipReport")
    Call<BaseResponse> addSkipReport(@Header("AuthKey") String authKey,
                                     @Body SkipReportRequest skipReportRequest);
}
