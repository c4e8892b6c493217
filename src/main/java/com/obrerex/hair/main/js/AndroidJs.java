/*
 * Exposes two methods to page JavaScript in a WebView; each opens an in-app screen through an
 * ARouter path, using the Context given at construction.
 */
package com.obrerex.hair.main.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;

public class AndroidJs {
    private Context mContext;

    public AndroidJs(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Without JavascriptInterface the method cannot be called from page script on API 17 and
     * later; script calls it by this exact Java name.
     */
    @JavascriptInterface
    public void YKBridge_ChangeHair() {
        ARouter.getInstance()
                .build("/main/hairStyle/index2")
                .navigation(mContext);
    }

    @JavascriptInterface
    public void YKBridge_ChangeHairColor() {
        ARouter.getInstance()
                .build("/main/hairColor/index2")
                .navigation(mContext);
    }
}
