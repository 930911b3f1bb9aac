/*
 * Loads series categories through CategoryApiWithCache and publishes them as one MediatorLiveData
 * of Resource values. Each getSeries call posts LOADING and then attaches a one-shot LiveData
 * built from an RxJava stream. The first value from that stream is copied into liveData and the
 * source is detached. getSource turns a failed stream, or any one-item list carrying a message,
 * into an error Resource, and anything else into success.
 */
package com.ixlarix.android.ui.main.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixlarix.android.networks.api.cached.CategoryApiWithCache;
import com.ixlarix.android.networks.response.category.SubCategory;
import com.ixlarix.android.ui.Resource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SeriesViewModel extends ViewModel {

    /**
     * The only LiveData the fragment observes; every request's result goes through it.
     */
    private final MediatorLiveData<Resource<List<SubCategory>>> liveData = new MediatorLiveData<>();
    private final CategoryApiWithCache categoryApi;

    @Inject
    public SeriesViewModel(CategoryApiWithCache categoryApi) {
        this.categoryApi = categoryApi;
    }

    public MediatorLiveData<Resource<List<SubCategory>>> getLiveData() {
        return liveData;
    }

    public void getSeries(String token) {
        // setValue must run on the main thread. The fragment calls getSeries from onCreate, from a
        // swipe refresh and from onReload.
        liveData.setValue(Resource.loading(null));
        final LiveData<Resource<List<SubCategory>>> source = getSource(token);
        // A MediatorLiveData observes its sources only while it has an active observer. So the
        // request subscribes once the fragment's view starts observing.
        liveData.addSource(source, new Observer<Resource<List<SubCategory>>>() {
            @Override
            public void onChanged(Resource<List<SubCategory>> listResource) {
                liveData.setValue(listResource);
                // Removing the source after its first value makes each request one-shot, so later
                // emissions from that stream are ignored.
                liveData.removeSource(source);
            }
        });
    }

    private LiveData<Resource<List<SubCategory>>> getSource(String token) {
        return LiveDataReactiveStreams.fromPublisher(categoryApi.getSeries(token)
                .onErrorReturn(new Function<Throwable, List<SubCategory>>() {
                    @Override
                    public List<SubCategory> apply(Throwable throwable) throws Exception {
                        // Replaces any error with a one-item list whose entry carries the message,
                        // so the map below reports it as an error rather than ending the stream.
                        return Collections.singletonList(new SubCategory("Cannot reach host"));
                    }
                })
                .map(new Function<List<SubCategory>, Resource<List<SubCategory>>>() {
                    @Override
                    public Resource<List<SubCategory>> apply(List<SubCategory> subCategories) throws Exception {
                        // A single entry carrying a message signals an error
                        if (subCategories.size() == 1 && subCategories.get(0).getMessage() != null) {
                            return Resource.error(subCategories.get(0).getMessage(), null);

                        }
                        return Resource.success(subCategories);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }
}
