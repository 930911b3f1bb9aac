/*
 * Registers the three authentication screens for Android member injection. For each abstract
 * method, Dagger derives a subcomponent for that fragment and adds the subcomponent's factory to a
 * map keyed by the fragment class.
 */
package com.ixlarix.android.di.auth;

import com.ixlarix.android.ui.auth.login.LoginFragment;
import com.ixlarix.android.ui.auth.recovery.RecoveryFragment;
import com.ixlarix.android.ui.auth.register.RegisterFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AuthFragmentBuilderModule {

    @ContributesAndroidInjector
    abstract LoginFragment contributeLoginFragment();

    @ContributesAndroidInjector
    abstract RegisterFragment contributeRegisterFragment();

    @ContributesAndroidInjector
    abstract RecoveryFragment contributeRecoveryFragment();
}
