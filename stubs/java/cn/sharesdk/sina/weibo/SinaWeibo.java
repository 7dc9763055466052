// Local stand-in for the ShareSDK sign-in and sharing library (cn.sharesdk), written from the app's calls.
package cn.sharesdk.sina.weibo;

/** The platform's name for ShareSDK.getPlatform. */
public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
