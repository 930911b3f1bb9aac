/*
 * Connects RecoveryFragment to Android injection. A child subcomponent's factory receives the
 * fragment instance, and a map entry keyed by RecoveryFragment.class lets the dispatching injector
 * reach that factory.
 */
package com.ixlarix.android.di.auth;

import com.ixlarix.android.ui.auth.recovery.RecoveryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentBuilderModule_ContributeRecoveryFragment.RecoveryFragmentSubcomponent.class
)
public abstract class AuthFragmentBuilderModule_ContributeRecoveryFragment {
  private AuthFragmentBuilderModule_ContributeRecoveryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecoveryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecoveryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RecoveryFragmentSubcomponent extends AndroidInjector<RecoveryFragment> {
    /**
     * Each call to create with a fragment builds a new subcomponent bound to that instance, which
     * then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecoveryFragment> {}
  }
}
