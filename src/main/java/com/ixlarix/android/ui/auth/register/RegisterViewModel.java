/*
 * Sends a registration request and reports its progress as a Resource through a single
 * MediatorLiveData that the fragment observes. register sets LOADING at once and attaches a
 * one-shot source from getSource. That source wraps the API call so that failures become
 * BaseResponse values instead of stream errors, then maps each response to SUCCESS or ERROR. The
 * network work is subscribed on the IO scheduler, and the source is detached after its first
 * value.
 */
package com.ixlarix.android.ui.auth.register;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.ixlarix.android.networks.api.AuthApi;
import com.ixlarix.android.networks.request.RegisterRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.ui.Resource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class RegisterViewModel extends ViewModel {
    private static final String TAG = "RegisterViewModel";
    private final MediatorLiveData<Resource<BaseResponse>> liveData = new MediatorLiveData<>();
    private final AuthApi authApi;


    @Inject
    public RegisterViewModel(AuthApi authApi) {
        this.authApi = authApi;
    }

    public MediatorLiveData<Resource<BaseResponse>> getLiveData() {
        return liveData;
    }

    public void register(RegisterRequest registerRequest) {
        Log.d(TAG, "register: ");
        // setValue works only on the main thread, so register must be called from it.
        liveData.setValue(Resource.loading(null));

        final LiveData<Resource<BaseResponse>> source = getSource(registerRequest);
        liveData.addSource(source, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> registerResponseResource) {
                liveData.setValue(registerResponseResource);
                // The source is dropped after its first value, giving one result per source. Each
                // register call attaches its own source.
                liveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<BaseResponse>> getSource(RegisterRequest registerRequest) {
        Log.d(TAG, "getSource: ");
        return LiveDataReactiveStreams.fromPublisher(authApi.joinWthPhone(registerRequest)
                .onErrorReturn(new Function<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpException) {
                            try {
                                // For an HTTP error, the server's error body is parsed as a
                                // BaseResponse so its message can be shown. A null body or bad
                                // JSON throws here, is logged, and the code falls through to the
                                // fallback.
                                ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                                BaseResponse response = new Gson().fromJson(responseBody.string(), BaseResponse.class);
                                if (response != null)
                                    return response;
                            } catch (Exception e) {
                                Log.e(TAG, "apply: ", e);
                            }
                        }
                        // Fallback for other failures, such as an IO error, or for bodies that
                        // could not be used: the exception's text goes into a new BaseResponse.
                        return new BaseResponse(throwable.getLocalizedMessage());
                    }
                })
                .map(new Function<BaseResponse, Resource<BaseResponse>>() {
                    @Override
                    public Resource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                        // Both real and recovered responses reach this point, and isFailed alone
                        // picks between ERROR with the message and SUCCESS with the full response.
                        if (baseResponse.isFailed())
                            return Resource.error(baseResponse.getMessage(), null);
                        return Resource.success(baseResponse);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }
}
