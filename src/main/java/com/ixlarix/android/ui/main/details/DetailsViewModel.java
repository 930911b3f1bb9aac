/*
 * Fetches a movie's details and its similar movies, and adds or removes the movie from favourites,
 * exposing each result as a Resource through its own MediatorLiveData. Each public request method
 * first sets a loading Resource. It then builds a one-shot LiveData from an RxJava stream
 * subscribed on the IO scheduler, attaches it as a source and forwards its first value before
 * detaching it. Network errors become fallback values carrying "Cannot reach host", and a map step
 * turns those into error Resources, so observers see only loading, success or error states.
 */
package com.ixlarix.android.ui.main.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.FavouriteApi;
import com.ixlarix.android.networks.api.MovieDetailsApi;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.networks.response.moviedetails.MovieDetailsResponse;
import com.ixlarix.android.ui.Resource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailsViewModel extends ViewModel {

    /**
     * Each MediatorLiveData belongs to one kind of request, and its getter returns this same
     * instance, so a screen can start observing before or after calling the matching request
     * method.
     */
    private final MediatorLiveData<Resource<MovieDetailsResponse>> liveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<List<MovieData>>> smilierMoviesLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> addFavouriteLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> delFavouriteLiveData = new MediatorLiveData<>();
    private final MovieDetailsApi movieDetailsApi;
    private final FavouriteApi favouriteApi;


    @Inject
    public DetailsViewModel(MovieDetailsApi movieDetailsApi, FavouriteApi favouriteApi) {
        this.movieDetailsApi = movieDetailsApi;
        this.favouriteApi = favouriteApi;
    }


    public MediatorLiveData<Resource<MovieDetailsResponse>> getMovieLiveData() {
        return liveData;
    }

    public MediatorLiveData<Resource<List<MovieData>>> getSmilierMoviesLiveData() {
        return smilierMoviesLiveData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getAddFavouriteLiveData() {
        return addFavouriteLiveData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getDelFavouriteLiveData() {
        return delFavouriteLiveData;
    }


    public void getMovie(String token, int id) {
        // Loading is set before the source is attached so that observers see it first; a repeated
        // call sets loading again and attaches a fresh source.
        liveData.setValue(Resource.loading(null));
        // LiveDataReactiveStreams subscribes to the publisher only when this LiveData becomes
        // active, and the mediator observes its sources only while it has active observers, so the
        // request starts once liveData is observed.
        final LiveData<Resource<MovieDetailsResponse>> source = getSource(token, id);

        liveData.addSource(source, new Observer<Resource<MovieDetailsResponse>>() {
            @Override
            public void onChanged(Resource<MovieDetailsResponse> movieDetailsResponseResource) {
                liveData.setValue(movieDetailsResponseResource);
                // Detaching the source after its first value makes this a single-shot relay: the
                // mediator keeps the value but stops listening to this request.
                liveData.removeSource(source);
            }
        });
    }


    /**
     * Unlike getMovie, this method takes the id before the token; getSmilierMoviesSource passes
     * them to the API in token, id order.
     */
    public void getSmilierMovies(int id, String token) {
        smilierMoviesLiveData.setValue(Resource.loading(null));
        final LiveData<Resource<List<MovieData>>> source = getSmilierMoviesSource(id, token);

        smilierMoviesLiveData.addSource(source, new Observer<Resource<List<MovieData>>>() {
            @Override
            public void onChanged(Resource<List<MovieData>> listResource) {
                smilierMoviesLiveData.setValue(listResource);
                smilierMoviesLiveData.removeSource(source);
            }
        });
    }


    private LiveData<Resource<List<MovieData>>> getSmilierMoviesSource(int id, String token) {

        // Any error becomes a one-item list so that it passes through the same map step as real
        // data. For example, a timeout yields [MovieData("Cannot reach host")], which the map
        // reports as Resource.error("Cannot reach host", null). The work runs on the IO scheduler.
        return LiveDataReactiveStreams.fromPublisher(movieDetailsApi.getSmilierMovies(token, id)
                .onErrorReturn(new Function<Throwable, List<MovieData>>() {
                    @Override
                    public List<MovieData> apply(Throwable throwable) throws Exception {
                        List<MovieData> list = new ArrayList<>();
                        MovieData movieData = new MovieData("Cannot reach host");
                        list.add(movieData);
                        return list;
                    }
                })
                .map(new Function<List<MovieData>, Resource<List<MovieData>>>() {
                    @Override
                    public Resource<List<MovieData>> apply(List<MovieData> movieData) throws Exception {
                        // A list counts as an error only when it has exactly one element whose
                        // message is non-null; an empty list or a list of several movies is passed
                        // on as success.
                        if (movieData.size() == 1 && movieData.get(0).getMessage() != null) {
                            return Resource.error(movieData.get(0).getMessage(), null);
                        }
                        return Resource.success(movieData);
                    }
                })
                .subscribeOn(Schedulers.io())
        );
    }

    private LiveData<Resource<MovieDetailsResponse>> getSource(String token, int id) {

        // A failed call is replaced by a response with id -1 whose title holds the message. The
        // map below treats any id of -1 as failure, so new MovieDetailsResponse(-1, "Cannot reach
        // host") becomes Resource.error("Cannot reach host", null).
        return LiveDataReactiveStreams.fromPublisher(movieDetailsApi.get(token, id)
                .onErrorReturn(new Function<Throwable, MovieDetailsResponse>() {
                    @Override
                    public MovieDetailsResponse apply(Throwable throwable) throws Exception {
                        return new MovieDetailsResponse(-1, "Cannot reach host");
                    }
                })
                .map(new Function<MovieDetailsResponse, Resource<MovieDetailsResponse>>() {
                    @Override
                    public Resource<MovieDetailsResponse> apply(MovieDetailsResponse movieDetailsResponse) throws Exception {
                        if (movieDetailsResponse.getId() == -1) {
                            return Resource.error(movieDetailsResponse.getTitle(), null);
                        }
                        return Resource.success(movieDetailsResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
        );
    }


    public void addFavourite(String token, int movieId) {
        // Follows the same loading-then-single-value relay as getMovie, writing to
        // addFavouriteLiveData.
        addFavouriteLiveData.setValue(Resource.loading(null));
        final LiveData<Resource<BaseResponse>> source = getAddFavouriteSource(token, movieId);

        addFavouriteLiveData.addSource(source, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                addFavouriteLiveData.setValue(baseResponseResource);
                addFavouriteLiveData.removeSource(source);
            }
        });
    }

    public void deleteFavourite(String token, int movieId) {
        // Mirrors addFavourite but writes to delFavouriteLiveData, so observers can tell an add
        // result from a delete result.
        delFavouriteLiveData.setValue(Resource.loading(null));
        final LiveData<Resource<BaseResponse>> source = getDeleteFavouriteSource(token, movieId);

        delFavouriteLiveData.addSource(source, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                delFavouriteLiveData.setValue(baseResponseResource);
                delFavouriteLiveData.removeSource(source);
            }
        });
    }


    private LiveData<Resource<BaseResponse>> getDeleteFavouriteSource(String token, int movieId) {

        // Errors become a BaseResponse carrying "Cannot reach host". The map then yields an error
        // Resource with getMessage as its text whenever isFailed reports true, and success
        // otherwise.
        return LiveDataReactiveStreams.fromPublisher(favouriteApi.delete(token, movieId)
                .onErrorReturn(new Function<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse apply(Throwable throwable) throws Exception {
                        return new BaseResponse("Cannot reach host");
                    }
                })
                .map(new Function<BaseResponse, Resource<BaseResponse>>() {
                    @Override
                    public Resource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.isFailed()) {
                            return Resource.error(baseResponse.getMessage(), null);
                        }
                        return Resource.success(baseResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
        );
    }

    private LiveData<Resource<BaseResponse>> getAddFavouriteSource(String token, int movieId) {

        // Has the same error and mapping steps as the delete source, but calls favouriteApi.add.
        return LiveDataReactiveStreams.fromPublisher(favouriteApi.add(token, movieId)
                .onErrorReturn(new Function<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse apply(Throwable throwable) throws Exception {
                        return new BaseResponse("Cannot reach host");
                    }
                })
                .map(new Function<BaseResponse, Resource<BaseResponse>>() {
                    @Override
                    public Resource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.isFailed()) {
                            return Resource.error(baseResponse.getMessage(), null);
                        }
                        return Resource.success(baseResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
        );
    }




}
