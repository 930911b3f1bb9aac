/*
 * Creates NotificationViewModel instances for injection. get() asks the stored provider for a
 * NotificationApi on every call and hands it to newInstance, so each get returns a new view model.
 */
package com.ixlarix.android.ui.main.notification;

import com.ixlarix.android.networks.api.NotificationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory
    implements Factory<NotificationViewModel> {
  private final Provider<NotificationApi> notificationApiProvider;

  public NotificationViewModel_Factory(Provider<NotificationApi> notificationApiProvider) {
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(notificationApiProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationApi> notificationApiProvider) {
    return new NotificationViewModel_Factory(notificationApiProvider);
  }

  /**
   * Lets callers that already hold an api build the view model without a provider.
   */
  public static NotificationViewModel newInstance(NotificationApi notificationApi) {
    return new NotificationViewModel(notificationApi);
  }
}
