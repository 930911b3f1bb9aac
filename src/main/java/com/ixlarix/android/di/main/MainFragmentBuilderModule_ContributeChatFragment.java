/*
 * Connects ChatFragment to Android injection. Its subcomponent's factory is entered into the
 * injector map keyed by ChatFragment.class.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.social.chat.ChatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainFragmentBuilderModule_ContributeChatFragment.ChatFragmentSubcomponent.class
)
public abstract class MainFragmentBuilderModule_ContributeChatFragment {
  private MainFragmentBuilderModule_ContributeChatFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent binds only the fragment instance. All other dependencies of ChatFragment come
   * from the parent component.
   */
  @Subcomponent
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatFragment> {}
  }
}
