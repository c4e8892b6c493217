/*
 * Supplies HairStyleTopPresenter instances to Dagger. create() always returns the single shared
 * factory object, while get(), provideInstance() and newHairStyleTopPresenter() each construct a
 * new presenter with no dependencies.
 */
package com.obrerex.hair.hair.presenter;

import dagger.internal.Factory;

public final class HairStyleTopPresenter_Factory
    implements Factory<HairStyleTopPresenter> {
  private static final HairStyleTopPresenter_Factory INSTANCE =
      new HairStyleTopPresenter_Factory();

  @Override
  public HairStyleTopPresenter get() {
    return provideInstance();
  }

  public static HairStyleTopPresenter provideInstance() {
    return new HairStyleTopPresenter();
  }

  public static HairStyleTopPresenter_Factory create() {
    return INSTANCE;
  }

  public static HairStyleTopPresenter newHairStyleTopPresenter() {
    return new HairStyleTopPresenter();
  }
}
