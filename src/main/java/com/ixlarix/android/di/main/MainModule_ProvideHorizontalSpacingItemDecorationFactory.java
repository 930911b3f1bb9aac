/*
 * Supplies a HorizontalSpacingItemDecoration from
 * MainModule.provideHorizontalSpacingItemDecoration. This is a separate binding from the 32
 * variant, though both yield the same type.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideHorizontalSpacingItemDecorationFactory implements Factory<HorizontalSpacingItemDecoration> {
  @Override
  public HorizontalSpacingItemDecoration get() {
    return provideHorizontalSpacingItemDecoration();
  }

  /**
   * Every caller of create() receives the same factory object, which has no fields to share. Each
   * get() still calls the module anew.
   */
  public static MainModule_ProvideHorizontalSpacingItemDecorationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HorizontalSpacingItemDecoration provideHorizontalSpacingItemDecoration() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideHorizontalSpacingItemDecoration());
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvideHorizontalSpacingItemDecorationFactory INSTANCE = new MainModule_ProvideHorizontalSpacingItemDecorationFactory();
  }
}
