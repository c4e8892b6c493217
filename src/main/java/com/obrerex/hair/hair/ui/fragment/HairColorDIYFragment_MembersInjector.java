/*
 * Dagger members injector for HairColorDIYFragment. It holds a provider of HairColorDIYPresenter;
 * on injectMembers it takes a presenter from that provider and passes it to the base fragment's
 * injectPresenter. Whether each call yields a new presenter depends on the provider.
 */
package com.obrerex.hair.hair.ui.fragment;

import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;
import com.obrerex.hair.hair.presenter.HairColorDIYPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairColorDIYFragment_MembersInjector
    implements MembersInjector<HairColorDIYFragment> {
  private final Provider<HairColorDIYPresenter> presenterProvider;

  public HairColorDIYFragment_MembersInjector(
      Provider<HairColorDIYPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairColorDIYFragment> create(
      Provider<HairColorDIYPresenter> presenterProvider) {
    return new HairColorDIYFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairColorDIYFragment instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
