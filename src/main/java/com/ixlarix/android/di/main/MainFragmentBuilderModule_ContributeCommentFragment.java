/*
 * Connects CommentFragment to Android injection through a child subcomponent, whose factory is
 * stored under CommentFragment.class in the injector map.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.comment.CommentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeCommentFragment.CommentFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeCommentFragment {
  private MainFragmentBuilderModule_ContributeCommentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CommentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CommentFragmentSubcomponent extends AndroidInjector<CommentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentFragment> {}
  }
}
