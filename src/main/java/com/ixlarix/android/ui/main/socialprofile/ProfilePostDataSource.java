/*
 * Loads a user's profile posts page by page for the Android Paging library, with page numbers as
 * keys. Each load calls SocialApi.profile with the stored token and user id, gives the post list
 * to the paging callback, and publishes loading, success or error states through one shared
 * LiveData. The first load fetches page 1, and later pages follow the key each response yields.
 */
package com.ixlarix.android.ui.main.socialprofile;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.networks.response.social.SocialProfileResponse;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePostDataSource extends PageKeyedDataSource<Integer, SocialPost> {

    private final String token;
    private final int userId;
    private final SocialApi socialApi;
    /**
     * Both load paths update this with postValue, which works from any thread, so the background
     * threads the paging library loads on can publish state.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;

    public ProfilePostDataSource(SocialApi socialApi, String token, int userId) {
        this.socialApi = socialApi;
        this.token = token;
        this.userId = userId;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, SocialPost> callback) {
        networkStateMutableLiveData.postValue(PageResource.initialLoading());
        // A null previous key tells the paging library there is nothing before page 1, so it does
        // not call loadBefore. The next key is 2 however many pages exist.
        socialApi.profile(token, userId, 1).enqueue(new Callback<SocialProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<SocialProfileResponse> call, @NonNull Response<SocialProfileResponse> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    callback.onResult(response.body().getPosts().getList(), null, 2);
                } else {
                    // A response without a body, such as an HTTP error, posts only an error state
                    // and leaves the callback uncalled.
                    networkStateMutableLiveData.postValue(PageResource.error("Request failed"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SocialProfileResponse> call, @NonNull Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, SocialPost> callback) {
        // noOp
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, SocialPost> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());
        socialApi.profile(token, userId, params.key).enqueue(new Callback<SocialProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<SocialProfileResponse> call, @NonNull Response<SocialProfileResponse> response) {
                if (response.body() != null) {
                    networkStateMutableLiveData.postValue(PageResource.success());
                    // Paging stops once the current page reaches the last page. With lastPage 3,
                    // key 2 yields next key 3, while key 3 yields null and no further loads.
                    Integer key = (response.body().getPosts().getLastPage() <= params.key) ? null : params.key + 1;
                    callback.onResult(response.body().getPosts().getList(), key);
                } else {
                    networkStateMutableLiveData.postValue(PageResource.error("Request failed"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SocialProfileResponse> call, @NonNull Throwable t) {
                // Transport failures post an error without calling the callback.
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
            }
        });
    }
}
