/*
 * Lets TvPlayerFragment be injected. Its subcomponent factory is bound into the injector-factory
 * map under TvPlayerFragment, so a dispatching injector can build the subcomponent from the
 * instance's class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.player.tv.TvPlayerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeTvPlayerFragment.TvPlayerFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeTvPlayerFragment {
    private MainFragmentBuilderModule_ContributeTvPlayerFragment(){}

    /**
     * The factory argument is supplied by Dagger because the subcomponent is listed on this
     * module.
     */
    @Binds
    @IntoMap
    @ClassKey(TvPlayerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TvPlayerFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface TvPlayerFragmentSubcomponent extends AndroidInjector<TvPlayerFragment>{
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TvPlayerFragment>{}
    }
}
