/*
 * Holds the add-comment request for the comment screen. addComment publishes a loading state and
 * sends the comment through SocialApi asynchronously. It then publishes success or error into one
 * LiveData, with each state wrapped in a fresh Event so observers consume it once.
 */
package com.ixlarix.android.ui.main.social.comment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.social.SocialCommentResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.utils.Event;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialCommentViewModel extends ViewModel {
    private final SocialApi socialApi;
    /**
     * Sole holder of the request state; it lives as long as the view model, so a new observer
     * receives the last published result.
     */
    private final MutableLiveData<Event<Resource<SocialCommentResponse>>> addCommentLiveData;

    @Inject
    public SocialCommentViewModel(SocialApi socialApi) {
        this.socialApi = socialApi;
        this.addCommentLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<Event<Resource<SocialCommentResponse>>> getAddCommentLiveData() {
        return addCommentLiveData;
    }

    public void addComment(String token, int postId, String body) {
        // setValue must run on the main thread; Retrofit on Android delivers the callbacks below
        // there as well, so they also use setValue.
        addCommentLiveData.setValue(new Event<>(Resource.loading(null)));
        socialApi.addSocialComment(token, postId, body)
                .enqueue(new Callback<SocialCommentResponse>() {
                    @Override
                    public void onResponse(Call<SocialCommentResponse> call, Response<SocialCommentResponse> response) {
                        // A null body, as for a non-2xx reply, becomes an error with the HTTP
                        // status message; a body flagged as failed becomes an error with the
                        // server's message.
                        if (response.body() != null) {
                            if (response.body().isFailed()) {
                                addCommentLiveData.setValue(new Event<>(Resource.error(response.body().getMessage(), null)));
                            } else {
                                addCommentLiveData.setValue(new Event<>(Resource.success(response.body())));
                            }
                        } else {
                            addCommentLiveData.setValue(new Event<>(Resource.error(response.message(), null)));
                        }
                    }

                    @Override
                    public void onFailure(Call<SocialCommentResponse> call, Throwable t) {
                        // Transport failures, such as having no network, report the throwable's
                        // localized message.
                        addCommentLiveData.setValue(new Event<>(Resource.error(t.getLocalizedMessage(), null)));
                    }
                });
    }
}
