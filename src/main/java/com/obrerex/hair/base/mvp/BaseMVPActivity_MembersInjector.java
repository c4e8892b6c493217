/*
 * Dagger members injector for BaseMVPActivity. Both injectMembers and external callers write the
 * presenter through injectPresenter.
 */
package com.obrerex.hair.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPActivity_MembersInjector<P extends BasePresenter<V>, V extends IBaseUI>
    implements MembersInjector<BaseMVPActivity<P, V>> {
  private final Provider<P> presenterProvider;

  public BaseMVPActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<V>, V extends IBaseUI>
      MembersInjector<BaseMVPActivity<P, V>> create(Provider<P> presenterProvider) {
    return new BaseMVPActivity_MembersInjector<P, V>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPActivity<P, V> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares the mvp package.
   * DaggerBaseCompent and the BaseActivity injector call it without a provider.
   */
  public static <P extends BasePresenter<V>, V extends IBaseUI> void injectPresenter(
      BaseMVPActivity<P, V> instance, P presenter) {
    instance.presenter = presenter;
  }
}
