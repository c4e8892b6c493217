/*
 * Task status with the account's total integral and three nested parts: sign-in, WeChat share and
 * Moments share. Each share part holds score, claimed count and maximum as public strings. The
 * nested types are non-static inner classes, so each of their instances is bound to an enclosing
 * TaskState.
 */
package com.obrerex.hair.account.model;

public class TaskState {


    private String integral;//用户账户总积分
    private Sign sign;//签到
    private WeChatShared wxShared;//微信分享
    private WeChaeFriend wxFriend;//分享到朋友圈

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public Sign getSign() {
        return sign;
    }

    public void setSign(Sign sign) {
        this.sign = sign;
    }

    public WeChatShared getWxShared() {
        return wxShared;
    }

    public void setWxShared(WeChatShared wxShared) {
        this.wxShared = wxShared;
    }

    public WeChaeFriend getWxFriend() {
        return wxFriend;
    }

    public void setWxFriend(WeChaeFriend wxFriend) {
        this.wxFriend = wxFriend;
    }

    //微信分享
    public class WeChatShared {
        public String score;//分数
        public String shareNum;//已领
        public String shareMax;//最大

    }

    //朋友圈
    public class WeChaeFriend {
        public String score;//分数
        public String shareNum;//已领
        public String shareMax;//最大
    }

    public class Sign {
        public String score;//积分
        /**
         * Boxed Boolean, so it can be null as well as true or false.
         */
        public Boolean signed;//已签到
    }
}
