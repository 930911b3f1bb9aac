/*
 * Makes SocialFragment injectable. Its subcomponent is attached to the parent and its factory is
 * placed in the injector-factory map keyed by SocialFragment.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.social.SocialFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeSocialFragment.SocialFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeSocialFragment {
    private MainFragmentBuilderModule_ContributeSocialFragment(){}

    /**
     * An injector asked to inject a SocialFragment finds this factory by the fragment's class and
     * creates a fresh subcomponent for that instance.
     */
    @Binds
    @IntoMap
    @ClassKey(SocialFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SocialFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SocialFragmentSubcomponent extends AndroidInjector<SocialFragment>{
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SocialFragment>{}
    }

}
