// Local stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), written from the app's calls.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/** No WeChat app is installed here, so the API reports level 0. */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }
        };
    }
}
