/*
 * Shows a splash screen that first asks for consent to an agreement. After consent it requests a
 * token, reports the policy grant to MobSDK and schedules navigation three seconds later. Consent
 * is stored under "agree" through SPUtil, and when it already equals "1" the consent view is
 * skipped. When the delay ends, the handler opens GuideActivity if the "isFirstIn" flag in
 * "first_pref" is missing or true, and MainActivity otherwise; either way the splash finishes.
 * Pending messages are dropped in onDestroy so navigation never fires from a destroyed splash.
 */
package com.bravario.myapplication.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Aletr_config_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.RegistrationTipsView;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends Activity {
    /**
     * Delay in milliseconds between init and the message that navigates away.
     */
    private static final long SPLASH_DELAY_MILLIS = 3000;
    /**
     * Preferences file that init reads for the "isFirstIn" flag.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    /**
     * 去引导页
     */
    private static final int GO_GUIDE = 1001;
    private ImageView iv;
    /**
     * Starts false but is overwritten in init before it is read.
     */
    boolean isFirstIn = false;
    /**
     * Receives the delayed GO_GUIDE and GO_HOME messages from init. Any other message code is
     * passed to the base handler without action.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_GUIDE:
                    goGuide();
                    break;
                case GO_HOME:
                    goHome();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        AppManager.getAppManager().addActivity(this);
        iv = findViewById(R.id.iv);
        // The null check covers a first launch with nothing stored. Any value other than "1" shows
        // the consent view again.
        String agree = (String) SPUtil.getString(SplashActivity.this, "agree");

        if (agree != null && agree.equals("1")){
            intoken();
        }else {
            initRegistrationTips();
        }


    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending message. Leaving during the 3000 ms wait therefore
        // starts neither MainActivity nor GuideActivity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    private void initRegistrationTips() {
        // The view gets this activity both as context and as host. Its three callbacks decide what
        // happens next.
        RegistrationTipsView registrationTipsView = new RegistrationTipsView(this, SplashActivity.this);
        registrationTipsView.setRegistrationTipsClickInterface(new RegistrationTipsView.RegistrationTipsViewClickInterface() {
            @Override
            public void registrationAgreementOnClickListener() {//协议
                // Stores Shop_url.member under "Mail" and passes type "5" before opening
                // ShopGuideActivity for the agreement.
                SPUtil.putObject(SplashActivity.this, "Mail", Shop_url.member);
                Intent intent = new Intent(SplashActivity.this, ShopGuideActivity.class);
                intent.putExtra("type", "5");
                startActivity(intent);
            }

            @Override
            public void registrationTipsAgreeOnClickListener() {//同意
                // Consent is saved before intoken so the next launch goes straight to intoken from
                // onCreate.
                SPUtil.putObject(SplashActivity.this, "agree", "1");
                intoken();

                // Only logs each launch extra; navigation does not depend on it.
                if (getIntent().getExtras() != null) {
                    for (String key : getIntent().getExtras().keySet()) {
                        Object value = getIntent().getExtras().get(key);
                        Log.d("321", "------   Key: " + key + " Value: " + value);
                    }
                }
                Log.e("321", "------------   msg2  " + getString(R.string.msg_subscribed));
            }

            @Override
            public void registrationTipsDisagreeOnClickListener() {//不同意
                // Declining closes the splash without scheduling any navigation.
                finish();
            }
        });
    }

    private static final int GO_HOME = 1000;


    private void inconfig() {
        OkHttpUtils.post()
                .url("https://www.shop-host.example/index.php?route=api/tool/config")
                .build()
                .execute(new Callback<Aletr_config_Resp>() {

                    @Override
                    public Aletr_config_Resp parseNetworkResponse(Response response) throws Exception {
                        // A response body can be read only once, so it is kept in a string for
                        // both logging and Gson parsing.
                        String body = response.body().string();
                        Log.e("321", "-----------   body  " + body);

                        Gson gson = new Gson();
                        Aletr_config_Resp aletr_config_resp = gson.fromJson(body, Aletr_config_Resp.class);
                        return aletr_config_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("321", "-----------   e  " + e);
                        Utils.showToastInUI(SplashActivity.this, "连接服务器超时，请退出APP重试");
                    }

                    @Override
                    public void onResponse(Aletr_config_Resp response) {
                        // On code 1 the site is saved under "SERVER" even when empty, and only a
                        // non-empty site continues to intoken. Code 0 shows the server's message,
                        // and code -1 requests a new token and asks the user to retry. Any other
                        // code does nothing.
                        if (response.getCode() == 1) {
                            Aletr_config_Resp.ResultBean result = response.getResult();
                            String paypal_url = result.getPaypal_url();
                            String alipay_url = result.getAlipay_url();
                            String wxpay_url = result.getWxpay_url();
                            String site = result.getSite();
                            String dhpay_url = result.getDhpay_url();
                            String api_url = result.getApi_url();
                            Log.e("321", "-----  site " + site);

                            SPUtil.putObject(SplashActivity.this, "SERVER", site);
                            if (!TextUtils.isEmpty(site)) {
                                intoken();
                            } else {
                                Utils.showToastInUI(SplashActivity.this, "关键域名没拿到，请退出APP重试");

                            }
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(SplashActivity.this, response.getMsg());

                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(SplashActivity.this);
                            Utils.showToastInUI(SplashActivity.this, "token值不正确，请重试");

                        }
                    }
                });
    }

    /**
     * Common step after consent: request a token through Apitoken, then schedule navigation in
     * init.
     */
    private void intoken() {
        Apitoken.gettoken(SplashActivity.this);
        init();
    }

    private void init() {
        // Reports the policy grant to MobSDK before the navigation message is queued.
        MobSDK.submitPolicyGrantResult(true);
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        //取得相应的值，如果没有该值，说明还未写入，用true作为默认值
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        //判断程序与第几次运行，如果是第一次运行则跳转到引导界面，否则跳转到主界面
        if (!isFirstIn) {
            //3秒后跳转到主界面
            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        } else {
            // Example: on a fresh install there is no isFirstIn entry, so getBoolean returns the
            // default true, GO_GUIDE is sent and GuideActivity opens after 3000 ms.
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        }
    }

    private void goHome() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
        // Called after startActivity and finish so this transition uses the slide animations
        // instead of the default.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    }

    private void goGuide() {
        startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
