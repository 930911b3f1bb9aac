/*
 * Gives the paging library the single RequestDataSource passed in at construction. On each create
 * call it also posts that same instance to a LiveData, so observers can reach its network-state
 * LiveData. create returns the identical object every time rather than building a new source.
 */
package com.ixlarix.android.ui.main.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class RequestDataSourceFactory extends DataSource.Factory
{
    private final RequestDataSource requestDataSource;
    private final MutableLiveData<RequestDataSource> mutableLiveData;

    public RequestDataSourceFactory(RequestDataSource requestDataSource)
    {
        this.requestDataSource = requestDataSource;
        this.mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create()
    {
        mutableLiveData.postValue(requestDataSource);
        return requestDataSource;
    }

    public MutableLiveData<RequestDataSource> getMutableLiveData()
    {
        return mutableLiveData;
    }
}
