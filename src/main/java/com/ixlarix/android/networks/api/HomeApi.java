/*
 * Retrofit endpoints for slider entries, paged home sections, pinned items and a paged listing for
 * one tag, each sending the AuthKey header.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.Slider;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeApi {
    @GET("v1/slider")
    Flowable<List<Slider>> getSlider(@Header("AuthKey") String authKey);

    /**
     * get returns a list of HomeResponse sections for each page, while getPinned and getByTag each
     * return one HomeResponse.Data.
     */
    @GET("v1/home")
    Flowable<List<HomeResponse>> get(@Header("AuthKey") String authKey,
                                     @Query("page") int page);

    @GET("v1/home/pinned")
    Flowable<HomeResponse.Data> getPinned(@Header("AuthKey") String authKey);

    /**
     * tag fills the {tag} path segment and Retrofit URL-encodes it, so a tag of a/b is sent as
     * a%2Fb rather than as two segments.
     */
    @GET("v1/home/{tag}")
    Call<HomeResponse.Data> getByTag(@Header("AuthKey") String authKey,
                                     @Path("tag") String tag,
                                     @Query("page") int page);
}
