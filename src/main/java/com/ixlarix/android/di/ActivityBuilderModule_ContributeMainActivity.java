/*
 * Connects MainActivity to dagger.android by declaring a MainScope subcomponent built from the
 * three main modules and binding its factory into the factory map keyed by class.
 */
package com.ixlarix.android.di;

import com.ixlarix.android.di.main.MainFragmentBuilderModule;
import com.ixlarix.android.di.main.MainModule;
import com.ixlarix.android.di.main.MainScope;
import com.ixlarix.android.di.main.MainViewModelModule;
import com.ixlarix.android.ui.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMainActivity {
  private ActivityBuilderModule_ContributeMainActivity() {}

  /**
   * DispatchingAndroidInjector looks up this entry, keyed by MainActivity.class, when a
   * MainActivity is injected; without the key that injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injection, so MainScope bindings are shared only within
   * one activity instance.
   */
  @MainScope
  @Subcomponent(modules = {
      MainViewModelModule.class,
      MainModule.class,
      MainFragmentBuilderModule.class
  })
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
