/*
 * Holds the state of the social feed screen. load must be called first: it builds the paged
 * LiveData list and its network-state stream from a SocialDataSource using the caller's token.
 * like and report send Retrofit calls and publish loading, then success or error, through their
 * own MutableLiveData, each value wrapped in an Event. refreshList only emits a signal that
 * observers act on. Retrofit delivers callbacks on the Android main thread, which is why they can
 * use setValue.
 */
package com.ixlarix.android.ui.main.social;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.social.LikeResponse;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.Event;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialViewModel extends ViewModel {

    private static final String TAG = "SocialViewModel";
    /**
     * Stays null until load runs, as does networkState, so their getters return null before then.
     */
    private LiveData<PagedList<SocialPost>> moviesPageList;
    private LiveData<PageResource> networkState;
    private final SocialApi socialApi;

    private final MutableLiveData<Event<Resource<LikeResponse>>> likeLiveData;
    private final MutableLiveData<Event<Boolean>> refreshListLiveData;
    private final MutableLiveData<Event<Resource<BaseResponse>>> reportLiveData;

    @Inject
    public SocialViewModel(SocialApi socialApi) {
        this.socialApi = socialApi;
        likeLiveData = new MutableLiveData<>();
        refreshListLiveData = new MutableLiveData<>();
        reportLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<Event<Resource<BaseResponse>>> getReportLiveData() {
        return reportLiveData;
    }

    public MutableLiveData<Event<Resource<LikeResponse>>> getLikeLiveData() {
        return likeLiveData;
    }

    public void load(String token) {
        SocialDataSource dataSource = new SocialDataSource(socialApi, token);
        SocialDataSourceFactory dataSourceFactory = new SocialDataSourceFactory(dataSource);
        // switchMap subscribes again each time the factory's LiveData emits a data source, so the
        // state always comes from the current source.
        networkState = Transformations.switchMap(dataSourceFactory.getMutableLiveData(), SocialDataSource::getNetworkStateMutableLiveData
        );
        // Pages of 10 posts, with 30 fetched on the first load. Placeholders are off, so the list
        // holds only loaded items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(10 * 3)
                .setEnablePlaceholders(false)
                .build();
        moviesPageList = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }

    public LiveData<PagedList<SocialPost>> getMoviesPageList() {
        return moviesPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }

    public MutableLiveData<Event<Boolean>> getRefreshListLiveData() {
        return refreshListLiveData;
    }

    public void like(String token, int id, int position, boolean liked) {
        // Loading is published synchronously, before the request is even queued.
        likeLiveData.setValue(new Event<>(Resource.loading(null)));
        // The like state is sent as an int flag: true becomes 1, false becomes 0.
        socialApi.addSocialLike(token, id, liked? 1 : 0).enqueue(new Callback<LikeResponse>() {
            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {

                LikeResponse likeResponse = response.body();
                if (likeResponse == null) {
                    // A missing body is reported as an error. It still carries the position and
                    // the opposite like state so the row can be reverted.
                    LikeResponse emptyResponse = new LikeResponse("Error: Empty response");
                    emptyResponse.setPosition(position);
                    emptyResponse.setLike(!liked);
                    likeLiveData.setValue(new Event<>(Resource.error(emptyResponse.getMessage(), emptyResponse)));
                    return;
                }
                likeResponse.setPosition(position);
                // If the server refuses, like is set to !liked. For example, a tap that checked
                // the box (liked=true) fails and comes back with like=false, which notifyLikeItem
                // then writes back into the item.
                if (likeResponse.isFailed()) {
                    likeResponse.setLike(!liked);
                    likeLiveData.setValue(new Event<>(Resource.error(likeResponse.getMessage(), likeResponse)));
                } else {
                    likeResponse.setLike(liked);
                    likeLiveData.setValue(new Event<>(Resource.success(likeResponse)));
                }
            }

            @Override
            public void onFailure(Call<LikeResponse> call, Throwable t) {
                // A transport failure is handled the same way as a refusal: an error with the
                // position and the reverted like state.
                LikeResponse likeResponse = new LikeResponse("Cannot reach host");
                likeResponse.setPosition(position);
                likeResponse.setLike(!liked);
                likeLiveData.setValue(new Event<>(Resource.error(likeResponse.getMessage(), likeResponse)));
            }
        });
    }

    public void refreshList() {
        // Always emits true. Observers decide how to reload.
        refreshListLiveData.setValue(new Event<>(true));
    }

    public void report(String token, int id) {
        reportLiveData.setValue(new Event<>(Resource.loading(null)));
        socialApi.reportSocial(token, id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse reportResponse = response.body();
                if (reportResponse == null) {
                    // Report errors carry no data, unlike like errors, because no row position
                    // needs to be restored.
                    reportLiveData.setValue(new Event<>(Resource.error("Error: Empty response", null)));
                } else {
                    if (reportResponse.isFailed()) {
                        reportLiveData.setValue(new Event<>(Resource.error(reportResponse.getMessage(), null)));
                    } else {
                        reportLiveData.setValue(new Event<>(Resource.success(reportResponse)));
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                reportLiveData.setValue(new Event<>(Resource.error("Cannot reach host", null)));
            }
        });
    }
}
