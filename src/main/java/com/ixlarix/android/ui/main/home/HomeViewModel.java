/*
 * Holds the home screen's three streams, for slider items, home responses and genre names, each as
 * a MediatorLiveData the UI observes. It also sends the Firebase token to the server. Each public
 * loader sets its stream to loading, then builds a one-off LiveData from an RxJava stream that
 * runs on the io scheduler. It forwards that source's first value and then detaches it. A failed
 * request does not reach the UI as an exception: each chain swaps the error for a placeholder
 * carrying Cannot reach host, and a map step turns that placeholder into an error Resource.
 */
package com.ixlarix.android.ui.main.home;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.FirebaseTokenApi;
import com.ixlarix.android.networks.api.cached.GenreApiWithCache;
import com.ixlarix.android.networks.api.cached.HomeApiWithCache;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.Slider;
import com.ixlarix.android.ui.Resource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel {

    private static final String TAG = "HomeViewModel";
    private final HomeApiWithCache homeApi;
    private final GenreApiWithCache genreApi;
    private final FirebaseTokenApi firebaseTokenApi;

    /**
     * The mutable MediatorLiveData type is what the getters return. After a load starts, each
     * stream holds loading and then the first result of that load.
     */
    private final MediatorLiveData<Resource<List<Slider>>> sliderLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<List<HomeResponse>>> homeLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<List<String>>> genreLiveData = new MediatorLiveData<>();

    @Inject
    public HomeViewModel(
            HomeApiWithCache homeApi,
            GenreApiWithCache genreApi,
            HomeApiWithCache homeApiWithCache,
            FirebaseTokenApi firebaseTokenApi) {
        this.homeApi = homeApi;
        this.genreApi = genreApi;
        this.firebaseTokenApi = firebaseTokenApi;
    }

    public MediatorLiveData<Resource<List<Slider>>> getSliderLiveData() {
        return sliderLiveData;
    }

    public MediatorLiveData<Resource<List<HomeResponse>>> getHomeLiveData() {
        return homeLiveData;
    }

    public MediatorLiveData<Resource<List<String>>> getGenreLiveData() {
        return genreLiveData;
    }

    /**
     * Must run on the main thread, because setValue is used here and in the observer, and
     * LiveData's setValue throws off the main thread.
     */
    public void getGenre(String token) {
        genreLiveData.setValue(Resource.loading(null));
        // fromPublisher subscribes only while the mediator has an active observer, so nothing is
        // fetched until the UI observes genreLiveData.
        final LiveData<Resource<List<String>>> source = getGenreSource(token);
        genreLiveData.addSource(source, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> dataResource) {
                genreLiveData.setValue(dataResource);
                // Dropping the source after its first value stops a re-subscription from
                // overwriting the result when the UI becomes active again. To refresh, getGenre
                // must be called again.
                genreLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<List<String>>> getGenreSource(String token) {
        return LiveDataReactiveStreams.fromPublisher(
                genreApi.getGenres(token)
                        .onErrorReturn(new Function<Throwable, List<String>>() {
                            @Override
                            public List<String> apply(Throwable throwable) throws Exception {
                                // The failure becomes a one-element list, so the stream ends
                                // normally. An error reaching fromPublisher would otherwise be
                                // rethrown on the main thread.
                                return Arrays.asList("Cannot reach host");
                            }
                        })
                        .map(new Function<List<String>, Resource<List<String>>>() {
                            @Override
                            public Resource<List<String>> apply(List<String> list) throws Exception {
                                // Any list of exactly one element is reported as an error whose
                                // message is that element. So a failed call gives error("Cannot
                                // reach host"). Two or more names, or an empty list, give success.
                                if (list.size() == 1) {
                                    return Resource.error(list.get(0), null);
                                }

                                return Resource.success(list);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    public void getHomeResponse(String token) {
        // Follows the same loading, first-result, detach sequence as getGenre, on homeLiveData.
        homeLiveData.setValue(Resource.loading(null));
        final LiveData<Resource<List<HomeResponse>>> source = getSource(token);
        homeLiveData.addSource(source, new Observer<Resource<List<HomeResponse>>>() {
            @Override
            public void onChanged(Resource<List<HomeResponse>> dataResource) {
                homeLiveData.setValue(dataResource);
                homeLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<List<HomeResponse>>> getSource(String token) {
        return LiveDataReactiveStreams.fromPublisher(
                homeApi.get(token, 1)
                        .onErrorReturn(new Function<Throwable, List<HomeResponse>>() {
                            @Override
                            public List<HomeResponse> apply(Throwable throwable) throws Exception {
                                // The error text is carried inside a HomeResponse, so it travels
                                // through the same list type as real data and is told apart only
                                // by the map step below.
                                List<HomeResponse> list = new ArrayList<>();
                                list.add(new HomeResponse("Cannot reach host"));
                                return list;
                            }
                        })
                        .map(new Function<List<HomeResponse>,
                                Resource<List<HomeResponse>>>() {
                            @Override
                            public Resource<List<HomeResponse>> apply(List<HomeResponse> homeResponses) throws Exception {
                                // Only the first element is inspected. The isEmpty check stops an
                                // empty result from failing on get(0), so an empty result passes
                                // as an empty success.
                                if (!homeResponses.isEmpty() && homeResponses.get(0).getMessageError() != null) {
                                    return Resource.error(homeResponses.get(0).getMessageError(), null);
                                }

                                return Resource.success(homeResponses);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    public void getSlider(String token) {
        // Same sequence as the other loaders. Calling it again while a load is pending adds a
        // second source, and each source removes itself after its own first value.
        sliderLiveData.setValue(Resource.loading(null));
        final LiveData<Resource<List<Slider>>> source = getSliderSource(token);
        sliderLiveData.addSource(source, new Observer<Resource<List<Slider>>>() {
            @Override
            public void onChanged(Resource<List<Slider>> dataResource) {
                sliderLiveData.setValue(dataResource);
                sliderLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<List<Slider>>> getSliderSource(String token) {
        return LiveDataReactiveStreams.fromPublisher(
                homeApi.getSlider(token)
                        .onErrorReturn(new Function<Throwable, List<Slider>>() {
                            @Override
                            public List<Slider> apply(Throwable throwable) throws Exception {
                                return Arrays.asList(new Slider("Cannot reach host"));
                            }
                        })
                        .map(new Function<List<Slider>, Resource<List<Slider>>>() {
                            @Override
                            public Resource<List<Slider>> apply(List<Slider> sliders) throws Exception {
                                // Both conditions are needed. A single real slider whose message
                                // is null becomes success, and a list of two or more is never
                                // treated as an error even if an item has a message.
                                if (sliders.size() == 1 && sliders.get(0).getMessage() != null) {
                                    return Resource.error(sliders.get(0).getMessage(), null);
                                }

                                return Resource.success(sliders);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    /**
     * Runs asynchronously through Retrofit's enqueue, returns nothing to the caller and updates no
     * LiveData. Its outcome is only logged.
     */
    public void sendToken(String token, String firebaseToken) {
        firebaseTokenApi.sendToken(token, firebaseToken)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // body() is null when the response is not successful, so those replies are
                        // skipped without a log line.
                        if (response.body() != null) Log.d(TAG, "onResponse: " + response.body().getMessage());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // Reached on transport failures or when the response can't be converted.
                        // HTTP error codes arrive in onResponse instead.
                        Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
                    }
                });
    }
}
