/*
 * Hands the paging library one prebuilt ActorDataSource and also publishes it through a LiveData,
 * so a view model can switch to that source's own network-state stream. create returns the same
 * instance on every call and posts it each time.
 */
package com.ixlarix.android.ui.main.actor;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class ActorDataSourceFactory extends DataSource.Factory {

    private final ActorDataSource actorDataSource;
    private final MutableLiveData<ActorDataSource> mutableLiveData;

    public ActorDataSourceFactory(ActorDataSource actorDataSource) {
        this.actorDataSource = actorDataSource;
        mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        mutableLiveData.postValue(actorDataSource);
        return actorDataSource;
    }

    public MutableLiveData<ActorDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
