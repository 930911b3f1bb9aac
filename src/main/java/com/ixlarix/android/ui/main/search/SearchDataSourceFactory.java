/*
 * Hands the paging library one prebuilt SearchDataSource and publishes it through LiveData each
 * time create is called, so observers can reach that source's network state.
 */
package com.ixlarix.android.ui.main.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class SearchDataSourceFactory extends DataSource.Factory{
    private final MutableLiveData<SearchDataSource> mutableLiveData;
    private final SearchDataSource searchDataSource;

    public SearchDataSourceFactory(SearchDataSource searchDataSource) {
        this.searchDataSource = searchDataSource;
        mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        // postValue is used because create may be called off the main thread.
        mutableLiveData.postValue(searchDataSource);
        return searchDataSource;
    }

    public MutableLiveData<SearchDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
