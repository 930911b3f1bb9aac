/*
 * Retrofit endpoints for the social feed, posts, likes, comments, views, follows, profiles and
 * direct messages. Every method sends the AuthKey header. Paged lists come back as a Call of
 * PageResponse, while post creation and view counting return Flowables. Almost every input goes in
 * the query string, including comment and message text, and only addSocialPost sends a multipart
 * body, for its attached file.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.PageResponse;
import com.ixlarix.android.networks.response.social.Follower;
import com.ixlarix.android.networks.response.social.LikeResponse;
import com.ixlarix.android.networks.response.social.Message;
import com.ixlarix.android.networks.response.social.SingleMessage;
import com.ixlarix.android.networks.response.social.SocialCommentResponse;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.networks.response.social.SocialProfileResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SocialApi {

    @GET("v1/listSocials")
    Call<PageResponse<SocialPost>> listSocials(@Header("AuthKey") String authKey,
                                               @Query("page") int page);

    /**
     * getSingleMessage pages messages filtered by the sender id message_from, and makeSeen takes
     * the same id.
     */
    @GET("v1/social/getSingleMessage")
    Call<PageResponse<SingleMessage>> getSingleMessage(@Header("AuthKey") String authKey,
                                                       @Query("message_from") int message_from,
                                                       @Query("page") int page);

    /**
     * sl_like is an int sent exactly as given, with no mapping or check here, and the result is a
     * LikeResponse rather than a BaseResponse.
     */
    @POST("v1/social/addLike")
    Call<LikeResponse> addSocialLike(@Header("AuthKey") String authKey,
                                     @Query("sl_social_id") int sl_social_id,
                                     @Query("sl_like") int sl_like);

    @POST("v1/social/reportSocial")
    Call<BaseResponse> reportSocial(@Header("AuthKey") String authKey,
                                    @Query("s_id") int s_id);

    @Multipart
    @POST("v1/addSocialPost")
    Flowable<BaseResponse> addSocialPost(@Header("AuthKey") String authKey,
                                         @Query("s_body") String s_body,
                                         @Part MultipartBody.Part file);

    @GET("v1/social/getMyMessages")
    Call<PageResponse<Message>> getMyMessages(@Header("AuthKey") String authKey,
                                              @Query("page") int page);

    @POST("v1/social/makeSeen")
    Call<BaseResponse> makeSeen(@Header("AuthKey") String authKey,
                                @Query("message_from") int message_from);

    /**
     * profile combines a user id with a page number, so each call returns one page inside
     * SocialProfileResponse.
     */
    @GET("v1/social/profile")
    Call<SocialProfileResponse> profile(@Header("AuthKey") String authKey,
                                        @Query("id") int id,
                                        @Query("page") int page);

    /**
     * action is a plain string sent unchanged, alongside the id of the followed user.
     */
    @POST("v1/social/following_action")
    Call<BaseResponse> followAction(@Header("AuthKey") String authKey,
                                    @Query("followed") int followed,
                                    @Query("action") String action);

    @POST("v1/social/addComment")
    Call<SocialCommentResponse> addSocialComment(@Header("AuthKey") String authKey,
                                                 @Query("sc_social_id") int sc_social_id,
                                                 @Query("sc_body") String sc_body);

    @GET("v1/social/viewSingle")
    Call<SocialPost> viewSingle(@Header("AuthKey") String authKey,
                                @Query("id") int id);

    /**
     * {path} is filled with one social sub-path, so this method can page different Follower lists.
     * The value is URL-encoded, so a/b would be sent as a%2Fb, not as two segments.
     */
    @GET("v1/social/{path}")
    Call<PageResponse<Follower>> followers(@Header("AuthKey") String authKey,
                                           @Path("path") String path,
                                           @Query("page") int page);

    /**
     * message_body goes in the query string, so the text is URL-encoded and adds to the length of
     * the URL.
     */
    @POST("v1/social/sendMessage")
    Call<BaseResponse> sendMessage(@Header("AuthKey") String authKey,
                                   @Query("message_to") int message_to,
                                   @Query("message_body") String message_body);

    /**
     * addSocialView uses sc_social_id, the same post id name as addSocialComment, while
     * addSocialLike and reportSocial use sl_social_id and s_id.
     */
    @POST("v1/social/addView")
    Flowable<BaseResponse> addSocialView(@Header("AuthKey") String authKey,
                                         @Query("sc_social_id") int sc_social_id);
}
