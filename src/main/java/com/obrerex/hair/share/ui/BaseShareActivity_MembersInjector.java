/*
 * Dagger member injector for BaseShareActivity subclasses: it keeps a Provider for the presenter
 * type P, and injectMembers takes one presenter from it and hands it to
 * BaseMVPActivity_MembersInjector.injectPresenter. Each injection asks the provider again, so
 * whether activities share a presenter depends on that provider.
 */
package com.obrerex.hair.share.ui;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.share.presenter.BaseSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseShareActivity_MembersInjector<P extends BaseSharePresenter<V>, V extends BaseSharePresenter.BaseShareUI> implements MembersInjector<BaseShareActivity<P, V>> {
  private final Provider<P> presenterProvider;

  public BaseShareActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseSharePresenter<V>, V extends BaseSharePresenter.BaseShareUI> MembersInjector<BaseShareActivity<P, V>> create(
      Provider<P> presenterProvider) {
    return new BaseShareActivity_MembersInjector<P, V>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseShareActivity<P, V> instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
