/*
 * Pages a message list from the social API into the Android Paging library, keyed by page number.
 * loadInitial fetches page 1 and passes 2 on as the next key. loadAfter then fetches each key in
 * turn and stops offering keys once the response's last page is reached. Each request first posts
 * a loading state, then success or an error, to one shared LiveData that observers read through
 * getNetworkStateMutableLiveData. Earlier pages are never loaded.
 */
package com.ixlarix.android.ui.main.social.messages;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.PageResponse;
import com.ixlarix.android.networks.response.social.SingleMessage;
import com.ixlarix.android.ui.main.PageResource;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageDataSource extends PageKeyedDataSource<Integer, SingleMessage> {
  private final SocialApi socialApi;
  private final String token;
  /**
   * Passed unchanged as the second argument of every getSingleMessage call, alongside the token.
   */
  private final int fromMessage;
  /**
   * Created once per instance and shared by both load methods, so observers see the state of
   * whichever request posted last.
   */
  private final MutableLiveData<PageResource> networkStateMutableLiveData;

  public MessageDataSource(String token, SocialApi socialApi, int fromMessage) {
    this.token = token;
    this.socialApi = socialApi;
    this.fromMessage = fromMessage;
    this.networkStateMutableLiveData = new MutableLiveData<>();
  }

  public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
    return networkStateMutableLiveData;
  }

  @Override
  public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, SingleMessage> callback) {
    networkStateMutableLiveData.postValue(PageResource.initialLoading());
    // Page 1 is always the first request, whatever the initial params ask for.
    socialApi.getSingleMessage(token, fromMessage, 1)
            .enqueue(new Callback<PageResponse<SingleMessage>>() {
              @Override
              public void onResponse(@NotNull Call<PageResponse<SingleMessage>> call, @NotNull Response<PageResponse<SingleMessage>> response) {
                if (response.body() != null) {
                  networkStateMutableLiveData.postValue(PageResource.success());
                  // A null previous key means there is no page before this one, and the next key
                  // is fixed at 2 whatever the response says.
                  callback.onResult(response.body().getList(), null, 2);
                } else {
                  // The callback is not called here, so the initial load returns no list.
                  networkStateMutableLiveData.postValue(PageResource.error("Server error"));
                }
              }

              @Override
              public void onFailure(@NotNull Call<PageResponse<SingleMessage>> call, @NotNull Throwable t) {
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
              }
            });
  }

  @Override
  public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, SingleMessage> callback) {
    //DO NOTHING
  }

  @Override
  public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, SingleMessage> callback) {
    // Notify User that data is fetching
    networkStateMutableLiveData.postValue(PageResource.loading());
    // params.key is the next key handed to the previous onResult, starting at 2.
    socialApi.getSingleMessage(token, fromMessage, params.key)
            .enqueue(new Callback<PageResponse<SingleMessage>>() {
              @Override
              public void onResponse(@NotNull Call<PageResponse<SingleMessage>> call, @NotNull Response<PageResponse<SingleMessage>> response) {
                // Next page key, or null once the last page is reached
                Integer key = (response.body() != null && response.body().getLastPage() > params.key) ? params.key + 1 : null;

                // Send back list and next page value
                if (response.body() != null) {
                  networkStateMutableLiveData.postValue(PageResource.success());
                  // With key 3 and lastPage 5 the next key is 4. With key 5 it is null, which
                  // tells the Paging library that no page follows.
                  callback.onResult(response.body().getList(), key);
                } else {
                  networkStateMutableLiveData.postValue(PageResource.error("Server error"));
                }
              }

              @Override
              public void onFailure(@NotNull Call<PageResponse<SingleMessage>> call, @NotNull Throwable t) {
                // On a network failure no list or key reaches the callback, so paging goes no
                // further from this request.
                networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
              }
            });
  }
}
