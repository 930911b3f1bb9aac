/*
 * Tells Dagger how to inject SearchFragment. It declares a subcomponent for that fragment and puts
 * the subcomponent's factory into the injector-factory map, keyed by the SearchFragment class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.search.SearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeSearchFragment.SearchFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeSearchFragment {
    /**
     * The private constructor stops anyone from creating the module; Dagger reads only its
     * annotations.
     */
    private MainFragmentBuilderModule_ContributeSearchFragment(){}

    /**
     * Dagger-android looks up this entry by the fragment's runtime class. Two entries with the
     * same class key in one component fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment>{
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchFragment>{}
    }
}
