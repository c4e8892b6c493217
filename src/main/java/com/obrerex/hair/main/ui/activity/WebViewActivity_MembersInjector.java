/*
 * Injects WebViewActivity by asking the provider for a WebPresenter on each injectMembers call and
 * handing it to the base MVP activity's presenter injector. The static create method and the
 * constructor build the same injector, which holds only the provider.
 */
package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.main.presenter.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector
    implements MembersInjector<WebViewActivity> {
  private final Provider<WebPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<WebPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // The provider is queried at injection time, not at construction, so the presenter is obtained
    // only when an activity is actually injected.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
