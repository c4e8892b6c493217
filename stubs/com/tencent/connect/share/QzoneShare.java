// Stand-in for the QQ SDK: the bundle keys and values of a share to QZone.
package com.tencent.connect.share;

/**
 * Keys of the Bundle given to Tencent.shareToQzone.
 */
public class QzoneShare {

    public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QZONE_TYPE_IMAGE = 5;
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
}
