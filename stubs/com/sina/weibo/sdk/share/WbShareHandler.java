// Stand-in for the Weibo SDK: the Weibo app is not here, so every share ends as a failure, never success.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Shares from one activity. A share cannot reach Weibo: its failure goes straight to the activity
 * when the activity is a WbShareCallback, otherwise it waits for the next doResultIntent.
 */
public class WbShareHandler {

    private final Activity activity;
    private boolean registered;
    private boolean failurePending;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (!registered || message == null) {
            return;
        }
        if (activity instanceof WbShareCallback) {
            final WbShareCallback callback = (WbShareCallback) activity;
            activity.runOnUiThread(callback::onWbShareFail);
        } else {
            failurePending = true;
        }
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (failurePending && callback != null) {
            failurePending = false;
            callback.onWbShareFail();
        }
    }
}
