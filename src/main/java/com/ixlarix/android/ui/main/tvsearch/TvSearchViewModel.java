/*
 * Serves channel search and the qi URL request through two LiveData streams. search emits loading,
 * then swaps in a new Rx-backed source, so only the latest query can answer. getQiUrl emits
 * loading, then runs an asynchronous Retrofit call and wraps each outcome in an Event. Both paths
 * turn failures and error replies into Resource.error instead of throwing.
 */
package com.ixlarix.android.ui.main.tvsearch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.TvListApi;
import com.ixlarix.android.networks.response.tvlist.Channel;
import com.ixlarix.android.networks.response.tvlist.QiResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.utils.Event;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvSearchViewModel extends ViewModel {

    private final TvListApi tvListApi;

    private final MediatorLiveData<Resource<List<Channel>>> searchLiveData = new MediatorLiveData<>();

    /**
     * Only ever set through setValue; no sources are added to it.
     */
    private final MutableLiveData<Event<Resource<QiResponse>>> qiLiveData = new MediatorLiveData<>();

    /**
     * Kept so that the next search can detach this source before its answer arrives; the answer of
     * a superseded query is then dropped.
     */
    private LiveData<Resource<List<Channel>>> currentSearchSource;

    @Inject
    public TvSearchViewModel(TvListApi tvListApi) {
        this.tvListApi = tvListApi;
    }

    public MediatorLiveData<Resource<List<Channel>>> getSearchLiveData() {
        return searchLiveData;
    }

    public MutableLiveData<Event<Resource<QiResponse>>> getQiLiveData() {
        return qiLiveData;
    }

    public void search(String token, String title) {
        // Observers see loading with null data before any source is attached.
        searchLiveData.setValue(Resource.loading(null));

        LiveData<Resource<List<Channel>>> mLiveData = getSearchSource(token, title);

        // Without this, a slower earlier query could overwrite the newer result.
        if (currentSearchSource != null) {
            searchLiveData.removeSource(currentSearchSource);
        }
        currentSearchSource = mLiveData;

        // Forwards the first emission, then detaches the source. Once it has no observer,
        // LiveDataReactiveStreams cancels its subscription, so exactly one result is delivered per
        // search.
        searchLiveData.addSource(mLiveData, resource -> {
            searchLiveData.setValue(resource);
            searchLiveData.removeSource(mLiveData);
        });
    }

    private LiveData<Resource<List<Channel>>> getSearchSource(String token, String title) {
        // The subscription starts only when the mediator is active and attaches this source. The
        // request runs on the io scheduler, and fromPublisher posts results back to the main
        // thread.
        return LiveDataReactiveStreams.fromPublisher(
                tvListApi.search(token, title)
                        .onErrorReturn(throwable -> Collections.singletonList(new Channel("Cannot reach host")))
                        .map(channels -> {
                            // A lone channel with a message is an error reply
                            if (channels.size() == 1 && channels.get(0).getMessage() != null) {
                                // Exactly one channel with a non-null message becomes an error
                                // with no data. Any other list, including an empty one, is a
                                // success.
                                return Resource.<List<Channel>>error(channels.get(0).getMessage(), null);
                            } else {
                                return Resource.success(channels);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    public void getQiUrl(String token) {
        qiLiveData.setValue(new Event<>(Resource.loading(null)));

        // Callbacks must run on the main thread, Retrofit's default on Android, because they call
        // setValue.
        tvListApi.qiUrl(token).enqueue(new Callback<QiResponse>() {
            @Override
            public void onResponse(Call<QiResponse> call, Response<QiResponse> response) {
                // body() is also null for a non-2xx status, so an HTTP error ends in "Empty
                // Response" too.
                QiResponse qiResponse = response.body();
                if (qiResponse == null) {
                    qiLiveData.setValue(new Event<>(Resource.error("Empty Response", null)));
                } else if (qiResponse.isFailed()) {
                    // The server's own message becomes the error text.
                    qiLiveData.setValue(new Event<>(Resource.error(qiResponse.getMessage(), null)));
                } else {
                    qiLiveData.setValue(new Event<>(Resource.success(qiResponse)));
                }
            }

            @Override
            public void onFailure(Call<QiResponse> call, Throwable t) {
                // Unlike the other error branches, this one also passes the QiResponse it built as
                // the data.
                QiResponse qiResponse = new QiResponse("Cannot reach host");
                qiLiveData.setValue(new Event<>(Resource.error(qiResponse.getMessage(), qiResponse)));
            }
        });
    }
}
