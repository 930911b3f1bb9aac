/*
 * Supplies a GridSpacingItemDecoration that needs no inputs. One stateless factory object serves
 * every request, while each get() still calls MainModule.provideGridSpacingItemDecoration again.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.utils.GridSpacingItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideGridSpacingItemDecorationFactory implements Factory<GridSpacingItemDecoration> {
  @Override
  public GridSpacingItemDecoration get() {
    return provideGridSpacingItemDecoration();
  }

  public static MainModule_ProvideGridSpacingItemDecorationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GridSpacingItemDecoration provideGridSpacingItemDecoration() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideGridSpacingItemDecoration());
  }

  /**
   * Holder class defers building INSTANCE until create() first touches it, and the JVM runs this
   * initializer once.
   */
  private static final class InstanceHolder {
    private static final MainModule_ProvideGridSpacingItemDecorationFactory INSTANCE = new MainModule_ProvideGridSpacingItemDecorationFactory();
  }
}
