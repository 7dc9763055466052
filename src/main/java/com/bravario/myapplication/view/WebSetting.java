package com.bravario.myapplication.view;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.bravario.myapplication.utils.SPConstant;
import com.bravario.myapplication.utils.SPUtil;

/**
 * Common set-up of the WebViews that show outside shops and shop pages.
 */
public class WebSetting {

    /**
     * Lets the page keep its cookies (shop sign-in inside the page) and stores the WebView's user
     * agent under SP "UserAgent", which HttpsOkUtils sends with the app's own requests.
     */
    public static void register(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        SPUtil.putObject(webView.getContext(), SPConstant.userAgent,
                webView.getSettings().getUserAgentString());
    }
}
