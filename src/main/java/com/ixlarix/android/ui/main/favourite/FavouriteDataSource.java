/*
 * Loads the user's favourite movies page by page from the favourites API for the paging library,
 * forward only, sending the token given at construction with every request. Each load first
 * publishes a loading state, then, on the asynchronous reply, hands the movies to the paging
 * callback and publishes success. Otherwise it publishes an error carrying the response message or
 * a fixed unreachable-host text.
 */
package com.ixlarix.android.ui.main.favourite;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.FavouriteApi;
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteDataSource extends PageKeyedDataSource<Integer, MovieData> {

    private final String token;
    private final FavouriteApi favouriteApi;

    /**
     * network state of page loads: initial loading, loading, success, error
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;

    public FavouriteDataSource(String token, FavouriteApi favouriteApi) {
        this.token = token;
        this.favouriteApi = favouriteApi;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    /**
     * Both load methods write here with postValue, which LiveData accepts from any thread.
     */
    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MovieData> callback) {
        networkStateMutableLiveData.postValue(PageResource.initialLoading());
        // The first request always asks for page 1.
        favouriteApi.myList(token, 1)
                .enqueue(new Callback<HomeResponse.Data>() {
                    @Override
                    public void onResponse(Call<HomeResponse.Data> call, Response<HomeResponse.Data> response) {
                        if (response.body() != null) {
                            networkStateMutableLiveData.postValue(PageResource.success());
                            // A null previous key means nothing is loaded before this page; 2 is
                            // the key loadAfter receives first, passed without checking the last
                            // page number.
                            callback.onResult(response.body().getMovies(), null, 2);
                        } else
                            networkStateMutableLiveData.postValue(PageResource.error(response.message()));


                    }

                    @Override
                    public void onFailure(Call<HomeResponse.Data> call, Throwable t) {
                        // Every network or conversion failure reports the same fixed text, not the
                        // exception's details.
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
                    }
                });
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());
        favouriteApi.myList(token, params.key)
                .enqueue(new Callback<HomeResponse.Data>() {
                    @Override
                    public void onResponse(Call<HomeResponse.Data> call, Response<HomeResponse.Data> response) {
                        // Paging continues while the last page exceeds the requested one: key 3
                        // with last page 5 gives 4, and with last page 3 gives null, which tells
                        // the paging library there is nothing after this page.
                        Integer adjacentKey = (response.body() != null && response.body().getLastPage() > params.key)
                                ? params.key + 1
                                : null;
                        if (response.body() != null) {
                            networkStateMutableLiveData.postValue(PageResource.success());
                            callback.onResult(response.body().getMovies(), adjacentKey);
                        } else
                            networkStateMutableLiveData.postValue(PageResource.error(response.message()));
                    }

                    @Override
                    public void onFailure(Call<HomeResponse.Data> call, Throwable t) {
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
                    }
                });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {
    }
}
