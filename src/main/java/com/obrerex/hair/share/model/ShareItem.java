package com.obrerex.hair.share.model;

/**
 * 分享渠道: icon, label and channel type (0 微信, 1 朋友圈, 2 QQ, 3 QQZone, 4 微博, 5 下载).
 */
public class ShareItem {

    private int resId;
    private String title;
    private int type;

    public ShareItem(int resId, String title, int type) {
        this.resId = resId;
        this.title = title;
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
