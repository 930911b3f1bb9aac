/*
 * Provides member injection for SocialProfileFragment. The module declares the fragment's
 * subcomponent so the parent can create child graphs, and binds the subcomponent factory into the
 * class-keyed injector map.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeSocialProfileFragment.SocialProfileFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeSocialProfileFragment {
    private MainFragmentBuilderModule_ContributeSocialProfileFragment(){}

    /**
     * The key must be the exact concrete fragment class, because the map is looked up by the
     * runtime class of the instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(SocialProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SocialProfileFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface  SocialProfileFragmentSubcomponent extends AndroidInjector<SocialProfileFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SocialProfileFragment>{}
    }
}
