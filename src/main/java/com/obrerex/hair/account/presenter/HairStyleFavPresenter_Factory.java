/*
 * Supplies HairStyleFavPresenter instances through Dagger's Factory interface: get,
 * provideInstance and newHairStyleFavPresenter each build a new presenter on every call, while
 * create always returns the single shared factory kept in INSTANCE.
 */
package com.obrerex.hair.account.presenter;

import dagger.internal.Factory;

public final class HairStyleFavPresenter_Factory implements Factory<HairStyleFavPresenter> {
    private static final HairStyleFavPresenter_Factory INSTANCE = new HairStyleFavPresenter_Factory();

    @Override
    public HairStyleFavPresenter get() {
        return provideInstance();
    }

    public static HairStyleFavPresenter provideInstance() {
        return new HairStyleFavPresenter();
    }

    public static HairStyleFavPresenter_Factory create() {
        return INSTANCE;
    }

    public static HairStyleFavPresenter newHairStyleFavPresenter() {
        return new HairStyleFavPresenter();
    }
}
