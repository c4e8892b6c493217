/*
 * Dagger members injector for HairColorDIY2Fragment. It holds a provider of HairColorDIYPresenter;
 * on injectMembers it takes a presenter from that provider and hands it to the base fragment's
 * injectPresenter. Whether each call yields a new presenter depends on the provider.
 */
package com.obrerex.hair.hair.ui.fragment;

import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;
import com.obrerex.hair.hair.presenter.HairColorDIYPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairColorDIY2Fragment_MembersInjector implements MembersInjector<HairColorDIY2Fragment> {
  private final Provider<HairColorDIYPresenter> presenterProvider;

  public HairColorDIY2Fragment_MembersInjector(
      Provider<HairColorDIYPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairColorDIY2Fragment> create(
      Provider<HairColorDIYPresenter> presenterProvider) {
    return new HairColorDIY2Fragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairColorDIY2Fragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
