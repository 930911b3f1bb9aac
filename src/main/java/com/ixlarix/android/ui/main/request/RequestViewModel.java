/*
 * Holds the state of the request screen: a paged list of requests with its network state, the
 * result of adding a request, and a flag asking the list to refresh. load must be called with a
 * token before getNetworkState or getRequestPageList return anything but null. load wires a
 * RequestDataSource into a factory and builds the paged LiveData from them. addRequest turns one
 * API call into an AuthResource value that goes from loading to logout, error or authenticated,
 * delivered through addRequestLiveData.
 */
package com.ixlarix.android.ui.main.request;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixlarix.android.networks.api.RequestApi;
import com.ixlarix.android.networks.request.AddRequestRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.request.RequestResponse;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.utils.Constants;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.HttpException;

public class RequestViewModel extends ViewModel {
  private static final String TAG = "RequestViewModel";

  private final RequestApi requestApi;

  /**
   * Set only by load; these are null until it runs.
   */
  private LiveData<PageResource> networkState;
  private LiveData<PagedList<RequestResponse>> requestPageList;

  /**
   * Created once in the constructor and reused for every addRequest call, until
   * emptyAddRequestLiveData puts a new object in its place.
   */
  private MediatorLiveData<AuthResource<BaseResponse>> addRequestLiveData;
  private MediatorLiveData<Boolean> updateRequestListLiveData;

  @Inject
  public RequestViewModel(RequestApi requestApi) {
    this.requestApi = requestApi;
    addRequestLiveData = new MediatorLiveData<>();
    updateRequestListLiveData = new MediatorLiveData<>();
  }

  public void load(String token) {
    RequestDataSource requestDataSource = new RequestDataSource(token, requestApi);
    RequestDataSourceFactory factory = new RequestDataSourceFactory(requestDataSource);
    // switchMap re-subscribes to the network state of each data source the factory posts to its
    // LiveData, so observers of networkState need not know which source is current.
    networkState = Transformations.switchMap(factory.getMutableLiveData(),
            RequestDataSource::getNetworkStateMutableLiveData);

    // Pages hold 10 items, and the first load hints at 50, about five pages' worth. With
    // placeholders off, the list size is just the number of items loaded so far.
    PagedList.Config pageConfig = new PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(50)
            .setEnablePlaceholders(false)
            .build();

    requestPageList = new LivePagedListBuilder<>(factory, pageConfig)
            .setFetchExecutor(Constants.EXECUTOR)
            .build();
  }

  public LiveData<PageResource> getNetworkState() {
    return networkState;
  }

  public LiveData<PagedList<RequestResponse>> getRequestPageList() {
    return requestPageList;
  }

  public MediatorLiveData<AuthResource<BaseResponse>> getAddRequestLiveData() {
    return addRequestLiveData;
  }

  public MediatorLiveData<Boolean> getUpdateRequestListLiveData() {
    return updateRequestListLiveData;
  }

  public void addRequest(String token, AddRequestRequest addRequestRequest) {
    // Loading is posted at once so progress can show before the network answers. setValue requires
    // the main thread.
    addRequestLiveData.setValue(AuthResource.loading(null));
    final LiveData<AuthResource<BaseResponse>> source = getAddRequestSource(token, addRequestRequest);
    // The mediator listens to the one-shot source and detaches it after the first value, so each
    // call adds a source that lives for one result and repeated calls do not pile up sources.
    addRequestLiveData.addSource(source, new Observer<AuthResource<BaseResponse>>() {
      @Override
      public void onChanged(AuthResource<BaseResponse> baseResponseAuthResource) {
        addRequestLiveData.setValue(baseResponseAuthResource);
        addRequestLiveData.removeSource(source);
      }
    });
  }

  private LiveData<AuthResource<BaseResponse>> getAddRequestSource(String token, AddRequestRequest addRequestRequest) {
    // fromPublisher subscribes to the API call only while the LiveData is active, which here means
    // while the mediator has an active observer.
    return LiveDataReactiveStreams.fromPublisher(
            requestApi.addRequest(token, addRequestRequest)
                    .onErrorReturn(new Function<Throwable, BaseResponse>() {
                      @Override
                      public BaseResponse apply(Throwable throwable) throws Exception {
                        BaseResponse errorResponse = new BaseResponse(throwable.getLocalizedMessage());
                        if (throwable instanceof HttpException) {
                          int errorCode = ((HttpException) throwable).code();
                          if (errorCode == 401) {
                            errorResponse.setNotAuth(true);
                          }
                        }
                        return errorResponse;
                      }
                    }).map(new Function<BaseResponse, AuthResource<BaseResponse>>() {
              @Override
              public AuthResource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                // The not-auth check runs before isFailed, so a 401 leads to logout rather than a
                // plain error.
                if (baseResponse.isNotAuth()) {
                  return AuthResource.logout();
                }
                if (baseResponse.isFailed()) {
                  return AuthResource.error(baseResponse.getMessage(), null);
                }
                return AuthResource.authenticated(baseResponse);
              }
            }).subscribeOn(Schedulers.io())
    );
  }

  public void emptyAddRequestLiveData() {
    // This replaces the object itself. Observers of the old instance hear nothing from later
    // addRequest calls, so they must fetch and observe the new one through getAddRequestLiveData.
    addRequestLiveData = new MediatorLiveData<>();
  }

  public void pushUpdateRequestList(boolean isUpdateData) {
    // setValue means this must be called on the main thread.
    updateRequestListLiveData.setValue(isUpdateData);
  }
}
