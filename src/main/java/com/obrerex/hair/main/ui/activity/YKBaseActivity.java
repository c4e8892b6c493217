package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.base.mvp.BaseActivity;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

/**
 * Base of the app's screens. A screen hands its presenter its UI through getUI() or, where it
 * overrides that instead, through getBaseUI().
 */
public abstract class YKBaseActivity<P extends BasePresenter<V>, V extends IBaseUI> extends BaseActivity<P, V> {

    @SuppressWarnings("unchecked")
    @Override
    protected V getUI() {
        return (V) getBaseUI();
    }

    protected IBaseUI getBaseUI() {
        return this;
    }
}
