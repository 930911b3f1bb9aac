/*
 * Registers SocialCommentFragment with Dagger-android. The module names the fragment's
 * subcomponent so the parent can create it, and binds that subcomponent's factory into the
 * injector map under the SocialCommentFragment class key.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.social.comment.SocialCommentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeSocialCommentFragment.SocialCommentFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeSocialCommentFragment {
    private MainFragmentBuilderModule_ContributeSocialCommentFragment(){}

    /**
     * The binding only widens the factory's type to AndroidInjector.Factory<?>, so it can sit in
     * one map beside the entries for other fragment types.
     */
    @Binds
    @IntoMap
    @ClassKey(SocialCommentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SocialCommentFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SocialCommentFragmentSubcomponent extends AndroidInjector<SocialCommentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SocialCommentFragment>{}
    }
}
