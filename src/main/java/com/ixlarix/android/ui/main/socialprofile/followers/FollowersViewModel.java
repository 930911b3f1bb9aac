/*
 * Exposes a paged list of followers and the network state of its loading, both built by load from
 * an auth header and an API path. load wraps a new FollowersDataSource in a factory and derives
 * networkState from the state LiveData of the data source that the factory publishes. It then
 * builds the paged LiveData on a shared executor. Both getters return null until load has run, and
 * each load call replaces both LiveData objects, so observers must subscribe again afterwards.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.social.Follower;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import javax.inject.Inject;

public class FollowersViewModel extends ViewModel {
    private final SocialApi socialApi;


    private LiveData<PageResource> networkState;
    private LiveData<PagedList<Follower>> postPageList;

    @Inject
    public FollowersViewModel(SocialApi socialApi) {
        this.socialApi = socialApi;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }

    public LiveData<PagedList<Follower>> getPostPageList() {
        return postPageList;
    }

    public void load(String authHeader, String apiPath) {
        FollowersDataSource followersDataSource = new FollowersDataSource(socialApi, authHeader, apiPath);
        FollowersDataSourceFactory followersDataSourceFactory = new FollowersDataSourceFactory(followersDataSource);

        // switchMap follows the factory's current data source, so when a new source is published,
        // observers see that source's state instead of the old one's.
        networkState = Transformations.switchMap(followersDataSourceFactory.getMutableLiveData(), FollowersDataSource::getNetworkStateMutableLiveData);

        // Pages hold 10 items and the first request asks for 30, which is three pages up front.
        // Placeholders are off, so the list holds only followers that have loaded.
        PagedList.Config pagedListConfig = new
                PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(false)
                .build();

        postPageList = new LivePagedListBuilder<>(followersDataSourceFactory, pagedListConfig)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }
}
