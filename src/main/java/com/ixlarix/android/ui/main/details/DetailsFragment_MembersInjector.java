/*
 * Fills the injected fields of a DetailsFragment from eight Providers that are held from
 * construction on. injectMembers first sets the Android injector through
 * DaggerFragment_MembersInjector. It then calls get on each remaining Provider and assigns the
 * result to the matching fragment field through the static inject methods. The fields are assigned
 * directly, so they must be visible within this package rather than private.
 */
package com.ixlarix.android.ui.main.details;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  // Supplies the dispatching injector that the DaggerFragment base class needs; it is set before
  // any of the details fragment's own fields.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ActorAdapter> actorAdapterProvider;

  private final Provider<HorizontalSpacingItemDecoration> itemDecorationProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  // Supplies the Boolean bound under the name "isPassed"; it is unboxed to a primitive boolean
  // when passed to injectIsPassed.
  private final Provider<Boolean> isPassedProvider;

  public DetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActorAdapter> actorAdapterProvider,
      Provider<HorizontalSpacingItemDecoration> itemDecorationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Boolean> isPassedProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.actorAdapterProvider = actorAdapterProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.isPassedProvider = isPassedProvider;
  }

  // Static factory that behaves like the constructor; it takes the Providers in the same order,
  // and each one is stored in its matching field.
  public static MembersInjector<DetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ActorAdapter> actorAdapterProvider,
      Provider<HorizontalSpacingItemDecoration> itemDecorationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Boolean> isPassedProvider) {
    return new DetailsFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, requestManagerProvider, actorAdapterProvider, itemDecorationProvider, sessionManagerProvider, sharedPrefManagerProvider, isPassedProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // Base-class injection runs first, then the details fragment's fields follow in the same order
    // as the constructor's Providers.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // get is called once for each injection; whether a new or a shared instance comes back depends
    // on how the Provider's binding is scoped.
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectActorAdapter(instance, actorAdapterProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectIsPassed(instance, isPassedProvider.get());
  }

  // Static, so a single field can be set on its own without building the whole injector.
  public static void injectProviderFactory(DetailsFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectRequestManager(DetailsFragment instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectActorAdapter(DetailsFragment instance, ActorAdapter actorAdapter) {
    instance.actorAdapter = actorAdapter;
  }

  public static void injectItemDecoration(DetailsFragment instance,
      HorizontalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectSessionManager(DetailsFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSharedPrefManager(DetailsFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  // The qualifier ties this parameter to the Boolean binding named "isPassed" and not to any other
  // Boolean in the graph.
  @Named("isPassed")
  public static void injectIsPassed(DetailsFragment instance, boolean isPassed) {
    instance.isPassed = isPassed;
  }
}
