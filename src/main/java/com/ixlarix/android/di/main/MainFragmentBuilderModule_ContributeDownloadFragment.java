/*
 * Connects DownloadFragment to Android injection by registering its subcomponent factory in the
 * injector map under DownloadFragment.class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.download.DownloadFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeDownloadFragment {
  private MainFragmentBuilderModule_ContributeDownloadFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DownloadFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadFragmentSubcomponent.Factory builder);

  /**
   * No scope is declared, so nothing is cached across injections. The fragment instance is the
   * only binding this subcomponent adds.
   */
  @Subcomponent
  public interface DownloadFragmentSubcomponent extends AndroidInjector<DownloadFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadFragment> {}
  }
}
