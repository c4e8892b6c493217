/*
 * Declares a presenter bound to CameraUI, which adds no methods to IBaseUI, so all behaviour comes
 * from BasePresenter.
 */
package com.obrerex.hair.hair.presenter;

import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

import javax.inject.Inject;

public class HairStyleIndexPresenter extends BasePresenter<HairStyleIndexPresenter.CameraUI> {

    @Inject
    public HairStyleIndexPresenter() {
    }

    public interface CameraUI extends IBaseUI {


    }
}
