/*
 * Injectable presenter that adds nothing to BaseSharePresenter; its UI contract, AnysleShareUI,
 * declares no methods beyond BaseShareUI.
 */
package com.obrerex.hair.hair.presenter;

import com.obrerex.hair.share.presenter.BaseSharePresenter;

import javax.inject.Inject;

public class AnysleSharePresenter extends BaseSharePresenter<AnysleSharePresenter.AnysleShareUI> {

    @Inject
    public AnysleSharePresenter() {}

    public interface AnysleShareUI extends BaseSharePresenter.BaseShareUI {
    }
}
