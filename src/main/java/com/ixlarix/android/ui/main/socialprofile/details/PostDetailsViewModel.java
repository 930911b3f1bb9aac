/*
 * Runs two network calls for the post details screen and reports their results through two
 * observable holders. like sends a like or unlike for a post. getPost fetches a single post. Each
 * call first publishes a loading state, then publishes a success or error from the network
 * callback. Every result is wrapped in Event and Resource before it is set.
 */
package com.ixlarix.android.ui.main.socialprofile.details;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.social.LikeResponse;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.utils.Event;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailsViewModel extends ViewModel {
    private final MutableLiveData<Event<Resource<LikeResponse>>> likeLiveData;
    private final MutableLiveData<Event<Resource<SocialPost>>> postLiveData;
    private final SocialApi socialApi;

    @Inject
    public PostDetailsViewModel(SocialApi socialApi) {
        this.socialApi = socialApi;
        // The fields are typed as MutableLiveData, so only setValue and getValue are used, never
        // MediatorLiveData's source merging.
        likeLiveData = new MediatorLiveData<>();
        postLiveData = new MediatorLiveData<>();
    }

    public MutableLiveData<Event<Resource<LikeResponse>>> getLikeLiveData() {
        return likeLiveData;
    }


    public MutableLiveData<Event<Resource<SocialPost>>> getPostLiveData() {
        return postLiveData;
    }

    public void like(String token, int socialPostId, int position, boolean like) {
        // setValue must run on the main thread, so like and getPost must be called there. Retrofit
        // on Android delivers its callbacks on the main thread, so the later setValue calls meet
        // the same rule.
        likeLiveData.setValue(new Event<>(Resource.loading(null)));
        // The boolean is sent as 1 for like and 0 for unlike.
        socialApi.addSocialLike(token, socialPostId, like ? 1 : 0).enqueue(new Callback<LikeResponse>() {
            @Override
            public void onResponse(@NotNull Call<LikeResponse> call, @NotNull Response<LikeResponse> response) {
                LikeResponse likeResponse = response.body();
                // A missing body becomes an error that still carries data. The message comes from
                // the HTTP response, and the like flag is flipped back. For example, a request to
                // like that fails this way reports like=false.
                if (likeResponse == null) {
                    likeResponse = new LikeResponse(response.message());
                    likeResponse.setPosition(position);
                    likeResponse.setLike(!like);
                    likeLiveData.setValue(new Event<>(Resource.error(likeResponse.getMessage(), likeResponse)));
                    return;
                }
                // The list position is attached in every outcome, so an observer can tell which
                // row the result belongs to.
                likeResponse.setPosition(position);
                // A body that reports failure is handled like a missing body: it is an error with
                // the flag flipped. Only a successful body keeps the requested state.
                if (likeResponse.isFailed()) {
                    likeResponse.setLike(!like);
                    likeLiveData.setValue(new Event<>(Resource.error(likeResponse.getMessage(), likeResponse)));
                } else {
                    likeResponse.setLike(like);
                    likeLiveData.setValue(new Event<>(Resource.success(likeResponse)));
                }
            }

            @Override
            public void onFailure(@NotNull Call<LikeResponse> call, @NotNull Throwable t) {
                LikeResponse likeResponse = new LikeResponse(t.getLocalizedMessage());
                likeResponse.setPosition(position);
                likeResponse.setLike(!like);
                likeLiveData.setValue(new Event<>(Resource.error(likeResponse.getMessage(), likeResponse)));
            }
        });
    }

    public void getPost(String token, int socialPostId) {
        postLiveData.setValue(new Event<>(Resource.loading(null)));
        socialApi.viewSingle(token, socialPostId).enqueue(new Callback<SocialPost>() {
            @Override
            public void onResponse(@NotNull Call<SocialPost> call, @NotNull Response<SocialPost> response) {
                SocialPost socialPost = response.body();
                // A body whose s_type is null is treated the same as no body, and both give the
                // fixed "Invalid Post Id" error with no data.
                if (socialPost != null && socialPost.getS_type() != null) {
                    postLiveData.setValue(new Event<>(Resource.success(socialPost)));
                } else {
                    postLiveData.setValue(new Event<>(Resource.error("Invalid Post Id", null)));
                }
            }

            @Override
            public void onFailure(@NotNull Call<SocialPost> call, @NotNull Throwable t) {
                // A transport failure reports the exception's message and no data.
                postLiveData.setValue(new Event<>(Resource.error(t.getLocalizedMessage(), null)));
            }
        });
    }
}
