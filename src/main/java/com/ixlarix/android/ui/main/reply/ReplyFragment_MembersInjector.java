/*
 * Fills the injectable fields of a ReplyFragment from Dagger providers. The constructor and create
 * keep one Provider per dependency. injectMembers asks each provider for an instance and hands it
 * to the matching static inject method, which assigns the field directly. The Android injector
 * goes first, through DaggerFragment_MembersInjector. Then come the Glide request manager,
 * adapter, item decoration, session manager, view-model factory and shared preferences manager, in
 * that order.
 */
package com.ixlarix.android.ui.main.reply;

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

public final class ReplyFragment_MembersInjector implements MembersInjector<ReplyFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ReplyAdapter> replyAdapterProvider;

  private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelsProviderFactory> providerFactoryProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs, so each
   * injection asks every provider again.
   */
  public ReplyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ReplyAdapter> replyAdapterProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.replyAdapterProvider = replyAdapterProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<ReplyFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ReplyAdapter> replyAdapterProvider,
      Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelsProviderFactory> providerFactoryProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new ReplyFragment_MembersInjector(
        androidInjectorProvider,
        requestManagerProvider,
        replyAdapterProvider,
        itemDecorationProvider,
        sessionManagerProvider,
        providerFactoryProvider,
        sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(ReplyFragment instance) {
    // Each get() runs at injection time. The fragment's fields must be visible from this package
    // because they are assigned directly rather than through setters.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectReplyAdapter(instance, replyAdapterProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  /**
   * Each static inject method sets one field by itself, so a caller can assign a single dependency
   * without running the rest of injectMembers.
   */
  public static void injectRequestManager(ReplyFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectReplyAdapter(ReplyFragment instance,
      ReplyAdapter replyAdapter) {
    instance.replyAdapter = replyAdapter;
  }

  /**
   * The "space8" qualifier marks which VerticalSpacingItemDecoration binding this field expects.
   */
  @Named("space8")
  public static void injectItemDecoration(ReplyFragment instance,
      VerticalSpacingItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectSessionManager(ReplyFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectProviderFactory(ReplyFragment instance,
      ViewModelsProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectSharedPrefManager(ReplyFragment instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
