/*
 * Retrofit endpoints that page the request list, add a request, reply to one and load one by id.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.request.AddRequestRequest;
import com.ixlarix.android.networks.request.ReplyRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.request.AddReplyResponse;
import com.ixlarix.android.networks.response.request.ListRequestResponse;
import com.ixlarix.android.networks.response.request.RequestResponse;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RequestApi {

    /**
     * listRequests is a Call with its own ListRequestResponse page type instead of PageResponse.
     */
    @GET("v1/listRequests")
    Call<ListRequestResponse> listRequests(@Header("AuthKey") String authKey, @Query("page") int page);

    /**
     * addRequest and addReply send their request objects as the serialized body; addReply returns
     * an AddReplyResponse, while addRequest returns only a BaseResponse.
     */
    @POST("v1/request")
    Flowable<BaseResponse> addRequest(@Header("AuthKey") String authKey, @Body AddRequestRequest request);

    @POST("v1/reply")
    Flowable<AddReplyResponse> addReply(@Header("AuthKey") String authKey, @Body ReplyRequest request);

    /**
     * gsr loads one request by request_id and returns it as a Flowable of RequestResponse.
     */
    @GET("v1/gsr")
    Flowable<RequestResponse> getRequestById(@Header("AuthKey") String authKey, @Query("request_id") int request_id);
}
