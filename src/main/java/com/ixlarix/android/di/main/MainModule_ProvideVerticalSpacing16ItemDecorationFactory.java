/*
 * Supplies a VerticalSpacingItemDecoration from MainModule.provideVerticalSpacing16ItemDecoration.
 * It is one of several bindings of that same type, each backed by its own module method.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.utils.VerticalSpacingItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideVerticalSpacing16ItemDecorationFactory implements Factory<VerticalSpacingItemDecoration> {
  @Override
  public VerticalSpacingItemDecoration get() {
    return provideVerticalSpacing16ItemDecoration();
  }

  public static MainModule_ProvideVerticalSpacing16ItemDecorationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalSpacingItemDecoration provideVerticalSpacing16ItemDecoration() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideVerticalSpacing16ItemDecoration());
  }

  /**
   * Lazy holder: INSTANCE is built once, when create() first loads this class, so the stateless
   * factory is shared.
   */
  private static final class InstanceHolder {
    private static final MainModule_ProvideVerticalSpacing16ItemDecorationFactory INSTANCE = new MainModule_ProvideVerticalSpacing16ItemDecorationFactory();
  }
}
