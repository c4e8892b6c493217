/*
 * Dagger members injector for BaseActivity. Each injectMembers call takes a presenter from the
 * provider and stores it through BaseMVPActivity's static setter, because the @Inject field is
 * declared in that parent class.
 */
package com.obrerex.hair.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BasePresenter<V>, V extends IBaseUI>
    implements MembersInjector<BaseActivity<P, V>> {
  private final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<V>, V extends IBaseUI> MembersInjector<BaseActivity<P, V>>
      create(Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<P, V>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P, V> instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
