// Stand-in for the Weibo SDK: install only keeps the app's AuthInfo; there is no Weibo service here.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Entry point that must be installed before sharing.
 */
public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
