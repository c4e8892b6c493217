/*
 * Plain Serializable holder for a share reward: total integral, count already claimed, the maximum
 * and the amount added this time, each kept as a string with getters and setters.
 */
package com.obrerex.hair.account.model;

import java.io.Serializable;

/**
 * Counts are strings, so comparing or adding them needs parsing first.
 */
public class ShareResItem implements Serializable {
    private String integral;//积分
    private String shareNum;//已领取
    private String shareMax;//最多
    private String add;//本次


    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getShareMax() {
        return shareMax;
    }

    public void setShareMax(String shareMax) {
        this.shareMax = shareMax;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }
}
