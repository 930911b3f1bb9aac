/*
 * Holds the paged movie list and the load-state stream for GridMoviesFragment. Each load call
 * builds a fresh MovieDataSource for the given tag and token, wraps it in a factory and replaces
 * both LiveData fields, so callers must read the getters again after every load.
 */
package com.ixlarix.android.ui.main.grid;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.HomeApi;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import javax.inject.Inject;

public class GridMoviesViewModel extends ViewModel {

    private static final String TAG = "GridMoviesViewModel";

    private final HomeApi homeApi;
    /**
     * Both LiveData fields stay null until load first runs, so the getters return null before
     * then.
     */
    private LiveData<PagedList<MovieData>> moviesPageList;
    private LiveData<PageResource> networkState;

    @Inject
    public GridMoviesViewModel(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    public void load(String tag, String token){
        MovieDataSource movieDataSource = new MovieDataSource(homeApi, tag, token);
        MovieDataSourceFactory movieDataSourceFactory = new MovieDataSourceFactory(movieDataSource);

        // switchMap follows whichever data source the factory last posted and exposes that
        // source's own state LiveData.
        networkState = Transformations.switchMap(movieDataSourceFactory.getMutableLiveData(), MovieDataSource::getNetworkStateMutableLiveData);
        // Pages of 10 items after a first request sized for 30, with placeholders off so the list
        // holds only loaded items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(false)
                .build();
        // Page fetching runs on Constants.EXECUTOR instead of the paging library's default
        // background executor.
        moviesPageList = (new LivePagedListBuilder(movieDataSourceFactory, config)).setFetchExecutor(Constants.EXECUTOR).build();
    }

    public LiveData<PagedList<MovieData>> getMoviesPageList() {
        return moviesPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }


}
