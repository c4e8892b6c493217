/*
 * Injects the presenter into AnysleShareActivity. create() wraps a Provider of
 * AnysleSharePresenter, and each injectMembers call asks that provider for an instance and passes
 * it, with the activity, to BaseMVPActivity_MembersInjector.injectPresenter. Whether that instance
 * is new each time depends on the provider supplied.
 */
package com.obrerex.hair.hair.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.hair.presenter.AnysleSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnysleShareActivity_MembersInjector implements MembersInjector<AnysleShareActivity> {
  private final Provider<AnysleSharePresenter> presenterProvider;

  public AnysleShareActivity_MembersInjector(Provider<AnysleSharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnysleShareActivity> create(
      Provider<AnysleSharePresenter> presenterProvider) {
    return new AnysleShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnysleShareActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
