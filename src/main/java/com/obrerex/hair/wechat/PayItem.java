/*
 * Plain holder of six public string fields for a payment request, with no logic of its own.
 */
package com.obrerex.hair.wechat;

/**
 * 微信支付实体类
 */

public class PayItem {
    public String appid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
}
