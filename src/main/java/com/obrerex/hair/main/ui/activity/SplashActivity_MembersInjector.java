/*
 * Injects SplashActivity by asking the provider for a SplashPresenter on each injectMembers call
 * and passing it to the shared base MVP activity presenter injector. The static create method
 * builds the same injector as the constructor.
 */
package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.main.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The presenter is set through the base MVP activity's injector, so the field it fills belongs
    // to that base class.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
