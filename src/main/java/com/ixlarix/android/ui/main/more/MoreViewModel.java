/*
 * Holds the state behind a paged movie list and a genre list. load builds a fresh data source over
 * the category API for one authorization and filter set, then derives a paged list and a
 * network-state stream from it. getGenre runs a single genre request and routes its result through
 * one long-lived mediator that the screen observes. Filter parameters given to push are kept in
 * their own mediator for observers.
 */
package com.ixlarix.android.ui.main.more;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.models.FilterParams;
import com.ixlarix.android.networks.api.CategoryApi;
import com.ixlarix.android.networks.api.GenreApi;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MoreViewModel extends ViewModel {
    private final CategoryApi categoryApi;
    private final GenreApi genreApi;

    /**
     * Both stay null until load is first called, and each call to load replaces them, so observers
     * must read the getters again after calling load.
     */
    private LiveData<PagedList<MovieData>> moviesPageList;
    private LiveData<PageResource> networkState;
    private MediatorLiveData<FilterParams> filterParamsLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<List<String>>> genreLiveData = new MediatorLiveData<>();

    @Inject
    public MoreViewModel(CategoryApi categoryApi, GenreApi genreApi) {
        this.categoryApi = categoryApi;
        this.genreApi = genreApi;
    }

    public void load(String authorization, FilterParams filterParams) {
        MoreDataSource moreDataSource = new MoreDataSource(authorization, filterParams, categoryApi);
        MoreDataSourceFactory moreDataSourceFactory = new MoreDataSourceFactory(moreDataSource);
        // Whenever the factory publishes a data source, networkState switches to that source's own
        // network-state LiveData, so it follows the current source.
        networkState = Transformations.switchMap(moreDataSourceFactory.getMutableLiveData(),
                MoreDataSource::getNetworkStateMutableLiveData);

        // The first load asks for 20 items, two pages of 10, and each later load asks for 10. With
        // placeholders off, the list only grows as pages arrive.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(20)
                .setEnablePlaceholders(false)
                .build();
        moviesPageList = new LivePagedListBuilder<>(moreDataSourceFactory, pagedListConfig)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }

    public void getGenre(String token) {
        // Loading is posted first so the screen can show progress before the request answers.
        genreLiveData.setValue(Resource.loading(null));
        LiveData<Resource<List<String>>> source = getGenreSource(token);

        // Only the first value from the source is forwarded, and then the source is detached. Each
        // getGenre call therefore yields one result, and repeated calls don't pile up sources.
        genreLiveData.addSource(source, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> dataResource) {
                genreLiveData.setValue(dataResource);
                genreLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<List<String>>> getGenreSource(String token) {
        // The request is subscribed on the IO scheduler. LiveDataReactiveStreams subscribes only
        // while the LiveData has an active observer, which here is the mediator above.
        return LiveDataReactiveStreams.fromPublisher(
                genreApi.getGenres(token)
                        .onErrorReturn(new Function<Throwable, List<String>>() {
                            @Override
                            public List<String> apply(Throwable throwable) throws Exception {
                                // A failure becomes a one-element list holding the error text. For
                                // example, a failed call with message timeout becomes [timeout],
                                // which the map below turns into Resource.error("timeout", null).
                                return Arrays.asList(throwable.getLocalizedMessage());
                            }
                        })
                        .map(new Function<List<String>, Resource<List<String>>>() {
                            @Override
                            public Resource<List<String>> apply(List<String> list) throws Exception {
                                // a single-element list carries the error message set by onErrorReturn
                                if (list.size() == 1) {
                                    return Resource.error(list.get(0), null);
                                }
                                // An empty or multi-element list is reported as success.
                                return Resource.success(list);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }

    public void push(FilterParams filterParams) {
        filterParamsLiveData.setValue(filterParams);
    }

    public LiveData<PagedList<MovieData>> getMoviesPageList() {
        return moviesPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }

    public MediatorLiveData<FilterParams> getFilterParamsLiveData() {
        return filterParamsLiveData;
    }

    public MediatorLiveData<Resource<List<String>>> getGenreLiveData() {
        return genreLiveData;
    }
}
