/*
 * Supplies a HairColorTopFragment with its HairColorTopPresenter. injectMembers takes a presenter
 * from the provider and passes it to the base MVP fragment's injector, which sets it on the
 * instance.
 */
package com.obrerex.hair.hair.ui.fragment;

import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;
import com.obrerex.hair.hair.presenter.HairColorTopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairColorTopFragment_MembersInjector
    implements MembersInjector<HairColorTopFragment> {
  private final Provider<HairColorTopPresenter> presenterProvider;

  public HairColorTopFragment_MembersInjector(Provider<HairColorTopPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairColorTopFragment> create(
      Provider<HairColorTopPresenter> presenterProvider) {
    return new HairColorTopFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairColorTopFragment instance) {
    // The provider is asked again on each call, so whether fragments share a presenter depends on
    // the provider's scope.
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
