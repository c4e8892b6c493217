/*
 * Dagger factory for the hairstyle presenter. The factory itself is a single shared instance from
 * create, yet get, provideInstance and newHairStyleChangePresenter each return a freshly
 * constructed presenter.
 */
package com.obrerex.hair.main.presenter;

import dagger.internal.Factory;

public final class HairStyleChangePresenter_Factory implements Factory<HairStyleChangePresenter> {
  private static final HairStyleChangePresenter_Factory INSTANCE =
      new HairStyleChangePresenter_Factory();

  @Override
  public HairStyleChangePresenter get() {
    return provideInstance();
  }

  public static HairStyleChangePresenter provideInstance() {
    return new HairStyleChangePresenter();
  }

  public static HairStyleChangePresenter_Factory create() {
    return INSTANCE;
  }

  public static HairStyleChangePresenter newHairStyleChangePresenter() {
    return new HairStyleChangePresenter();
  }
}
