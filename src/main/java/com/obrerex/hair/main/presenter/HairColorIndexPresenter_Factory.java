/*
 * Dagger factory for the index presenter. create always hands back the same factory, but get,
 * provideInstance and newHairColorIndexPresenter each construct a new presenter instance on every
 * call.
 */
package com.obrerex.hair.main.presenter;

import dagger.internal.Factory;

public final class HairColorIndexPresenter_Factory implements Factory<HairColorIndexPresenter> {
  private static final HairColorIndexPresenter_Factory INSTANCE =
      new HairColorIndexPresenter_Factory();

  @Override
  public HairColorIndexPresenter get() {
    return provideInstance();
  }

  public static HairColorIndexPresenter provideInstance() {
    return new HairColorIndexPresenter();
  }

  public static HairColorIndexPresenter_Factory create() {
    return INSTANCE;
  }

  public static HairColorIndexPresenter newHairColorIndexPresenter() {
    return new HairColorIndexPresenter();
  }
}
