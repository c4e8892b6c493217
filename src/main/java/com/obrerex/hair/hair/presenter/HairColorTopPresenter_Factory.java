/*
 * Dagger factory for HairColorTopPresenter: each of get, provideInstance and
 * newHairColorTopPresenter creates a new presenter, while create returns the same static factory
 * every time.
 */
package com.obrerex.hair.hair.presenter;

import dagger.internal.Factory;

public final class HairColorTopPresenter_Factory implements Factory<HairColorTopPresenter> {
  private static final HairColorTopPresenter_Factory INSTANCE = new HairColorTopPresenter_Factory();

  @Override
  public HairColorTopPresenter get() {
    return provideInstance();
  }

  public static HairColorTopPresenter provideInstance() {
    return new HairColorTopPresenter();
  }

  public static HairColorTopPresenter_Factory create() {
    return INSTANCE;
  }

  public static HairColorTopPresenter newHairColorTopPresenter() {
    return new HairColorTopPresenter();
  }
}
