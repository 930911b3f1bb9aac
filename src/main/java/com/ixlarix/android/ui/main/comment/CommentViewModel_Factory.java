/*
 * Builds a CommentViewModel from a provider of CommentApi. get asks the provider again on each
 * call and returns a new view model every time. newInstance builds one directly from an API
 * already in hand.
 */
package com.ixlarix.android.ui.main.comment;

import com.ixlarix.android.networks.api.CommentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
    private final Provider<CommentApi> commentApiProvider;

    public CommentViewModel_Factory(Provider<CommentApi> commentApiProvider) {
        this.commentApiProvider = commentApiProvider;
    }

    @Override
    public CommentViewModel get() {
        return newInstance(commentApiProvider.get());
    }

    public static CommentViewModel_Factory create(Provider<CommentApi> commentApiProvider) {
        return new CommentViewModel_Factory(commentApiProvider);
    }

    public static CommentViewModel newInstance(CommentApi commentApi) {
        return new CommentViewModel(commentApi);
    }
}
