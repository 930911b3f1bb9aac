/*
 * Holds the comment screen's state: a paged list of a movie's comments and the results of adding,
 * reporting and updating a comment. load wires a CommentDataSource into a LivePagedListBuilder and
 * exposes its network state through a switchMap over the factory's LiveData. Each write action
 * sets a loading value on its MediatorLiveData, attaches a one-shot LiveData built from the
 * CommentApi stream, copies the first result and then detaches that LiveData. API failures become
 * ordinary values inside the stream, so observers see loading followed by one result instead of an
 * exception.
 */
package com.ixlarix.android.ui.main.comment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.CommentApi;
import com.ixlarix.android.networks.request.CommentRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.comment.CommentResponse;
import com.ixlarix.android.networks.response.moviedetails.Comment;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.HttpException;

public class CommentViewModel extends ViewModel {
    private final CommentApi commentApi;
    /**
     * Result of the latest addComment call. AuthResource lets a 401 surface as a logout state,
     * besides the error and authenticated states.
     */
    private final MediatorLiveData<AuthResource<CommentResponse>> addCommentLiveData = new MediatorLiveData<>();
    /**
     * Report and update share the Resource<BaseResponse> type but use separate mediators, so
     * observing one never shows the other's result.
     */
    private final MediatorLiveData<Resource<BaseResponse>> reportCommentLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> updateCommentLiveData = new MediatorLiveData<>();
    /**
     * Both stay null until load is called, so load must run before their getters are observed.
     * Each load call replaces them with new LiveData instances, and earlier observers keep
     * watching the old ones.
     */
    private LiveData<PageResource> networkState;
    private LiveData<PagedList<Comment>> moviesPageList;


    @Inject
    public CommentViewModel(CommentApi commentApi) {
        this.commentApi = commentApi;
    }

    public MediatorLiveData<AuthResource<CommentResponse>> getAddCommentLiveData() {
        return addCommentLiveData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getReportCommentLiveData() {
        return reportCommentLiveData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getUpdateCommentLiveData() {
        return updateCommentLiveData;
    }

    public LiveData<PagedList<Comment>> getMoviesPageList() {
        return moviesPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }

    public void load(String token, int movieId) {
        CommentDataSource dataSource = new CommentDataSource(movieId, token, commentApi);
        CommentDataSourceFactory moviesDataSourceFactory = new CommentDataSourceFactory(dataSource);
        // switchMap follows whichever data source the factory's LiveData emits and re-exposes that
        // source's network state, so the state always belongs to the source currently in use.
        networkState = Transformations.switchMap(moviesDataSourceFactory.getMutableLiveData(), CommentDataSource::getNetworkStateMutableLiveData);
        // Pages hold 10 items and the first load hint is 20, two pages' worth. With placeholders
        // off, the list grows only as pages arrive.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(20)
                .setEnablePlaceholders(false)
                .build();
        moviesPageList = new LivePagedListBuilder<>(moviesDataSourceFactory, config)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }


    public void addComment(String token, CommentRequest commentRequest) {
        // setValue must be called on the main thread. The loading value is in place before the
        // request is subscribed.
        addCommentLiveData.setValue(AuthResource.loading(null));
        LiveData source = getSource(token, commentRequest);
        // fromPublisher subscribes only while the mediator has an active observer, so the request
        // starts once something observes addCommentLiveData.
        addCommentLiveData.addSource(source, new Observer<AuthResource<CommentResponse>>() {
            @Override
            public void onChanged(AuthResource<CommentResponse> commentResponseAuthResource) {
                addCommentLiveData.setValue(commentResponseAuthResource);
                // Removing the source after its first value stops further updates from it. A later
                // addComment call then attaches a fresh source.
                addCommentLiveData.removeSource(source);
            }
        });
    }

    private LiveData<AuthResource<CommentResponse>> getSource(String token, CommentRequest commentRequest) {
        return LiveDataReactiveStreams.fromPublisher(
                commentApi.add(token, commentRequest)
                        .onErrorReturn(new Function<Throwable, CommentResponse>() {
                            @Override
                            public CommentResponse apply(Throwable throwable) throws Exception {
                                // Example: an HTTP 401 gives a response flagged not-authenticated,
                                // which the map below turns into logout. Any other failure keeps
                                // only the "Cannot reach host" text.
                                CommentResponse commentResponse = new CommentResponse("Cannot reach host", true);
                                if (throwable instanceof HttpException) {
                                    int code = ((HttpException) throwable).code();
                                    if (code == 401) commentResponse.setNotAuth(true);
                                }
                                return commentResponse;
                            }
                        })
                        .map(new Function<CommentResponse, AuthResource<CommentResponse>>() {
                            @Override
                            public AuthResource<CommentResponse> apply(CommentResponse commentResponse) throws Exception {
                                // The not-auth check runs first, so a 401 becomes logout even if
                                // the response also looks like an error.
                                if (commentResponse.isNotAuth()) {
                                    return AuthResource.logout();
                                }
                                // Otherwise the response counts as an error when isField() is true
                                // or its code equals "error", and the response's own message is
                                // passed on.
                                if (commentResponse.isField() || commentResponse.getCode().equals("error"))
                                    return AuthResource.error(commentResponse.getMessage(), null);
                                return AuthResource.authenticated(commentResponse);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    /**
     * Same one-shot pattern as addComment, but the result is a Resource, so there is no logout
     * case.
     */
    public void reportComment(String token, int id) {
        reportCommentLiveData.setValue(Resource.loading(null));
        LiveData source = getReportCommentSource(token, id);
        reportCommentLiveData.addSource(source, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                reportCommentLiveData.setValue(baseResponseResource);
                reportCommentLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<BaseResponse>> getReportCommentSource(String token, int id) {
        return LiveDataReactiveStreams.fromPublisher(
                commentApi.report(token, id)
                        .onErrorReturn(new Function<Throwable, BaseResponse>() {
                            @Override
                            public BaseResponse apply(Throwable throwable) throws Exception {
                                // Every failure, HTTP errors included, becomes a BaseResponse with
                                // the text "Cannot reach host", and the throwable's details are
                                // discarded.
                                return new BaseResponse("Cannot reach host");
                            }
                        })
                        .map(new Function<BaseResponse, Resource<BaseResponse>>() {
                            @Override
                            public Resource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                                // isFailed alone decides between error and success, and the
                                // message comes from the response itself.
                                if (baseResponse.isFailed())
                                    return Resource.error(baseResponse.getMessage(), null);
                                return Resource.success(baseResponse);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    /**
     * Same pattern as reportComment for an edit. The body is sent as given; UpdateCommentFragment
     * trims it and skips empty text before calling.
     */
    public void updateComment(String token, int id, String body) {
        updateCommentLiveData.setValue(Resource.loading(null));
        LiveData source = getUpdateCommentSource(token, id, body);
        updateCommentLiveData.addSource(source, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                updateCommentLiveData.setValue(baseResponseResource);
                updateCommentLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<BaseResponse>> getUpdateCommentSource(String token, int id, String body) {
        return LiveDataReactiveStreams.fromPublisher(
                commentApi.update(token, id, body)
                        .onErrorReturn(new Function<Throwable, BaseResponse>() {
                            @Override
                            public BaseResponse apply(Throwable throwable) throws Exception {
                                return new BaseResponse("Cannot reach host");
                            }
                        })
                        .map(new Function<BaseResponse, Resource<BaseResponse>>() {
                            @Override
                            public Resource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                                if (baseResponse.isFailed())
                                    return Resource.error(baseResponse.getMessage(), null);
                                return Resource.success(baseResponse);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }
}
