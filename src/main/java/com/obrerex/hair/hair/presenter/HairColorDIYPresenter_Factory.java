/*
 * Dagger factory for HairColorDIYPresenter: get, provideInstance and newHairColorDIYPresenter each
 * return a fresh presenter, and create hands back a single stateless factory kept in a static
 * field.
 */
package com.obrerex.hair.hair.presenter;

import dagger.internal.Factory;

public final class HairColorDIYPresenter_Factory implements Factory<HairColorDIYPresenter> {
  private static final HairColorDIYPresenter_Factory INSTANCE = new HairColorDIYPresenter_Factory();

  @Override
  public HairColorDIYPresenter get() {
    return provideInstance();
  }

  public static HairColorDIYPresenter provideInstance() {
    return new HairColorDIYPresenter();
  }

  public static HairColorDIYPresenter_Factory create() {
    return INSTANCE;
  }

  public static HairColorDIYPresenter newHairColorDIYPresenter() {
    return new HairColorDIYPresenter();
  }
}
