/*
 * Tells Dagger to meet requests for ViewModelProvider.Factory with the injected
 * ViewModelsProviderFactory, without creating any extra object.
 */
package com.ixlarix.android.di;

import androidx.lifecycle.ViewModelProvider;

import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelFactoryModule {
    @Binds
    public abstract ViewModelProvider.Factory bindProviderFactory(ViewModelsProviderFactory providerFactory);

}
