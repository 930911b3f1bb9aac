/*
 * Connects AuthActivity to dagger.android by declaring an AuthScope subcomponent built from the
 * three auth modules and binding its factory into the factory map keyed by class.
 */
package com.ixlarix.android.di;

import com.ixlarix.android.di.auth.AuthFragmentBuilderModule;
import com.ixlarix.android.di.auth.AuthModule;
import com.ixlarix.android.di.auth.AuthScope;
import com.ixlarix.android.di.auth.AuthViewModelModule;
import com.ixlarix.android.ui.auth.AuthActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeAuthActivity.AuthActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeAuthActivity {
  private ActivityBuilderModule_ContributeAuthActivity() {}

  /**
   * DispatchingAndroidInjector looks up this entry, keyed by AuthActivity.class, when an
   * AuthActivity is injected; without the key that injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injection, so AuthScope bindings are shared only within
   * one activity instance.
   */
  @AuthScope
  @Subcomponent(modules = {
      AuthViewModelModule.class,
      AuthModule.class,
      AuthFragmentBuilderModule.class
  })
  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthActivity> {
    }
  }
}
