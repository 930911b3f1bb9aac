/*
 * Holds the player screen's network and local watch-history state: loading movie or episode
 * details, adding to history and sending a skip report each publish a Resource through their own
 * LiveData, while watch positions are read and written straight through WatchHistoryRepo. Movie
 * and episode requests share one LiveData, so the screen observes a single stream whichever kind
 * it loads. Each stream-based call first sets a loading Resource, then attaches a source that
 * forwards its first result and detaches itself. The skip report instead uses a Retrofit callback
 * that writes its result directly.
 */
package com.ixlarix.android.ui.main.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.HistoryApi;
import com.ixlarix.android.networks.api.SingleApi;
import com.ixlarix.android.networks.request.SkipReportRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.video.GetSingleResponse;
import com.ixlarix.android.room.entity.WatchHistory;
import com.ixlarix.android.room.repo.WatchHistoryRepo;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.utils.Event;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerViewModel extends ViewModel {
    /**
     * Receives the results of both getMovie and getEpisode, so the last result to arrive is what
     * observers see.
     */
    private final MediatorLiveData<Resource<GetSingleResponse>> liveData;
    private final MediatorLiveData<Resource<BaseResponse>> addHistoryLiveData;
    /**
     * Carries a plain index set by pushIndex; no sources are attached to it in this class.
     */
    private final MediatorLiveData<Integer> indexLiveData;
    private final SingleApi singleApi;
    private final HistoryApi historyApi;
    private final WatchHistoryRepo watchHistoryRepo;
    /**
     * A plain MutableLiveData suffices here because skipReport writes to it directly from the
     * Retrofit callback rather than through an attached source.
     */
    private final MutableLiveData<Event<Resource<BaseResponse>>> skipReportLiveData;

    @Inject
    public PlayerViewModel(SingleApi singleApi, HistoryApi historyApi, WatchHistoryRepo watchHistoryRepo) {
        this.singleApi = singleApi;
        this.historyApi = historyApi;
        this.watchHistoryRepo = watchHistoryRepo;

        liveData = new MediatorLiveData<>();
        addHistoryLiveData = new MediatorLiveData<>();
        indexLiveData = new MediatorLiveData<>();
        skipReportLiveData = new MutableLiveData<>();
    }

    public MediatorLiveData<Resource<GetSingleResponse>> getLiveData() {
        return liveData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getAddHistoryLiveData() {
        return addHistoryLiveData;
    }

    public MutableLiveData<Event<Resource<BaseResponse>>> getSkipReportLiveData() {
        return skipReportLiveData;
    }

    public void getMovie(int movieId, String token) {
        // The loading state is set synchronously before the request exists, so this method must
        // run on the main thread, as setValue requires.
        liveData.setValue(Resource.loading(null));

        final LiveData source = getMovieSource(movieId, token);
        // fromPublisher subscribes only while liveData has an active observer, so the request
        // starts once the screen observes and its subscription is dropped when the source is
        // removed.
        liveData.addSource(source, new Observer<Resource<GetSingleResponse>>() {
            @Override
            public void onChanged(Resource<GetSingleResponse> getSingleResponseResource) {
                liveData.setValue(getSingleResponseResource);
                // Removing the source after its first value keeps the mediator from holding a
                // finished request. A second call made before the first answer adds a separate
                // source, and both results are written to liveData in arrival order.
                liveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<GetSingleResponse>> getMovieSource(int movieId, String token) {
        // Transport errors are turned into a response carrying the throwable's message. The map
        // step then treats any response whose message is non-null as an error, so a server reply
        // that sets a message is reported as an error too. The request runs on the io scheduler,
        // and LiveDataReactiveStreams delivers results back as LiveData values.
        return LiveDataReactiveStreams.fromPublisher(
                singleApi.getMovie(token, movieId).onErrorReturn(new Function<Throwable, GetSingleResponse>() {
                    @Override
                    public GetSingleResponse apply(Throwable throwable) throws Exception {
                        return new GetSingleResponse(throwable.getMessage());
                    }
                }).map(new Function<GetSingleResponse, Resource<GetSingleResponse>>() {
                    @Override
                    public Resource<GetSingleResponse> apply(GetSingleResponse getSingleResponse) throws Exception {
                        if (getSingleResponse.getMessage() != null) {
                            return Resource.error(getSingleResponse.getMessage(), null);
                        }
                        return Resource.success(getSingleResponse);
                    }
                }).subscribeOn(Schedulers.io())
        );
    }

    /**
     * Same flow as getMovie, keyed by series, season and episode key, and writing to the same
     * liveData.
     */
    public void getEpisode(String token, int seriesId, int seasonId, String episodeKey) {
        liveData.setValue(Resource.loading(null));

        final LiveData source = getEpisodeSource(token, seriesId, seasonId, episodeKey);
        liveData.addSource(source, new Observer<Resource<GetSingleResponse>>() {
            @Override
            public void onChanged(Resource<GetSingleResponse> getSingleResponseResource) {
                liveData.setValue(getSingleResponseResource);
                liveData.removeSource(source);
            }
        });
    }

    /**
     * Uses the same error mapping as getMovieSource: a non-null message means error, anything else
     * success.
     */
    private LiveData<Resource<GetSingleResponse>> getEpisodeSource(String token, int seriesId, int seasonId, String episodeKey) {
        return LiveDataReactiveStreams.fromPublisher(
                singleApi.getEpisode(token, seriesId, seasonId, episodeKey).onErrorReturn(new Function<Throwable, GetSingleResponse>() {
                    @Override
                    public GetSingleResponse apply(Throwable throwable) throws Exception {
                        return new GetSingleResponse(throwable.getMessage());
                    }
                }).map(new Function<GetSingleResponse, Resource<GetSingleResponse>>() {
                    @Override
                    public Resource<GetSingleResponse> apply(GetSingleResponse getSingleResponse) throws Exception {
                        if (getSingleResponse.getMessage() != null) {
                            return Resource.error(getSingleResponse.getMessage(), null);
                        }
                        return Resource.success(getSingleResponse);
                    }
                }).subscribeOn(Schedulers.io())
        );
    }

    public MediatorLiveData<Integer> getIndexLiveData() {
        return indexLiveData;
    }

    /**
     * Uses setValue, so it must be called on the main thread; observers that are inactive when it
     * runs see only the latest index once they become active.
     */
    public void pushIndex(int index) {
        indexLiveData.setValue(index);
    }

    /*
        WatchHistory
     */
    public WatchHistory getWatchHistory(int moviesId, int seasonId, String episodeKey) {
        // Episode position lookup keyed by movie id, season id and episode key. The one-argument
        // overload below looks up a film by its id alone. Both return the repository's result
        // unchanged.
        return watchHistoryRepo.getLastPositionEpisode(moviesId, seasonId, episodeKey);
    }

    public WatchHistory getWatchHistory(int moviesId) {
        return watchHistoryRepo.getLastPositionMovies(moviesId);
    }

    /**
     * Inserts a new history row; updateWatchHistory changes the position of an existing row
     * identified by its uid.
     */
    public void createWatchHistory(WatchHistory watchHistory) {
        watchHistoryRepo.insert(watchHistory);
    }

    public void updateWatchHistory(long uid, long currentPosition) {
        watchHistoryRepo.update(uid, currentPosition);
    }

    /*
        History API
     */
    public void addHistory(String token, int movieId) {
        // Same one-shot source pattern as getMovie, but publishing into addHistoryLiveData.
        addHistoryLiveData.setValue(Resource.loading(null));

        final LiveData source = getSource(token, movieId);
        addHistoryLiveData.addSource(source, new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                addHistoryLiveData.setValue(baseResponseResource);
                addHistoryLiveData.removeSource(source);
            }
        });

    }

    private LiveData<Resource<BaseResponse>> getSource(String token, int movieId) {
        // Unlike the detail requests, failure is decided by the response's isFailed flag rather
        // than by a non-null message. Transport errors become a BaseResponse built from the
        // throwable's localized message and then pass through that same check.
        return LiveDataReactiveStreams.fromPublisher(
                historyApi.add(token, movieId)
                        .onErrorReturn(new Function<Throwable, BaseResponse>() {
                            @Override
                            public BaseResponse apply(Throwable throwable) throws Exception {
                                return new BaseResponse(throwable.getLocalizedMessage());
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

    /*
        Add Skip Report
     */
    public void skipReport(String token, SkipReportRequest request) {
        // The loading state is wrapped in an Event like every later value. Retrofit on Android
        // runs enqueue callbacks on the main thread, which lets them call setValue.
        skipReportLiveData.setValue(new Event<>(Resource.loading(null)));

        singleApi.addSkipReport(token, request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                // A null body is reported as success with null data; only a body flagged as failed
                // becomes an error carrying its message.
                if (baseResponse == null || !baseResponse.isFailed()) {
                    skipReportLiveData.setValue(new Event<>(Resource.success(baseResponse)));
                } else {
                    skipReportLiveData.setValue(new Event<>(Resource.error(baseResponse.getMessage(), null)));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Covers failures where no response was produced, using the throwable's localized
                // message.
                skipReportLiveData.setValue(new Event<>(Resource.error(t.getLocalizedMessage(), null)));
            }
        });
    }
}
