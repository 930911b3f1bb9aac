/*
 * The app's root Dagger component, which combines ActivityBuilderModule, AndroidInjectionModule
 * and AppModule under AppScope and injects BaseApplication.
 */
package com.ixlarix.android.di;

import android.app.Application;

import com.ixlarix.android.BaseApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@AppScope
@Component(
        modules = {
                ActivityBuilderModule.class,
                AndroidInjectionModule.class,
                AppModule.class

        }
)
public interface AppComponent extends AndroidInjector<BaseApplication> {

    // Binds the application instance into the component
    @Component.Factory
    interface Factory {

        /**
         * The Application passed here becomes a binding in the graph; BaseApplication passes
         * itself, which is what makes AppModule's casts hold.
         */
        AppComponent create(@BindsInstance Application application);
    }

}
