/*
 * Dagger members injector for AppBaseActivity: it keeps a provider of the presenter type, and
 * injectMembers takes a presenter from that provider and sets it on the activity.
 */
package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBaseActivity_MembersInjector<P extends BasePresenter<V>,V extends IBaseUI> implements MembersInjector<AppBaseActivity<P, V>> {
  private final Provider<P> presenterProvider;

  public AppBaseActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<V>,V extends IBaseUI> MembersInjector<AppBaseActivity<P, V>> create(Provider<P> presenterProvider) {
    return new AppBaseActivity_MembersInjector<P, V>(presenterProvider);
  }

  @Override
  public void injectMembers(AppBaseActivity<P, V> instance) {
    // Injection goes through the shared BaseMVPActivity injector, since AppBaseActivity itself
    // declares no injected fields; the provider is queried on every call.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
