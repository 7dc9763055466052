// Local stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), written from the app's calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    /** The API level of the installed WeChat app, 0 when it is not installed. */
    int getWXAppSupportAPI();
}
