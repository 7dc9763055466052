// Local stand-in for the ShareSDK sign-in and sharing library (cn.sharesdk), written from the app's calls.
package cn.sharesdk.framework;

/** A platform's stored account; with no account signed in it holds nothing. */
public class PlatformDb {

    /** The account data as a JSON object. */
    public String exportData() {
        return "{}";
    }
}
