/*
 * Hands the paging system one prebuilt GenreDataSource and publishes it through a LiveData on each
 * create call, so GenreViewModel can switch to that source's network state.
 */
package com.ixlarix.android.ui.main.genre;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class GenreDataSourceFactory extends DataSource.Factory {

    private final GenreDataSource dataSource;
    private final MutableLiveData<GenreDataSource> mutableLiveData;

    public GenreDataSourceFactory(GenreDataSource dataSource) {
        this.dataSource = dataSource;
        this.mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        // postValue lets create run off the main thread.
        mutableLiveData.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<GenreDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
