/*
 * Holds the paged favourites list and its network state for the fragment. load builds a
 * FavouriteDataSource for the given token and wraps it in a factory. From that factory it derives
 * a LiveData of the source's network state and a paged list fetched on Constants.EXECUTOR. Both
 * getters return null until load has run, and each load swaps in new LiveData objects.
 */
package com.ixlarix.android.ui.main.favourite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.FavouriteApi;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import javax.inject.Inject;

public class FavouriteViewModel extends ViewModel {

    private LiveData<PagedList<MovieData>> moviesPageList;
    private LiveData<PageResource> networkState;

    private final FavouriteApi favouriteApi;

    @Inject
    public FavouriteViewModel(FavouriteApi favouriteApi) {
        this.favouriteApi = favouriteApi;
    }

    public void load(String token) {
        FavouriteDataSource dataSource = new FavouriteDataSource(token, favouriteApi);
        FavouriteDataSourceFactory factory = new FavouriteDataSourceFactory(dataSource);
        // switchMap follows whichever source the factory publishes and exposes that source's
        // network state.
        networkState = Transformations.switchMap(factory.getMutableLiveData(),
                FavouriteDataSource::getNetworkStateMutableLiveData);
        // Pages of 10 items with a first request hinted at 30; placeholders are off, so the list
        // holds only loaded items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(3 * 10)
                .setEnablePlaceholders(false)
                .build();
        moviesPageList = new LivePagedListBuilder<>(factory, config)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }

    public LiveData<PagedList<MovieData>> getMoviesPageList() {
        return moviesPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }
}
