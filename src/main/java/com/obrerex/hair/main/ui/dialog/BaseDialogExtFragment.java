/*
 * Base for centred dialog fragments. onCreateView inflates the subclass layout once and reuses
 * that view on later calls. onStart then gives the dialog window a transparent background, centres
 * it, and sizes it to the subclass width or to its content.
 */
package com.obrerex.hair.main.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the centred dialogs that need no presenter. Subclasses give the layout and the width in
 * pixels; a width of 0 or less lets the dialog wrap its content.
 */
public abstract class BaseDialogExtFragment extends DialogFragment {

    public View mRootView;

    protected abstract int getLayoutId();

    protected abstract int getDialogWidth();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because by then the dialog and its window exist; the transparent
        // drawable lets the layout's own shape show instead of the default dialog frame.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // getDialogWidth is called twice, so it must give the same value both times; 600 gives a
        // 600 px wide window, and 0 gives WRAP_CONTENT.
        params.width = getDialogWidth() > 0 ? getDialogWidth() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
