/*
 * Creates ViewModels from an injected map of providers keyed by ViewModel class, so the lifecycle
 * library can build models that have injected dependencies. Lookup uses the exact Class requested,
 * so a subclass or superclass of a registered key finds no provider.
 */
package com.ixlarix.android.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ViewModelsProviderFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelsProviderFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        // An unregistered class fails at once with IllegalArgumentException rather than returning
        // null.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // The unchecked cast holds only while each map entry's provider yields an instance of its
        // own key class.
        return (T) creator.get();
    }
}
