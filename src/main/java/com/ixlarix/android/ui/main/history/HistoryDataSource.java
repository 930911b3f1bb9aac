/*
 * Loads movie history page by page from HistoryApi into the Android Paging library and reports
 * each request's state through one PageResource LiveData. loadInitial fetches page 1 and gives
 * next key 2. Each later loadAfter fetches the key it is given and passes on the following key
 * until the server's last page. Observers read the loading, success and error states from
 * getNetworkStateMutableLiveData.
 */
package com.ixlarix.android.ui.main.history;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.HistoryApi;
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryDataSource extends PageKeyedDataSource<Integer, MovieData> {

    private final String token;
    private final HistoryApi historyApi;
    /**
     * Updated only with postValue, which may be called from any thread, so the paging background
     * loads and the Retrofit callbacks can both set it.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;

    public HistoryDataSource(String token, HistoryApi historyApi) {
        this.token = token;
        this.historyApi = historyApi;
        this.networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MovieData> callback) {
        networkStateMutableLiveData.postValue(PageResource.initialLoading());
        // Always asks for page 1, whatever the initial params hold.
        historyApi.list(token, 1).enqueue(new Callback<HomeResponse.Data>() {
            @Override
            public void onResponse(Call<HomeResponse.Data> call, Response<HomeResponse.Data> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // A null previous key means paging never asks for earlier pages, and the next
                    // key is set to 2 without checking lastPage.
                    callback.onResult(response.body().getMovies(), null, 2);
                } else {
                    // On a null body only the error state is posted, and callback is not invoked,
                    // so no items arrive for this load.
                    networkStateMutableLiveData.postValue(PageResource.error("Cannot load history"));
                }
            }

            @Override
            public void onFailure(Call<HomeResponse.Data> call, Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }

    /**
     * Left empty because loadInitial gives no previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());
        // params.key is the next key from the prior onResult, for example 2 right after the
        // initial load.
        historyApi.list(token, params.key).enqueue(new Callback<HomeResponse.Data>() {
            @Override
            public void onResponse(Call<HomeResponse.Data> call, Response<HomeResponse.Data> response) {
                // No next key once the last page has been reached
                Integer key = (response.body() != null && response.body().getLastPage() > params.key) ? params.key + 1 : null;
                // Example: with lastPage 3, key 2 gives next key 3 and key 3 gives null, which
                // ends the list.
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    callback.onResult(response.body().getMovies(), key);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error("Cannot load history"));
                }
            }

            @Override
            public void onFailure(Call<HomeResponse.Data> call, Throwable t) {
                // The callback is not invoked here either, so the failed page is not delivered.
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }
}
