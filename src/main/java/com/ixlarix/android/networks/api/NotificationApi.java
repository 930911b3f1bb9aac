/*
 * Fetches one page of notifications with a POST that carries only the AuthKey header and the page
 * query parameter, and wraps the result in PageResponse.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.PageResponse;
import com.ixlarix.android.networks.response.notification.Notification;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NotificationApi {
    @POST("v1/getNotify")
    Call<PageResponse<Notification>> getNotify(@Header("AuthKey") String authKey, @Query("page") int page);
}
