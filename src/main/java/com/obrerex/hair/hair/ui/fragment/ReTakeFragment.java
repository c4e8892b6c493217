/*
 * Dialog for retaking a photo, 320 dp wide, built from fragment_re_take. The close icon and the
 * cancel text only dismiss it. The reset button dismisses it and then, if a listener was set,
 * passes the clicked view to that listener.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.obrerex.hair.R;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.main.ui.dialog.BaseDialogExtFragment;

public class ReTakeFragment extends BaseDialogExtFragment {

    /**
     * Optional; if it is never set, the reset button only dismisses the dialog.
     */
    private OnDialogListener mDialogListener;
    @Override
    protected int getDialogWidth() {
        // Converts 320 dp to pixels for the current screen density.
        return PixelUtils.dp2px(getContext(),320);
    }


    public interface OnDialogListener{
        void onClickItemListerer(View view);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_take;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRootView.findViewById(R.id.iv_close).setOnClickListener((clickedView)->{
            // dismissAllowingStateLoss does not throw if the host's state is already saved.
            dismissAllowingStateLoss();
        });

        mRootView.findViewById(R.id.btn_reset_take).setOnClickListener((clickedView)->{
            // The dialog is dismissed first, so the listener runs after the dialog has been asked
            // to close.
            dismissAllowingStateLoss();
            if(mDialogListener != null){
                mDialogListener.onClickItemListerer(clickedView);
            }
        });

        mRootView.findViewById(R.id.tv_cacel).setOnClickListener((clickedView)->{
            dismissAllowingStateLoss();
        });
    }



    public void setmDialogListener(OnDialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    /**
     * Shows the dialog under the given tag.
     */
    public void showFragment(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
