/*
 * Supplies MovieDataSource to the paging library. create returns the single source given at
 * construction and posts it to a LiveData, which GridMoviesViewModel switch-maps to reach that
 * source's load state.
 */
package com.ixlarix.android.ui.main.grid;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class MovieDataSourceFactory extends DataSource.Factory {

    private final MovieDataSource movieDataSource;
    private final MutableLiveData<MovieDataSource> mutableLiveData;

    public MovieDataSourceFactory(MovieDataSource movieDataSource) {
        this.movieDataSource = movieDataSource;
        mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        // postValue lets create run on the paging fetch thread rather than the main thread.
        mutableLiveData.postValue(movieDataSource);
        return movieDataSource;
    }

    public MutableLiveData<MovieDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
