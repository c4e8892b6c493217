/*
 * Dagger members injector for HairStyleTopFragment. On each injectMembers call it takes a
 * presenter from the provider and passes it to BaseMVPFragment's injector, which sets it on the
 * fragment. create builds it from that provider.
 */
package com.obrerex.hair.hair.ui.fragment;

import com.obrerex.hair.base.mvp.BaseMVPFragment_MembersInjector;
import com.obrerex.hair.hair.presenter.HairStyleTopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HairStyleTopFragment_MembersInjector implements MembersInjector<HairStyleTopFragment> {
    private final Provider<HairStyleTopPresenter> presenterProvider;
    public HairStyleTopFragment_MembersInjector(Provider<HairStyleTopPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HairStyleTopFragment> create(Provider<HairStyleTopPresenter> presenterProvider) {
        return new HairStyleTopFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HairStyleTopFragment instance) {
        // One provider.get() call per injected fragment.
        BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }


}
