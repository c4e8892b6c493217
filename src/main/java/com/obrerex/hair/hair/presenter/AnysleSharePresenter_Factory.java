/*
 * Dagger factory for AnysleSharePresenter: get, provideInstance and newAnysleSharePresenter each
 * build a new presenter, while create always returns the one shared factory instance, which holds
 * no state.
 */
package com.obrerex.hair.hair.presenter;

import dagger.internal.Factory;

public final class AnysleSharePresenter_Factory implements Factory<AnysleSharePresenter> {
  private static final AnysleSharePresenter_Factory INSTANCE = new AnysleSharePresenter_Factory();

  @Override
  public AnysleSharePresenter get() {
    return provideInstance();
  }

  public static AnysleSharePresenter provideInstance() {
    return new AnysleSharePresenter();
  }

  public static AnysleSharePresenter_Factory create() {
    return INSTANCE;
  }

  public static AnysleSharePresenter newAnysleSharePresenter() {
    return new AnysleSharePresenter();
  }
}
