/*
 * Generic injector for any YKBaseActivity whose presenter type P works with view type V. When
 * injectMembers runs, it gets a P from the provider and hands it to the base MVP activity's
 * presenter injector. The type bounds tie each presenter to its matching UI interface at compile
 * time.
 */
package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YKBaseActivity_MembersInjector<P extends BasePresenter<V>, V extends IBaseUI>
    implements MembersInjector<YKBaseActivity<P, V>> {
  private final Provider<P> presenterProvider;

  public YKBaseActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<V>, V extends IBaseUI> MembersInjector<YKBaseActivity<P, V>> create(
      Provider<P> presenterProvider) {
    return new YKBaseActivity_MembersInjector<P, V>(presenterProvider);
  }

  @Override
  public void injectMembers(YKBaseActivity<P, V> instance) {
    // The presenter comes from the provider on each call, so every injected activity receives
    // whatever that provider supplies at that moment.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
