/*
 * Dagger factory that makes a new VerticalSpacingItemDecoration from an injected Integer size on
 * each get(); newInstance builds one directly from a known size.
 */
package com.ixlarix.android.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalSpacingItemDecoration_Factory implements Factory<VerticalSpacingItemDecoration> {
  private final Provider<Integer> sizeProvider;

  public VerticalSpacingItemDecoration_Factory(Provider<Integer> sizeProvider) {
    this.sizeProvider = sizeProvider;
  }

  @Override
  public VerticalSpacingItemDecoration get() {
    // Unboxing the Integer here throws NullPointerException if the provider yields null.
    return newInstance(sizeProvider.get());
  }

  public static VerticalSpacingItemDecoration_Factory create(Provider<Integer> sizeProvider) {
    return new VerticalSpacingItemDecoration_Factory(sizeProvider);
  }

  public static VerticalSpacingItemDecoration newInstance(int size) {
    return new VerticalSpacingItemDecoration(size);
  }
}
