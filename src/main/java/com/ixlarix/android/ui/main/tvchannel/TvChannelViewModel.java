/*
 * Loads TV data for the channel screen and exposes it through three LiveData streams that the UI
 * observes. get and getSlider each push a loading state and then attach a one-shot source built
 * from the cached API's reactive stream. That stream turns network failures and server error
 * payloads into error resources. getQiUrl makes a plain Retrofit call and wraps each state in an
 * Event, so observers act on it once. Each loading method takes the user's token, and its results
 * arrive only on the stream tied to that method.
 */
package com.ixlarix.android.ui.main.tvchannel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.TvListApi;
import com.ixlarix.android.networks.api.cached.TvApiWithCache;
import com.ixlarix.android.networks.response.tvlist.Channel;
import com.ixlarix.android.networks.response.tvlist.QiResponse;
import com.ixlarix.android.networks.response.tvlist.TvCategory;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.utils.Event;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvChannelViewModel extends ViewModel {

    private final TvListApi tvListApi;

    private final TvApiWithCache tvApiWithCache;

    private final MediatorLiveData<Resource<List<TvCategory>>> liveData = new MediatorLiveData<>();

    private final MediatorLiveData<Resource<List<Channel>>> sliderLiveData = new MediatorLiveData<>();

    /**
     * The Event wrapping keeps a delivered purchase URL from being acted on again when an observer
     * re-attaches to this stream.
     */
    private final MutableLiveData<Event<Resource<QiResponse>>> qiLiveData = new MediatorLiveData<>();

    @Inject
    public TvChannelViewModel(TvListApi tvListApi, TvApiWithCache tvApiWithCache) {
        this.tvListApi = tvListApi;
        this.tvApiWithCache = tvApiWithCache;
    }

    public MediatorLiveData<Resource<List<TvCategory>>> getLiveData() {
        return liveData;
    }

    public MediatorLiveData<Resource<List<Channel>>> getSliderLiveData() {
        return sliderLiveData;
    }

    public MutableLiveData<Event<Resource<QiResponse>>> getQiLiveData() {
        return qiLiveData;
    }

    public void get(String token) {
        // setValue is used here, so get must be called from the main thread.
        liveData.setValue(Resource.loading(null));

        LiveData<Resource<List<TvCategory>>> mLiveData = getSource(token);

        // The source is removed after its first emission, so only one result per call reaches
        // liveData. LiveDataReactiveStreams subscribes to the publisher only while liveData has an
        // active observer, so the request starts once the UI observes.
        liveData.addSource(mLiveData, resource -> {
            liveData.setValue(resource);
            liveData.removeSource(mLiveData);
        });
    }

    private LiveData<Resource<List<TvCategory>>> getSource(String token) {
        return LiveDataReactiveStreams.fromPublisher(
                tvApiWithCache.get(token)
                        .onErrorReturn(throwable -> Collections.singletonList(new TvCategory("Cannot reach host", null)))
                        .map(tvCategories -> {
                            // A lone category without channels carries an error message in its title
                            if (tvCategories.size() == 1 && tvCategories.get(0).getChannels() == null) {
                                return Resource.<List<TvCategory>>error(tvCategories.get(0).getTitle(), null);
                            } else {
                                return Resource.success(tvCategories);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    public void getSlider(String token) {
        sliderLiveData.setValue(Resource.loading(null));

        LiveData<Resource<List<Channel>>> mLiveData = getSliderSource(token);

        sliderLiveData.addSource(mLiveData, resource -> {
            sliderLiveData.setValue(resource);
            sliderLiveData.removeSource(mLiveData);
        });
    }

    private LiveData<Resource<List<Channel>>> getSliderSource(String token) {
        return LiveDataReactiveStreams.fromPublisher(
                tvApiWithCache.getSlider(token)
                        .onErrorReturn(throwable -> Collections.singletonList(new Channel("Cannot reach host")))
                        .map(tvCategories -> {
                            // A one-item list whose channel has a message counts as an error even
                            // when the server sent it. For example, a message of "Cannot reach
                            // host" yields error("Cannot reach host"). A one-item list with a null
                            // message, or any longer list, is a success.
                            if (tvCategories.size() == 1 && tvCategories.get(0).getMessage() != null) {
                                return Resource.<List<Channel>>error(tvCategories.get(0).getMessage(), null);
                            } else {
                                return Resource.success(tvCategories);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    public void getQiUrl(String token) {
        qiLiveData.setValue(new Event<>(Resource.loading(null)));

        // Retrofit delivers enqueue callbacks on the Android main thread, which is why setValue
        // can be used inside them.
        tvListApi.qiUrl(token).enqueue(new Callback<QiResponse>() {
            @Override
            public void onResponse(Call<QiResponse> call, Response<QiResponse> response) {
                QiResponse qiResponse = response.body();
                // response.body() is null for non-2xx responses as well as for empty bodies, so
                // HTTP errors also end up as "Empty Response".
                if (qiResponse == null) {
                    qiLiveData.setValue(new Event<>(Resource.error("Empty Response", null)));
                } else if (qiResponse.isFailed()) {
                    qiLiveData.setValue(new Event<>(Resource.error(qiResponse.getMessage(), null)));
                } else {
                    qiLiveData.setValue(new Event<>(Resource.success(qiResponse)));
                }
            }

            @Override
            public void onFailure(Call<QiResponse> call, Throwable t) {
                // Unlike the other error paths, this error resource also carries a QiResponse as
                // its data, holding the same message.
                QiResponse qiResponse = new QiResponse("Cannot reach host");
                qiLiveData.setValue(new Event<>(Resource.error(qiResponse.getMessage(), qiResponse)));
            }
        });
    }
}
