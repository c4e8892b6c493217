// Stand-in for the Weibo SDK: install takes the app's AuthInfo; there is no Weibo service here.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Entry point that must be installed before sharing.
 */
public class WbSdk {

    public static void install(Context context, AuthInfo info) {
    }
}
