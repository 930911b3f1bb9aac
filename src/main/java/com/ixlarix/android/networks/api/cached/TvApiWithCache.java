/*
 * Retrofit declarations for the TV category list and the TV slider channels; both send the AuthKey
 * header and deliver the parsed list as a Flowable.
 */
package com.ixlarix.android.networks.api.cached;

import com.ixlarix.android.networks.response.tvlist.Channel;
import com.ixlarix.android.networks.response.tvlist.TvCategory;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface TvApiWithCache {

    @GET("v1/tvList")
    Flowable<List<TvCategory>> get(@Header("AuthKey") String authKey);

    @GET("v1/tvSlider")
    Flowable<List<Channel>> getSlider(@Header("AuthKey") String authKey);

}
