/*
 * Gives HairColorChangeActivity its presenter: injectMembers takes one instance from the provider
 * on each call and passes it to the base activity's presenter injector.
 */
package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.main.presenter.HairColorChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairColorChangeActivity_MembersInjector implements MembersInjector<HairColorChangeActivity> {
  private final Provider<HairColorChangePresenter> presenterProvider;

  public HairColorChangeActivity_MembersInjector(Provider<HairColorChangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairColorChangeActivity> create(
      Provider<HairColorChangePresenter> presenterProvider) {
    return new HairColorChangeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairColorChangeActivity instance) {
    // Calls get() on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
