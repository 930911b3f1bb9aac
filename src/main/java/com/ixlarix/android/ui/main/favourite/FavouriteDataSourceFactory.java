/*
 * Hands the Paging library the single FavouriteDataSource it was built with. Each call to create
 * also publishes that source through LiveData, so observers can reach the source's network state.
 */
package com.ixlarix.android.ui.main.favourite;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class FavouriteDataSourceFactory extends DataSource.Factory {

    private final FavouriteDataSource favouriteDataSource;
    private final MutableLiveData<FavouriteDataSource> mutableLiveData;

    public FavouriteDataSourceFactory(FavouriteDataSource favouriteDataSource) {
        this.favouriteDataSource = favouriteDataSource;
        mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        // postValue, because create may be called off the main thread.
        mutableLiveData.postValue(favouriteDataSource);
        return favouriteDataSource;
    }

    public MutableLiveData<FavouriteDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
