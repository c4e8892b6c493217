/*
 * Injects the fragment's presenter. injectMembers takes one instance from the provider it was
 * built with and hands it to the MVP base class's injector, which stores it on the fragment.
 */
package com.obrerex.hair.account.ui.fragment;

import com.obrerex.hair.account.presenter.HairColorFavPresenter;
import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairColorFavFragment_MembersInjector implements MembersInjector<HairColorFavFragment> {
  private final Provider<HairColorFavPresenter> presenterProvider;

  public HairColorFavFragment_MembersInjector(Provider<HairColorFavPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HairColorFavFragment> create(
      Provider<HairColorFavPresenter> presenterProvider) {
    return new HairColorFavFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HairColorFavFragment instance) {
    // presenterProvider.get() is called on every injection, so each injected fragment gets
    // whatever instance the provider yields at that moment.
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
