/*
 * Supplies DayTaskPresenter instances through Dagger's Factory interface: get, provideInstance and
 * newDayTaskPresenter each build a new presenter on every call, while create always returns the
 * one shared factory held in INSTANCE.
 */
package com.obrerex.hair.account.presenter;

import dagger.internal.Factory;

public final class DayTaskPresenter_Factory implements Factory<DayTaskPresenter> {
    private static final DayTaskPresenter_Factory INSTANCE = new DayTaskPresenter_Factory();

    @Override
    public DayTaskPresenter get() {
        return provideInstance();
    }

    public static DayTaskPresenter provideInstance() {
        return new DayTaskPresenter();
    }

    public static DayTaskPresenter_Factory create() {
        return INSTANCE;
    }

    public static DayTaskPresenter newDayTaskPresenter() {
        return new DayTaskPresenter();
    }
}
