/*
 * Dagger factory for HairStyleCheckPresenter: get and provideInstance both construct a presenter,
 * as does newHairStyleCheckPresenter, and create returns the one static factory instance shared by
 * all callers.
 */
package com.obrerex.hair.hair.presenter;

import dagger.internal.Factory;

public final class HairStyleCheckPresenter_Factory implements Factory<HairStyleCheckPresenter> {
  private static final HairStyleCheckPresenter_Factory INSTANCE = new HairStyleCheckPresenter_Factory();

  @Override
  public HairStyleCheckPresenter get() {
    return provideInstance();
  }

  public static HairStyleCheckPresenter provideInstance() {
    return new HairStyleCheckPresenter();
  }

  public static HairStyleCheckPresenter_Factory create() {
    return INSTANCE;
  }

  public static HairStyleCheckPresenter newHairStyleCheckPresenter() {
    return new HairStyleCheckPresenter();
  }
}
