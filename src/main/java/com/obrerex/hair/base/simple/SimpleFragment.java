/*
 * Binds fragments that have no presenter logic of their own to the shared base component:
 * initInjector injects the fragment through DaggerBaseCompent, and getUI returns the fragment
 * itself as its IBaseUI.
 */
package com.obrerex.hair.base.simple;

import com.obrerex.hair.base.injector.DaggerBaseCompent;
import com.obrerex.hair.base.mvp.BaseFragment;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.simple.presenter.SimplePresenter;

/**
 * A fragment with no presenter logic of its own.
 */
public abstract class SimpleFragment extends BaseFragment<SimplePresenter, IBaseUI> {

    @Override
    protected void initInjector() {
        DaggerBaseCompent.create().inject(this);
    }

    @Override
    protected IBaseUI getUI() {
        return this;
    }
}
