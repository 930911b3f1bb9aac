/*
 * Connects FavouriteFragment to Android injection through a child subcomponent. The subcomponent's
 * factory is stored in the injector map under FavouriteFragment.class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.favourite.FavouriteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeFavouriteFragment.FavouriteFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeFavouriteFragment {
  private MainFragmentBuilderModule_ContributeFavouriteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FavouriteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavouriteFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FavouriteFragmentSubcomponent extends AndroidInjector<FavouriteFragment> {
    /**
     * Each create call receives the fragment and returns a fresh injector bound to it, whose only
     * own binding is that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavouriteFragment> {}
  }
}
