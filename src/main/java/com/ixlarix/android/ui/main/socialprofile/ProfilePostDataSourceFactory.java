/*
 * Supplies the paging library with a data source and publishes it through LiveData, so observers
 * can reach it, for example to read its network state. create returns the same instance on every
 * call.
 */
package com.ixlarix.android.ui.main.socialprofile;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class ProfilePostDataSourceFactory extends DataSource.Factory {

    private final ProfilePostDataSource profilePostDataSource;
    private final MutableLiveData<ProfilePostDataSource> mutableLiveData;

    public ProfilePostDataSourceFactory(ProfilePostDataSource profilePostDataSource) {
        this.profilePostDataSource = profilePostDataSource;
        this.mutableLiveData = new MutableLiveData<>();
    }


    @NonNull
    @Override
    public DataSource create() {
        mutableLiveData.postValue(profilePostDataSource);
        return profilePostDataSource;
    }

    public MutableLiveData<ProfilePostDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
