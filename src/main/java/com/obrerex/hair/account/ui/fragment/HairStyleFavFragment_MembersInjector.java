/*
 * Injects the hairstyle fragment's presenter. injectMembers draws one instance from the provider
 * it was built with and passes it to the MVP base class injector, which sets it on the fragment.
 */
package com.obrerex.hair.account.ui.fragment;

import com.obrerex.hair.account.presenter.HairStyleFavPresenter;
import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairStyleFavFragment_MembersInjector implements MembersInjector<HairStyleFavFragment> {
  private final Provider<HairStyleFavPresenter> presenterProvider;

  public HairStyleFavFragment_MembersInjector(Provider<HairStyleFavPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairStyleFavFragment> create(
      Provider<HairStyleFavPresenter> presenterProvider) {
    return new HairStyleFavFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairStyleFavFragment instance) {
    // A new provider.get() call happens on each injection, so which instance is set depends on the
    // provider given to create.
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
