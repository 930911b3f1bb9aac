/*
 * Pages a genre's movie list from the server for the Paging library. loadInitial fetches page 1,
 * and loadAfter fetches each later page by its integer key. Both go through GenreApi with the
 * stored token and one shared GetByGenre request, whose page number is overwritten before every
 * call. Each load posts a PageResource state (loading, success or error) to a LiveData that
 * observers read through getNetworkStateMutableLiveData. Paging only moves forward, because the
 * first page reports no previous key.
 */
package com.ixlarix.android.ui.main.genre;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.GenreApi;
import com.ixlarix.android.networks.request.GetByGenre;
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenreDataSource extends PageKeyedDataSource<Integer, MovieData> {

    private final String token;
    private final GetByGenre getByGenre;
    private final GenreApi genreApi;
    /**
     * Holds the network state for the UI; postValue is used throughout because, unlike setValue,
     * it may be called from any thread.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;

    public GenreDataSource(String token, GetByGenre getByGenre, GenreApi genreApi) {
        this.token = token;
        this.getByGenre = getByGenre;
        this.genreApi = genreApi;
        this.networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MovieData> callback) {
        // update network state
        networkStateMutableLiveData.postValue(PageResource.initialLoading());
        // update page
        getByGenre.setPage(1);
        // start loading initial data
        genreApi.getByGenre(token, getByGenre).enqueue(new Callback<HomeResponse.Data>() {
            @Override
            public void onResponse(Call<HomeResponse.Data> call, Response<HomeResponse.Data> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // A null previous key means loadBefore is never asked for data, and the next
                    // key 2 hands the second page to loadAfter.
                    callback.onResult(response.body().getMovies(), null, 2);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error("Server error"));
                }
            }

            @Override
            public void onFailure(Call<HomeResponse.Data> call, Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }

    /**
     * Left empty because the initial load passes no previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {
        // update network state
        networkStateMutableLiveData.postValue(PageResource.loading());
        // update page
        getByGenre.setPage(params.key);
        // start loading data
        genreApi.getByGenre(token, getByGenre).enqueue(new Callback<HomeResponse.Data>() {
            @Override
            public void onResponse(Call<HomeResponse.Data> call, Response<HomeResponse.Data> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // Stops paging once the requested key reaches the server's last page: with
                    // lastPage 3, key 2 gives next key 3, while key 3 gives null and no further
                    // loadAfter call.
                    Integer nextKey = response.body().getLastPage() <= params.key ? null : params.key + 1;
                    callback.onResult(response.body().getMovies(), nextKey);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error("Server error"));
                }
            }

            @Override
            public void onFailure(Call<HomeResponse.Data> call, Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }
}
