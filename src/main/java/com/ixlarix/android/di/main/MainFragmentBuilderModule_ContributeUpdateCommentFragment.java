/*
 * Makes UpdateCommentFragment injectable. Its subcomponent is listed on this module so the parent
 * component can create it, and the subcomponent factory is stored in the injector map under the
 * UpdateCommentFragment class key.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.comment.UpdateCommentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilderModule_ContributeUpdateCommentFragment.UpdateCommentFragmentSubcomponent.class)
public abstract class MainFragmentBuilderModule_ContributeUpdateCommentFragment {
    private MainFragmentBuilderModule_ContributeUpdateCommentFragment(){}

    /**
     * The binding widens the factory's type so it can share one map with the other fragment
     * factories, and the class key selects it at injection time.
     */
    @Binds
    @IntoMap
    @ClassKey(UpdateCommentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateCommentFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface  UpdateCommentFragmentSubcomponent extends AndroidInjector<UpdateCommentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateCommentFragment>{}
    }
}
