/*
 * Dagger members injector for SettingActivity, holding a SettingPresenter provider until
 * injectMembers is called.
 */
package com.obrerex.hair.account.ui.activity;

import com.obrerex.hair.account.presenter.SettingPresenter;
import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Each injection fetches a presenter and stores it via the base MVP activity injector; it must
    // run before any code in the activity calls its presenter.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
