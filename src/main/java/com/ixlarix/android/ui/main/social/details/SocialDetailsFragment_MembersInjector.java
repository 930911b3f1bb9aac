/*
 * Fills the injected fields of a SocialDetailsFragment from two providers. injectMembers first
 * sets the Android injector through the DaggerFragment base injector, then sets requestManager.
 * Each injectMembers call asks both providers for a value with get(), so what a fragment receives
 * depends on how those providers are scoped.
 */
package com.ixlarix.android.ui.main.social.details;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialDetailsFragment_MembersInjector implements MembersInjector<SocialDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public SocialDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    // The providers are only stored here and are not asked for values until injectMembers runs.
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<SocialDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new SocialDetailsFragment_MembersInjector(androidInjectorProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(SocialDetailsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  @InjectedFieldSignature("com.ixlarix.android.ui.main.social.details.SocialDetailsFragment.requestManager")
  public static void injectRequestManager(SocialDetailsFragment instance,
      RequestManager requestManager) {
    // A direct field write, possible because requestManager is package-private and this class is
    // in the same package.
    instance.requestManager = requestManager;
  }
}
