// Stand-in for the QQ SDK: the bundle keys and values of a share to QQ.
package com.tencent.connect.share;

/**
 * Keys of the Bundle given to Tencent.shareToQQ.
 */
public class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
}
