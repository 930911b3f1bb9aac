/*
 * Backs the message screen. load builds the paged message list for one conversation, while
 * sendMessage and makeSeen make single API calls and publish the outcome as Event-wrapped Resource
 * values. load must run before the paged-list and network-state getters are used, because they
 * return null until then. Each load call replaces both LiveData objects, so observers have to
 * subscribe again.
 */
package com.ixlarix.android.ui.main.social.messages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.social.SingleMessage;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.Event;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageViewModel extends ViewModel {
  private LiveData<PagedList<SingleMessage>> pagedListLiveData;
  private LiveData<PageResource> networkState;

  private final SocialApi socialApi;
  /**
   * Publishes loading, then success or error, for the most recent send request.
   */
  private MutableLiveData<Event<Resource<BaseResponse>>> sendMessageLiveData;
  private MutableLiveData<Event<Resource<BaseResponse>>> seenLiveData;

  @Inject
  public MessageViewModel(SocialApi socialApi) {
    this.socialApi = socialApi;
    this.sendMessageLiveData = new MutableLiveData<>();
    this.seenLiveData = new MutableLiveData<>();
  }

  public void load(String token, int from) {
    // A new source for each load call; its token and conversation id stay fixed for its whole
    // life.
    MessageDataSource messageDataSource = new MessageDataSource(token, socialApi, from);
    MessageDataSourceFactory messageDataSourceFactory = new MessageDataSourceFactory(messageDataSource);

    // switchMap follows the network state of the source that the factory posts when
    // LivePagedListBuilder asks it to create a data source.
    this.networkState = Transformations.switchMap(messageDataSourceFactory.getMutableLiveData(), MessageDataSource::getNetworkStateMutableLiveData);

    // Pages of 10 with a first-load hint of 30 and placeholders off. MessageDataSource never reads
    // the requested sizes, so the server decides how many messages each page holds.
    PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(30)
            .setEnablePlaceholders(false).build();



    // The executor is where loadInitial and loadAfter run, away from the main thread.
    this.pagedListLiveData = new LivePagedListBuilder<>(messageDataSourceFactory, config).setFetchExecutor(Constants.EXECUTOR).build();
  }

  public LiveData<PagedList<SingleMessage>> getPagedListLiveData() {
    return pagedListLiveData;
  }

  public LiveData<PageResource> getNetworkState() {
    return networkState;
  }

  public LiveData<Event<Resource<BaseResponse>>> getSendMessageLiveData() {
    return sendMessageLiveData;
  }

  /**
   * Unlike the send getter, this returns the mutable type, so callers can also set values on it.
   */
  public MutableLiveData<Event<Resource<BaseResponse>>> getSeenLiveData() {
    return seenLiveData;
  }

  public void sendMessage(String token, int to, String body) {
    // setValue must run on the main thread, so sendMessage must be called from it. The Retrofit
    // callbacks below are delivered there on Android.
    sendMessageLiveData.setValue(new Event<>(Resource.loading(null)));
    this.socialApi.sendMessage(token, to, body)
                  .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
                      BaseResponse baseResponse = response.body();
                      // There are three outcomes: a missing body, a server-side failure carrying
                      // the server's message, or success.
                      if (baseResponse == null) {
                        sendMessageLiveData.setValue(new Event<>(Resource.error("Error: Empty response", null)));
                      } else if (baseResponse.isFailed()) {
                        sendMessageLiveData.setValue(new Event<>(Resource.error(baseResponse.getMessage(), null)));
                      } else {
                        sendMessageLiveData.setValue(new Event<>(Resource.success(baseResponse)));
                      }
                    }

                    @Override
                    public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
                      sendMessageLiveData.setValue(new Event<>(Resource.error("Cannot reach host", null)));
                    }
                  });

  }

  public void makeSeen(String token, int fromId) {
    // Follows the same loading, error and success sequence as sendMessage, but publishes to
    // seenLiveData.
    seenLiveData.setValue(new Event<>(Resource.loading(null)));
    this.socialApi.makeSeen(token, fromId)
                  .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
                      BaseResponse baseResponse = response.body();
                      if (baseResponse == null) {
                        seenLiveData.setValue(new Event<>(Resource.error("Error: Empty response", null)));
                      } else if (baseResponse.isFailed()) {
                        seenLiveData.setValue(new Event<>(Resource.error(baseResponse.getMessage(), null)));
                      } else {
                        seenLiveData.setValue(new Event<>(Resource.success(baseResponse)));
                      }
                    }

                    @Override
                    public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
                      seenLiveData.setValue(new Event<>(Resource.error("Cannot reach host", null)));
                    }
                  });
  }
}
