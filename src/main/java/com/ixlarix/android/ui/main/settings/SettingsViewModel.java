/*
 * Loads the signed-in user's profile and exposes the outcome as a single MediatorLiveData of
 * AuthResource. getInfo sets LOADING, builds a LiveData from the UserApi call and adds it as a
 * source. The first value from that source is copied to the mediator and the source is then
 * removed, so each call produces one result. Failures are turned into a MyInfoResponse and then
 * mapped: a 401 becomes the logout state, a response flagged by isField becomes an error carrying
 * its code, and anything else becomes authenticated.
 */
package com.ixlarix.android.ui.main.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.UserApi;
import com.ixlarix.android.networks.response.user.MyInfoResponse;
import com.ixlarix.android.ui.auth.AuthResource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.HttpException;

public class SettingsViewModel extends ViewModel {


    private final UserApi userApi;

    /**
     * A single LiveData shared by every getInfo call; the fragment observes it, and it lives as
     * long as the view model.
     */
    private final MediatorLiveData<AuthResource<MyInfoResponse>> myInfoLiveData;

    @Inject
    public SettingsViewModel(UserApi userApi) {
        this.userApi = userApi;
        this.myInfoLiveData = new MediatorLiveData<>();

    }

    public MediatorLiveData<AuthResource<MyInfoResponse>> getMyInfoLiveData() {
        return myInfoLiveData;
    }

    /**
     * Must be called on the main thread because it uses setValue; the request only starts while
     * the mediator has an active observer, since MediatorLiveData subscribes to its sources only
     * when active.
     */
    public void getInfo(String token){
        myInfoLiveData.setValue(AuthResource.loading(null));
        LiveData<AuthResource<MyInfoResponse>> source = getInfoSource(token);
        myInfoLiveData.addSource(source, new Observer<AuthResource<MyInfoResponse>>() {
            @Override
            public void onChanged(AuthResource<MyInfoResponse> myInfoResponseAuthResource) {
                myInfoLiveData.setValue(myInfoResponseAuthResource);
                // Removing the source after its first value ends that subscription, so each later
                // getInfo call attaches only its own fresh source.
                myInfoLiveData.removeSource(source);
            }
        });
    }

    private LiveData<AuthResource<MyInfoResponse>> getInfoSource(String token) {
        // Subscribes to the API call on the io scheduler, while LiveDataReactiveStreams delivers
        // each item to the LiveData on the main thread.
        return LiveDataReactiveStreams.fromPublisher(userApi.myInfo(token)
        .onErrorReturn(new Function<Throwable, MyInfoResponse>() {
            @Override
            public MyInfoResponse apply(Throwable throwable) throws Exception {
                // The error's message becomes the response's constructor argument; only an HTTP
                // 401 also sets the not-auth flag, so a 500 or a network failure leaves it false
                // and goes on to the checks in map.
                MyInfoResponse myInfoResponse = new MyInfoResponse(throwable.getLocalizedMessage());
                if (throwable instanceof HttpException){
                    if (((HttpException) throwable).code()==401){
                        myInfoResponse.setNotAuth(true);
                    }
                }
                return myInfoResponse;
            }
        })
        .map(new Function<MyInfoResponse, AuthResource<MyInfoResponse>>() {
            @Override
            public AuthResource<MyInfoResponse> apply(MyInfoResponse myInfoResponse) throws Exception {
                // The not-auth check comes first, so a 401 yields logout even when the response is
                // also flagged by isField.
                if (myInfoResponse.isNotAuth()){
                    return AuthResource.logout();
                }else{
                   if (myInfoResponse.isField()){
                       return AuthResource.error(myInfoResponse.getCode(),null);
                   }else {
                       return AuthResource.authenticated(myInfoResponse);
                   }
                }
            }
        })
        .subscribeOn(Schedulers.io()));
    }
}
