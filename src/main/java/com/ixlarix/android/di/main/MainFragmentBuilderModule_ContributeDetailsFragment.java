/*
 * Connects DetailsFragment to Android injection. A map entry keyed by DetailsFragment.class points
 * at the factory of a child subcomponent for that fragment.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.details.DetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeDetailsFragment.DetailsFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeDetailsFragment {
  private MainFragmentBuilderModule_ContributeDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DetailsFragmentSubcomponent extends AndroidInjector<DetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailsFragment> {}
  }
}
