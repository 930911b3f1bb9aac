/*
 * Retrofit declaration that fetches the genre names as a Flowable of strings, authenticated by the
 * AuthKey header.
 */
package com.ixlarix.android.networks.api.cached;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GenreApiWithCache {
    @GET("v1/genres")
    Flowable<List<String>> getGenres(@Header("AuthKey") String authKey);
}
