/*
 * Fills the injected fields of a RequestFragment from seven providers. The providers are handed
 * over once, through the constructor or create. Each injectMembers call asks every provider for a
 * fresh value and writes it into the fragment, starting with the android injector kept by the
 * dagger.android base class. Each static inject method sets one field and can be called on its own
 * by code that already holds the value. Because the fields are written directly, they must stay
 * visible to this package.
 */
package com.ixlarix.android.ui.main.request;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("QualifierOrScopeAnnotation")
public final class RequestFragment_MembersInjector implements MembersInjector<RequestFragment> {
  /**
   * Supplies the injector stored by the fragment's base class; it is handed to
   * DaggerFragment_MembersInjector rather than set here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  private final Provider<RequestAdapter> adapterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public RequestFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<RequestAdapter> adapterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.adapterProvider = adapterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<RequestFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<RequestAdapter> adapterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    // Only keeps the providers; no value is fetched until injectMembers runs.
    return new RequestFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, requestManagerProvider, itemDecorationProvider, adapterProvider, sessionManagerProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(RequestFragment instance) {
    // Base-class injection goes first, then the fragment's own fields in declaration order. A
    // provider that throws stops the rest, so later fields stay unset by this call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectProviderFactory(RequestFragment instance,
      ViewModelsProviderFactory providerFactory) {
    // This is a plain field write, so the field must not be private for this access to compile.
    instance.providerFactory = providerFactory;
  }

  public static void injectRequestManager(RequestFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  /**
   * This qualifier matches the "space8" binding of VerticalSpacingItemDecoration.
   */
  @Named("space8")
  public static void injectItemDecoration(RequestFragment instance,
      VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectAdapter(RequestFragment instance, RequestAdapter adapter) {
    // The adapter instance comes from its provider, so whether each fragment gets a new one
    // depends on that binding's scope.
    instance.adapter = adapter;
  }

  public static void injectSessionManager(RequestFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSharedPrefManager(RequestFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
