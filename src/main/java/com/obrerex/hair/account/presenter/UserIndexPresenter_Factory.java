/*
 * Dagger factory for UserIndexPresenter: create returns the single shared factory, and get,
 * provideInstance and newUserIndexPresenter each construct a new presenter, since the @Inject
 * constructor takes no arguments.
 */
package com.obrerex.hair.account.presenter;

import dagger.internal.Factory;

public final class UserIndexPresenter_Factory implements Factory<UserIndexPresenter> {
  private static final UserIndexPresenter_Factory INSTANCE = new UserIndexPresenter_Factory();

  @Override
  public UserIndexPresenter get() {
    return provideInstance();
  }

  public static UserIndexPresenter provideInstance() {
    return new UserIndexPresenter();
  }

  public static UserIndexPresenter_Factory create() {
    return INSTANCE;
  }

  public static UserIndexPresenter newUserIndexPresenter() {
    return new UserIndexPresenter();
  }
}
