/*
 * Supplies HairStyleColorPresenter instances to Dagger. create() always hands out the one shared,
 * stateless factory object, while get(), provideInstance() and newHairStyleColorPresenter() each
 * build a fresh presenter with the no-argument constructor.
 */
package com.obrerex.hair.hair.presenter;

import dagger.internal.Factory;

public final class HairStyleColorPresenter_Factory implements Factory<HairStyleColorPresenter> {
  private static final HairStyleColorPresenter_Factory INSTANCE = new HairStyleColorPresenter_Factory();

  @Override
  public HairStyleColorPresenter get() {
    return provideInstance();
  }

  public static HairStyleColorPresenter provideInstance() {
    return new HairStyleColorPresenter();
  }

  public static HairStyleColorPresenter_Factory create() {
    return INSTANCE;
  }

  public static HairStyleColorPresenter newHairStyleColorPresenter() {
    return new HairStyleColorPresenter();
  }
}
