/*
 * Provides a VerticalSpacingItemDecoration via MainModule.provideVerticalSpacing8ItemDecoration.
 * No dependencies are injected, so the factory has no fields and one instance serves all callers.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.utils.VerticalSpacingItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideVerticalSpacing8ItemDecorationFactory implements Factory<VerticalSpacingItemDecoration> {
  @Override
  public VerticalSpacingItemDecoration get() {
    return provideVerticalSpacing8ItemDecoration();
  }

  /**
   * Returns the holder's INSTANCE, which the JVM creates on first access to InstanceHolder.
   */
  public static MainModule_ProvideVerticalSpacing8ItemDecorationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalSpacingItemDecoration provideVerticalSpacing8ItemDecoration() {
    // A null module result fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainModule.provideVerticalSpacing8ItemDecoration());
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvideVerticalSpacing8ItemDecorationFactory INSTANCE = new MainModule_ProvideVerticalSpacing8ItemDecorationFactory();
  }
}
