/*
 * Dagger members injector for BaseFragment. Each injectMembers call takes a presenter from the
 * provider and writes it through BaseMVPFragment's static setter, because the @Inject field is
 * declared in that parent class.
 */
package com.obrerex.hair.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BaseFragmentPresenter<V>, V extends IBaseUI>
    implements MembersInjector<BaseFragment<P, V>> {
  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseFragmentPresenter<V>, V extends IBaseUI>
      MembersInjector<BaseFragment<P, V>> create(Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<P, V>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P, V> instance) {
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
