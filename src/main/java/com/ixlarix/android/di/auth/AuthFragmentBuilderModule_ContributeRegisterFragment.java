/*
 * Connects RegisterFragment to Android injection. A map entry keyed by its class points at the
 * factory of a child subcomponent that is created with the fragment instance.
 */
package com.ixlarix.android.di.auth;

import com.ixlarix.android.ui.auth.register.RegisterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentBuilderModule_ContributeRegisterFragment.RegisterFragmentSubcomponent.class
)
public abstract class AuthFragmentBuilderModule_ContributeRegisterFragment {
  private AuthFragmentBuilderModule_ContributeRegisterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    /**
     * create receives the fragment and yields a fresh injector for it on every call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {}
  }
}
