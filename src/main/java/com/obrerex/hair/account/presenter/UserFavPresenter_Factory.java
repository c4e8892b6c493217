/*
 * Dagger factory for UserFavPresenter: create hands out one shared stateless factory, while get,
 * provideInstance and newUserFavPresenter each build a fresh presenter through its no-argument
 * constructor, so no presenter instance is ever cached.
 */
package com.obrerex.hair.account.presenter;

import dagger.internal.Factory;

public final class UserFavPresenter_Factory implements Factory<UserFavPresenter> {
  private static final UserFavPresenter_Factory INSTANCE = new UserFavPresenter_Factory();

  @Override
  public UserFavPresenter get() {
    return provideInstance();
  }

  public static UserFavPresenter provideInstance() {
    return new UserFavPresenter();
  }

  public static UserFavPresenter_Factory create() {
    return INSTANCE;
  }

  public static UserFavPresenter newUserFavPresenter() {
    return new UserFavPresenter();
  }
}
