/*
 * Builds a fresh paged message list and network-state stream each time load is called with a
 * token. load creates one data source and factory and routes networkState through switchMap onto
 * whatever source the factory publishes. It then builds the paged LiveData on the shared executor.
 * Both getters return null until load has run, and each load replaces what they return.
 */
package com.ixlarix.android.ui.main.social.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.social.Message;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import javax.inject.Inject;

public class ChatViewModel extends ViewModel {

    private LiveData<PagedList<Message>> pagedListLiveData;
    private LiveData<PageResource> networkState;

    private final SocialApi socialApi;

    @Inject
    public ChatViewModel(SocialApi socialApi) {
        this.socialApi = socialApi;
    }

    public void load(String token) {
        ChatDataSource chatDataSource = new ChatDataSource(token, socialApi);
        ChatDataSourceFactory chatDataSourceFactory = new ChatDataSourceFactory(chatDataSource);

        // switchMap follows the factory's LiveData, so this stream has no value until paging calls
        // create and then mirrors that source's state.
        networkState = Transformations.switchMap(chatDataSourceFactory.getMutableLiveData(), ChatDataSource::getNetworkStateMutableLiveData);

        // With placeholders off the list holds only loaded items. The page size of 10 and initial
        // hint of 30 go unused by the data source, which asks for whole pages by number.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(false)
                .build();

        pagedListLiveData = new LivePagedListBuilder<>(chatDataSourceFactory, config)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }

    public LiveData<PagedList<Message>> getPagedListLiveData() {
        return pagedListLiveData;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }
}
