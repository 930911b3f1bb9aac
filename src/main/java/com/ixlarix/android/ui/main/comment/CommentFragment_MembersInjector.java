/*
 * Fills the injected fields of a CommentFragment from six Dagger providers. The fragment base's
 * Android injector goes in first. The Glide RequestManager, spacing decoration, session manager,
 * ViewModel factory and shared-preference manager follow, each fetched from its provider at the
 * moment injectMembers runs. The static inject methods write the fields directly, so those fields
 * on CommentFragment must stay non-private and reachable from this package.
 */
package com.ixlarix.android.ui.main.comment;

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

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
    /**
     * Each provider is asked for its value only inside injectMembers, never when this injector is
     * constructed.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<RequestManager> requestManagerProvider;
    private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ViewModelsProviderFactory> providerFactoryProvider;
    private final Provider<SharedPrefManager> sharedPrefManagerProvider;

    public CommentFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<RequestManager> requestManagerProvider, Provider<VerticalSpacingItemDecoration> itemDecorationProvider, Provider<SessionManager> sessionManagerProvider, Provider<ViewModelsProviderFactory> providerFactoryProvider, Provider<SharedPrefManager> sharedPrefManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.requestManagerProvider = requestManagerProvider;
        this.itemDecorationProvider = itemDecorationProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.providerFactoryProvider = providerFactoryProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor and returns the injector through the
     * MembersInjector interface.
     */
    public static MembersInjector<CommentFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<RequestManager> requestManagerProvider, Provider<VerticalSpacingItemDecoration> itemDecorationProvider, Provider<SessionManager> sessionManagerProvider, Provider<ViewModelsProviderFactory> providerFactoryProvider, Provider<SharedPrefManager> sharedPrefManagerProvider) {
        return new CommentFragment_MembersInjector(androidInjectorProvider, requestManagerProvider, itemDecorationProvider, sessionManagerProvider, providerFactoryProvider, sharedPrefManagerProvider);
    }

    @Override
    public void injectMembers(CommentFragment instance) {
        // The base DaggerFragment field is set through that class's own injector. The remaining
        // calls cover only fields declared on CommentFragment, in a fixed order.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
        injectItemDecoration(instance, itemDecorationProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectProviderFactory(instance, providerFactoryProvider.get());
        injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    }

    /**
     * Plain field assignment with no null check, so whatever the provider yields is stored as is.
     */
    public static void injectRequestManager(CommentFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    @Named("space16")
    public static void injectItemDecoration(CommentFragment instance,
                                            VerticalSpacingItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }

    public static void injectSessionManager(CommentFragment instance,
                                            SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectProviderFactory(CommentFragment instance,
                                             ViewModelsProviderFactory providerFactory) {
        instance.providerFactory = providerFactory;
    }

    public static void injectSharedPrefManager(CommentFragment instance,
                                               SharedPrefManager sharedPrefManager) {
        instance.sharedPrefManager = sharedPrefManager;
    }
}
