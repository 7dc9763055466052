/*
 * Shows the points rules page as HTML fetched from the server. onCreate shows the progress HUD at
 * once and calls integral(), which posts the saved api token. A code 1 reply's data is loaded into
 * the WebView as HTML, code 0 shows the server's message, and -1 refreshes the token and asks the
 * user to retry. The back controls close the screen.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.AlertIntegralDescriptionResp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class AletrIntegralDescriptionActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.webview_html)
    WebView webview;
    /**
     * Read in onCreate and then read again inside integral() just before the request.
     */
    private String token;
    private KProgressHUD kProgressHUD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_integral_description);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Integral_description);
        token = SPUtil.getString(AletrIntegralDescriptionActivity.this, "token");
        kProgressHUD = new KProgressHUD(AletrIntegralDescriptionActivity.this);
        // Unlike the letter screen, the HUD is shown here straight away and stays up until the
        // request's callback dismisses it.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        integral();
    }

    /**
     * Sends only api_token; the reply's code decides whether the page is rendered or a message is
     * shown.
     */
    private void integral() {
        token = SPUtil.getString(AletrIntegralDescriptionActivity.this, "token");

        Map<String, String> map = new HashMap<>();
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrIntegralDescriptionActivity.this,
                "https://www.store.example/index.php?route=api/reward/rule", map
                , new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        // Dismisses the spinner so a failed request does not leave the screen
                        // blocked.
                        kProgressHUD.dismiss();
                        Log.e("321", "-------- e " + e);
                        Utils.showToastInUI(AletrIntegralDescriptionActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String s) {
                        LogUtils.e("321", "----------  hah  " + s);
                        Gson gson = new Gson();
                        AlertIntegralDescriptionResp airp = gson.fromJson(s, AlertIntegralDescriptionResp.class);
                        kProgressHUD.dismiss();
                        if (airp.getCode() == 1) {
                            // The data is turned into a string with toString() and loaded as
                            // text/html in UTF-8, with a null base URL and history URL.
                            String data = airp.getData().toString();
                            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                        } else if (airp.getCode() == 0) {
                            Utils.showToastInUI(AletrIntegralDescriptionActivity.this, airp.getMsg());
                        } else if (airp.getCode() == -1) {
                            // The token is refreshed but the rules are not fetched again; the user
                            // has to reopen the screen. Other codes only dismiss the HUD.
                            Apitoken.gettoken(AletrIntegralDescriptionActivity.this);
                            Utils.showToastInUI(AletrIntegralDescriptionActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });

    }

    /**
     * The WebView has a click listener too, but its case does nothing, so only the two back
     * controls act.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.webview_html})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.webview_html:
                break;
        }
    }
}
