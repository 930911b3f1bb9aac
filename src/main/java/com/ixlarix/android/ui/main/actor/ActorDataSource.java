/*
 * Pages one actor's MovieData list by calling ActorApi.getByActor with the stored token and actor
 * name, one numbered page per request. The paging library calls loadInitial first, which fetches
 * page 1 and gives 2 as the next key. loadAfter then fetches the page in params.key and works out
 * the following key from the response's last page. Each request posts its loading, success or
 * error state to one LiveData, which observers read through getNetworkStateMutableLiveData.
 */
package com.ixlarix.android.ui.main.actor;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.ActorApi;
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActorDataSource extends PageKeyedDataSource<Integer, MovieData> {

    private final String actor;
    private final String token;
    private final ActorApi actorApi;
    /**
     * Created once per instance. Both load paths post their state here, so observers see initial
     * and later page loads in one stream.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;

    public ActorDataSource(String actor, String token, ActorApi actorApi) {
        this.actor = actor;
        this.token = token;
        this.actorApi = actorApi;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MovieData> callback) {
        // postValue is needed because the paging library calls loadInitial off the main thread.
        networkStateMutableLiveData.postValue(PageResource.initialLoading());
        actorApi.getByActor(token, actor, "imdbrate", "desc", 1).enqueue(new Callback<HomeResponse.Data>() {
            @Override
            public void onResponse(@NonNull Call<HomeResponse.Data> call, @NonNull Response<HomeResponse.Data> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // A null previous key means the library never asks for an earlier page. 2 is
                    // the key loadAfter receives next.
                    callback.onResult(response.body().getMovies(), null, 2);
                } else {
                    // Retrofit gives a null body for a non-2xx reply, so that case is reported as
                    // a load error.
                    networkStateMutableLiveData.postValue(PageResource.error("Cannot load data"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<HomeResponse.Data> call, @NonNull Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, MovieData> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());
        actorApi.getByActor(token, actor, "imdbrate", "desc", params.key).enqueue(new Callback<HomeResponse.Data>() {
            @Override
            public void onResponse(@NonNull Call<HomeResponse.Data> call, @NonNull Response<HomeResponse.Data> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // Stops paging once the requested page reaches the last page. With lastPage 5,
                    // key 5 gives null and ends loading, while key 3 gives 4.
                    Integer key = response.body().getLastPage() <= params.key ? null : params.key + 1;
                    callback.onResult(response.body().getMovies(), key);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error("Cannot load data"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<HomeResponse.Data> call, @NonNull Throwable t) {
                // Network or conversion failures end up here rather than in onResponse.
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }
}
