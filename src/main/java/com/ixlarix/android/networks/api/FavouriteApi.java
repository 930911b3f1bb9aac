/*
 * Retrofit endpoints that page through the user's favourites list and add or remove one movie by
 * id.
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

public interface FavouriteApi {

    /**
     * myList returns HomeResponse.Data, the same page type used by the home, category, actor,
     * genre and history listings.
     */
    @GET("v1/myFavorites")
    Call<HomeResponse.Data> myList(@Header("AuthKey") String authKey, @Query("page") int page);

    /**
     * add and delete differ only in path, and both send movie_id as a query parameter on a POST
     * with no body.
     */
    @POST("v1/addFavorite")
    Flowable<BaseResponse> add(@Header("AuthKey") String authKey, @Query("movie_id") int movie_id);

    @POST("v1/delFavorite")
    Flowable<BaseResponse> delete(@Header("AuthKey") String authKey, @Query("movie_id") int movie_id);

}
