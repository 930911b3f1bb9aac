/*
 * Feeds one movie's comments into the Android Paging library page by page from a Retrofit comment
 * API, using the token and movie id fixed at construction. The initial load requests page 1, and
 * each later load requests the key that paging passes in. Every request first posts a loading
 * state, then a success or error state, to a LiveData that observers can watch alongside the list.
 */
package com.ixlarix.android.ui.main.comment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.CommentApi;
import com.ixlarix.android.networks.response.PageResponse;
import com.ixlarix.android.networks.response.moviedetails.Comment;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentDataSource extends PageKeyedDataSource<Integer, Comment> {
    private final int movieId;
    private final String token;
    private final CommentApi commentApi;
    /**
     * Created in the constructor, so a replacement data source gets a new instance and observers
     * of the old one see none of its updates; written only with postValue, which works from any
     * thread.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;

    public CommentDataSource(int movieId, String token, CommentApi commentApi) {
        this.movieId = movieId;
        this.token = token;
        this.commentApi = commentApi;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Comment> callback) {
        networkStateMutableLiveData.postValue(PageResource.initialLoading());

        commentApi.list(token, movieId, 1)
                .enqueue(new Callback<PageResponse<Comment>>() {
                    @Override
                    public void onResponse(@NonNull Call<PageResponse<Comment>> call, @NonNull Response<PageResponse<Comment>> response) {
                        if (response.body() != null) {
                            networkStateMutableLiveData.postValue(PageResource.success());
                            // A null previous key means loadBefore is never called. The next key
                            // is fixed at 2 even when the server has only one page, so one request
                            // for page 2 always follows.
                            callback.onResult(response.body().getList(), null, 2);
                        } else {
                            // A response with no body delivers no page, so paging gets no initial
                            // data from this call.
                            networkStateMutableLiveData.postValue(PageResource.error("Cannot load comments"));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PageResponse<Comment>> call, @NonNull Throwable t) {
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
                    }
                });
    }

    /**
     * Left empty because loadInitial passes null as the previous key.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Comment> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Comment> callback) {
        networkStateMutableLiveData.postValue(PageResource.loading());

        commentApi.list(token, movieId, params.key)
                .enqueue(new Callback<PageResponse<Comment>>() {
                    @Override
                    public void onResponse(@NonNull Call<PageResponse<Comment>> call, @NonNull Response<PageResponse<Comment>> response) {
                        // With lastPage 5, key 3 gives next key 4, while key 5 gives null, which
                        // ends paging.
                        Integer adjancent = response.body() != null && response.body().getLastPage() > params.key ? params.key + 1 : null;
                        if (response.body() != null) {
                            networkStateMutableLiveData.postValue(PageResource.success());
                            callback.onResult(response.body().getList(), adjancent);
                        } else {
                            // With no body, onResult is not called, so no further pages load from
                            // this key.
                            networkStateMutableLiveData.postValue(PageResource.error("Cannot load comments"));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PageResponse<Comment>> call, @NonNull Throwable t) {
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
                    }
                });
    }
}
