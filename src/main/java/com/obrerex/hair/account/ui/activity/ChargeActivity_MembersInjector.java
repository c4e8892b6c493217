/*
 * Dagger members injector for ChargeActivity. It keeps the presenter Provider given to create or
 * to the constructor. Each injectMembers call takes one presenter from that provider and stores it
 * on the activity through BaseMVPActivity_MembersInjector.injectPresenter.
 */
package com.obrerex.hair.account.ui.activity;

import com.obrerex.hair.account.presenter.ChargePresenter;
import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
  private final Provider<ChargePresenter> presenterProvider;

  public ChargeActivity_MembersInjector(Provider<ChargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeActivity> create(
      Provider<ChargePresenter> presenterProvider) {
    return new ChargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
