/*
 * Dagger factory for SharePresenter: create returns one shared factory instance, while get,
 * provideInstance and newSharePresenter each build a new SharePresenter, so this factory never
 * reuses a presenter.
 */
package com.obrerex.hair.share.presenter;

import dagger.internal.Factory;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private static final SharePresenter_Factory INSTANCE = new SharePresenter_Factory();

  @Override
  public SharePresenter get() {
    return provideInstance();
  }

  public static SharePresenter provideInstance() {
    return new SharePresenter();
  }

  public static SharePresenter_Factory create() {
    return INSTANCE;
  }

  public static SharePresenter newSharePresenter() {
    return new SharePresenter();
  }
}
