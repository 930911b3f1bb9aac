/*
 * Fills the dependency fields of a NotificationFragment from five Providers. The constructor or
 * create stores the providers, and injectMembers asks each one for a value and writes it into the
 * fragment. The Android injector goes through DaggerFragment_MembersInjector. The other four
 * values go through the static inject methods here, which assign the fragment's fields directly
 * and can also be called on their own with ready-made values.
 */
package com.ixlarix.android.ui.main.notification;

import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class NotificationFragment_MembersInjector
    implements MembersInjector<NotificationFragment> {
  /**
   * Only providers are held, never the values themselves. Every injectMembers call invokes get()
   * again, so whether two fragments share an object depends on how each provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  private final Provider<NotificationAdapter> adapterProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public NotificationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<NotificationAdapter> adapterProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.adapterProvider = adapterProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  /**
   * Same as calling the constructor; the five providers must be passed in the order the
   * constructor lists them.
   */
  public static MembersInjector<NotificationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<NotificationAdapter> adapterProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new NotificationFragment_MembersInjector(
        androidInjectorProvider,
        providerFactoryProvider,
        itemDecorationProvider,
        adapterProvider,
        sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The base fragment's Android injector is set first, then the four fragment fields in
    // declaration order. If any get() throws, the fields after it stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectProviderFactory(
      NotificationFragment instance, ViewModelsProviderFactory providerFactory) {
    // Plain field assignment, so NotificationFragment must keep this field visible to its package.
    instance.providerFactory = providerFactory;
  }

  /**
   * The qualifier records that the decoration comes from the binding named space16 rather than
   * from an unqualified VerticalSpacingItemDecoration.
   */
  @Named("space16")
  public static void injectItemDecoration(
      NotificationFragment instance, VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectAdapter(
      NotificationFragment instance, NotificationAdapter adapter) {
    // The adapter comes from its own provider, so the fragment does not construct it.
    instance.adapter = adapter;
  }

  public static void injectSharedPrefManager(
      NotificationFragment instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
