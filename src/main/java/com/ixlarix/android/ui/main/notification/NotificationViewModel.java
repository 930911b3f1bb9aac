/*
 * Builds a paged, live list of notifications for one token and exposes it together with the
 * matching network state. load must run before either getter, because both fields stay null until
 * then. Each load call replaces both LiveData objects, so observers must subscribe again to the
 * new ones.
 */
package com.ixlarix.android.ui.main.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.NotificationApi;
import com.ixlarix.android.networks.response.notification.Notification;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import javax.inject.Inject;

public class NotificationViewModel extends ViewModel {

    private final NotificationApi notificationApi;

    private LiveData<PagedList<Notification>> notificationPageList;

    private LiveData<PageResource> networkState;

    @Inject
    public NotificationViewModel(NotificationApi notificationApi) {
        this.notificationApi = notificationApi;
    }

    /**
     * Each call builds one data source and one factory around it; nothing from an earlier call is
     * reused.
     */
    public void load(String token) {
        NotificationDataSourceFactory notificationDataSourceFactory = new NotificationDataSourceFactory(
                new NotificationDataSource(token, notificationApi)
        );
        // Whenever the factory's LiveData emits a data source, networkState switches to that
        // source's own state LiveData, so it always follows the current source.
        networkState = Transformations.switchMap(
                notificationDataSourceFactory.getMutableLiveData(),
                NotificationDataSource::getNetworkStateMutableLiveData
        );
        // Pages hold 10 items and the first load asks for 30, three pages' worth. With
        // placeholders off, the list size equals the items loaded so far.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(false)
                .build();
        // Page fetches run on Constants.EXECUTOR rather than on the paging library's default fetch
        // executor.
        notificationPageList = new LivePagedListBuilder<>(notificationDataSourceFactory, config)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }

    public LiveData<PagedList<Notification>> getNotificationPageList() {
        return notificationPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }
}
