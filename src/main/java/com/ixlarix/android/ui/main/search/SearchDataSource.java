/*
 * Pages movie search results from the network for the AndroidX paging library, keyed by page
 * number. Each load builds a search request from the token and SearchParams fixed at construction,
 * enqueues it with Retrofit, and hands the returned movie list to the paging callback. Alongside
 * the data it posts PageResource states to a LiveData: initial loading or loading before a
 * request, then success or an error message. This lets a UI show progress apart from the list
 * itself. Only forward paging is done: the first page is 1, and each later page comes from the key
 * returned by the load before it.
 */
package com.ixlarix.android.ui.main.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.models.SearchParams;
import com.ixlarix.android.networks.api.SearchApi;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.networks.response.search.SearchModel;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDataSource extends PageKeyedDataSource<Integer, MovieData> {
    /**
     * postValue is used on this LiveData throughout because it works from any thread, including
     * the paging fetch executor that runs loadInitial and loadAfter.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;
    private final String token;
    private final SearchApi searchApi;
    private final SearchParams searchParams;

    public SearchDataSource(String token, SearchParams searchParams, SearchApi searchApi) {
        this.token = token;
        this.searchApi = searchApi;
        this.searchParams = searchParams;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MovieData> callback) {

        // INITIAL_LOADING is kept distinct from LOADING so a UI can show a progress indicator only
        // for the first page.
        networkStateMutableLiveData.postValue(PageResource.initialLoading());

        // The first request is fixed to page 1, and year, genre, sort field and sort direction are
        // sent as their keys.
        searchApi.search(token,
                searchParams.getKeyword(),
                searchParams.getYear().getKey(),
                searchParams.getGenre().getKey(),
                searchParams.getSortBy().getKey(),
                searchParams.getSortType().getKey(),
                1
        ).enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
                if(response.body() != null){
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // The previous key is null, so no earlier pages are ever asked for, and 2 is
                    // the key the first loadAfter call will receive.
                    callback.onResult(response.body().getMovieData(),null,2);
                } else {
                    // A response with no body, such as one with an HTTP error status, is reported
                    // with its code, e.g. "Search failed (500)".
                    networkStateMutableLiveData.postValue(PageResource.error("Search failed (" + response.code() + ")"));
                }
            }
            @Override
            public void onFailure(Call<SearchModel> call, Throwable t) {
                // Every transport failure gets the same fixed message, whatever its cause.
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {
        // Later pages post LOADING rather than INITIAL_LOADING, so a UI can append quietly without
        // showing the first-load indicator.
        networkStateMutableLiveData.postValue(PageResource.loading());
        searchApi.search(token,
                searchParams.getKeyword(),
                searchParams.getYear().getKey(),
                searchParams.getGenre().getKey(),
                searchParams.getSortBy().getKey(),
                searchParams.getSortType().getKey(),
                params.key
        ).enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
                if(response.body() != null){
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // Paging stops once the loaded page is at or past the server's last page. With
                    // lastPage 3, key 3 gives null and ends the list, while key 2 gives 3.
                    Integer nextKey = response.body().getLastPage() <= params.key ? null : params.key + 1;
                    callback.onResult(response.body().getMovieData(), nextKey);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error("Search failed (" + response.code() + ")"));
                }
            }
            @Override
            public void onFailure(Call<SearchModel> call, Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }

    /**
     * Left empty because pages are only appended after page 1, and loadInitial passes null as the
     * previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {}
}
