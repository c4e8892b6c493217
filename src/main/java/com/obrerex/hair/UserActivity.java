/*
 * Shows the activity_user layout and injects its UserPresenter through a Dagger component built
 * from a fresh MainModule; the view and event hooks are empty, so the page adds no behaviour of
 * its own.
 */
package com.obrerex.hair;

import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.presenter.UserPresenter;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;

/**
 * Route /main/user2: a plain user page showing activity_user, with UserPresenter injected by
 * DaggerMainComponent.
 */
public class UserActivity extends YKBaseActivity<UserPresenter, UserPresenter.UserUI> implements UserPresenter.UserUI {

    @Override
    public int getLayout() {
        return R.layout.activity_user;
    }

    @Override
    public void initInjector() {
        // A new component and module are built on every call; nothing is cached here.
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void addEvent() {
    }
}
