/*
 * Shows a full-screen web page whose address is read from the "Mail" preference, under a title
 * chosen by the "type" extra of the launching intent. onCreate binds the views, sets the title
 * (type "8" also hides ll_shop_guide and loads that same address as an image), then calls init,
 * which configures the WebView, attaches the progress and navigation callbacks and starts the
 * load. Tapping either back view finishes the activity.
 */
package com.bravario.myapplication.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.view.WebSetting;

public class ShopGuideActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.wv_mail)
    WebView wvMail;
    @BindView(R.id.ll_shop_guide)
    LinearLayout ll_shop_guide;
    @BindView(R.id.image_rule)
    ImageView image_rule;
    /**
     * Last http(s) address followed through the String overload of shouldOverrideUrlLoading; it is
     * only ever written.
     */
    private String inurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // annotated view inside it.
        setContentView(R.layout.activity_shop_guide);
        ButterKnife.bind(this);
        // The layout supplies its own header (back arrow, back text, toptitle), so the framework
        // action bar is hidden.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // The type decides only the title; the page loaded by init is the same stored address for
        // every type, and a value outside "1" to "10" leaves the layout's default title.
        String type=getIntent().getStringExtra("type");
        switch (type){
            case "1":
                toptitle.setText("代购指南");
                break;
            case "2":
                toptitle.setText(R.string.Integral_description);
                break;
            case "3":
                toptitle.setText(R.string.activity);
                break;
            case "4":
                toptitle.setText("国际物流");
                break;
            case "5":
                toptitle.setText("会员服务协议");
                break;
            case "6":
                toptitle.setText("代购协议");
                break;
            case "7":
                toptitle.setText("包裹转运验货规则");
                break;
            case "9":
                toptitle.setText(R.string.system_bulletin);
                break;
            case "10":
                toptitle.setText("ICP备案");
                break;
            case "8":
                toptitle.setText(R.string.rules);
                // Type "8" hides the guide block and loads the stored address into image_rule,
                // with default60 shown while loading and on failure; the WebView below still loads
                // it too.
                ll_shop_guide.setVisibility(View.GONE);

                String mail = SPUtil.getString(this,"Mail");

                Glide.with(this)
                        .load(mail)
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60)
                        .into(image_rule);

                break;
        }
        // Runs for every type, including "8".
        init();
    }

    private void init() {
        String mail = SPUtil.getString(this,"Mail");
        Log.e("js","------------1        "+mail);
        getIntent().getStringExtra("type");
        WebSetting.register(wvMail);
        WebSettings webSetting = wvMail.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);// 支持缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);// 支持viewport宽度
        // 设置页面布局算法
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面
        webSetting.setSavePassword(true);//设置WebView是否保存密码
        webSetting.setSaveFormData(true);// 保存表单数据
        webSetting.setGeolocationEnabled(true);//启用地理定位
        webSetting.setDomStorageEnabled(true);//设置是否开启DOM存储API权限
        wvMail.requestFocus();
        wvMail.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //允许js自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        // The initial scale is a percentage, so 100 starts the page at its natural size.
        wvMail.setInitialScale(100); //页面加载时,默认缩放大小
        wvMail.loadUrl(mail); //加载
        // Any value below 100 shows the bar again, so it reappears for each new navigation and
        // hides once that page reaches 100.
        wvMail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }
            }
        });
        wvMail.setWebViewClient(new WebViewClient() {
            //只在WebView内加载http(s)链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("js","---------3        "+url);
                String inUrl = url.substring(0, 4);
                if (inUrl.contains("http")) {
                    view.loadUrl(url);
                    inurl=url;
                }
                return true;
            }
            //所有链接都在WebView内加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                view.loadUrl(request.getUrl().toString());
                return true;
            }
            // Both page callbacks only pass through to the default implementation.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The no-cache mode is applied after loadUrl has already been issued.
        wvMail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * The back arrow and the back text behave the same, closing this screen.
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

}
