/*
 * Empty presenter for the web screen, built by Dagger, whose WebUI contract adds nothing to
 * IBaseUI.
 */
package com.obrerex.hair.main.presenter;

import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

import javax.inject.Inject;

public class WebPresenter extends BasePresenter<WebPresenter.WebUI> {
    @Inject
    public WebPresenter() {

    }

    public interface WebUI extends IBaseUI {

    }
}
