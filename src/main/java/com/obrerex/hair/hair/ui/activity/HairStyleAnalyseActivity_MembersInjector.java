/*
 * Supplies HairStyleAnalyseActivity's presenter through Dagger. injectMembers takes a value from
 * the provider and hands it to the base activity's injector, which sets the presenter on the base
 * class. create and the constructor only store the provider.
 */
package com.obrerex.hair.hair.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.hair.presenter.HairStyleAnalysePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairStyleAnalyseActivity_MembersInjector
    implements MembersInjector<HairStyleAnalyseActivity> {
  private final Provider<HairStyleAnalysePresenter> presenterProvider;

  public HairStyleAnalyseActivity_MembersInjector(
      Provider<HairStyleAnalysePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairStyleAnalyseActivity> create(
      Provider<HairStyleAnalysePresenter> presenterProvider) {
    return new HairStyleAnalyseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairStyleAnalyseActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
