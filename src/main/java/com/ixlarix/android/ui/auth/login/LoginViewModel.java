/*
 * Runs the login request and the Firebase token upload for the login screen. login publishes a
 * loading state, then attaches a one-shot LiveData built from the AuthApi stream and forwards its
 * first value into loginLiveData, the one LiveData the fragment observes. Network errors are
 * turned into responses, and every response is mapped to success or error by whether it carries a
 * token, so the stream doesn't end in an error. sendToken only logs its outcome.
 */
package com.ixlarix.android.ui.auth.login;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.AuthApi;
import com.ixlarix.android.networks.api.FirebaseTokenApi;
import com.ixlarix.android.networks.request.LoginRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.auth.LoginResponse;
import com.ixlarix.android.ui.Resource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends ViewModel {

    private static final String TAG = "LoginViewModel";

    private final AuthApi authApi;
    private final FirebaseTokenApi firebaseTokenApi;

    /**
     * Outlives each request and keeps the last result, which is replayed to any new observer.
     */
    private final MediatorLiveData<Resource<LoginResponse>> loginLiveData;

    @Inject
    public LoginViewModel(AuthApi authApi, FirebaseTokenApi firebaseTokenApi) {
        this.firebaseTokenApi = firebaseTokenApi;
        this.loginLiveData = new MediatorLiveData<>();
        this.authApi = authApi;
    }

    public void login(LoginRequest loginModel) {
        // setValue requires the main thread, so login must be called from it.
        loginLiveData.setValue(Resource.loading(null));
        final LiveData<Resource<LoginResponse>> source = getSource(loginModel);
        // forward the first result, then detach the one-shot source
        loginLiveData.addSource(source, new Observer<Resource<LoginResponse>>() {
            @Override
            public void onChanged(Resource<LoginResponse> loginResponseResource) {
                loginLiveData.setValue(loginResponseResource);
                loginLiveData.removeSource(source);
            }
        });
    }

    public MediatorLiveData<Resource<LoginResponse>> getLoginLiveData() {
        return loginLiveData;
    }

    private LiveData<Resource<LoginResponse>> getSource(LoginRequest loginModel) {
        // fromPublisher subscribes only while the LiveData has an active observer, here the
        // mediator source added by login, so the request starts only while something observes
        // loginLiveData.
        return LiveDataReactiveStreams.fromPublisher(authApi.login(loginModel).onErrorReturn(new Function<Throwable, LoginResponse>() {
            @Override
            public LoginResponse apply(Throwable throwable) throws Exception {
                Log.d(TAG, "apply: " + throwable.getLocalizedMessage());
                return new LoginResponse(throwable.getMessage());
            }
        }).map(new Function<LoginResponse, Resource<LoginResponse>>() {
            @Override
            public Resource<LoginResponse> apply(LoginResponse loginResponse) throws Exception {
                // A response with a non-null token is a success even if it also carries a message;
                // one without a token becomes an error carrying getMessage() and no data.
                if (loginResponse.getToken() != null)
                    return Resource.success(loginResponse);
                return Resource.error(loginResponse.getMessage(), null);
            }
        }).subscribeOn(Schedulers.io()));
    }

    public void sendToken(String auth, String firebaseToken) {
        firebaseTokenApi.sendToken(auth, firebaseToken).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
            }
        });
    }
}
