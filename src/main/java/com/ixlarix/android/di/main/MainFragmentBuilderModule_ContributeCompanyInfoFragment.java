/*
 * Connects CompanyInfoFragment to Android injection. A subcomponent created with the fragment
 * instance does the injecting, and its factory is keyed by CompanyInfoFragment.class in the
 * injector map.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.company.CompanyInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeCompanyInfoFragment.CompanyInfoFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeCompanyInfoFragment {
  private MainFragmentBuilderModule_ContributeCompanyInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CompanyInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompanyInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CompanyInfoFragmentSubcomponent extends AndroidInjector<CompanyInfoFragment> {
    /**
     * create takes the fragment and builds a new subcomponent each time it is called.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompanyInfoFragment> {}
  }
}
