package com.obrerex.hair.share.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信: holds the app's registered IWXAPI (login, pay and share all go through it) and shares
 * pictures to a chat or to Moments.
 */
public class ShareManager {

    /**
     * 微信开放平台 AppID (placeholder until the app's own is filled in)
     */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Longest side of the share thumbnail; WeChat refuses thumbnails over 32 KB.
     */
    private static final int THUMB_SIZE = 150;

    private static ShareManager _instance;

    private IWXAPI mWxAPI;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        if (_instance == null) {
            synchronized (ShareManager.class) {
                if (_instance == null) {
                    _instance = new ShareManager();
                }
            }
        }
        return _instance;
    }

    /**
     * Created and registered with WX_APP_ID on first use.
     */
    public synchronized IWXAPI getWxAPI() {
        if (mWxAPI == null) {
            mWxAPI = WXAPIFactory.createWXAPI(YKApplication.getInstance(), WX_APP_ID, true);
            mWxAPI.registerApp(WX_APP_ID);
        }
        return mWxAPI;
    }

    /**
     * Shares the picture at imagePath; type 0 sends it to a chat, type 1 to Moments. Nothing is
     * sent when WeChat is missing or the file cannot be decoded.
     */
    public void shareImageToWxExt(String imagePath, int type) {
        IWXAPI api = getWxAPI();
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("还未安装微信");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imageObject);

        // Scales so the longer side is THUMB_SIZE, keeping the aspect ratio.
        float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        msg.thumbData = out.toByteArray();
        if (thumb != bitmap) {
            thumb.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
