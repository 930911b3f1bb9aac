/*
 * Connects TvSearchFragment to injection. The module declares the fragment's subcomponent and
 * binds its factory into the class-keyed injector map, which a dispatching injector reads when it
 * injects the fragment.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.tvsearch.TvSearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeTvSearchFragment.TvSearchFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeTvSearchFragment {
    private MainFragmentBuilderModule_ContributeTvSearchFragment(){}

    @Binds
    @IntoMap
    @ClassKey(TvSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TvSearchFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent's inject call fills TvSearchFragment's fields from bindings visible in the
     * parent graph.
     */
    @Subcomponent
    public interface TvSearchFragmentSubcomponent extends AndroidInjector<TvSearchFragment>{
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TvSearchFragment>{}
    }
}
