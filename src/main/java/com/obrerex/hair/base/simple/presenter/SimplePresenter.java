package com.obrerex.hair.base.simple.presenter;

import com.obrerex.hair.base.mvp.BaseFragmentPresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

/**
 * The presenter of screens and fragments that have no logic of their own.
 */
public class SimplePresenter extends BaseFragmentPresenter<IBaseUI> {
}
