/*
 * Loads one movie or one episode for the download screen and publishes the outcome as a Resource
 * through a single MediatorLiveData. getMovie and getEpisode first post a loading state, then
 * attach a one-shot source built from a SingleApi request. The first value that source emits is
 * copied to the shared live data, and the source is then detached. Each source turns a request
 * failure into a response value instead of a stream error, so observers receive a Resource rather
 * than an exception.
 */
package com.ixlarix.android.ui.main.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.SingleApi;
import com.ixlarix.android.networks.response.video.GetSingleResponse;
import com.ixlarix.android.ui.Resource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DownloadViewModel extends ViewModel {

    /**
     * Shared by both requests, so the screen observes this one object whichever of getMovie or
     * getEpisode was called.
     */
    private final MediatorLiveData<Resource<GetSingleResponse>> liveData;
    private final SingleApi singleApi;

    @Inject
    public DownloadViewModel(SingleApi singleApi) {
        this.singleApi = singleApi;
        liveData = new MediatorLiveData<>();
    }

    public MediatorLiveData<Resource<GetSingleResponse>> getLiveData() {
        return liveData;
    }

    /**
     * Must run on the main thread because it calls setValue. The request only starts while
     * liveData has an active observer, because LiveDataReactiveStreams subscribes when the source
     * LiveData becomes active.
     */
    public void getMovie(int movieId, String auth) {
        liveData.setValue(Resource.loading(null));

        final LiveData<Resource<GetSingleResponse>> source = getMovieSource(movieId, auth);

        liveData.addSource(source, new Observer<Resource<GetSingleResponse>>() {
            @Override
            public void onChanged(Resource<GetSingleResponse> getSingleResponseResource) {
                liveData.setValue(getSingleResponseResource);
                // Removing the source after its first value detaches it, and that cancels its
                // subscription, so any later emissions from the same request are ignored.
                liveData.removeSource(source);
            }
        });
    }

    /**
     * Builds the request pipeline. The API call runs on the io scheduler, and a failure becomes a
     * response carrying the throwable's message. map then converts a response with a non-null
     * message to Resource.error and any other response to Resource.success.
     * LiveDataReactiveStreams posts the result to the main thread.
     */
    private LiveData<Resource<GetSingleResponse>> getMovieSource(int movieId, String authHeader) {
        return LiveDataReactiveStreams.fromPublisher(
                singleApi.getMovie(authHeader, movieId)
                        .onErrorReturn(new Function<Throwable, GetSingleResponse>() {
                            @Override
                            public GetSingleResponse apply(Throwable throwable) throws Exception {
                                return new GetSingleResponse(throwable.getMessage());
                            }
                        })
                        .map(new Function<GetSingleResponse, Resource<GetSingleResponse>>() {
                            @Override
                            public Resource<GetSingleResponse> apply(GetSingleResponse getSingleResponse) throws Exception {
                                if (getSingleResponse.getMessage() != null) {
                                    return Resource.error(getSingleResponse.getMessage(), null);
                                }
                                return Resource.success(getSingleResponse);
                            }
                        }).subscribeOn(Schedulers.io()));
    }

    /**
     * Same flow as getMovie, but for one episode identified by movie id, season id and episode
     * key.
     */
    public void getEpisode(int movieId, int seasonId, String epKey, String auth) {
        liveData.setValue(Resource.loading(null));

        final LiveData<Resource<GetSingleResponse>> source = getEpisodeSource(movieId, seasonId, epKey, auth);

        liveData.addSource(source, new Observer<Resource<GetSingleResponse>>() {
            @Override
            public void onChanged(Resource<GetSingleResponse> getSingleResponseResource) {
                liveData.setValue(getSingleResponseResource);
                liveData.removeSource(source);
            }
        });
    }

    /**
     * Same pipeline as getMovieSource, but calling the episode endpoint with the extra season id
     * and episode key.
     */
    private LiveData<Resource<GetSingleResponse>> getEpisodeSource(int movieId, int seasonId, String epKey, String authHeader) {
        return LiveDataReactiveStreams.fromPublisher(
                singleApi.getEpisode(authHeader, movieId, seasonId, epKey)
                        .onErrorReturn(new Function<Throwable, GetSingleResponse>() {
                            @Override
                            public GetSingleResponse apply(Throwable throwable) throws Exception {
                                return new GetSingleResponse(throwable.getMessage());
                            }
                        })
                        .map(new Function<GetSingleResponse, Resource<GetSingleResponse>>() {
                            @Override
                            public Resource<GetSingleResponse> apply(GetSingleResponse getSingleResponse) throws Exception {
                                if (getSingleResponse.getMessage() != null) {
                                    return Resource.error(getSingleResponse.getMessage(), null);
                                }
                                return Resource.success(getSingleResponse);
                            }
                        }).subscribeOn(Schedulers.io()));
    }


}
