/*
 * Supplies HairStyleDetailPresenter instances to Dagger. create() always returns the single shared
 * factory object, while get(), provideInstance() and newHairStyleDetailPresenter() each construct
 * a new presenter with no dependencies.
 */
package com.obrerex.hair.hair.presenter;

import dagger.internal.Factory;

public final class HairStyleDetailPresenter_Factory
    implements Factory<HairStyleDetailPresenter> {
  private static final HairStyleDetailPresenter_Factory INSTANCE =
      new HairStyleDetailPresenter_Factory();

  @Override
  public HairStyleDetailPresenter get() {
    return provideInstance();
  }

  public static HairStyleDetailPresenter provideInstance() {
    return new HairStyleDetailPresenter();
  }

  public static HairStyleDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static HairStyleDetailPresenter newHairStyleDetailPresenter() {
    return new HairStyleDetailPresenter();
  }
}
