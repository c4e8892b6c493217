/*
 * Dagger members injector that supplies MessageActivity with a MessagePresenter; the static create
 * factory and the constructor just keep the provider.
 */
package com.obrerex.hair.account.ui.activity;

import com.obrerex.hair.account.presenter.MessagePresenter;
import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider<MessagePresenter> presenterProvider) {
    return new MessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A presenter is taken from the provider at each injection and written through the base MVP
    // activity's injector.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
