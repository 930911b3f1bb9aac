/*
 * Builds the paged movie list and its network state for one genre request. Each load call creates
 * a new data source, a new factory and a new pair of LiveData, replacing the ones held before.
 * Callers must therefore read getMoviesPageList and getNetworkState after load; both return null
 * until load has run.
 */
package com.ixlarix.android.ui.main.genre;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.GenreApi;
import com.ixlarix.android.networks.request.GetByGenre;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import javax.inject.Inject;

public class GenreViewModel extends ViewModel {

    private final GenreApi genreApi;
    private LiveData<PagedList<MovieData>> moviesPageList;
    private LiveData<PageResource> networkState;

    @Inject
    public GenreViewModel(GenreApi genreApi) {
        this.genreApi = genreApi;
    }

    public void load(GetByGenre getByGenre, String token) {
        GenreDataSource source = new GenreDataSource(token, getByGenre, genreApi);
        GenreDataSourceFactory factory = new GenreDataSourceFactory(source);
        // switchMap follows whichever data source the factory last published and exposes that
        // source's load state.
        networkState = Transformations.switchMap(factory.getMutableLiveData(), GenreDataSource::getNetworkStateMutableLiveData);
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(false)
                .build();
        // Page loads run on Constants.EXECUTOR instead of the default fetch executor.
        moviesPageList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(Constants.EXECUTOR).build();
    }

    public LiveData<PagedList<MovieData>> getMoviesPageList() {
        return moviesPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }
}
