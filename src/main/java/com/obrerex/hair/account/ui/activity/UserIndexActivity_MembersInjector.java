/*
 * Supplies UserIndexActivity's presenter for Dagger. injectMembers takes one presenter from the
 * provider on each call and stores it through the base activity's injector, so the activity must
 * be injected before its presenter is used. create is a factory equivalent to the constructor.
 */
package com.obrerex.hair.account.ui.activity;

import com.obrerex.hair.account.presenter.UserIndexPresenter;
import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIndexActivity_MembersInjector
    implements MembersInjector<UserIndexActivity> {
  private final Provider<UserIndexPresenter> presenterProvider;

  public UserIndexActivity_MembersInjector(Provider<UserIndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserIndexActivity> create(
      Provider<UserIndexPresenter> presenterProvider) {
    return new UserIndexActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserIndexActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
