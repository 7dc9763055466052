/*
 * Shows the order number and yuan total passed in the intent under three platform tabs, fetches
 * the dollar rate and PayPal fee at start, and on a pay button press runs two server calls in
 * order: createBill, whose bill_id is stored, then callbackByApp with that id. Only code 0 on the
 * second call opens PaycompletionActivity and closes this screen; every other outcome shows a
 * toast and leaves it open. rate, fee and bill_id are the state shared between these calls and the
 * display, and PayPal payment waits for a positive rate while Alipay and WeChat Pay do not. Each
 * request sends the Base64 of a JSON body as param and a signature over route and body as t.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.PayConfirm_Resp_josn;
import com.bravario.myapplication.bean.Paybalance_Resp;
import com.bravario.myapplication.bean.Paycreatebill_Resp_josn;
import com.bravario.myapplication.bean.Payconfirm_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.Base64Utils;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.Md5Utils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付平台：PayPal、支付宝、微信支付，显示人民币金额、汇率和美元金额
 */
public class PayplatformActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.bt_pay_paypal)
    Button btPayPaypal;
    @BindView(R.id.bt_pay_alipay)
    Button btPayAlipay;
    @BindView(R.id.bt_pay_weChat)
    Button btPayWeChat;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_payplatform_number_paypal)
    TextView tvPayplatformNumberPaypal;
    @BindView(R.id.tv_payplatform_rmb_paypal)
    TextView tvPayplatformRmbPaypal;
    @BindView(R.id.tv_payplatform_loss_paypal)
    TextView tvPayplatformLossPaypal;
    @BindView(R.id.tv_payplatform_exchange_paypal)
    TextView tvPayplatformExchangePaypal;
    @BindView(R.id.tv_payplatformt_greenback_paypal)
    TextView tvPayplatformtGreenbackPaypal;
    @BindView(R.id.bt_payplatform_paypal)
    Button btPayplatformPaypal;
    @BindView(R.id.ll_payplatform_paypal)
    LinearLayout llPayplatformPaypal;
    @BindView(R.id.tv_payplatform_number_alipay)
    TextView tvPayplatformNumberAlipay;
    @BindView(R.id.tv_payplatform_rmb_alipay)
    TextView tvPayplatformRmbAlipay;
    /**
     * Bound to the id tv_payplatform_loss_alipay: Alipay has no fee, so that view shows the rate.
     */
    @BindView(R.id.tv_payplatform_loss_alipay)
    TextView tvPayplatformExchangeAlipay;
    @BindView(R.id.tv_payplatformt_greenback_alipay)
    TextView tvPayplatformtGreenbackAlipay;
    @BindView(R.id.bt_payplatform_alipay)
    Button btPayplatformAlipay;
    @BindView(R.id.ll_payplatform_alipay)
    LinearLayout llPayplatformAlipay;
    @BindView(R.id.tv_payplatform_number_weChat)
    TextView tvPayplatformNumberWeChat;
    @BindView(R.id.tv_payplatform_rmb_wechat)
    TextView tvPayplatformRmbWechat;
    /**
     * Bound to the id tv_payplatform_loss_wechat, as for Alipay.
     */
    @BindView(R.id.tv_payplatform_loss_wechat)
    TextView tvPayplatformExchangeWechat;
    @BindView(R.id.tv_payplatformt_greenback_wechat)
    TextView tvPayplatformtGreenbackWechat;
    @BindView(R.id.bt_payplatform_wechat)
    Button btPayplatformWechat;
    @BindView(R.id.ll_payplatform_weChat)
    LinearLayout llPayplatformWeChat;

    /**
     * Shown at the start of each request and dismissed in both its error and response callbacks,
     * so in the createBill-then-confirm chain it covers one call at a time.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Built with Locale.US so the decimal separator is always a dot: increatebill parses df's own
     * output with Float.parseFloat, which would fail on a comma.
     */
    private DecimalFormat df;
    /**
     * Read from SP once in onCreate and sent with all three requests.
     */
    private String customerid;
    /**
     * 订单编号
     */
    private String listb;
    /**
     * 人民币金额
     */
    private double totalPrice;
    /**
     * 订单类型, written to SP by PaymentsActivity; PaycompletionActivity reads it from there too.
     */
    private int bill_type;
    /**
     * Yuan per US dollar, and the PayPal fee in percent of the amount.
     */
    private double rate;
    private double fee;
    /**
     * Set from the createBill reply and read by inconfirm; every later createBill overwrites it.
     */
    private int bill_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payplatform);
        // Binding must follow setContentView, since it looks the views up in the layout just set.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        customerid = SPUtil.getString(this, "customerid");
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.home_loading_wait))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // The pattern gives at least one integer digit and exactly two decimals, e.g. 0.5 becomes
        // "0.50" and 1234.567 becomes "1234.57".
        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

        Intent intent = getIntent();
        listb = intent.getStringExtra("listb");
        // The total arrives as a String extra and is parsed here, with 0 given as the default.
        totalPrice = ConvertUtil.convertToDouble(intent.getStringExtra("totalPrice"), 0);
        bill_type = SPUtil.getInt(this, "bill_type");

        toptitle.setText(R.string.shopping_choose_platform);
        tvPayplatformNumberPaypal.setText(getString(R.string.shopping_order_number_value, listb));
        tvPayplatformNumberAlipay.setText(getString(R.string.shopping_order_number_value, listb));
        tvPayplatformNumberWeChat.setText(getString(R.string.shopping_order_number_value, listb));
        tvPayplatformRmbPaypal.setText(getString(R.string.shopping_cny_value, df.format(totalPrice)));
        tvPayplatformRmbAlipay.setText(getString(R.string.shopping_cny_value, df.format(totalPrice)));
        tvPayplatformRmbWechat.setText(getString(R.string.shopping_cny_value, df.format(totalPrice)));
        // The PayPal tab is shown first; the fee, rate and dollar lines stay unset until the rate
        // request succeeds and calls showRate.
        showPlatform(1);
        inrate();
    }

    /**
     * The salted signature that every app/pay route checks, made like PaymentsActivity's.
     */
    private String sign(String route, String basestr) {
        // MD5 of "APP{route:param:basestr:post}", then MD5 again of that hex digest between the
        // two salts; every caller passes the same route string it puts in its request address.
        return Md5Utils.getMD5Str32byte("<SIGN_SALT_PREFIX>" + Md5Utils.getMD5Str32byte("APP{" + route + ":param:" + basestr + ":post}") + "<SIGN_SALT_SUFFIX>");
    }

    /**
     * PayPal adds its fee before conversion; Alipay and WeChat Pay convert the amount alone.
     */
    private double paypalLoss() {
        // The fee is a percentage of the yuan total, e.g. total 100 and fee 4 give 4 yuan.
        return totalPrice * fee / 100;
    }

    private double greenback(double rmb) {
        // Converts yuan to dollars; while rate is 0 (not loaded yet, or the request failed) it
        // returns 0 rather than dividing by zero. 104 yuan at rate 6.5 gives 16.
        return rate > 0 ? rmb / rate : 0;
    }

    /**
     * 1 PayPal, 2 Alipay, 3 WeChat Pay; the same numbers are sent as pay_type.
     */
    private void showPlatform(int payType) {
        // Exactly one panel is visible and one tab selected for payType 1 to 3; any other value
        // hides all three panels.
        llPayplatformPaypal.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
        llPayplatformAlipay.setVisibility(payType == 2 ? View.VISIBLE : View.GONE);
        llPayplatformWeChat.setVisibility(payType == 3 ? View.VISIBLE : View.GONE);
        btPayPaypal.setSelected(payType == 1);
        btPayAlipay.setSelected(payType == 2);
        btPayWeChat.setSelected(payType == 3);
    }

    private void showRate() {
        // The fee line gets the fee amount and the percent, e.g. "4.00" and "4.00"; the rate lines
        // use String.valueOf, so 6.5 shows unformatted as "6.5".
        tvPayplatformLossPaypal.setText(getString(R.string.shopping_fee_value, df.format(paypalLoss()), df.format(fee)));
        tvPayplatformExchangePaypal.setText(getString(R.string.shopping_rate_value, String.valueOf(rate)));
        tvPayplatformExchangeAlipay.setText(getString(R.string.shopping_rate_value, String.valueOf(rate)));
        tvPayplatformExchangeWechat.setText(getString(R.string.shopping_rate_value, String.valueOf(rate)));
        // PayPal's dollar figure covers total plus fee, while Alipay and WeChat Pay convert the
        // total alone: with total 100, fee 4 and rate 6.5 that is 104 / 6.5 = 16.00 against 100 /
        // 6.5 = 15.38.
        tvPayplatformtGreenbackPaypal.setText(getString(R.string.shopping_usd_value, df.format(greenback(totalPrice + paypalLoss()))));
        tvPayplatformtGreenbackAlipay.setText(getString(R.string.shopping_usd_value, df.format(greenback(totalPrice))));
        tvPayplatformtGreenbackWechat.setText(getString(R.string.shopping_usd_value, df.format(greenback(totalPrice))));
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.bt_pay_paypal, R.id.bt_pay_alipay, R.id.bt_pay_weChat, R.id.bt_payplatform_paypal, R.id.bt_payplatform_alipay, R.id.bt_payplatform_wechat})
    public void onViewClicked(View view) {
        // The bt_pay_ tab buttons only switch panels; the three bt_payplatform_ buttons start
        // payment.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_pay_paypal:
                showPlatform(1);
                break;
            case R.id.bt_pay_alipay:
                showPlatform(2);
                break;
            case R.id.bt_pay_weChat:
                showPlatform(3);
                break;
            case R.id.bt_payplatform_paypal:
                // PayPal is charged in dollars, so without a rate there is no amount to send; the
                // rate is requested again and the user has to press pay once more.
                if (rate <= 0) {
                    Utils.showToastInUI(PayplatformActivity.this, getString(R.string.shopping_rate_failed));
                    inrate();
                    break;
                }
                // With total 100, fee 4 and rate 6.5 this sends money "16.00".
                increatebill(1, df.format(greenback(totalPrice + paypalLoss())));
                break;
            case R.id.bt_payplatform_alipay:
                // Alipay and WeChat Pay are charged the yuan total, so they go ahead whether or
                // not the rate has loaded.
                increatebill(2, df.format(totalPrice));
                break;
            case R.id.bt_payplatform_wechat:
                increatebill(3, df.format(totalPrice));
                break;
        }
    }

    /**
     * 获取汇率和PayPal手续费
     */
    private void inrate() {
        Map<String, String> params = new HashMap<>();
        // Only the customer id is sent, serialized to JSON and Base64-encoded as the param value.
        params.put("customer_id", customerid);
        String basestr = Base64Utils.getBase64(new Gson().toJson(params));
        kProgressHUD.show();
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=app/pay/getRate")
                .addParams("param", basestr)
                .addParams("t", sign("app/pay/getRate", basestr))
                .build()
                .execute(new Callback<RateResp>() {
                    @Override
                    public RateResp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("str", "------" + string);
                        return new Gson().fromJson(string, RateResp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(PayplatformActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(RateResp response) {
                        kProgressHUD.dismiss();
                        // rate and fee change only on code 0; on another code or an error they
                        // keep their earlier values, which are 0 until a first success.
                        if (response.code == 0) {
                            // rate and fee come as strings and are parsed here, with 0 given as
                            // the default.
                            rate = ConvertUtil.convertToDouble(response.data.rate, 0);
                            fee = ConvertUtil.convertToDouble(response.data.fee, 0);
                            showRate();
                        } else {
                            Utils.showToastInUI(PayplatformActivity.this, getString(R.string.shopping_rate_failed));
                        }
                    }
                });
    }

    /**
     * 创建支付账单. money is what the platform charges: dollars for PayPal, yuan for the others.
     * The platform's own page is not part of the app; the bill is then checked with the server,
     * which only confirms it once the platform has reported it paid.
     */
    private void increatebill(int payType, String money) {
        Paycreatebill_Resp_josn paycreatebill = new Paycreatebill_Resp_josn();
        paycreatebill.setCustomer_id(customerid);
        // amount is the yuan total for every platform, rounded to two decimals by df before
        // becoming a float, while money carries the platform's own charge.
        paycreatebill.setAmount(Float.parseFloat(df.format(totalPrice)));
        paycreatebill.setPlat("2");
        paycreatebill.setBill_type(bill_type);
        paycreatebill.setPay_type(payType);
        paycreatebill.setMoney(money);
        // The order number from the intent goes out as oids.
        paycreatebill.setOids(listb);
        String str = new Gson().toJson(paycreatebill);
        Log.e("str", "------" + str);
        String basestr = Base64Utils.getBase64(str);
        kProgressHUD.show();
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=app/pay/createBill")
                .addParams("param", basestr)
                .addParams("t", sign("app/pay/createBill", basestr))
                .build()
                .execute(new Callback<Paybalance_Resp>() {
                    @Override
                    public Paybalance_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("str", "------" + string);
                        return new Gson().fromJson(string, Paybalance_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(PayplatformActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Paybalance_Resp response) {
                        kProgressHUD.dismiss();
                        if (response.getCode() == 0) {
                            // The bill id is stored for inconfirm, which starts right away;
                            // nothing from the user is needed between the two calls.
                            bill_id = response.getData().getBill_id();
                            inconfirm();
                        } else {
                            Utils.showToastInUI(PayplatformActivity.this, getString(R.string.shopping_bill_failed));
                        }
                    }
                });
    }

    /**
     * 确认支付：code 0 only for a bill the platform has paid.
     */
    private void inconfirm() {
        PayConfirm_Resp_josn payConfirm_resp_josn = new PayConfirm_Resp_josn();
        payConfirm_resp_josn.setCustomer_id(customerid);
        // Uses the bill_id stored by the latest successful createBill.
        payConfirm_resp_josn.setBill_id(bill_id);
        String str = new Gson().toJson(payConfirm_resp_josn);
        String basestr = Base64Utils.getBase64(str);
        kProgressHUD.show();
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=app/pay/callbackByApp")
                .addParams("param", basestr)
                .addParams("t", sign("app/pay/callbackByApp", basestr))
                .build()
                .execute(new Callback<Payconfirm_Resp>() {
                    @Override
                    public Payconfirm_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("str", "------" + string);
                        return new Gson().fromJson(string, Payconfirm_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(PayplatformActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Payconfirm_Resp response) {
                        kProgressHUD.dismiss();
                        // finish after starting the completion screen keeps Back from returning to
                        // this payment screen.
                        if (response.getCode() == 0) {
                            startActivity(new Intent(PayplatformActivity.this, PaycompletionActivity.class));
                            finish();
                        } else {
                            // The screen stays; a new pay press goes through createBill again and
                            // replaces bill_id.
                            Utils.showToastInUI(PayplatformActivity.this, getString(R.string.shopping_pay_not_finished));
                        }
                    }
                });
    }

    /**
     * Reply of app/pay/getRate: code 0 with data.rate (yuan per dollar) and data.fee (PayPal fee in
     * percent).
     */
    static class RateResp {
        /**
         * Gson fills these fields by name from the reply JSON, so they must keep the reply's key
         * names.
         */
        int code;
        Data data;

        static class Data {
            /**
             * Kept as strings here and turned into numbers in onResponse.
             */
            String rate;
            String fee;
        }
    }
}
