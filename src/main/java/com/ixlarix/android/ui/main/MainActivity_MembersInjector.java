/*
 * Dagger members injector that fills MainActivity's injected fields. It keeps seven providers
 * given at construction; each injectMembers call takes one value from every provider and writes it
 * into the activity, starting with the Android injector held by the base activity class, then the
 * API, preferences, repository, locale manager and the two named booleans. The static inject
 * methods assign one field each and can also be called on their own. They write the fields
 * directly, which works because the activity declares them without private access in the same
 * package.
 */
package com.ixlarix.android.ui.main;

import com.ixlarix.android.networks.api.AppApi;
import com.ixlarix.android.room.repo.SplashVideoRepo;
import com.ixlarix.android.utils.LocaleManager;
import com.ixlarix.android.utils.SharedPrefManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of activities.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppApi> appApiProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<SplashVideoRepo> splashVideoRepoProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<Boolean> isPassedProvider;

  private final Provider<Boolean> hasWatchProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppApi> appApiProvider, Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<SplashVideoRepo> splashVideoRepoProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Boolean> isPassedProvider,
      Provider<Boolean> hasWatchProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appApiProvider = appApiProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.splashVideoRepoProvider = splashVideoRepoProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.isPassedProvider = isPassedProvider;
    this.hasWatchProvider = hasWatchProvider;
  }

  /**
   * Static factory that only forwards the seven providers to the constructor in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppApi> appApiProvider, Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<SplashVideoRepo> splashVideoRepoProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Boolean> isPassedProvider,
      Provider<Boolean> hasWatchProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, appApiProvider, sharedPrefManagerProvider, splashVideoRepoProvider, localeManagerProvider, isPassedProvider, hasWatchProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base class's Android injector is set before the activity's own fields.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppApi(instance, appApiProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectSplashVideoRepo(instance, splashVideoRepoProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    // The provider's Boolean is unboxed into the primitive field, so it must not yield null.
    injectIsPassed(instance, isPassedProvider.get());
    injectHasWatch(instance, hasWatchProvider.get());
  }

  public static void injectAppApi(MainActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }

  public static void injectSharedPrefManager(MainActivity instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectSplashVideoRepo(MainActivity instance, SplashVideoRepo splashVideoRepo) {
    instance.splashVideoRepo = splashVideoRepo;
  }

  public static void injectLocaleManager(MainActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * The qualifier matches the one on the field so the correct named boolean binding is chosen for
   * it.
   */
  @Named("isPassed")
  public static void injectIsPassed(MainActivity instance, boolean isPassed) {
    instance.isPassed = isPassed;
  }

  @Named("hasWatch")
  public static void injectHasWatch(MainActivity instance, boolean hasWatch) {
    instance.hasWatch = hasWatch;
  }
}
