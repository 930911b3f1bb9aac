/*
 * Retrofit endpoints that page the history list and add or remove one movie from it, in the same
 * shape as FavouriteApi.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.home.HomeResponse;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HistoryApi {
    /**
     * list is a Call that returns one page of HomeResponse.Data, while add and delete are
     * Flowables that send movie_id in the query of a POST with no body.
     */
    @GET("v1/myHistoryList")
    Call<HomeResponse.Data> list(@Header("AuthKey") String authKey, @Query("page") int page);

    @POST("v1/addHistory")
    Flowable<BaseResponse> add(@Header("AuthKey") String authKey, @Query("movie_id") int movie_id);

    @POST("v1/delHistory")
    Flowable<BaseResponse> delete(@Header("AuthKey") String authKey, @Query("movie_id") int movie_id);
}
