/*
 * Mutable holder for one int share result code, received through EventBus by
 * BaseShareActivity.weixinShareFinish.
 */
package com.obrerex.hair.share.model;

public class YShareEvent {

    private int shareEvent;

    public YShareEvent(int shareEvent) {
        this.shareEvent = shareEvent;
    }

    public int getShareEvent() {
        return shareEvent;
    }

    public void setShareEvent(int shareEvent) {
        this.shareEvent = shareEvent;
    }
}
