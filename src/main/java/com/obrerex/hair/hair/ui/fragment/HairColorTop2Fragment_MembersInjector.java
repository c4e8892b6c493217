/*
 * Supplies a HairColorTop2Fragment with its HairColorTopPresenter. injectMembers takes a presenter
 * from the provider and passes it to the base MVP fragment's injector, which sets it on the
 * instance.
 */
package com.obrerex.hair.hair.ui.fragment;

import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;
import com.obrerex.hair.hair.presenter.HairColorTopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairColorTop2Fragment_MembersInjector
    implements MembersInjector<HairColorTop2Fragment> {
  private final Provider<HairColorTopPresenter> presenterProvider;

  public HairColorTop2Fragment_MembersInjector(Provider<HairColorTopPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairColorTop2Fragment> create(
      Provider<HairColorTopPresenter> presenterProvider) {
    return new HairColorTop2Fragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairColorTop2Fragment instance) {
    // The provider is asked again on each call, so whether fragments share a presenter depends on
    // the provider's scope.
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
