/*
 * Loads a user's followers page by page from the social API for the Paging library, with pages
 * numbered from 1. loadInitial requests page 1 and loadAfter requests each later page, and both
 * publish loading, success or error states to one LiveData that observers can read through its
 * getter. Each request is sent asynchronously with Retrofit, and results reach Paging through the
 * callbacks it supplies.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.PageResponse;
import com.ixlarix.android.networks.response.social.Follower;
import com.ixlarix.android.ui.main.PageResource;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowersDataSource extends PageKeyedDataSource<Integer, Follower> {
    private final SocialApi socialApi;
    /**
     * Updated with postValue, so the state can be set from any thread, not only the main thread.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;
    private final String token;
    private final String path;

    public FollowersDataSource(SocialApi socialApi, String token, String path) {
        this.socialApi = socialApi;
        this.token = token;
        this.path = path;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Follower> callback) {
        networkStateMutableLiveData.postValue(PageResource.initialLoading());
        // The first request is always page 1, whatever key or size the params ask for.
        socialApi.followers(token, path, 1).enqueue(new Callback<PageResponse<Follower>>() {
            @Override
            public void onResponse(@NotNull Call<PageResponse<Follower>> call, @NotNull Response<PageResponse<Follower>> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // A null previous key tells Paging there is nothing before page 1, and next
                    // key 2 is the page loadAfter will request next.
                    callback.onResult(response.body().getList(), null, 2);
                } else {
                    // A null body, as on a non-2xx response, is reported with the HTTP status
                    // message.
                    networkStateMutableLiveData.postValue(PageResource.error(response.message()));
                }
            }

            @Override
            public void onFailure(@NotNull Call<PageResponse<Follower>> call, @NotNull Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Left empty because loadInitial gives no previous key, so Paging has no earlier page to
     * request.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Follower> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Follower> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());
        socialApi.followers(token, path, params.key).enqueue(new Callback<PageResponse<Follower>>() {
            @Override
            public void onResponse(@NotNull Call<PageResponse<Follower>> call, @NotNull Response<PageResponse<Follower>> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // Paging stops at the last page: with lastPage 3, key 3 gives null and ends
                    // loading, while key 2 gives next key 3.
                    Integer nextKey = (response.body().getLastPage() <= params.key) ? null : params.key + 1;
                    callback.onResult(response.body().getList(), nextKey);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error(response.message()));
                }
            }

            @Override
            public void onFailure(@NotNull Call<PageResponse<Follower>> call, @NotNull Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error(t.getLocalizedMessage()));
            }
        });
    }
}
