/*
 * Retrofit call that sends the client platform and version to the version endpoint with the
 * AuthKey header and returns a VersionResponse through a plain Call.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.app.VersionResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AppApi {
    @GET("v1/version")
    Call<VersionResponse> version(@Header("AuthKey") String authKey,
                                  @Query("platform") String platform,
                                  @Query("version") String version);
}
