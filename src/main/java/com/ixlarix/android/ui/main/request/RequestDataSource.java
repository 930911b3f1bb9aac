/*
 * Supplies a list of requests to the Android Paging library page by page, using page numbers as
 * keys starting at 1. Each load fetches one page through the request API asynchronously with the
 * stored token. Each load reports its progress as a PageResource on a shared LiveData that
 * observers can watch for loading, success or error. The initial load fetches page 1, and later
 * loads append the following pages until the server's last page is reached.
 */
package com.ixlarix.android.ui.main.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.RequestApi;
import com.ixlarix.android.networks.response.request.ListRequestResponse;
import com.ixlarix.android.networks.response.request.RequestResponse;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestDataSource extends PageKeyedDataSource<Integer, RequestResponse>
{
    private final String token;
    private final RequestApi requestApi;
    /**
     * Every load writes to this with postValue, so it may be updated from any thread; observers
     * see the state of the most recent load.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;

    public RequestDataSource(String token, RequestApi requestApi)
    {
        this.token = token;
        this.requestApi = requestApi;
        this.networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData()
    {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, RequestResponse> callback)
    {
        networkStateMutableLiveData.postValue(PageResource.initialLoading());
        requestApi.listRequests(token, 1).enqueue(new Callback<ListRequestResponse>()
        {
            @Override
            public void onResponse(Call<ListRequestResponse> call, Response<ListRequestResponse> response)
            {

                if (response.body() != null)
                {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // The previous key is null, so no page is ever requested before page 1. The
                    // next key is fixed at 2.
                    callback.onResult(response.body().getRequestResponseList(), null, 2);
                }
                else
                {
                    // Retrofit gives a null body for unsuccessful HTTP responses. In that case an
                    // error is posted and the callback is never called, so no page is delivered.
                    networkStateMutableLiveData.postValue(PageResource.error("Cannot load requests"));
                }
            }

            @Override
            public void onFailure(Call<ListRequestResponse> call, Throwable t)
            {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }

    /**
     * Left empty because the initial load passes no previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, RequestResponse> callback)
    {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, RequestResponse> callback)
    {
        networkStateMutableLiveData.postValue(PageResource.loading());
        requestApi.listRequests(token, params.key).enqueue(new Callback<ListRequestResponse>()
        {
            @Override
            public void onResponse(Call<ListRequestResponse> call, Response<ListRequestResponse> response)
            {
                if (response.body() != null)
                {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // A null key ends paging. For example, with lastPage 5, key 5 gives null,
                    // while key 3 gives 4.
                    Integer key = (response.body().getLastPage() <= params.key) ? null : params.key + 1;
                    callback.onResult(response.body().getRequestResponseList(), key);
                }
                else
                {
                    networkStateMutableLiveData.postValue(PageResource.error("Cannot load requests"));
                }
            }

            @Override
            public void onFailure(final Call<ListRequestResponse> call, final Throwable t)
            {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }
}
