/*
 * Lazy singleton that shares a local image to a QQ chat or to QZone through one Tencent instance.
 * That instance is created on the first share with the application context. Each share method
 * fills a Bundle of QQ SDK parameters and hands it, with the caller's listener, to the SDK, which
 * reports the outcome to that listener.
 */
package com.obrerex.hair.share.manager;

import android.app.Activity;
import android.os.Bundle;

import com.obrerex.hair.app.YKApplication;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ分享: shares a local picture to a QQ chat or to QZone; the outcome goes to the listener.
 */
public class QQShareManager {

    /**
     * QQ互联 AppID (placeholder until the app's own is filled in)
     */
    public static final String QQ_APP_ID = "0000000000";

    /**
     * Created on the first getInstance call; the class lock makes concurrent first calls build
     * only one instance.
     */
    private static QQShareManager _instance;

    private Tencent mTencent;

    private QQShareManager() {
    }

    public static QQShareManager getInstance() {
        if (_instance == null) {
            synchronized (QQShareManager.class) {
                if (_instance == null) {
                    _instance = new QQShareManager();
                }
            }
        }
        return _instance;
    }

    /**
     * synchronized so two threads sharing for the first time cannot create two Tencent instances.
     */
    private synchronized Tencent getTencent() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(QQ_APP_ID, YKApplication.getInstance());
        }
        return mTencent;
    }

    //分享图片到QQ
    public void shareToQQImage(Activity activity, String imagePath, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
        // QQ shows the app's label, read from the package manager, as the source of the shared
        // image.
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        getTencent().shareToQQ(activity, params, listener);
    }

    //分享图片到QQ空间
    public void shareToQQZoneImg(Activity activity, String imagePath, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE);
        params.putString(QzoneShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
        getTencent().shareToQzone(activity, params, listener);
    }
}
