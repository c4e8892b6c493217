/*
 * Supplies HairColorFavPresenter instances through Dagger's Factory interface: get,
 * provideInstance and newHairColorFavPresenter each build a new presenter on every call, while
 * create always returns the single shared factory kept in INSTANCE.
 */
package com.obrerex.hair.account.presenter;

import dagger.internal.Factory;

public final class HairColorFavPresenter_Factory implements Factory<HairColorFavPresenter> {
    private static final HairColorFavPresenter_Factory INSTANCE = new HairColorFavPresenter_Factory();

    @Override
    public HairColorFavPresenter get() {
        return provideInstance();
    }

    public static HairColorFavPresenter provideInstance() {
        return new HairColorFavPresenter();
    }

    public static HairColorFavPresenter_Factory create() {
        return INSTANCE;
    }

    public static HairColorFavPresenter newHairColorFavPresenter() {
        return new HairColorFavPresenter();
    }
}
