/*
 * Dagger members injector for HairStyleDetailActivity. injectMembers takes a
 * HairStyleDetailPresenter from the provider and passes it to
 * BaseMVPActivity_MembersInjector.injectPresenter. create is a static factory that wraps the
 * constructor.
 */
package com.obrerex.hair.hair.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.hair.presenter.HairStyleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairStyleDetailActivity_MembersInjector implements MembersInjector<HairStyleDetailActivity> {

  private final Provider<HairStyleDetailPresenter> presenterProvider;

  public HairStyleDetailActivity_MembersInjector(Provider<HairStyleDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairStyleDetailActivity> create(
      Provider<HairStyleDetailPresenter> presenterProvider) {
    return new HairStyleDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairStyleDetailActivity instance) {
    // The provider is queried on each injection, so its scope decides whether presenters are
    // shared between activity instances.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
