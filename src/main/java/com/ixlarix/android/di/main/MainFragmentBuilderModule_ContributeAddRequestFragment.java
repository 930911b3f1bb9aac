/*
 * Connects AddRequestFragment to Android injection by giving it a child subcomponent and
 * registering that subcomponent's factory under AddRequestFragment.class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.request.AddRequestFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeAddRequestFragment.AddRequestFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeAddRequestFragment {
  private MainFragmentBuilderModule_ContributeAddRequestFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddRequestFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddRequestFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddRequestFragmentSubcomponent extends AndroidInjector<AddRequestFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddRequestFragment> {}
  }
}
