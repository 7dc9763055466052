/*
 * Shows a payment web page in a WebView and watches the loaded pages for a failure response.
 * onCreate reads the customer and transaction ids from the launching Intent. init turns them into
 * a Base64 query parameter, loads the URL and remembers its host in payHost. The WebViewClient
 * updates pageHost on every page start. After each load it injects JavaScript that hands the page
 * HTML to the java_obj bridge. The bridge's showSource ends the payment flow with a failure result
 * when that HTML holds a JSON code field and the current host matches payHost.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.Base64Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/*Dhpay的h5 */
public class WebDhpayActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.wv_dhpay_noticeds)
    WebView wvNoticeds;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    /**
     * Raw values of the customer_id and transaction_id extras; either is null if the launcher
     * omitted it.
     */
    private String customerid;
    private String paybill;
    /**
     * Host of the payment URL built in init; showSource only acts on pages served from this host.
     */
    private String payHost;
    /**
     * Written on the UI thread in onPageStarted and read in showSource, which WebView calls on its
     * own background bridge thread; volatile makes the latest write visible there.
     */
    private volatile String pageHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_dhpay);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        //添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("DHpay支付");

        Intent intent = getIntent();
        customerid = intent.getStringExtra("customer_id");
        paybill = intent.getStringExtra("transaction_id");
        Log.e("321","   -------   customerid "+customerid+"    paybill  "+paybill);
        init();


    }

    private void init() {
        //设置webview
        WebSettings webSetting = wvNoticeds.getSettings();
        // Registered before loadUrl so that the javascript: calls issued from onPageFinished can
        // reach window.java_obj on the first page.
        wvNoticeds.addJavascriptInterface(new InJavaScriptLocalObj(),"java_obj");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        //自适应
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSavePassword(true);
        webSetting.setSaveFormData(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setBlockNetworkLoads(false);

        // The payload is a flat JSON object with the two ids; Gson serializes the map, and the
        // result is Base64-encoded and placed directly after param= in the URL.
        Map<String, String> params1 = new HashMap<>();
        params1.put("transaction_id", paybill);
        params1.put("customer_id", customerid);
        String strJosn = new Gson().toJson(params1);
        Log.e("321","---------   strt   "+strJosn);
        String base64 = Base64Utils.getBase64(strJosn);
        String url = "https://www.storefront.example/index.php?route=api/dhpay&param="+base64;
        // Taken from the URL just built, so it is the fixed host of that address, compared
        // case-insensitively later.
        payHost = Uri.parse(url).getHost();

        Log.e("321","---------   loadUrl   "+url);
        wvNoticeds.loadUrl(url);
        wvNoticeds.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it and sets its progress, so
                // each new navigation makes it reappear.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar1.setProgress(newProgress);//设置进度值
                }

            }


        });
        //设置Web视图
        wvNoticeds.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("321","---------3        "+url);
                // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
                // 则返回true,不接管则返回false
                String s = url.substring(0, 4);
                if(s.contains("http")){
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Newer overload: http and https are reloaded here, and every other scheme is also
                // consumed by returning true, so it is simply not opened.
                String scheme = request.getUrl().getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(request.getUrl().toString());
                }

                return true;
            }
            //网页加载开始时调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each navigation resets the host showSource checks against; a null URL gives a
                // null host, which never equals payHost.
                pageHost = url == null ? null : Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
            }

            //网页加载完成时调用，把页面内容和描述传给java_obj

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load: the first call passes the html element's
                // innerHTML to showSource, the second passes the share-description meta content to
                // showDescription.
                view.loadUrl("javascript:window.java_obj.showSource(" +
                        "document.getElementsByTagName('html')[0].innerHTML);");

                view.loadUrl("javascript:window.java_obj.showDescription(" +
                        "document.querySelector('meta[name=\"share-description\"]')" + ".getAttribute('content'));");
                super.onPageFinished(view, url);

            }
        });
        //LOAD_NO_CACHE 不使用缓存，只从网络获取数据
        wvNoticeds.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    /**
     * Both back controls only close this screen, with no result sent to the caller.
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

    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            Log.e("321","---------6        "+html);
            // Example: an API page on payHost whose body contains {"code": triggers the toast,
            // opens AletrPaysuccessActivity with code 0 and closes this screen; the same text on a
            // page from any other host is ignored.
            if(html.contains("{\"code\":") && payHost != null && payHost.equalsIgnoreCase(pageHost)){
                Toast.makeText(WebDhpayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(WebDhpayActivity.this, AletrPaysuccessActivity.class);
                intent.putExtra("code",0);
                startActivity(intent);
                finish();

            }
        }

        @JavascriptInterface
        public void showDescription(String str) {
            Log.e("321","---------7        "+str);
        }
    }
}
