/*
 * Dialog with three actions. The close icon just dismisses it. One button routes through ARouter
 * to the daily task page with int extra flag = 1, the other routes to the charge page, and each of
 * these two dismisses after navigating.
 */
package com.obrerex.hair.main.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;

/**
 * Describe：余额不足
 */


public class ChargeFragment extends BaseDialogExtFragment{
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_empty;
    }

    @Override
    protected int getDialogWidth() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dismissAllowingStateLoss lets a click that comes after the activity saved its state
        // still close the dialog, instead of throwing.
        mRootView.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        mRootView.findViewById(R.id.btn_free_play).setOnClickListener(v -> {
            ARouter.getInstance().build("/main/user/dayTask")
                    .withInt("flag",1)
                    .navigation();
            dismissAllowingStateLoss();
        });
        mRootView.findViewById(R.id.btn_charge_play).setOnClickListener(v -> {
            ARouter.getInstance().build("/main/account/charge").navigation();
            dismissAllowingStateLoss();
        });

    }
}
