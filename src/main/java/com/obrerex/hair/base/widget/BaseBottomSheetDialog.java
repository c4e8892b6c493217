/*
 * Makes a bottom sheet dialog fragment open at full screen height and already expanded, with a
 * custom theme. In onStart it finds the sheet's frame inside the dialog shown by super.onStart. It
 * sets that frame's layout height and the behavior's peek height to the display height in pixels,
 * then forces the expanded state.
 */
package com.obrerex.hair.base.widget;

import android.support.design.R;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.widget.FrameLayout;

public class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * Null until onStart finds the sheet frame, and stays null if the frame is not found; only
     * after that can subclasses read or drive it.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    private FrameLayout bottomSheet;

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        bottomSheet = d.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet);
        // 获取到该View对象
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getScreenHeight();
            //将高度进行设定
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            //获取到Behavior,准备进行操作
            behavior.setPeekHeight(getScreenHeight());
            //设定最小高度
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            //设定初始化状态
        }
    }

    @Override
    public int getTheme() {
        return com.obrerex.hair.base.R.style.basedialog_anim_style;
    }

    /**
     * 获得屏幕高度
     */
    protected int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
