/*
 * Gives the Paging library a followers data source and publishes that source so observers can
 * reach its network state. It holds one source, passed in at construction.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class FollowersDataSourceFactory extends DataSource.Factory {
    private final FollowersDataSource followersDataSource;
    private final MutableLiveData<FollowersDataSource> mutableLiveData;

    public FollowersDataSourceFactory(FollowersDataSource followersDataSource) {
        this.followersDataSource = followersDataSource;
        this.mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        // The source is posted, not set, so observers may see it after create has already
        // returned. Every call returns the same instance.
        mutableLiveData.postValue(followersDataSource);
        return followersDataSource;
    }

    public MutableLiveData<FollowersDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
