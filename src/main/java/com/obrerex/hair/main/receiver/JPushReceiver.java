/*
 * Broadcast receiver that watches for the push SDK's registration broadcast and keeps the
 * delivered registration id in the static regId field for other code to read.
 */
package com.obrerex.hair.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrerex.hair.base.util.LogUtils;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG";
    /**
     * Stays null until a registration broadcast arrives and is overwritten by each later one.
     */
    public static String regId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extras bundle or any other failure is caught here and only printed.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
