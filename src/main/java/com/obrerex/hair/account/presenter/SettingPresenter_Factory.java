/*
 * Supplies SettingPresenter instances through Dagger's Factory interface: get, provideInstance and
 * newSettingPresenter each build a new presenter on every call, while create always returns the
 * one shared factory held in INSTANCE.
 */
package com.obrerex.hair.account.presenter;

import dagger.internal.Factory;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private static final SettingPresenter_Factory INSTANCE = new SettingPresenter_Factory();

    @Override
    public SettingPresenter get() {
        return provideInstance();
    }

    public static SettingPresenter provideInstance() {
        return new SettingPresenter();
    }

    public static SettingPresenter_Factory create() {
        return INSTANCE;
    }

    public static SettingPresenter newSettingPresenter() {
        return new SettingPresenter();
    }
}
