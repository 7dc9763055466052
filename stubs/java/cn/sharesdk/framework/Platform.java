// Local stand-in for the ShareSDK sign-in and sharing library (cn.sharesdk), written from the app's calls.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * A sign-in and sharing platform (QQ, WeChat, ...). No such service can be reached here, so no
 * account is ever signed in: showUser and share answer onError on the listener.
 */
public class Platform {

    public static final int ACTION_SHOW_USER = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether to sign in through the platform's web page rather than its app: nothing to pick here. */
    public void SSOSetting(boolean disable) {
    }

    /** Signs in and fetches the user's profile. */
    public void showUser(String account) {
        listener.onError(this, ACTION_SHOW_USER, new UnsupportedOperationException(name + " sign-in service is not available here"));
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public PlatformDb getDb() {
        return db;
    }

    public void share(ShareParams params) {
        listener.onError(this, ACTION_SHARE, new UnsupportedOperationException(name + " sharing service is not available here"));
    }

    /** What a share sends: type (4 is an image), image, text, title and link. */
    public static class ShareParams {

        private int shareType;
        private Bitmap imageData;
        private String text;
        private String title;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
