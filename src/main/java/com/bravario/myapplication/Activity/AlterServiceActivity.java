/*
 * Opens an in-app web chat page for customer support. onCreate reads the stored customer id and
 * nickname through SPUtil. startYeying then enables JavaScript, installs a WebViewClient that
 * keeps navigation inside the WebView, and loads a chat URL. The URL is built from a sign value,
 * the customer id, the app version and the nickname. The static version helpers read this
 * package's versionName and versionCode, and getPackageInfo turns any lookup failure into a
 * RuntimeException.
 */
package com.bravario.myapplication.Activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.MD5Util;
import com.bravario.myapplication.utils.SPUtil;

public class AlterServiceActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.Service_Web)
    WebView Service_Web;
    /**
     * Both values come from SPUtil in onCreate and must be set before startYeying builds the URL.
     */
    private String customer_id;
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_service);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(AlterServiceActivity.this);
        toptitle.setText("ShopNest 在线客服");
        customer_id = SPUtil.getString(this, "customerid");
        nickname = SPUtil.getString(this, "Nickname");
        Log.i(AlterServiceActivity.class.getName(), "启动夜莺智能客服");
        startYeying();
    }

    private void startYeying() {
        // Fetches the WebView again by the same id ButterKnife already bound, so both refer to the
        // same view.
        Service_Web =  findViewById(R.id.Service_Web);
        Service_Web.getSettings().setJavaScriptEnabled(true);
        Service_Web.setWebViewClient(new WebViewController());
        try {
            String sign = "YOUR_CHAT_SIGN";
            // uid: hashed customer id, c1: customer id, c2: app version, c3: nickname
            String url = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=%s&uid=%s&c1=%s&c2=Android_%s&c3=%s";
            // customer_id is sent URL-encoded as c1 and MD5-hashed as uid. The version comes from
            // getVersionName, so a missing version gives c2=Android_.
            String format = String.format(url, sign, MD5Util.md5Hex(customer_id), Uri.encode(customer_id), Uri.encode(getVersionName(this)), Uri.encode(nickname));
            Service_Web.loadUrl(format);
            System.out.println(format);
        } catch (Exception e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
    public class WebViewController extends WebViewClient {

        /**
         * Loading the URL here and returning true keeps every followed link inside this WebView
         * instead of passing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    /**
     * Both back controls just close the chat screen.
     */
    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
    public static String getVersionName(Context context) {
        final PackageInfo pi = getPackageInfo(context);
        // A null PackageInfo maps to an empty string, so this never returns null.
        return pi != null ? pi.versionName : "";
    }

    /**
     * Returns the int version code, or 0 when no package info is available.
     */
    public static int getVersionCode(Context context) {
        final PackageInfo pi = getPackageInfo(context);
        return pi != null ? pi.versionCode : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Queries this app's own package. GET_CONFIGURATIONS also requests configuration data,
            // which the version helpers do not read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
            Thread.currentThread().interrupt();
            // Any failure is rethrown unchecked, so getVersionName and getVersionCode either
            // succeed or throw. The stack trace is printed only when BuildConfig.DEBUG is set.
            throw new RuntimeException("Unable to get package info", e);
        }
    }
}
