/*
 * Lets SocialDetailsFragment receive injected dependencies. Its subcomponent is attached to the
 * parent through the module's subcomponents list, and the subcomponent factory is stored in the
 * injector map keyed by SocialDetailsFragment.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.social.details.SocialDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeSocialDetailsFragment.SocialDetailsFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeSocialDetailsFragment {
    private MainFragmentBuilderModule_ContributeSocialDetailsFragment(){}

    @Binds
    @IntoMap
    @ClassKey(SocialDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SocialDetailsFragmentSubcomponent.Factory builder);

    /**
     * Because the subcomponent extends AndroidInjector, its inject method member-injects a
     * SocialDetailsFragment with bindings from the parent graph.
     */
    @Subcomponent
    public interface  SocialDetailsFragmentSubcomponent extends AndroidInjector<SocialDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SocialDetailsFragment>{}
    }
}
