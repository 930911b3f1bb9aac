/*
 * Retrofit endpoints for the list of genre names and for a listing filtered by genre.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.request.GetByGenre;
import com.ixlarix.android.networks.response.home.HomeResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GenreApi {

    @GET("v1/genres")
    Flowable<List<String>> getGenres(@Header("AuthKey") String authKey);

    /**
     * The filter arrives as a GetByGenre object serialized into the POST body, and the result uses
     * the shared HomeResponse.Data page type.
     */
    @POST("v1/getByGenres")
    Call<HomeResponse.Data> getByGenre(@Header("AuthKey") String authKey,
                                       @Body GetByGenre request);

}
