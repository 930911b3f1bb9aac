/*
 * Connects DownloadListFragment to Android injection. A child subcomponent's factory, which takes
 * the fragment instance, is entered into the injector map keyed by DownloadListFragment.class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.downloadlist.DownloadListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeDownloadListFragment.DownloadListFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeDownloadListFragment {
  private MainFragmentBuilderModule_ContributeDownloadListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DownloadListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DownloadListFragmentSubcomponent extends AndroidInjector<DownloadListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadListFragment> {}
  }
}
