/*
 * Loads social posts page by page for the Paging library. It fetches page 1 first, then follows
 * integer page numbers forward, sending the stored token with every request. Each Retrofit call is
 * enqueued asynchronously. Its state is published as a PageResource to a LiveData that observers
 * read through the getter: a loading value before the request, then success or an error message.
 */
package com.ixlarix.android.ui.main.social;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.PageResponse;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialDataSource extends PageKeyedDataSource<Integer, SocialPost> {

    /**
     * postValue is used throughout so updates made from Retrofit callback threads reach observers
     * on the main thread.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;
    private final SocialApi socialApi;
    /**
     * Passed unchanged as the first argument of every listSocials call.
     */
    private final String token;

    public SocialDataSource(SocialApi socialApi, String token) {
        this.socialApi = socialApi;
        this.token = token;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return this.networkStateMutableLiveData;
    }


    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, SocialPost> callback) {
        // initialLoading marks the first load; loadAfter posts loading instead so appending can be
        // shown differently.
        networkStateMutableLiveData.postValue(PageResource.initialLoading());
        socialApi.listSocials(token, 1).enqueue(new Callback<PageResponse<SocialPost>>() {
            @Override
            public void onResponse(Call<PageResponse<SocialPost>> call, Response<PageResponse<SocialPost>> response) {
                // Retrofit leaves the body null for non-2xx responses, so the HTTP code is
                // reported instead of data.
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // A null previous key means there is no earlier page; the next key is fixed at
                    // 2 without checking the last page.
                    callback.onResult(response.body().getList(), null, 2);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error("Server error " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<PageResponse<SocialPost>> call, Throwable t) {
                // Reached on network or conversion failure; only a fixed message is posted, not
                // the throwable.
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, SocialPost> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, SocialPost> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());
        socialApi.listSocials(token, params.key).enqueue(new Callback<PageResponse<SocialPost>>() {
            @Override
            public void onResponse(Call<PageResponse<SocialPost>> call, Response<PageResponse<SocialPost>> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // For example, key 3 with lastPage 3 gives null, so paging stops; with
                    // lastPage 5 it gives 4.
                    Integer key = (response.body().getLastPage() <= params.key) ? null : params.key + 1;
                    callback.onResult(response.body().getList(), key);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error("Server error " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<PageResponse<SocialPost>> call, Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }
}
