/*
 * Registers SeasonFragment for member injection. The nested subcomponent's factory goes into the
 * injector-factory map, keyed by SeasonFragment, so a dispatching injector can build the
 * subcomponent and fill the fragment's fields.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.season.SeasonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeSeasonFragment.SeasonFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeSeasonFragment {
    private MainFragmentBuilderModule_ContributeSeasonFragment(){};

    @Binds
    @IntoMap
    @ClassKey(SeasonFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SeasonFragmentSubcomponent.Factory builder);

    /**
     * Calling inject on this subcomponent fills SeasonFragment's injectable fields from the parent
     * graph plus this subcomponent.
     */
    @Subcomponent
    public interface SeasonFragmentSubcomponent extends AndroidInjector<SeasonFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SeasonFragment>{}
    }
}
