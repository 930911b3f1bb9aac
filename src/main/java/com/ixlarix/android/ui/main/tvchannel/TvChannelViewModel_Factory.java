/*
 * Builds TvChannelViewModel instances from providers for the two network APIs. get pulls a value
 * from each provider and passes both to newInstance, so every call constructs a new view model.
 * create only wraps the providers, and newInstance lets callers build a view model directly from
 * API objects they already have.
 */
package com.ixlarix.android.ui.main.tvchannel;

import com.ixlarix.android.networks.api.TvListApi;
import com.ixlarix.android.networks.api.cached.TvApiWithCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvChannelViewModel_Factory implements Factory<TvChannelViewModel> {
  private final Provider<TvListApi> tvListApiProvider;

  private final Provider<TvApiWithCache> tvApiWithCacheProvider;

  public TvChannelViewModel_Factory(Provider<TvListApi> tvListApiProvider,
      Provider<TvApiWithCache> tvApiWithCacheProvider) {
    this.tvListApiProvider = tvListApiProvider;
    this.tvApiWithCacheProvider = tvApiWithCacheProvider;
  }

  @Override
  public TvChannelViewModel get() {
    return newInstance(tvListApiProvider.get(), tvApiWithCacheProvider.get());
  }

  public static TvChannelViewModel_Factory create(Provider<TvListApi> tvListApiProvider,
      Provider<TvApiWithCache> tvApiWithCacheProvider) {
    return new TvChannelViewModel_Factory(tvListApiProvider, tvApiWithCacheProvider);
  }

  public static TvChannelViewModel newInstance(TvListApi tvListApi, TvApiWithCache tvApiWithCache) {
    return new TvChannelViewModel(tvListApi, tvApiWithCache);
  }
}
