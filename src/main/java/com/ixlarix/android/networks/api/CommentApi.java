/*
 * Retrofit endpoints for adding, editing, reporting and paging a movie's comments, each sending
 * the AuthKey header.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.request.CommentRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.PageResponse;
import com.ixlarix.android.networks.response.comment.CommentResponse;
import com.ixlarix.android.networks.response.moviedetails.Comment;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {

    /**
     * Only add sends a serialized body, and it returns a CommentResponse rather than a
     * BaseResponse.
     */
    @POST("v1/addComment")
    Flowable<CommentResponse> add(@Header("AuthKey") String authKey, @Body CommentRequest request);

    /**
     * The edited text goes in the URL as the body query parameter, so it is URL-encoded there and
     * not placed in a request body.
     */
    @POST("v1/updateComment")
    Flowable<BaseResponse> update(@Header("AuthKey") String authKey, @Query("comment_id") int comment_id, @Query("body") String body);

    /**
     * A Retrofit Call can run only once, so each page needs a new Call from this method or a clone
     * of an earlier one.
     */
    @GET("v1/getCommentByMovie")
    Call<PageResponse<Comment>> list(@Header("AuthKey") String authKey, @Query("movie_id") int movie_id, @Query("page") int page);

    @POST("v1/reportComment")
    Flowable<BaseResponse> report(@Header("AuthKey") String authKey, @Query("comment_id") int comment_id);
}
