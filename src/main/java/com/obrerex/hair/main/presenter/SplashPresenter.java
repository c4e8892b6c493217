/*
 * Empty presenter for the splash screen, built by Dagger, whose SplashUI contract adds nothing to
 * IBaseUI.
 */
package com.obrerex.hair.main.presenter;

import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashPresenter.SplashUI> {
    @Inject
    public SplashPresenter() {

    }

    public interface SplashUI extends IBaseUI {

    }
}
