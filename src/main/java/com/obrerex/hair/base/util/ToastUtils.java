package com.obrerex.hair.base.util;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.obrerex.hair.base.core.BaseCoreApplication;

/**
 * Short toasts through the application context, callable from any thread. Empty messages, and
 * calls before the application is created, are skipped.
 */
public class ToastUtils {

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg) || BaseCoreApplication.getInstance() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseCoreApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            BaseCoreApplication.getMainHandler().post(() -> showToast(msg));
        }
    }
}
