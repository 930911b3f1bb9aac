/*
 * Builds, for one actor and token, a paged movie list and the matching network-state stream for
 * the fragment to observe. Both getters return null until load runs, and each load call swaps in
 * new LiveData objects.
 */
package com.ixlarix.android.ui.main.actor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.ActorApi;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import javax.inject.Inject;

public class ActorViewModel extends ViewModel {

    private final ActorApi actorApi;
    private LiveData<PagedList<MovieData>> moviesPageList;
    private LiveData<PageResource> networkState;

    @Inject
    public ActorViewModel(ActorApi actorApi) {
        this.actorApi = actorApi;
    }

    public void load(String actor, String token) {
        ActorDataSource actorDataSource = new ActorDataSource(actor, token, actorApi);
        ActorDataSourceFactory dataSourceFactory = new ActorDataSourceFactory(actorDataSource);
        // switchMap follows whichever data source the factory posts from create, so the state
        // comes from the source that is actually paging.
        networkState = Transformations.switchMap(dataSourceFactory.getMutableLiveData(), ActorDataSource::getNetworkStateMutableLiveData);
        // The data source fetches whole server pages by number and never reads these sizes from
        // its params.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(false)
                .build();

        moviesPageList = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setFetchExecutor(Constants.EXECUTOR).build();
    }

    public LiveData<PagedList<MovieData>> getMoviesPageList() {
        return moviesPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }
}
