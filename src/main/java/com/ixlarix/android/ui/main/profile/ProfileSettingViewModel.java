/*
 * Loads and updates the signed-in user's profile through UserApi and exposes each result as a
 * LiveData of Resource. getInfo and update follow one pattern: publish a loading state, wrap the
 * API stream as a LiveData source, forward its first value to the exposed MediatorLiveData, then
 * drop the source. Failures never reach the stream as errors, because onErrorReturn turns them
 * into a response object and map then sorts each response into success or error.
 */
package com.ixlarix.android.ui.main.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.ixlarix.android.networks.api.UserApi;
import com.ixlarix.android.networks.request.UserRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.user.MyInfoResponse;
import com.ixlarix.android.ui.Resource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ProfileSettingViewModel extends ViewModel {
    /**
     * Observers see loading first, then either the profile or an error message.
     */
    private final MediatorLiveData<Resource<MyInfoResponse>> myInfoLiveData;
    private final MediatorLiveData<Resource<BaseResponse>> updateLiveData;
    private final UserApi userApi;

    @Inject
    public ProfileSettingViewModel(UserApi userApi) {
        this.userApi = userApi;
        myInfoLiveData = new MediatorLiveData<>();
        updateLiveData = new MediatorLiveData<>();
    }

    public MediatorLiveData<Resource<MyInfoResponse>> getMyInfoLiveData() {
        return myInfoLiveData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getUpdateLiveData() {
        return updateLiveData;
    }

    /**
     * Must run on the main thread because it uses setValue. Each call adds a new source, so two
     * quick calls start two requests and forward each result once.
     */
    public void getInfo(String authToken) {
        myInfoLiveData.setValue(Resource.loading(null));
        final LiveData<Resource<MyInfoResponse>> source = getInfoSource(authToken);
        myInfoLiveData.addSource(source, new Observer<Resource<MyInfoResponse>>() {
            @Override
            public void onChanged(Resource<MyInfoResponse> myInfoResponseResource) {
                myInfoLiveData.setValue(myInfoResponseResource);
                // Removing the source after its first value shuts out later emissions. The
                // mediator only listens to sources while it has active observers, so the request
                // starts once something observes myInfoLiveData.
                myInfoLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<MyInfoResponse>> getInfoSource(String authToken) {

        return LiveDataReactiveStreams.fromPublisher(userApi.myInfo(authToken)
                .onErrorReturn(new Function<Throwable, MyInfoResponse>() {
                    @Override
                    public MyInfoResponse apply(Throwable throwable) throws Exception {
                        // Every failure, network or HTTP, becomes a response carrying the "Cannot
                        // reach host" text, and a 401 also sets the not-auth flag on it. The
                        // stream therefore completes normally instead of erroring.
                        MyInfoResponse myInfoResponse = new MyInfoResponse("Cannot reach host");
                        if (throwable instanceof HttpException) {
                            if (((HttpException) throwable).code() == 401) {
                                myInfoResponse.setNotAuth(true);
                            }
                        }
                        return myInfoResponse;
                    }
                })
                .map(new Function<MyInfoResponse, Resource<MyInfoResponse>>() {
                    @Override
                    public Resource<MyInfoResponse> apply(MyInfoResponse myInfoResponse) throws Exception {
                        // isField() picks the branch. On failure, the response's getCode() value
                        // becomes the error message and the data is dropped.
                        if (myInfoResponse.isField()) {
                            return Resource.error(myInfoResponse.getCode(), null);
                        }
                        return Resource.success(myInfoResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
        );
    }

    public void update(String authToken, UserRequest userRequest, MultipartBody.Part imagePart) {
        updateLiveData.setValue(Resource.loading(null));
        final LiveData<Resource<BaseResponse>> source = getUpdateSource(authToken, userRequest, imagePart);
        updateLiveData.addSource(source, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                updateLiveData.setValue(baseResponseResource);
                updateLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<BaseResponse>> getUpdateSource(
            String authToken,
            UserRequest userRequest,
            MultipartBody.Part imagePart) {
        return LiveDataReactiveStreams.fromPublisher(userApi.update(
                authToken,
                userRequest.getNiceName(),
                userRequest.getPassword(),
                userRequest.getAddress(),
                userRequest.getFacebook(),
                userRequest.getTwitter(),
                userRequest.getInstagram(),
                userRequest.getBirthday(),
                userRequest.getGender(),
                imagePart)
                .onErrorReturn(new Function<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse apply(Throwable throwable) throws Exception {
                        // For an HTTP error, the server's error body is parsed with Gson. A 400
                        // whose body maps to a BaseResponse is therefore passed on unchanged, and
                        // its own message reaches the UI through map. A null body throws inside
                        // the try and, like malformed JSON, leaves response null.
                        BaseResponse response = null;
                        if (throwable instanceof HttpException) {
                            try {
                                ResponseBody body = ((HttpException) throwable).response().errorBody();
                                response = new Gson().fromJson(body.string(), BaseResponse.class);
                            } catch (Exception e) {
                                response = null;
                            }
                            if (response != null) {
                                return response;
                            }
                        }
                        // Non-HTTP errors such as timeouts, and HTTP errors with an unparsable
                        // body, fall back to this generic response.
                        return new BaseResponse("Cannot reach host");
                    }
                })
                .map(new Function<BaseResponse, Resource<BaseResponse>>() {
                    @Override
                    public Resource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                        // isFailed() sends the response's message into Resource.error. Otherwise
                        // the whole response is wrapped as success.
                        if (baseResponse.isFailed()) {
                            return Resource.error(baseResponse.getMessage(), null);
                        }
                        return Resource.success(baseResponse);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }


}
