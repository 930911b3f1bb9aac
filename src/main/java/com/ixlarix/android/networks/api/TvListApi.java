/*
 * Retrofit endpoints for channel categories, slider channels, channel search by title and a qi
 * lookup.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.tvlist.Channel;
import com.ixlarix.android.networks.response.tvlist.QiResponse;
import com.ixlarix.android.networks.response.tvlist.TvCategory;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TvListApi {

    @GET("v1/tvList")
    Flowable<List<TvCategory>> get(@Header("AuthKey") String authKey);

    /**
     * getSlider names Channel by its full package path, which is the same class imported above, so
     * both getSlider and search emit lists of Channel.
     */
    @GET("v1/tvSlider")
    Flowable<List<com.ixlarix.android.networks.response.tvlist.Channel>> getSlider(@Header("AuthKey") String authKey);

    @GET("v1/tvSearch")
    Flowable<List<Channel>> search(@Header("AuthKey") String authKey, @Query("title") String title);

    /**
     * qiUrl is a POST with no body and no query, only the AuthKey header, and it returns a Call of
     * QiResponse.
     */
    @POST("v1/qi")
    Call<QiResponse> qiUrl(@Header("AuthKey") String authKey);
}
