/*
 * Supplies a HorizontalSpacingItemDecoration through
 * MainModule.provideHorizontalSpacing32ItemDecoration. The factory carries no state, so create()
 * hands out one shared object, while every get() asks the module again.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideHorizontalSpacing32ItemDecorationFactory implements Factory<HorizontalSpacingItemDecoration> {
  @Override
  public HorizontalSpacingItemDecoration get() {
    return provideHorizontalSpacing32ItemDecoration();
  }

  public static MainModule_ProvideHorizontalSpacing32ItemDecorationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Takes no arguments. A null from the module raises a NullPointerException rather than being
   * returned.
   */
  public static HorizontalSpacingItemDecoration provideHorizontalSpacing32ItemDecoration() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideHorizontalSpacing32ItemDecoration());
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvideHorizontalSpacing32ItemDecorationFactory INSTANCE = new MainModule_ProvideHorizontalSpacing32ItemDecorationFactory();
  }
}
