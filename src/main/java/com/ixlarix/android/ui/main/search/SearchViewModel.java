/*
 * Holds search screen state across configuration changes and builds the paged search pipeline.
 * Each search call creates a new data source, a factory that publishes it, network state switched
 * onto that source, and a LivePagedListBuilder list that fetches on a shared executor. The getters
 * then return these new objects, so callers must call search before observing and observe again
 * after each search. Genres load through RxJava into a MediatorLiveData on each getGenre call.
 * Search params pushed in are relayed to observers, and search history reads and writes go to the
 * repository.
 */
package com.ixlarix.android.ui.main.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.models.SearchParams;
import com.ixlarix.android.networks.api.GenreApi;
import com.ixlarix.android.networks.api.SearchApi;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.room.entity.SearchHistory;
import com.ixlarix.android.room.repo.SearchHistoryRepo;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SearchViewModel extends ViewModel {
    /**
     * Null until the first search, and replaced by each later one.
     */
    private LiveData<PageResource> networkState;
    private LiveData<PagedList<MovieData>> moviesPageList;
    /**
     * Params set through pushSearchParams and read by the search screen's observer; null means no
     * pending search.
     */
    private MediatorLiveData<SearchParams> searchParamsLiveData;
    private final MediatorLiveData<Resource<List<String>>> genreLiveData;
    private final SearchHistoryRepo searchHistoryRepo;
    private final GenreApi genreApi;
    private final SearchApi searchApi;

    @Inject
    public SearchViewModel(SearchHistoryRepo searchHistoryRepo, GenreApi genreApi, SearchApi searchApi) {
        this.searchParamsLiveData = new MediatorLiveData<>();
        this.genreLiveData = new MediatorLiveData<>();
        this.searchHistoryRepo = searchHistoryRepo;
        this.genreApi = genreApi;
        this.searchApi = searchApi;
    }

    public void search(SearchParams searchParams,String token){
        SearchDataSource searchDataSource = new SearchDataSource(token,searchParams,searchApi);
        SearchDataSourceFactory searchDataSourceFactory = new SearchDataSourceFactory(searchDataSource);
        // switchMap follows whichever data source the factory last published and exposes that
        // source's network state.
        networkState = Transformations.switchMap(searchDataSourceFactory.getMutableLiveData(), SearchDataSource::getNetworkStateMutableLiveData);
        // Ten items per page after an initial size hint of 30; with placeholders off, the list
        // grows only as pages arrive.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(false)
                .build();
        moviesPageList = new LivePagedListBuilder<>(searchDataSourceFactory,config)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }

    public void getGenre(String token) {
        // Loading is set before subscribing so observers see it before any result.
        genreLiveData.setValue(Resource.loading(null));
        LiveData<Resource<List<String>>> source = getGenreSource(token);
        genreLiveData.addSource(source, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> dataResource) {
                genreLiveData.setValue(dataResource);
                // The source is removed after its first value, so each getGenre call delivers one
                // result and then stops listening.
                genreLiveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<List<String>>> getGenreSource(String token){
        return LiveDataReactiveStreams.fromPublisher(genreApi.getGenres(token)
                .onErrorReturn(new Function<Throwable, List<String>>() {
                    @Override
                    public List<String> apply(Throwable throwable) throws Exception {
                        // An error becomes a one-element list holding its message, which the map
                        // step below reads as an error.
                        return Arrays.asList(throwable.getLocalizedMessage());
                    }
                })
                .map(new Function<List<String>, Resource<List<String>>>() {
                    @Override
                    public Resource<List<String>> apply(List<String> strings) throws Exception {
                        // A list of exactly one string is read as an error message; any other
                        // size, including empty, counts as success.
                        if(strings.size() == 1)
                            return Resource.error(strings.get(0),null);
                        else
                            return Resource.success(strings);
                    }
                })
                .subscribeOn(Schedulers.io())
        );
    }

    public void pushSearchParams(SearchParams searchParams){
        // setValue must be called on the main thread; the search screen calls it from onPause.
        searchParamsLiveData.setValue(searchParams);
    }

    public LiveData<PagedList<MovieData>> getMoviesPageList() {
        return moviesPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }

    public MediatorLiveData<SearchParams> getSearchParamsLiveData() {
        return searchParamsLiveData;
    }

    public MediatorLiveData<Resource<List<String>>> getGenreLiveData() {
        return genreLiveData;
    }

    public void insertSearchHistory(SearchHistory searchHistory){
        searchHistoryRepo.insert(searchHistory);
    }

    public List<SearchHistory> getSearchHistoryList(){
        // The returned list serves directly as the backing list of the search screen's suggestion
        // adapter.
        return searchHistoryRepo.getList();
    }

}
