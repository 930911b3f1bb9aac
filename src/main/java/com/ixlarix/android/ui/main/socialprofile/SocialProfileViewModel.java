/*
 * Holds the state for one user's social profile screen: the profile fetch, a paged list of that
 * user's posts, and follow or unfollow requests, each exposed as LiveData. getProfile and
 * followAction set a loading Resource at once, then enqueue a Retrofit call whose callback sets
 * success or error on the same LiveData. loadPosts is the only place postPageList and networkState
 * are assigned, so their getters return null until it runs. Each call replaces both with new
 * LiveData objects, so observers have to subscribe again afterwards.
 */
package com.ixlarix.android.ui.main.socialprofile;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.SocialApi;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.networks.response.social.SocialProfileResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.Event;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialProfileViewModel extends ViewModel {
    @Nullable
    private final SocialApi socialApi;
    /**
     * Declared as MutableLiveData but built as MediatorLiveData; only setValue is used on it here.
     */
    private final MutableLiveData<Resource<SocialProfileResponse>> profileLiveData = new MediatorLiveData<>();
    private LiveData<PagedList<SocialPost>> postPageList;
    private LiveData<PageResource> networkState;
    /**
     * Each result is wrapped in Event so an observer can take it once through
     * getContentIfNotHandled.
     */
    private final MutableLiveData<Event<Resource<BaseResponse>>> followLiveData = new MediatorLiveData<>();

    @Inject
    public SocialProfileViewModel(@Nullable SocialApi socialApi) {
        this.socialApi = socialApi;
    }

    public MutableLiveData<Resource<SocialProfileResponse>> getProfileLiveData() {
        return profileLiveData;
    }

    public LiveData<PagedList<SocialPost>> getPostPageList() {
        return postPageList;
    }

    public LiveData<PageResource> getNetworkState() {
        return networkState;
    }

    public MutableLiveData<Event<Resource<BaseResponse>>> getFollowLiveData() {
        return followLiveData;
    }

    public void getProfile(String token, int userId) {
        // setValue must run on the main thread. Retrofit's Android callbacks are delivered there
        // by default, which lets onResponse and onFailure call setValue as well.
        profileLiveData.setValue(Resource.loading(null));
        socialApi.profile(token, userId, 1).enqueue(new Callback<SocialProfileResponse>() {
            @Override
            public void onResponse(Call<SocialProfileResponse> call, Response<SocialProfileResponse> response) {
                SocialProfileResponse socialProfileResponse = response.body();
                // Retrofit gives a null body for non-2xx responses, so an HTTP error status is
                // reported here as "Empty response".
                if (socialProfileResponse != null)
                    profileLiveData.setValue(Resource.success(socialProfileResponse));
                else profileLiveData.setValue(Resource.error("Empty response", null));
            }

            @Override
            public void onFailure(Call<SocialProfileResponse> call, Throwable t) {
                // onFailure covers transport errors and failures to convert the body; all of them
                // are shown as "Cannot reach host".
                profileLiveData.setValue(Resource.error("Cannot reach host", null));
            }
        });
    }

    public void loadPosts(String token, int userId) {
        ProfilePostDataSource profilePostDataSource = new ProfilePostDataSource(socialApi, token, userId);
        ProfilePostDataSourceFactory profilePostDataSourceFactory = new ProfilePostDataSourceFactory(profilePostDataSource);
        // switchMap points networkState at the network state LiveData of whichever data source the
        // factory's LiveData last emitted.
        networkState = Transformations.switchMap(profilePostDataSourceFactory.getMutableLiveData(),
                ProfilePostDataSource::getNetworkStateMutableLiveData);

        // With these settings the first load requests 30 posts, three pages' worth, and each later
        // load requests 10. With placeholders off, the list holds only items already loaded.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(false)
                .build();

        postPageList = new LivePagedListBuilder<>(profilePostDataSourceFactory, config)
                .setFetchExecutor(Constants.EXECUTOR)
                .build();
    }

    public void followAction(String token, int targetId, boolean isFollow) {
        followLiveData.setValue(new Event<>(Resource.loading(null)));
        // The boolean is sent to the API as the action string "follow" or "unfollow".
        socialApi.followAction(token, targetId, isFollow ? "follow" : "unfollow")
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() != null) {
                            // A body with isFailed true is a failure reported by the server: its
                            // message becomes the error text, and the body is not passed on as
                            // data.
                            if (response.body().isFailed()) {
                                followLiveData.setValue(new Event<>(Resource.error(response.body().getMessage(), null)));
                            } else {
                                followLiveData.setValue(new Event<>(Resource.success(response.body())));
                            }
                        } else {
                            followLiveData.setValue(new Event<>(Resource.error("Empty response", null)));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        followLiveData.setValue(new Event<>(Resource.error("Cannot reach host", null)));
                    }
                });
    }
}
