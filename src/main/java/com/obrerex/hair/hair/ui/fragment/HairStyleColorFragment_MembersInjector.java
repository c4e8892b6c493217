/*
 * Supplies a HairStyleColorFragment with its HairStyleColorPresenter. injectMembers takes a
 * presenter from the provider and hands it to the base MVP fragment's injector, which sets it on
 * the instance.
 */
package com.obrerex.hair.hair.ui.fragment;

import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;
import com.obrerex.hair.hair.presenter.HairStyleColorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairStyleColorFragment_MembersInjector
    implements MembersInjector<HairStyleColorFragment> {
  private final Provider<HairStyleColorPresenter> presenterProvider;

  public HairStyleColorFragment_MembersInjector(
      Provider<HairStyleColorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairStyleColorFragment> create(
      Provider<HairStyleColorPresenter> presenterProvider) {
    return new HairStyleColorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairStyleColorFragment instance) {
    // The provider is asked again on each call, so whether fragments share a presenter depends on
    // the provider's scope.
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
