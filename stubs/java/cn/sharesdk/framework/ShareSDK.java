// Local stand-in for the ShareSDK sign-in and sharing library (cn.sharesdk), written from the app's calls.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
