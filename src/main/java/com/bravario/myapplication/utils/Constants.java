/*
 * Holds the app id, merchant number and API key strings for the payment integration.
 */
package com.bravario.myapplication.utils;

public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";    // 微信开放平台审核通过的应用APPID
    public static final String MCH_ID = "YOUR_MCH_ID";        // 微信支付商户号
    public static final String API_KEY = "YOUR_API_KEY"; // 商户平台的API_KEY
}
