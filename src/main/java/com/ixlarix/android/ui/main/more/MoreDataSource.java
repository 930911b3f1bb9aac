/*
 * Loads pages of movies for one category from CategoryApi for the paging library, filtered by the
 * year, genre and sort keys in FilterParams. loadInitial fetches page 1 and loadAfter fetches the
 * page named by the key handed out by the previous result. Both report progress and outcome
 * through one MutableLiveData of PageResource that observers read. Token, filter and API are fixed
 * at construction, so a different filter needs a new instance.
 */
package com.ixlarix.android.ui.main.more;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.models.FilterParams;
import com.ixlarix.android.networks.api.CategoryApi;
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreDataSource extends PageKeyedDataSource<Integer, MovieData> {
    /**
     * Status stream: INITIAL_LOADING for the first page, LOADING for later pages, then SUCCESS or
     * ERROR with a message; postValue makes updates legal from any thread.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;
    private final String token;
    private final FilterParams filterParams;
    private final CategoryApi categoryApi;

    public MoreDataSource(String token, FilterParams filterParams, CategoryApi categoryApi) {
        this.token = token;
        this.filterParams = filterParams;
        this.categoryApi = categoryApi;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MovieData> callback) {
        // initialLoading rather than loading lets observers tell the first page apart from
        // appended ones.
        networkStateMutableLiveData.postValue(PageResource.initialLoading());
        categoryApi.getByCategoryId(token, filterParams.getCategoryId(), filterParams.getYear().getKey(), filterParams.getGenre().getKey(), filterParams.getSortBy().getKey(), 1)
                .enqueue(new Callback<HomeResponse.Data>() {
                    @Override
                    public void onResponse(@NonNull Call<HomeResponse.Data> call, @NonNull Response<HomeResponse.Data> response) {
                        // Retrofit leaves body() null for non-2xx responses, so those are reported
                        // as "Request failed" and the paging callback is not called, leaving that
                        // page undelivered.
                        if (response.body() != null) {
                            networkStateMutableLiveData.postValue(PageResource.success());
                            // A null previous key means nothing comes before page 1; next key 2
                            // makes the first loadAfter request page 2.
                            callback.onResult(response.body().getMovies(), null, 2);
                        } else {
                            networkStateMutableLiveData.postValue(PageResource.error("Request failed"));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<HomeResponse.Data> call, @NonNull Throwable t) {
                        // Retrofit routes network and conversion failures here rather than to
                        // onResponse.
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));

                    }
                });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MovieData> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());

        // params.key is the page number handed out by the previous result, starting at 2.
        categoryApi.getByCategoryId(token, filterParams.getCategoryId(), filterParams.getYear().getKey(), filterParams.getGenre().getKey(), filterParams.getSortBy().getKey(), params.key)
                .enqueue(new Callback<HomeResponse.Data>() {
                    @Override
                    public void onResponse(@NonNull Call<HomeResponse.Data> call, @NonNull Response<HomeResponse.Data> response) {
                        if (response.body() != null) {
                            networkStateMutableLiveData.postValue(PageResource.success());
                            // Worked: with lastPage 5, key 3 gives next key 4, while key 5 gives
                            // null, which tells the paging library there are no more pages.
                            Integer key = response.body().getLastPage() <= params.key ? null : params.key + 1;
                            callback.onResult(response.body().getMovies(), key);
                        } else {
                            networkStateMutableLiveData.postValue(PageResource.error("Request failed"));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<HomeResponse.Data> call, @NonNull Throwable t) {
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
                    }
                });

    }
}
