package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bravario.myapplication.view.WebSetting;

/**
 * Shows one notice passed in the "Content" extra. "type" says where it comes from and picks the
 * title: "1" a bulletin from Aletr_NoticeActivity (HTML content), "2" a shipping line's
 * description (HTML, titled with the "courierName" extra), "10" the tariff and "11" the indemnity
 * help page, whose Content is the page's address.
 */
public class AletrNoticedsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private ProgressBar progressBar1;
    private WebView wvPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_noticeds);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        progressBar1 = findViewById(R.id.progressBar1);
        wvPage = findViewById(R.id.wv_page);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);

        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String content = intent.getStringExtra("Content");
        Log.e("321", "-----  type " + type + "   Content " + content);
        if ("2".equals(type)) {
            toptitle.setText(intent.getStringExtra("courierName"));
        } else if ("10".equals(type)) {
            toptitle.setText("参考关税");
        } else if ("11".equals(type)) {
            toptitle.setText("赔偿说明");
        } else {
            toptitle.setText(R.string.system_bulletin);
        }
        init(content);
    }

    private void init(String content) {
        WebSetting.register(wvPage);
        WebSettings webSetting = wvPage.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        wvPage.setWebChromeClient(new WebChromeClient() {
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
        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The help pages arrive as an address; bulletins and courier descriptions as markup.
        if (content.startsWith("http://") || content.startsWith("https://")) {
            wvPage.loadUrl(content);
        } else {
            wvPage.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
