/*
 * Fills the fragment's injected fields from providers. The base class's Android injector is set
 * first through its own helper, then the item decoration, view-model factory, Glide request
 * manager, preference manager and session manager. Each injectMembers call invokes get() on every
 * provider, so each provider's scope decides whether fragments share those objects. The static
 * inject methods assign the fragment's fields directly, which needs those fields to be non-private
 * and this class to sit in the same package. onCreate reads sharedPrefManager and providerFactory,
 * so injection must be complete before it runs.
 */
package com.ixlarix.android.ui.main.social;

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

/**
 * A {@link MembersInjector} for {@link SocialFragment}.
 *
 */
public final class SocialFragment_MembersInjector implements MembersInjector<SocialFragment> {

    /**
     * Providers are held instead of instances, so values are resolved each time injectMembers
     * runs, not when this injector is built.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<VerticalSpacingItemDecoration> itemDecorationProvider;
    private final Provider<ViewModelsProviderFactory> providerFactoryProvider;
    private final Provider<RequestManager> requestManagerProvider;
    private final Provider<SharedPrefManager> sharedPrefManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public SocialFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                          Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
                                          Provider<ViewModelsProviderFactory> providerFactoryProvider,
                                          Provider<RequestManager> requestManagerProvider,
                                          Provider<SharedPrefManager> sharedPrefManagerProvider,
                                          Provider<SessionManager> sessionManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.itemDecorationProvider = itemDecorationProvider;
        this.providerFactoryProvider = providerFactoryProvider;
        this.requestManagerProvider = requestManagerProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor, with the parameters passed in the same
     * order.
     */
    public static MembersInjector<SocialFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                         Provider<VerticalSpacingItemDecoration> itemDecorationProvider,
                                                         Provider<ViewModelsProviderFactory> providerFactoryProvider,
                                                         Provider<RequestManager> requestManagerProvider,
                                                         Provider<SharedPrefManager> sharedPrefManagerProvider,
                                                         Provider<SessionManager> sessionManagerProvider) {
        return new SocialFragment_MembersInjector(androidInjectorProvider,
                itemDecorationProvider,
                providerFactoryProvider,
                requestManagerProvider,
                sharedPrefManagerProvider,
                sessionManagerProvider);
    }

    @Override
    public void injectMembers(SocialFragment instance) {
        // DaggerFragment's own injector field is filled before the fragment's fields.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectItemDecoration(instance, itemDecorationProvider.get());
        injectProviderFactory(instance, providerFactoryProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
        injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
    }

    @Named("space16")
    public static void injectItemDecoration(SocialFragment instance, VerticalSpacingItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }

    /**
     * This fills the field that onCreate passes to ViewModelProvider. Without it, creating the
     * view model fails.
     */
    public static void injectProviderFactory(SocialFragment instance, ViewModelsProviderFactory providerFactory) {
        instance.providerFactory = providerFactory;
    }

    public static void injectRequestManager(SocialFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    /**
     * onCreate reads the token through this field, so it must be set before onCreate.
     */
    public static void injectSharedPrefManager(SocialFragment instance, SharedPrefManager sharedPrefManager) {
        instance.sharedPrefManager = sharedPrefManager;
    }

    /**
     * The session observer registered in onViewCreated reads this field.
     */
    public static void injectSessionManager(SocialFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
