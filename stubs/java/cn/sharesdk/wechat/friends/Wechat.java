// Local stand-in for the ShareSDK sign-in and sharing library (cn.sharesdk), written from the app's calls.
package cn.sharesdk.wechat.friends;

/** The platform's name for ShareSDK.getPlatform. */
public class Wechat {

    public static final String NAME = "Wechat";
}
