/*
 * Connects ActorFragment to Android injection through a child subcomponent. The subcomponent's
 * factory is stored in the injector map under ActorFragment.class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.actor.ActorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeActorFragment.ActorFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeActorFragment {
  private MainFragmentBuilderModule_ContributeActorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ActorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ActorFragmentSubcomponent extends AndroidInjector<ActorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActorFragment> {}
  }
}
