/*
 * Supplies HairStyleIndexPresenter instances to Dagger. create() always returns the one shared
 * factory object, while get(), provideInstance() and newHairStyleIndexPresenter() each construct a
 * new presenter with no dependencies.
 */
package com.obrerex.hair.hair.presenter;

import dagger.internal.Factory;

public final class HairStyleIndexPresenter_Factory
    implements Factory<HairStyleIndexPresenter> {
  private static final HairStyleIndexPresenter_Factory INSTANCE =
      new HairStyleIndexPresenter_Factory();

  @Override
  public HairStyleIndexPresenter get() {
    return provideInstance();
  }

  public static HairStyleIndexPresenter provideInstance() {
    return new HairStyleIndexPresenter();
  }

  public static HairStyleIndexPresenter_Factory create() {
    return INSTANCE;
  }

  public static HairStyleIndexPresenter newHairStyleIndexPresenter() {
    return new HairStyleIndexPresenter();
  }
}
