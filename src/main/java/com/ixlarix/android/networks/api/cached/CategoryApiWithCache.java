/*
 * Retrofit declarations for the movie and series category lists; each call sends the caller's auth
 * key as the AuthKey header and emits the parsed SubCategory list through a Flowable.
 */
package com.ixlarix.android.networks.api.cached;

import com.ixlarix.android.networks.response.category.SubCategory;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CategoryApiWithCache {

    @GET("v1/movies")
    Flowable<List<SubCategory>> getMovies(@Header("AuthKey") String authKey);

    @GET("v1/series")
    Flowable<List<SubCategory>> getSeries(@Header("AuthKey") String authKey);
}
