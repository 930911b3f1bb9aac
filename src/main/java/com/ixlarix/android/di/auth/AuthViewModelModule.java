/*
 * Adds the login, registration and recovery view models to a multibound map of ViewModel. Each
 * entry is keyed by its own class through ViewModelKey, so a consumer of the map can look one up
 * by class.
 */
package com.ixlarix.android.di.auth;

import androidx.lifecycle.ViewModel;

import com.ixlarix.android.di.ViewModelKey;
import com.ixlarix.android.ui.auth.login.LoginViewModel;
import com.ixlarix.android.ui.auth.recovery.RecoveryViewModel;
import com.ixlarix.android.ui.auth.register.RegisterViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class AuthViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindLoginViewModel(LoginViewModel loginViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RegisterViewModel.class)
    abstract ViewModel bindRegisterViewModel(RegisterViewModel registerViewModel);

    /**
     * Same rule for RecoveryViewModel: its key is its own class, and the concrete instance comes
     * from its own binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RecoveryViewModel.class)
    abstract ViewModel bindRecoveryViewModel(RecoveryViewModel recoveryViewModel);
}
