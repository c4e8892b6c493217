/*
 * Dagger members injector that hands DayTaskActivity its presenter; create and the constructor
 * only keep the provider, and nothing reaches the activity until injectMembers runs.
 */
package com.obrerex.hair.account.ui.activity;

import com.obrerex.hair.account.presenter.DayTaskPresenter;
import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayTaskActivity_MembersInjector implements MembersInjector<DayTaskActivity> {
  private final Provider<DayTaskPresenter> presenterProvider;

  public DayTaskActivity_MembersInjector(Provider<DayTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DayTaskActivity> create(
      Provider<DayTaskPresenter> presenterProvider) {
    return new DayTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DayTaskActivity instance) {
    // Asks the provider for a presenter on each call and stores it through the base MVP activity's
    // injector rather than setting a field of this activity directly.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
