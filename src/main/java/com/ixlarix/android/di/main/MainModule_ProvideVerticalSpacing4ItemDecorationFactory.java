/*
 * Provides a VerticalSpacingItemDecoration via MainModule.provideVerticalSpacing4ItemDecoration,
 * using a single shared factory object because it needs no dependencies.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.utils.VerticalSpacingItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideVerticalSpacing4ItemDecorationFactory implements Factory<VerticalSpacingItemDecoration> {
  @Override
  public VerticalSpacingItemDecoration get() {
    // Runs the module method on every call; this factory keeps no decoration between calls.
    return provideVerticalSpacing4ItemDecoration();
  }

  public static MainModule_ProvideVerticalSpacing4ItemDecorationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalSpacingItemDecoration provideVerticalSpacing4ItemDecoration() {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainModule.provideVerticalSpacing4ItemDecoration());
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvideVerticalSpacing4ItemDecorationFactory INSTANCE = new MainModule_ProvideVerticalSpacing4ItemDecorationFactory();
  }
}
