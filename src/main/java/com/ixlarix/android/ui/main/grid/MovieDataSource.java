/*
 * Loads movies for one tag page by page from HomeApi.getByTag, using page numbers as keys and
 * starting at page 1. loadInitial and loadAfter each post a loading state and enqueue the call. On
 * a response with a body, they post success and pass the movies to the paging callback along with
 * the next page number. Load states go to a LiveData that GridMoviesViewModel reaches through the
 * factory.
 */
package com.ixlarix.android.ui.main.grid;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.HomeApi;
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieDataSource extends PageKeyedDataSource<Integer, MovieData> {

    /**
     * State is always set with postValue, which works from any thread, including the paging fetch
     * executor that calls the load methods.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;
    private final HomeApi homeApi;
    private final String tag;
    private final String token;

    public MovieDataSource(HomeApi homeApi, String tag, String token) {
        this.homeApi = homeApi;
        this.tag = tag;
        this.token = token;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MovieData> callback) {
        // The separate INITIAL_LOADING state lets the fragment show its full-screen spinner only
        // for the first page.
        networkStateMutableLiveData.postValue(PageResource.initialLoading());

        homeApi.getByTag(token, tag, 1).enqueue(new Callback<HomeResponse.Data>() {
            @Override
            public void onResponse(Call<HomeResponse.Data> call, Response<HomeResponse.Data> response) {
                if (response.body() != null){
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // A null previous key means nothing comes before page 1; the next key is
                    // always 2 here.
                    callback.onResult(response.body().getMovies(), null, 2);
                } else {
                    // A response without a body puts the HTTP status code in the message, for
                    // example "Server error 500".
                    networkStateMutableLiveData.postValue(PageResource.error("Server error " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<HomeResponse.Data> call, Throwable t) {
                // Transport failures, such as no network, end up here with a fixed message.
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());

        // params.key is the page number handed on by the previous callback's next key.
        homeApi.getByTag(token, tag, params.key).enqueue(new Callback<HomeResponse.Data>() {
            @Override
            public void onResponse(Call<HomeResponse.Data> call, Response<HomeResponse.Data> response) {
                if (response.body() != null){
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // No next key once the last page has been reached
                    Integer key = (response.body().getLastPage() <= params.key) ? null : params.key + 1;
                    // For example, with lastPage 3, loading key 2 passes 3 as the next key, and
                    // loading key 3 passes null, which ends paging.
                    callback.onResult(response.body().getMovies(), key);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error("Server error " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<HomeResponse.Data> call, Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }

    /**
     * Pages are only appended, since loadInitial gives a null previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {

    }
}
