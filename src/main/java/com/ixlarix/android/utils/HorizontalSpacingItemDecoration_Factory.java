/*
 * Dagger factory that builds a HorizontalSpacingItemDecoration from an injected Integer size; each
 * get() makes a new instance, and newInstance builds one directly from a known size.
 */
package com.ixlarix.android.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HorizontalSpacingItemDecoration_Factory implements Factory<HorizontalSpacingItemDecoration> {
  private final Provider<Integer> sizeProvider;

  public HorizontalSpacingItemDecoration_Factory(Provider<Integer> sizeProvider) {
    this.sizeProvider = sizeProvider;
  }

  @Override
  public HorizontalSpacingItemDecoration get() {
    // The Integer is unboxed here, so a provider returning null throws NullPointerException.
    return newInstance(sizeProvider.get());
  }

  public static HorizontalSpacingItemDecoration_Factory create(Provider<Integer> sizeProvider) {
    return new HorizontalSpacingItemDecoration_Factory(sizeProvider);
  }

  public static HorizontalSpacingItemDecoration newInstance(int size) {
    return new HorizontalSpacingItemDecoration(size);
  }
}
