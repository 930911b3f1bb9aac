/*
 * Dagger factory for LocaleInterceptor: create() hands out one shared factory held in a lazily
 * initialized holder class, while get() builds a new interceptor on every call.
 */
package com.ixlarix.android.networks.interceptor;

import dagger.internal.Factory;

public final class LocaleInterceptor_Factory implements Factory<LocaleInterceptor> {
  @Override
  public LocaleInterceptor get() {
    return newInstance();
  }

  public static LocaleInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocaleInterceptor newInstance() {
    return new LocaleInterceptor();
  }

  private static final class InstanceHolder {
    private static final LocaleInterceptor_Factory INSTANCE = new LocaleInterceptor_Factory();
  }
}
