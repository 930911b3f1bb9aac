/*
 * Injects a MovieReportFragment's fields from Dagger providers. injectMembers first passes the
 * Android injector through DaggerBottomSheetDialogFragment_MembersInjector. It then assigns the
 * report API and the session manager through the static inject methods, taking a fresh get() from
 * each provider at that moment.
 */
package com.ixlarix.android.ui.main.report;

import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.api.ReportApi;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MovieReportFragment_MembersInjector implements MembersInjector<MovieReportFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ReportApi> reportApiProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the three providers only; nothing is resolved until injectMembers runs.
   */
  public MovieReportFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReportApi> reportApiProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.reportApiProvider = reportApiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MovieReportFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ReportApi> reportApiProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MovieReportFragment_MembersInjector(
        androidInjectorProvider, reportApiProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(MovieReportFragment instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectReportApi(instance, reportApiProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * These assign the field directly, so the fragment's reportApi and sessionManager must stay
   * visible within this package. Each method can also set its one field alone.
   */
  public static void injectReportApi(MovieReportFragment instance,
      ReportApi reportApi) {
    instance.reportApi = reportApi;
  }

  public static void injectSessionManager(MovieReportFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
