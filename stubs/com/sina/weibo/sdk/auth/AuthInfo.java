// Stand-in for the Weibo SDK: the app key, redirect URL and scope handed to WbSdk.install.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * The app's Weibo registration data.
 */
public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
