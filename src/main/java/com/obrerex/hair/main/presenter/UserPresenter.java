/*
 * Empty presenter for the user screen, built by Dagger, whose UserUI contract adds nothing to
 * IBaseUI.
 */
package com.obrerex.hair.main.presenter;

import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

import javax.inject.Inject;

public class UserPresenter extends BasePresenter<UserPresenter.UserUI> {

    @Inject
    public UserPresenter() {

    }

    public interface UserUI extends IBaseUI {

    }

}
