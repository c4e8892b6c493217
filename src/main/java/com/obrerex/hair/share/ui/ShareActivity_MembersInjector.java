/*
 * Dagger member injector for ShareActivity: injectMembers takes a SharePresenter from the stored
 * Provider on each call and passes it to BaseMVPActivity_MembersInjector.injectPresenter, the same
 * step the BaseShareActivity injector performs for its presenter type P.
 */
package com.obrerex.hair.share.ui;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.share.presenter.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<SharePresenter> presenterProvider;

  public ShareActivity_MembersInjector(Provider<SharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareActivity> create(Provider<SharePresenter> presenterProvider) {
    return new ShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
