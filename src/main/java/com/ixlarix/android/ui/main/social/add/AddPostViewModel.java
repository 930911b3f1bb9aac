/*
 * Sends an add-post request through SocialApi and publishes the result as Resource values on one
 * MediatorLiveData. addPost first posts a loading state, then attaches a LiveData built from the
 * Rx request and forwards its first value. Errors are turned into BaseResponse values before
 * reaching LiveData. A map step then turns failed responses into error resources, and successful
 * ones into success resources.
 */
package com.ixlarix.android.ui.main.social.add;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.ui.Resource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AddPostViewModel extends ViewModel {

    private final SocialApi socialApi;
    /**
     * A single shared output, so every addPost call reports on the same LiveData the fragment
     * observes.
     */
    private final MediatorLiveData<Resource<BaseResponse>> liveData;


    @Inject
    public AddPostViewModel(SocialApi socialApi) {
        this.socialApi = socialApi;
        liveData = new MediatorLiveData<>();
    }

    public MediatorLiveData<Resource<BaseResponse>> getLiveData() {
        return liveData;
    }


    public void addPost(String token, String details, MultipartBody.Part content) {
        // setValue must run on the main thread, so addPost is expected to be called from the UI.
        liveData.setValue(Resource.loading(null));
        LiveData<Resource<BaseResponse>> source = getSource(token, details, content);
        // The source is removed after its first value, so each call forwards one result and leaves
        // no source attached.
        liveData.addSource(source, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                liveData.setValue(baseResponseResource);
                liveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<BaseResponse>> getSource(String token, String details, MultipartBody.Part content) {
        // fromPublisher subscribes only while the LiveData has an active observer, here the
        // mediator while the fragment observes it. Errors are caught before this point, because an
        // error reaching fromPublisher would be rethrown.
        return LiveDataReactiveStreams.fromPublisher(
                socialApi.addSocialPost(token, details, content)
                        .onErrorReturn(new Function<Throwable, BaseResponse>() {
                            @Override
                            public BaseResponse apply(Throwable throwable) throws Exception {
                                // For HTTP errors, the server's error body is parsed as a
                                // BaseResponse so its message reaches the UI. A missing body or
                                // bad JSON falls through to the generic message.
                                if (throwable instanceof HttpException) {
                                    try {
                                        HttpException e = (HttpException) throwable;
                                        ResponseBody responseBody = e.response().errorBody();
                                        BaseResponse baseResponse = new Gson().fromJson(responseBody.string(), BaseResponse.class);
                                        if (baseResponse != null) {
                                            return baseResponse;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                // Fallback for network errors, non-HTTP errors, or an unreadable
                                // error body: the exception's own localized message.
                                return new BaseResponse(throwable.getLocalizedMessage());
                            }
                        })
                        .map(new Function<BaseResponse, Resource<BaseResponse>>() {
                            @Override
                            public Resource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                                // A response, parsed or built, that reports failure becomes an
                                // error Resource carrying its message; otherwise it becomes a
                                // success Resource.
                                if (baseResponse.isFailed()) {
                                    return Resource.error(baseResponse.getMessage(), null);
                                }
                                return Resource.success(baseResponse);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }
}
