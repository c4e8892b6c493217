/*
 * Shows a small one-button tip dialog built from the fragment_charge_question layout. showTip
 * creates the dialog and shows it on the given manager under the given tag.
 */
package com.obrerex.hair.account.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.obrerex.hair.R;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.main.ui.dialog.BaseDialogExtFragment;

public class ChargeQuestionFragment extends BaseDialogExtFragment {
    public static void showTip(FragmentManager manager,String tag) {
        ChargeQuestionFragment fragment = new ChargeQuestionFragment();
        fragment.show(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_question;
    }

    @Override
    protected int getDialogWidth() {
        return PixelUtils.dp2px(YKApplication.getInstance(), 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This reads mRootView after super.onActivityCreated has run. dismissAllowingStateLoss
        // lets the btn_i_know button close the dialog even after the host has saved its state,
        // where a plain dismiss would throw.
        mRootView.findViewById(R.id.btn_i_know).setOnClickListener( view -> dismissAllowingStateLoss());
    }
}
