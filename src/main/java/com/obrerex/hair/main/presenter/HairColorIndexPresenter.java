/*
 * Injectable presenter with no behaviour of its own; its UI contract adds nothing beyond IBaseUI,
 * so everything comes from BasePresenter.
 */
package com.obrerex.hair.main.presenter;

import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

import javax.inject.Inject;

public class HairColorIndexPresenter extends BasePresenter<HairColorIndexPresenter.HairColorIndexUI>{

    @Inject
    public HairColorIndexPresenter(){}

    public interface HairColorIndexUI extends IBaseUI {
    }
}
