/*
 * Dagger factory for UserPresenter: create returns one shared factory, and get, provideInstance
 * and newUserPresenter each build a fresh presenter with the no-argument constructor, caching
 * nothing.
 */
package com.obrerex.hair.main.presenter;

import dagger.internal.Factory;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private static final UserPresenter_Factory INSTANCE = new UserPresenter_Factory();

  @Override
  public UserPresenter get() {
    return provideInstance();
  }

  public static UserPresenter provideInstance() {
    return new UserPresenter();
  }

  public static UserPresenter_Factory create() {
    return INSTANCE;
  }

  public static UserPresenter newUserPresenter() {
    return new UserPresenter();
  }
}
