/*
 * Hands the paging library the CommentDataSource it was constructed with. It posts that source to
 * a LiveData on each create call, so observers can reach the source's network state.
 */
package com.ixlarix.android.ui.main.comment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class CommentDataSourceFactory extends DataSource.Factory {
    private final CommentDataSource commentDataSource;
    private final MutableLiveData<CommentDataSource> mutableLiveData;

    public CommentDataSourceFactory(CommentDataSource commentDataSource) {
        this.commentDataSource = commentDataSource;
        mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        mutableLiveData.postValue(commentDataSource);
        return commentDataSource;
    }

    public MutableLiveData<CommentDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
