/*
 * Connects LoginFragment to Android injection through a child subcomponent and a map entry. The
 * entry exposes that subcomponent's factory under the LoginFragment class key, so a dispatching
 * injector can find it by the fragment's runtime class.
 */
package com.ixlarix.android.di.auth;

import com.ixlarix.android.ui.auth.login.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AuthFragmentBuilderModule_ContributeLoginFragment.LoginFragmentSubcomponent.class
)
public abstract class AuthFragmentBuilderModule_ContributeLoginFragment {
  /**
   * The class is only read by Dagger and is never instantiated.
   */
  private AuthFragmentBuilderModule_ContributeLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
