// Local stand-in for the ShareSDK sign-in and sharing library (cn.sharesdk), written from the app's calls.
package cn.sharesdk.tencent.qq;

/** The platform's name for ShareSDK.getPlatform. */
public class QQ {

    public static final String NAME = "QQ";
}
