/*
 * Declares how SettingsFragment gets its dependencies. A subcomponent typed to SettingsFragment is
 * listed on the module so the parent component can create it, and its factory is bound into the
 * class-keyed injector map.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeSettingsFragment {
    private MainFragmentBuilderModule_ContributeSettingsFragment(){}

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface  SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        /**
         * The factory's create call takes the fragment instance and returns the subcomponent that
         * injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment>{}
    }
}
