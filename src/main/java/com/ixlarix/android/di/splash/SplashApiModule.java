package com.ixlarix.android.di.splash;

import dagger.Module;

@Module
public class SplashApiModule {
}
