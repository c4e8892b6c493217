/*
 * Injectable presenter with no behaviour of its own beyond BasePresenter; its UI interface
 * ImageResultUI adds nothing to IBaseUI.
 */
package com.obrerex.hair.hair.presenter;

import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

import javax.inject.Inject;

public class HairStyleAnalysePresenter extends BasePresenter<HairStyleAnalysePresenter.ImageResultUI> {

    @Inject
    public HairStyleAnalysePresenter() {
    }

    public interface ImageResultUI extends IBaseUI {

    }
}
