/*
 * Declares which activities can be injected through dagger.android. Each abstract method makes
 * Dagger generate a subcomponent for that activity, built from the listed modules, and register
 * the subcomponent's factory under the activity's class. AuthActivity and MainActivity each get
 * their own scope, so scoped bindings in their modules live as long as that activity's
 * subcomponent.
 */
package com.ixlarix.android.di;

import com.ixlarix.android.di.auth.AuthFragmentBuilderModule;
import com.ixlarix.android.di.auth.AuthModule;
import com.ixlarix.android.di.auth.AuthScope;
import com.ixlarix.android.di.auth.AuthViewModelModule;
import com.ixlarix.android.di.main.MainFragmentBuilderModule;
import com.ixlarix.android.di.main.MainModule;
import com.ixlarix.android.di.main.MainScope;
import com.ixlarix.android.di.main.MainViewModelModule;
import com.ixlarix.android.di.splash.SplashApiModule;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.splash.SplashActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityBuilderModule {

    @AuthScope
    @ContributesAndroidInjector(
            modules = {
                    AuthViewModelModule.class,
                    AuthModule.class,
                    AuthFragmentBuilderModule.class
            }
    )
    abstract AuthActivity contributeAuthActivity();

    @MainScope
    @ContributesAndroidInjector(
            modules = {
                    MainViewModelModule.class,
                    MainModule.class,
                    MainFragmentBuilderModule.class
            }
    )
    abstract MainActivity contributeMainActivity();

    /**
     * There is no scope annotation here, so bindings in SplashApiModule cannot be scoped to this
     * subcomponent.
     */
    @ContributesAndroidInjector(
            modules = {
                    SplashApiModule.class
            }
    )
    abstract SplashActivity contributeSplashActivity();

}
