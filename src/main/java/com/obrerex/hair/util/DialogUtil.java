package com.obrerex.hair.util;

import android.view.View;

/**
 * Callback types shared by the app's dialogs.
 */
public class DialogUtil {

    /**
     * Told which view of a dialog was clicked; the listener tells the buttons apart by id.
     */
    public interface OnDialogListener {
        void onClickItemListerer(View pView);
    }
}
