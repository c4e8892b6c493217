/*
 * Abstract base activity that registers each screen with the default EventBus in addEvent and
 * unregisters it in onDestroy. While registered, a posted SignItem with a positive add amount
 * shows a daily sign-in toast with the coins gained.
 */
package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.account.model.SignItem;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.wigdet.YShareToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class AppBaseActivity<P extends BasePresenter<V>, V extends IBaseUI>
        extends YKBaseActivity<P, V> {

    @Override
    public void addEvent() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void userSignEvent(SignItem signItem) {
        if (signItem != null){
            // getAdd is parsed as an integer, so a non-numeric value throws NumberFormatException,
            // and zero or negative shows no toast.
            if (Integer.valueOf(signItem.getAdd()).intValue() > 0){
                YShareToast.defaultMakeText(AppBaseActivity.this, "每日签到","+" + signItem.getAdd() + "金币").show();
            }
        }
    }
}
