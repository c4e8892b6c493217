/*
 * Dagger members injector that gives UserFavActivity its UserFavPresenter by way of the base MVP
 * activity's injector.
 */
package com.obrerex.hair.account.ui.activity;

import com.obrerex.hair.account.presenter.UserFavPresenter;
import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFavActivity_MembersInjector implements MembersInjector<UserFavActivity> {
  private final Provider<UserFavPresenter> presenterProvider;

  public UserFavActivity_MembersInjector(Provider<UserFavPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserFavActivity> create(Provider<UserFavPresenter> presenterProvider) {
    return new UserFavActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserFavActivity instance) {
    // A presenter comes from the provider on every call and is stored through the base class
    // injector, so injection must happen before the activity uses its presenter.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
