/*
 * Dagger members injector for BaseMVPFragment. Both injectMembers and external callers write the
 * presenter through injectPresenter.
 */
package com.obrerex.hair.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPFragment_MembersInjector<P extends BaseFragmentPresenter<V>, V extends IBaseUI>
    implements MembersInjector<BaseMVPFragment<P, V>> {
  private final Provider<P> presenterProvider;

  public BaseMVPFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseFragmentPresenter<V>, V extends IBaseUI>
      MembersInjector<BaseMVPFragment<P, V>> create(Provider<P> presenterProvider) {
    return new BaseMVPFragment_MembersInjector<P, V>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPFragment<P, V> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares the mvp package.
   * DaggerBaseCompent and the BaseFragment injector call it.
   */
  public static <P extends BaseFragmentPresenter<V>, V extends IBaseUI> void injectPresenter(
      BaseMVPFragment<P, V> instance, P presenter) {
    instance.presenter = presenter;
  }
}
