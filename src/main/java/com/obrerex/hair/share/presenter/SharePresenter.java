/*
 * Concrete share presenter with an injectable no-argument constructor, bound to views implementing
 * ShareUI, which adds nothing to BaseShareUI.
 */
package com.obrerex.hair.share.presenter;

import javax.inject.Inject;

public class SharePresenter extends BaseSharePresenter<SharePresenter.ShareUI> {

    @Inject
    public SharePresenter(){

    }

    public  interface ShareUI extends BaseShareUI {

    }

}
