/*
 * Provides a VerticalSpacingItemDecoration via MainModule.provideVerticalSpacingItemDecoration.
 * This is the binding with no size in its name, alongside the 4, 8 and 16 variants of the same
 * type.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.utils.VerticalSpacingItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideVerticalSpacingItemDecorationFactory implements Factory<VerticalSpacingItemDecoration> {
  @Override
  public VerticalSpacingItemDecoration get() {
    // Each call re-enters the module, and this factory stores no decoration between calls.
    return provideVerticalSpacingItemDecoration();
  }

  public static MainModule_ProvideVerticalSpacingItemDecorationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalSpacingItemDecoration provideVerticalSpacingItemDecoration() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideVerticalSpacingItemDecoration());
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvideVerticalSpacingItemDecorationFactory INSTANCE = new MainModule_ProvideVerticalSpacingItemDecorationFactory();
  }
}
