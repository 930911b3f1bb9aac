/*
 * Supplies notifications page by page to the paging library, using Retrofit calls made with the
 * stored token. Keys are page numbers starting at 1. loadInitial fetches page 1 and names 2 as the
 * next key. loadAfter fetches params.key and stops once the server's last page is reached.
 * loadBefore does nothing, so pages are only appended. Each request posts a PageResource state to
 * networkStateMutableLiveData for the screen to observe.
 */
package com.ixlarix.android.ui.main.notification;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ixlarix.android.networks.api.NotificationApi;
import com.ixlarix.android.networks.response.PageResponse;
import com.ixlarix.android.networks.response.notification.Notification;
import com.ixlarix.android.ui.main.PageResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationDataSource extends PageKeyedDataSource<Integer, Notification> {

    private final String token;
    private final NotificationApi notificationApi;
    /**
     * postValue is used throughout because the paging library may call these load methods off the
     * main thread.
     */
    private final MutableLiveData<PageResource> networkStateMutableLiveData;

    public NotificationDataSource(String token, NotificationApi notificationApi) {
        this.token = token;
        this.notificationApi = notificationApi;
        networkStateMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PageResource> getNetworkStateMutableLiveData() {
        return networkStateMutableLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Notification> callback) {

        // The initial-loading state is posted before the request, so the screen can tell a first
        // load from a later page load.
        networkStateMutableLiveData.postValue(PageResource.initialLoading());

        notificationApi.getNotify(token, 1)
                .enqueue(new Callback<PageResponse<Notification>>() {
                    @Override
                    public void onResponse(Call<PageResponse<Notification>> call, Response<PageResponse<Notification>> response) {

                        if(response.body() != null){
                            networkStateMutableLiveData.postValue(PageResource.success());
                            // A null previous key means no pages come before page 1; the next key
                            // is fixed at 2 whatever the response says.
                            callback.onResult(response.body().getList(), null, 2);
                        } else {
                            // Retrofit returns a null body for non-success responses; the HTTP
                            // status message is posted, and the callback is not invoked for this
                            // load.
                            networkStateMutableLiveData.postValue(PageResource.error(response.message()));
                        }

                    }

                    @Override
                    public void onFailure(Call<PageResponse<Notification>> call, Throwable t) {
                        // Transport failures, such as no connection, are reported with a fixed
                        // text instead of the exception.
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
                    }
                });

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Notification> callback) {

        networkStateMutableLiveData.postValue(PageResource.loading());

        notificationApi.getNotify(token, params.key)
                .enqueue(new Callback<PageResponse<Notification>>() {
                    @Override
                    public void onResponse(Call<PageResponse<Notification>> call, Response<PageResponse<Notification>> response) {

                        if(response.body() != null){
                            networkStateMutableLiveData.postValue(PageResource.success());
                            // Example: with key 3 and getLastPage() 3, the key becomes null and
                            // paging stops; with getLastPage() 5 the next key is 4.
                            Integer key = (response.body().getLastPage() <= params.key) ? null : params.key + 1;
                            callback.onResult(response.body().getList(), key);
                        } else {
                            networkStateMutableLiveData.postValue(PageResource.error(response.message()));
                        }

                    }

                    @Override
                    public void onFailure(Call<PageResponse<Notification>> call, Throwable t) {
                        networkStateMutableLiveData.postValue(PageResource.error("Cannot reach host"));
                    }
                });
    }

    /**
     * Left empty, so nothing is ever loaded before the first page.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Notification> callback) {
    }

}
