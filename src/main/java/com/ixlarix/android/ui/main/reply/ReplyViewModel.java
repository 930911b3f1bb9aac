/*
 * Loads a request by id and posts a reply to it, and exposes each result through its own
 * MediatorLiveData. Each public action first publishes a loading state. It then attaches a
 * one-shot LiveData built from a RequestApi stream that runs on the io scheduler; the first value
 * it emits is copied into the mediator and the source is detached. Network failures become
 * ordinary response objects before mapping. Observers therefore see loading, success, error or,
 * for replies, logout states instead of exceptions.
 */
package com.ixlarix.android.ui.main.reply;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.RequestApi;
import com.ixlarix.android.networks.request.ReplyRequest;
import com.ixlarix.android.networks.response.request.AddReplyResponse;
import com.ixlarix.android.networks.response.request.RequestResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthResource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.HttpException;

public class ReplyViewModel extends ViewModel {

    /**
     * These hold the latest state for the request lookup and the reply submission. They are
     * mediators so each call can feed them a fresh source while the view keeps observing the same
     * object.
     */
    private final MediatorLiveData<Resource<RequestResponse>> requestLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<AuthResource<AddReplyResponse>> addReplyLiveData = new MediatorLiveData<>();

    private final RequestApi requestApi;

    @Inject
    public ReplyViewModel(@NonNull RequestApi requestApi) {
        this.requestApi = requestApi;
    }

    public MediatorLiveData<Resource<RequestResponse>> getRequestLiveData() {
        return requestLiveData;
    }

    public MediatorLiveData<AuthResource<AddReplyResponse>> getAddReplyLiveData() {
        return addReplyLiveData;
    }

    public void getRequestById(int requestId, @NonNull String token) {
        // Loading is set synchronously with setValue, so this method must be called on the main
        // thread.
        requestLiveData.setValue(Resource.loading(null));

        final LiveData<Resource<RequestResponse>> source = getRequestSource(requestId, token);
        // The observer forwards the first emission and then removes its source. Each call
        // therefore delivers one result and leaves no subscription behind on the mediator.
        requestLiveData.addSource(source, new Observer<Resource<RequestResponse>>() {
            @Override
            public void onChanged(Resource<RequestResponse> requestResponseResource) {
                requestLiveData.setValue(requestResponseResource);
                requestLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<RequestResponse>> getRequestSource(int requestId, @NonNull String token) {
        return LiveDataReactiveStreams.fromPublisher(
                requestApi.getRequestById(token, requestId)
                        .onErrorReturn(new Function<Throwable, RequestResponse>() {
                            @Override
                            public RequestResponse apply(Throwable throwable) throws Exception {
                                return new RequestResponse("Cannot reach host");
                            }
                        })
                        .map(new Function<RequestResponse, Resource<RequestResponse>>() {
                            @Override
                            public Resource<RequestResponse> apply(RequestResponse requestResponse) throws Exception {
                                // A non-null error message, whether from the fallback above or set
                                // on the parsed response, yields an error Resource with no data.
                                // Otherwise the response becomes the success payload.
                                if (requestResponse.getErrorMessage() != null){
                                    return Resource.error(requestResponse.getErrorMessage(), null);
                                }
                                return Resource.success(requestResponse);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    public void addReply(@NonNull String token, @NonNull ReplyRequest request) {

        addReplyLiveData.setValue(AuthResource.loading(null));

        final LiveData<AuthResource<AddReplyResponse>> source = getSource(token, request);
        addReplyLiveData.addSource(source, new Observer<AuthResource<AddReplyResponse>>() {
            @Override
            public void onChanged(AuthResource<AddReplyResponse> addReplyResponseAuthResource) {
                addReplyLiveData.setValue(addReplyResponseAuthResource);
                addReplyLiveData.removeSource(source);
            }
        });
    }

    private LiveData<AuthResource<AddReplyResponse>> getSource(@NonNull String token, @NonNull ReplyRequest request) {
        return LiveDataReactiveStreams.fromPublisher(
                requestApi.addReply(token, request)
                        .onErrorReturn(new Function<Throwable, AddReplyResponse>() {
                            @Override
                            public AddReplyResponse apply(Throwable throwable) throws Exception {
                                // The fallback uses code "error" so the map step treats it as a
                                // failure. A 401 HTTP status also flags it as not authenticated.
                                AddReplyResponse response = new AddReplyResponse("error", "Cannot reach host");
                                if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                                    response.setNotAuth(true);
                                }
                                return response;
                            }
                        })
                        .map(new Function<AddReplyResponse, AuthResource<AddReplyResponse>>() {
                            @Override
                            public AuthResource<AddReplyResponse> apply(AddReplyResponse replyResponse) throws Exception {
                                // The not-authenticated flag is checked before the code, so a 401
                                // yields logout rather than an error. For example, a 500 status
                                // yields error "Cannot reach host", while a response whose code is
                                // not "error" is authenticated.
                                if (replyResponse.isNotAuth()) {
                                    return AuthResource.logout();
                                } else if (replyResponse.getCode().equals("error")) {
                                    return AuthResource.error(replyResponse.getMessage(), null);
                                }
                                return AuthResource.authenticated(replyResponse);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }
}
