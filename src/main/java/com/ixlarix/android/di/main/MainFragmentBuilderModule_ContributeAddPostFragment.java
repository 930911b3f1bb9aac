/*
 * Connects AddPostFragment to Android injection. A map entry keyed by its class holds the factory
 * that creates a subcomponent around the fragment instance.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.social.add.AddPostFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeAddPostFragment.AddPostFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeAddPostFragment {
  private MainFragmentBuilderModule_ContributeAddPostFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddPostFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPostFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddPostFragmentSubcomponent extends AndroidInjector<AddPostFragment> {
    /**
     * The factory's create method receives the fragment. Every call returns a fresh injector bound
     * to that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPostFragment> {}
  }
}
