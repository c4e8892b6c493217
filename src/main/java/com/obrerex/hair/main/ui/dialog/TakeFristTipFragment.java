/*
 * Tips dialog 405 dp wide that closes from either its confirm button or its close icon.
 * showFragment shows it and records "1" as the hair-style tips flag right away, so the flag is
 * saved when the dialog is shown, not when it is closed.
 */
package com.obrerex.hair.main.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.obrerex.hair.R;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.main.manager.AppConfigManager;

/**
 * Describe：拍照主页弹框
 */


public class TakeFristTipFragment extends BaseDialogExtFragment{
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take_frist_tip_dialog;
    }

    @Override
    protected int getDialogWidth() {
        // Converts 405 dp to pixels, e.g. 1215 px at density 3.
        return PixelUtils.dp2px(getContext(),405);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.btn_i_know).setOnClickListener(view -> dismissAllowingStateLoss());
        mRootView.findViewById(R.id.iv_close).setOnClickListener(view -> dismissAllowingStateLoss());
    }

    public void showFragment (FragmentManager mFragmentManager,String tag){
        show(mFragmentManager,tag);
        // show() only commits a transaction, so the fragment may not be attached yet; the
        // application context is used here for that reason.
        AppConfigManager.getInstance().saveHairStyleTips(YKApplication.getInstance(),"1");
    }
}
