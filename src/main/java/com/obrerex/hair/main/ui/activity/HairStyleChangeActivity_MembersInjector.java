/*
 * Injects HairStyleChangeActivity's members. It holds a presenter provider, and on each
 * injectMembers call it takes one presenter from the provider and passes it to the base MVP
 * activity's injector, which sets the presenter. create is a static factory with the same effect
 * as the constructor.
 */
package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.base.mvp.BaseMVPActivity_MembersInjector;
import com.obrerex.hair.main.presenter.HairStyleChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairStyleChangeActivity_MembersInjector
        implements MembersInjector<HairStyleChangeActivity> {
    private final Provider<HairStyleChangePresenter> presenterProvider;

    public HairStyleChangeActivity_MembersInjector(
            Provider<HairStyleChangePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HairStyleChangeActivity> create(
            Provider<HairStyleChangePresenter> presenterProvider) {
        return new HairStyleChangeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HairStyleChangeActivity instance) {
        BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
