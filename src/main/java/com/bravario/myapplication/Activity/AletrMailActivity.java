/*
 * Shows a web page in a WebView under a top bar. The title and the address come from the
 * overridable pageTitle and pageUrl, and the page is loaded through load; AletrHelpActivity reuses
 * all of this with a fixed help address. onCreate binds the views, then init sets up the WebView,
 * keeps link navigation inside it, ties the progress bar to loading and loads the address. The
 * back controls step back through the page history before closing the screen.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.view.WebSetting;

/**
 * The account tab's enquiry page. MineFragment stores its address (Shop_url.mail) as SPUtil
 * "Mail" just before opening this screen, the same hand-over ShopGuideActivity uses.
 */
public class AletrMailActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private ProgressBar progressBar1;
    private WebView wvPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_mail);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        progressBar1 = findViewById(R.id.progressBar1);
        wvPage = findViewById(R.id.wv_page);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        // pageTitle and pageUrl are called from onCreate, so an override must not depend on state
        // that is set up later.
        toptitle.setText(pageTitle());
        init(pageUrl());
    }

    protected String pageTitle() {
        return getString(R.string.home_online_consult);
    }

    protected String pageUrl() {
        // The stored address is read each time the screen opens.
        return SPUtil.getString(this, "Mail");
    }

    /**
     * A subclass can override this to change how the first address is loaded; later link clicks go
     * through the WebViewClient instead.
     */
    protected void load(WebView page, String url) {
        page.loadUrl(url);
    }

    /**
     * Same WebView set-up as ShopGuideActivity: JavaScript and DOM storage on, links stay inside
     * the WebView, the bar shows the loading progress.
     */
    private void init(String url) {
        Log.e("js", "------------1        " + url);
        WebSetting.register(wvPage);
        WebSettings webSetting = wvPage.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE fetches every page from the network instead of from the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvPage.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the load is done and the bar hides; any lower value, such as 40, shows
                // the bar at that progress.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }
            }
        });
        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loading the link in this same view and returning true keeps navigation from
                // leaving for an external browser.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        load(wvPage, url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                // Back walks the page history first, as in a browser.
                if (wvPage.canGoBack()) {
                    wvPage.goBack();
                } else {
                    finish();
                }
                break;
        }
    }
}
