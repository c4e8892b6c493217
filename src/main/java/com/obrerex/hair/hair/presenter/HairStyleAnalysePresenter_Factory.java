/*
 * Dagger factory for HairStyleAnalysePresenter: get, provideInstance and
 * newHairStyleAnalysePresenter each construct a new presenter with no arguments, and create always
 * returns the single factory held in a static field.
 */
package com.obrerex.hair.hair.presenter;

import dagger.internal.Factory;

public final class HairStyleAnalysePresenter_Factory implements Factory<HairStyleAnalysePresenter> {
  private static final HairStyleAnalysePresenter_Factory INSTANCE = new HairStyleAnalysePresenter_Factory();

  @Override
  public HairStyleAnalysePresenter get() {
    return provideInstance();
  }

  public static HairStyleAnalysePresenter provideInstance() {
    return new HairStyleAnalysePresenter();
  }

  public static HairStyleAnalysePresenter_Factory create() {
    return INSTANCE;
  }

  public static HairStyleAnalysePresenter newHairStyleAnalysePresenter() {
    return new HairStyleAnalysePresenter();
  }
}
