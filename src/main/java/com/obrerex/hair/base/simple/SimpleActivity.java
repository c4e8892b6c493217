package com.obrerex.hair.base.simple;

import com.obrerex.hair.base.injector.DaggerBaseCompent;
import com.obrerex.hair.base.mvp.BaseActivity;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.simple.presenter.SimplePresenter;

/**
 * A screen with the base frame and no presenter logic of its own.
 */
public abstract class SimpleActivity extends BaseActivity<SimplePresenter, IBaseUI> {

    @Override
    public void initInjector() {
        DaggerBaseCompent.create().inject(this);
    }

    @Override
    protected IBaseUI getUI() {
        return this;
    }
}
