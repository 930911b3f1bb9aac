/*
 * Paging factory that returns the single NotificationDataSource it was built with on every create
 * call. It also posts that source to mutableLiveData, so an observer can reach it, for example to
 * read its network state.
 */
package com.ixlarix.android.ui.main.notification;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class NotificationDataSourceFactory extends DataSource.Factory  {

    private final NotificationDataSource notificationDataSource;
    private final MutableLiveData<NotificationDataSource> mutableLiveData;

    public NotificationDataSourceFactory(NotificationDataSource notificationDataSource) {
        this.notificationDataSource = notificationDataSource;
        mutableLiveData = new MutableLiveData<>();
    }

    @Override
    public DataSource create() {
        // postValue is used because create may be called off the main thread.
        mutableLiveData.postValue(notificationDataSource);
        return notificationDataSource;
    }

    public MutableLiveData<NotificationDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
