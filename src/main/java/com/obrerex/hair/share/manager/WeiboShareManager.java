package com.obrerex.hair.share.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * 微博分享. reigiterApp binds the share handler to the current share page; the page passes its
 * activity results to shareHandler.doResultIntent.
 */
public class WeiboShareManager {

    /**
     * 微博开放平台 App Key (placeholder until the app's own is filled in)
     */
    public static final String APP_KEY = "0000000000";
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String SCOPE = "";

    private static WeiboShareManager _instance;

    /**
     * Handler of the page last registered; null before reigiterApp.
     */
    public WbShareHandler shareHandler;

    private WeiboShareManager() {
    }

    public static WeiboShareManager getInstance() {
        if (_instance == null) {
            synchronized (WeiboShareManager.class) {
                if (_instance == null) {
                    _instance = new WeiboShareManager();
                }
            }
        }
        return _instance;
    }

    //注册微博
    public void reigiterApp(Activity activity) {
        WbSdk.install(activity, new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE));
        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
    }

    /**
     * Posts the picture at imagePath; an undecodable file sends nothing.
     */
    public void shareImageContent(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (shareHandler == null || bitmap == null) {
            return;
        }
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.imageObject = imageObject;
        shareHandler.shareMessage(message, false);
    }
}
