/*
 * Holds the history screen's paged list, its network state and the results of delete requests.
 * load builds a fresh HistoryDataSource and factory for a token and replaces both moviesPageList
 * and networkState. networkState follows whichever data source the factory last posted. delete
 * turns an RxJava request into LiveData and forwards its result into deleteLiveData. Because load
 * swaps LiveData objects, observers must subscribe again after every call, and both getters return
 * null before the first load.
 */
package com.ixlarix.android.ui.main.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.HistoryApi;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HistoryViewModel extends ViewModel {

    private final HistoryApi historyApi;
    /**
     * Kept across calls so the fragment observes one object; each delete adds a temporary source
     * to it and then removes it.
     */
    private MediatorLiveData<Resource<BaseResponse>> deleteLiveData = new MediatorLiveData<>();

    private LiveData<PagedList<MovieData>> moviesPageList;
    private LiveData<PageResource> networkState;

    @Inject
    public HistoryViewModel(HistoryApi historyApi) {
        this.historyApi = historyApi;
    }

    public void load(String token) {
        HistoryDataSource historyDataSource = new HistoryDataSource(token, historyApi);
        HistoryDataSourceFactory historyDataSourceFactory = new HistoryDataSourceFactory(historyDataSource);
        // switchMap follows the network-state LiveData of the source that the factory's create
        // most recently posted.
        networkState = Transformations.switchMap(historyDataSourceFactory.getMutableLiveData(), HistoryDataSource::getNetworkStateMutableLiveData);
        // Pages of 10 with an initial hint of 30, but HistoryDataSource ignores the requested
        // sizes and loads one server page per request.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(3 * 10)
                .setEnablePlaceholders(false)
                .build();
        // Paging runs the data source's load methods on this executor, off the main thread.
        moviesPageList = new LivePagedListBuilder(historyDataSourceFactory, config)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }

    public LiveData<PagedList<MovieData>> getMoviesPageList() {
        return moviesPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }

    public MediatorLiveData<Resource<BaseResponse>> getDeleteLiveData() {
        return deleteLiveData;
    }

    public void delete(String token, int id) {
        // setValue must run on the main thread, so delete has to be called from it.
        deleteLiveData.setValue(Resource.loading(null));
        LiveData<Resource<BaseResponse>> source = getSource(token, id);
        deleteLiveData.addSource(source, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                deleteLiveData.setValue(baseResponseResource);
                // The source is dropped after its first value because each delete request yields a
                // single result.
                deleteLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<BaseResponse>> getSource(String token, int id) {
        return LiveDataReactiveStreams.fromPublisher(historyApi.delete(token, id)
                .onErrorReturn(new Function<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse apply(Throwable throwable) throws Exception {
                        // An error becomes a BaseResponse holding the exception message instead of
                        // ending the stream, which fromPublisher would rethrow.
                        return new BaseResponse(throwable.getLocalizedMessage());
                    }
                }).map(new Function<BaseResponse, Resource<BaseResponse>>() {
                    @Override
                    public Resource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.isFailed()) {
                            return Resource.error(baseResponse.getMessage(), null);
                        }
                        return Resource.success(baseResponse);
                    }
                }).subscribeOn(Schedulers.io()));
    }
}
