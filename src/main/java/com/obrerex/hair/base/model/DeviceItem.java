/*
 * Process-wide static holder for device and request metadata, such as screen size, device ID,
 * channel and app version. The class never assigns them, so they start as 0 or null.
 */
package com.obrerex.hair.base.model;

public class DeviceItem {
    /**
     * 屏幕宽
     */
    public static int screenWidth;
    /**
     * 屏幕高度
     */
    public static int screenHeight;
    /**
     * 手机类型
     */
    public static String mPhoneType;
    /**
     * 设备ID
     */
    public static String mDeviceID;
    /**
     * 渠道
     */
    public static String mChannel;
    /**
     * 应用版本
     */
    public static String mVersionID;
    /**
     * 用户ID
     */
    public static String unionid;
    /**
     * 请求来源
     */
    public static String mSource;
}
