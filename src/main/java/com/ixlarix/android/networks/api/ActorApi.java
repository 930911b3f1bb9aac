/*
 * Retrofit endpoint that pages through the titles for one actor and returns a Call that the caller
 * must enqueue or execute.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.home.HomeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ActorApi {
    /**
     * The actor name, sort fields and page all go in the query string, and a null sortBy or
     * sortType is left out of the URL.
     */
    @GET("v1/getByActor")
    Call<HomeResponse.Data> getByActor(@Header("AuthKey") String authKey,
                                       @Query("actor") String actor,
                                       @Query("sortBy") String sortBy,
                                       @Query("sortType") String sortType,
                                       @Query("page") int page);
}
