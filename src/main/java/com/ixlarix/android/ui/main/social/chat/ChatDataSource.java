/*
 * Pages the current user's chat messages from the social API into the Android Paging library,
 * keyed by page number starting at 1. loadInitial fetches page 1, and loadAfter fetches each later
 * page and works out the key of the page after it. Each call runs asynchronously through
 * Retrofit's enqueue and reports loading, success or error through one shared LiveData that
 * observers get from the getter. Loading earlier pages does nothing, so the list only grows
 * forward.
 */
package com.ixlarix.android.ui.main.social.chat;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.PageResponse;
import com.ixlarix.android.networks.response.social.Message;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatDataSource extends PageKeyedDataSource<Integer, Message> {

    private final String token;
    private final SocialApi socialApi;
    /**
     * Holds the latest load state; postValue is used throughout so it can be set from any thread.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;

    public ChatDataSource(String token, SocialApi socialApi) {
        this.token = token;
        this.socialApi = socialApi;

        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }


    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Message> callback) {
        // Uses the initial-loading state so observers can tell the first fetch apart from later
        // page loads.
        networkStateMutableLiveData.postValue(PageResource.initialLoading());

        socialApi.getMyMessages(token, 1)
                .enqueue(new Callback<PageResponse<Message>>() {
                    @Override
                    public void onResponse(@NonNull Call<PageResponse<Message>> call, @NonNull Response<PageResponse<Message>> response) {
                        if (response.body() != null) {
                            networkStateMutableLiveData.postValue(PageResource.success());
                            // A null previous key tells the library there are no pages before page
                            // 1; the next key is fixed at 2 here, not checked against the last
                            // page.
                            callback.onResult(response.body().getList(), null, 2);
                        } else {
                            // Retrofit leaves the body null for a non-2xx response, so that case
                            // is reported as an error here.
                            networkStateMutableLiveData.postValue(PageResource.error("Cannot load messages"));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PageResponse<Message>> call, @NonNull Throwable t) {
                        // Reached when the request could not complete, such as a network error.
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
                    }
                });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Message> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Message> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());

        socialApi.getMyMessages(token, params.key)
                .enqueue(new Callback<PageResponse<Message>>() {
                    @Override
                    public void onResponse(@NonNull Call<PageResponse<Message>> call, @NonNull Response<PageResponse<Message>> response) {
                        // With key 3 and lastPage 5 the next key is 4; with key 5 it is null,
                        // which tells the library to stop requesting pages.
                        Integer key = (response.body() != null && response.body().getLastPage() > params.key) ? params.key + 1 : null;
                        if (response.body() != null) {
                            networkStateMutableLiveData.postValue(PageResource.success());
                            callback.onResult(response.body().getList(), key);
                        } else {
                            networkStateMutableLiveData.postValue(PageResource.error("Cannot load messages"));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PageResponse<Message>> call, @NonNull Throwable t) {
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
                    }
                });
    }
}
