package com.obrerex.hair.wechat;

/**
 * 微信授权码事件, posted by WXEntryActivity after a successful WeChat login.
 */
public class WeChatCode {

    private String code;

    public WeChatCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
