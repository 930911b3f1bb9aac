/*
 * Gives the paging library one data source, the instance passed in at construction. create returns
 * that same instance on every call and publishes it through LiveData, so observers can reach its
 * network state.
 */
package com.ixlarix.android.ui.main.social;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class SocialDataSourceFactory extends DataSource.Factory {

    private final MutableLiveData<SocialDataSource> mutableLiveData ;
    private final SocialDataSource socialDataSource;

    public SocialDataSourceFactory(SocialDataSource socialDataSource) {
        this.socialDataSource = socialDataSource;
        mutableLiveData = new MutableLiveData<>();
    }


    public MutableLiveData<SocialDataSource> getMutableLiveData() {
        return this.mutableLiveData;
    }

    @NonNull
    @Override
    public DataSource create() {
        // postValue is used because the paging library may call create off the main thread.
        mutableLiveData.postValue(socialDataSource);
        return socialDataSource;
    }
}
