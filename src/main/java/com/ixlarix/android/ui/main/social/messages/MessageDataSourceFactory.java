/*
 * Gives the paging library one prebuilt MessageDataSource and posts that instance to a LiveData
 * each time create runs, so observers can reach its network state. create returns the same
 * instance on every call and never builds a new one.
 */
package com.ixlarix.android.ui.main.social.messages;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import org.jetbrains.annotations.NotNull;

public class MessageDataSourceFactory extends DataSource.Factory {
  private final MessageDataSource messageDataSource;
  private final MutableLiveData<MessageDataSource> mutableLiveData;

  public MessageDataSourceFactory(MessageDataSource messageDataSource) {
    this.messageDataSource = messageDataSource;
    this.mutableLiveData = new MutableLiveData<>();
  }

  @NotNull
  @Override
  public DataSource create() {
    this.mutableLiveData.postValue(messageDataSource);
    return this.messageDataSource;
  }

  public MutableLiveData<MessageDataSource> getMutableLiveData() {
    return mutableLiveData;
  }
}
