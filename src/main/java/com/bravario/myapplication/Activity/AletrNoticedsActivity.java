package com.bravario.myapplication.Activity;

import android.text.TextUtils;
import android.webkit.WebView;

import com.bravario.myapplication.R;

/**
 * Shows one notice passed in the "Content" extra. "type" says where it comes from and picks the
 * title: "1" a bulletin from Aletr_NoticeActivity (HTML content), "2" a shipping line's
 * description (HTML, titled with the "courierName" extra), "10" the tariff and "11" the indemnity
 * help page, whose Content is the page's address. The page itself works as AletrMailActivity's.
 */
public class AletrNoticedsActivity extends AletrMailActivity {

    @Override
    protected String pageTitle() {
        String type = getIntent().getStringExtra("type");
        if ("2".equals(type)) {
            return getIntent().getStringExtra("courierName");
        } else if ("10".equals(type)) {
            return getString(R.string.transport_tariff);
        } else if ("11".equals(type)) {
            return getString(R.string.transport_indemnity);
        }
        return getString(R.string.system_bulletin);
    }

    @Override
    protected String pageUrl() {
        return getIntent().getStringExtra("Content");
    }

    @Override
    protected void load(WebView page, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The help pages arrive as an address; bulletins and courier descriptions as markup.
        if (content.startsWith("http://") || content.startsWith("https://")) {
            page.loadUrl(content);
        } else {
            page.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
