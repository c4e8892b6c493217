/*
 * Dagger factory for the colour change presenter. create returns one shared factory instance,
 * while get, provideInstance and newHairColorChangePresenter each build a fresh presenter with its
 * no-argument constructor, so nothing is cached between calls.
 */
package com.obrerex.hair.main.presenter;

import dagger.internal.Factory;

public final class HairColorChangePresenter_Factory implements Factory<HairColorChangePresenter> {
  private static final HairColorChangePresenter_Factory INSTANCE =
      new HairColorChangePresenter_Factory();

  @Override
  public HairColorChangePresenter get() {
    return provideInstance();
  }

  public static HairColorChangePresenter provideInstance() {
    return new HairColorChangePresenter();
  }

  public static HairColorChangePresenter_Factory create() {
    return INSTANCE;
  }

  public static HairColorChangePresenter newHairColorChangePresenter() {
    return new HairColorChangePresenter();
  }
}
