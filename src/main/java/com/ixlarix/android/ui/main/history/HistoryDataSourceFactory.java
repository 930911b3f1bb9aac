/*
 * Gives the paging library one pre-built HistoryDataSource and, on each create, posts that same
 * source on a LiveData so the view model can follow its network state.
 */
package com.ixlarix.android.ui.main.history;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class HistoryDataSourceFactory extends DataSource.Factory {

    private final HistoryDataSource historyDataSource;
    private final MutableLiveData<HistoryDataSource> mutableLiveData;

    public HistoryDataSourceFactory(HistoryDataSource historyDataSource) {
        this.historyDataSource = historyDataSource;
        mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        mutableLiveData.postValue(historyDataSource);
        return historyDataSource;
    }

    public MutableLiveData<HistoryDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
