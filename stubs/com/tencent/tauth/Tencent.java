// Stand-in for the QQ SDK: QQ is not here, so every share reports an error to its listener, never success.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares answer on the UI thread with onError; since no QQ screen is
 * ever started, no activity result belongs to this SDK.
 */
public class Tencent {

    /** Error code reported when QQ cannot be reached. */
    private static final int ERROR_QQ_UNAVAILABLE = -6;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(activity, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(activity, listener);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static void reportUnavailable(Activity activity, IUiListener listener) {
        if (listener == null) {
            return;
        }
        final UiError error = new UiError(ERROR_QQ_UNAVAILABLE, "QQ is not available");
        activity.runOnUiThread(() -> listener.onError(error));
    }
}
