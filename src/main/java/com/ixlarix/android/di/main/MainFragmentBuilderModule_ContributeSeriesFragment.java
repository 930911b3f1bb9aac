/*
 * Connects SeriesFragment to dependency injection. The fragment class is the map key and the
 * subcomponent factory is the value, so an injector can find the factory from the fragment
 * instance's class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.series.SeriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeSeriesFragment.SeriesFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeSeriesFragment {
    private MainFragmentBuilderModule_ContributeSeriesFragment(){}
    /**
     * A duplicate SeriesFragment key in the same component's map would be rejected when the graph
     * is built.
     */
    @Binds
    @IntoMap
    @ClassKey(SeriesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SeriesFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SeriesFragmentSubcomponent extends AndroidInjector<SeriesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SeriesFragment>{}
    }

}
