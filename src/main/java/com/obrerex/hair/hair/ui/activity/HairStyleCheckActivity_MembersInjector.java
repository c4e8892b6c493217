/*
 * Dagger members injector for HairStyleCheckActivity. Each injectMembers call takes a
 * HairStyleCheckPresenter from the provider and passes it to
 * BaseMVPActivity_MembersInjector.injectPresenter. create is a static factory that wraps the
 * constructor.
 */
package com.obrerex.hair.hair.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.hair.presenter.HairStyleCheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairStyleCheckActivity_MembersInjector implements MembersInjector<HairStyleCheckActivity> {

  private final Provider<HairStyleCheckPresenter> presenterProvider;

  public HairStyleCheckActivity_MembersInjector(Provider<HairStyleCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairStyleCheckActivity> create(
      Provider<HairStyleCheckPresenter> presenterProvider) {
    return new HairStyleCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairStyleCheckActivity instance) {
    // The provider is called on every injection, so its scope decides whether activities get a
    // fresh presenter or a shared one.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
