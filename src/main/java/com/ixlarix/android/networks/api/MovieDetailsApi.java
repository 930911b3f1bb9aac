/*
 * Retrofit endpoints that load one title's details and a list of related titles for the same id,
 * both as Flowables that send AuthKey.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.networks.response.moviedetails.MovieDetailsResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MovieDetailsApi {

    @GET("v1/getMovie")
    Flowable<MovieDetailsResponse> get(@Header("AuthKey") String authKey,
                                       @Query("id") int id);

    /**
     * getSmilierMovies calls getRnd with the same id and returns a list of MovieData items, not a
     * MovieDetailsResponse.
     */
    @GET("v1/getRnd")
    Flowable<List<MovieData>> getSmilierMovies(@Header("AuthKey") String authKey,
                                               @Query("id") int id);
}
