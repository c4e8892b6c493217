/*
 * Supplies ChargePresenter instances through Dagger's Factory interface: get, provideInstance and
 * newChargePresenter each build a new presenter on every call, while create always returns the one
 * shared factory held in INSTANCE.
 */
package com.obrerex.hair.account.presenter;

import dagger.internal.Factory;

public final class ChargePresenter_Factory implements Factory<ChargePresenter> {
    private static final ChargePresenter_Factory INSTANCE = new ChargePresenter_Factory();

    @Override
    public ChargePresenter get() {
        return provideInstance();
    }

    public static ChargePresenter provideInstance() {
        return new ChargePresenter();
    }

    public static ChargePresenter_Factory create() {
        return INSTANCE;
    }

    public static ChargePresenter newChargePresenter() {
        return new ChargePresenter();
    }
}
