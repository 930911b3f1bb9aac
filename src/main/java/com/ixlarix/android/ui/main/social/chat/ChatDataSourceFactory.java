/*
 * Gives the paging library one prepared ChatDataSource and publishes it through a LiveData, so the
 * view model can reach that source's network state once paging asks for a source.
 */
package com.ixlarix.android.ui.main.social.chat;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class ChatDataSourceFactory extends DataSource.Factory {

    private final ChatDataSource chatDataSource;
    private final MutableLiveData<ChatDataSource> mutableLiveData;

    public ChatDataSourceFactory(ChatDataSource chatDataSource) {
        this.chatDataSource = chatDataSource;
        mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        // Every call returns the same instance; posting it here is what sets off the view model's
        // switchMap.
        mutableLiveData.postValue(chatDataSource);
        return chatDataSource;
    }

    public MutableLiveData<ChatDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
