/*
 * Dagger factory for WebPresenter: create returns one shared factory, and get, provideInstance and
 * newWebPresenter each build a fresh presenter with the no-argument constructor, caching nothing.
 */
package com.obrerex.hair.main.presenter;

import dagger.internal.Factory;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private static final WebPresenter_Factory INSTANCE = new WebPresenter_Factory();

  @Override
  public WebPresenter get() {
    return provideInstance();
  }

  public static WebPresenter provideInstance() {
    return new WebPresenter();
  }

  public static WebPresenter_Factory create() {
    return INSTANCE;
  }

  public static WebPresenter newWebPresenter() {
    return new WebPresenter();
  }
}
