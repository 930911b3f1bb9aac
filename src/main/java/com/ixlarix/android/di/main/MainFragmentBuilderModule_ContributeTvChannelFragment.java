/*
 * Registers TvChannelFragment with dependency injection. The module lists the fragment's
 * subcomponent on the parent and binds its factory into the injector map under the
 * TvChannelFragment class key.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.tvchannel.TvChannelFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeTvChannelFragment.TvChannelFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeTvChannelFragment {
    private MainFragmentBuilderModule_ContributeTvChannelFragment(){}

    @Binds
    @IntoMap
    @ClassKey(TvChannelFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TvChannelFragmentSubcomponent.Factory builder);

    /**
     * Each call to the factory yields a new subcomponent tied to one TvChannelFragment instance.
     */
    @Subcomponent
    public interface TvChannelFragmentSubcomponent extends AndroidInjector<TvChannelFragment>{
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TvChannelFragment>{}
    }
}
