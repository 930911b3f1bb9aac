/*
 * Hands one fixed MoreDataSource to the paging library and posts it to a LiveData on each create
 * call, so observers can reach the source in use, for example its network-state LiveData.
 */
package com.ixlarix.android.ui.main.more;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class MoreDataSourceFactory extends DataSource.Factory {
    private final MoreDataSource moreDataSource;
    private final MutableLiveData<MoreDataSource> mutableLiveData;

    public MoreDataSourceFactory(MoreDataSource moreDataSource) {
        this.moreDataSource = moreDataSource;
        this.mutableLiveData = new MutableLiveData<>();

    }

    @NonNull
    @Override
    public DataSource create() {
        // Each call posts and returns the same instance passed to the constructor.
        mutableLiveData.postValue(moreDataSource);
        return moreDataSource;
    }

    public MutableLiveData<MoreDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
