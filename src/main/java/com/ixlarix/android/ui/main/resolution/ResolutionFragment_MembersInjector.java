/*
 * Fills the injected fields of a ResolutionFragment. injectMembers first gives the base bottom
 * sheet class its android injector, then sets providerFactory. Both providers are kept from
 * construction and asked for a fresh value on every injectMembers call. injectProviderFactory can
 * also be used alone to set just the view model factory.
 */
package com.ixlarix.android.ui.main.resolution;

import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment_MembersInjector;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifierOrScopeAnnotation")
public final class ResolutionFragment_MembersInjector implements MembersInjector<ResolutionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  public ResolutionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<ResolutionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider) {
    return new ResolutionFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(ResolutionFragment instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  public static void injectProviderFactory(ResolutionFragment instance,
      ViewModelsProviderFactory providerFactory) {
    // This is a direct field write, so providerFactory in ResolutionFragment must stay
    // non-private.
    instance.providerFactory = providerFactory;
  }
}
