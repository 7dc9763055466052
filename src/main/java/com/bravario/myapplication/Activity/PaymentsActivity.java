/*
 * Lets the user pay one or more orders either from their account balance or by handing off to
 * PayplatformActivity. The amount, order ids, bill type and item count arrive in the intent, and
 * the bill type is also saved to preferences for PaycompletionActivity. Each resume fetches the
 * balance to label the balance option. A balance payment is two chained requests: balancePay
 * returns a bill id stored in bill_id, then callbackByApp confirms that bill and, on success,
 * opens the completion screen. One progress HUD is shared by all requests, and every callback
 * dismisses it.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Balance_Resp;
import com.bravario.myapplication.bean.Balance_Resp_josn;
import com.bravario.myapplication.bean.PayConfirm_Resp_josn;
import com.bravario.myapplication.bean.Paybalance_Resp;
import com.bravario.myapplication.bean.Paybalance_Resp_json;
import com.bravario.myapplication.bean.Payconfirm_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.Base64Utils;
import com.bravario.myapplication.utils.Md5Utils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 创建订单   付款  选择支付通道
 */
public class PaymentsActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.radiobutton1)
    RadioButton radiobutton1;
    @BindView(R.id.radiobutton2)
    RadioButton radiobutton2;
    @BindView(R.id.radiogroup1)
    RadioGroup radiogroup1;
    @BindView(R.id.tv_payment_money)
    TextView tvPaymentMoney;

    @BindView(R.id.bt_payment_use)
    Button btPaymentUse;
    @BindView(R.id.tv_payment_number)
    TextView tvPaymentNumber;
    /**
     * Amount received from the intent; it is formatted to two decimals both for display and for
     * the float sent to the server.
     */
    private double totalPrice;
    /**
     * Created in init and reused by the click handler, so init must run before any click.
     */
    private DecimalFormat df;
    /**
     * Two-decimal amount parsed back from the formatted string; this is the amount balancePay is
     * asked to charge.
     */
    private float fPrice;
    /**
     * Built once in onCreate and shown before each request.
     */
    private KProgressHUD kProgressHUD;
    /**
     * 订单编号
     */
    private String listb;
    /**
     * 用户id
     */
    private String customerid;
    /**
     * 账单id
     */
    private int bill_id;

    /**
     * 订单类型
     */
    private int bill_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // Binding happens before init, which writes into the bound text views.
        ButterKnife.bind(this);

        // Read once; every request body identifies the user by this value.
        customerid = SPUtil.getString(PaymentsActivity.this, "customerid");
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        init();
    }

    private void init() {
        Intent intent = getIntent();
        listb = intent.getStringExtra("order_ids");
        // Missing extras default to 0, which shows an amount of 0.00 and a cart count of 0.
        totalPrice = intent.getDoubleExtra("totalPrice", 0.0);
        int totalCount = intent.getIntExtra("totalCount", 0);
        bill_type = intent.getIntExtra("bill_type", 0);
        Log.e("str", "----------  bill_type2 " + bill_type);

        // Saved so PaycompletionActivity can pick its message without an intent extra.
        SPUtil.putObject(PaymentsActivity.this, "bill_type", bill_type);

        // Locale.US makes the decimal separator a dot. Under a locale that uses a comma, the text
        // would look like 3,14 and Float.parseFloat would throw. Example: a totalPrice of 3.14159
        // formats to "3.14", and fPrice becomes 3.14f.
        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        fPrice = Float.parseFloat(df.format(totalPrice));
        Log.e("sj", fPrice + "");

        tvBack.setText("购物车（" + totalCount + "）");
        toptitle.setText("付款");
        tvPaymentMoney.setText("应付金额：" + df.format(totalPrice));
        // listb is shown as received; the same string is later sent as the order ids.
        tvPaymentNumber.setText("订单编号：" + listb);
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.bt_payment_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_payment_use:
                // The checked radio button picks the payment path; if neither is checked, the
                // button does nothing.
                if (radiobutton1.getId() == radiogroup1.getCheckedRadioButtonId()) {
                    Gson gson = new Gson();
                    Paybalance_Resp_json paybalance_resp_json = new Paybalance_Resp_json();
                    paybalance_resp_json.setCustomer_id(customerid);
                    paybalance_resp_json.setBill_type(bill_type);
                    paybalance_resp_json.setAmount(fPrice);
                    paybalance_resp_json.setOids(listb);
                    paybalance_resp_json.setPlat("2");
                    String str = gson.toJson(paybalance_resp_json);
                    Log.e("str", "------" + str);
                    // The JSON is Base64-encoded and sent as param, and the signature below covers
                    // the route name and this encoded text.
                    String basestr = Base64Utils.getBase64(str);
                    Log.e("str", "------" + basestr);
                    // The signature t is the MD5 of a fixed prefix, the MD5 of
                    // "APP{app/pay/balancePay:param:<base64>:post}", and a fixed suffix. Changing
                    // the route string, the param text or either affix gives a different t.
                    String md5str = Md5Utils.getMD5Str32byte("<SIGN_SALT_PREFIX>" + Md5Utils.getMD5Str32byte("APP{app/pay/balancePay:param:" + basestr + ":post}") + "<SIGN_SALT_SUFFIX>");
                    Log.e("str", "------" + md5str);
                    //使用余额支付  json
                    kProgressHUD.show();
                    OkHttpUtils.post().url("https://www.shop.example/index.php?route=app/pay/balancePay")
                            .addParams("param", basestr)
                            .addParams("t", md5str)
                            .build()
                            .execute(new Callback<Paybalance_Resp>() {
                                @Override
                                public Paybalance_Resp parseNetworkResponse(Response response) throws Exception {
                                    // Reads the whole body once and maps it onto Paybalance_Resp
                                    // with Gson.
                                    String string = response.body().string();
                                    Log.e("str", "------" + string);
                                    Log.e("str", "----------  bill_type3 " + basestr);
                                    Gson gson = new Gson();
                                    Paybalance_Resp paybalance_resp = gson.fromJson(string, Paybalance_Resp.class);
                                    return paybalance_resp;
                                }

                                @Override
                                public void onError(Call call, Exception e) {
                                    kProgressHUD.dismiss();
                                    Utils.showToastInUI(PaymentsActivity.this, "连接服务器超时");
                                }

                                @Override
                                public void onResponse(Paybalance_Resp response) {
                                    kProgressHUD.dismiss();
                                    Paybalance_Resp.DataBean data = response.getData();
                                    int code = response.getCode();
                                    // Code 0 means the charge went through. The returned bill id
                                    // must be stored before inconfirm runs, because inconfirm
                                    // sends it.
                                    if (code == 0) {
                                        bill_id = data.getBill_id();
                                        Utils.showToastInUI(PaymentsActivity.this, "支付成功");
                                        //确认支付成功
                                        inconfirm();
                                    } else {
                                        Utils.showToastInUI(PaymentsActivity.this, "支付失败");
                                    }
                                }
                            });
                } else if (radiobutton2.getId() == radiogroup1.getCheckedRadioButtonId()) {
                    // The platform path passes the amount under the extra name totalPrice as a
                    // formatted string, not a double.
                    Intent intent = new Intent(PaymentsActivity.this, PayplatformActivity.class);
                    intent.putExtra("totalPrice", df.format(totalPrice));
                    intent.putExtra("listb", listb);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 确认支付成功
     */
    private void inconfirm() {
        // Second step of a balance payment: tells the server that the bill in bill_id was paid,
        // signed the same way as balancePay but with the callbackByApp route in the inner hash.
        Gson gson = new Gson();
        PayConfirm_Resp_josn payConfirm_resp_josn = new PayConfirm_Resp_josn();
        payConfirm_resp_josn.setCustomer_id(customerid);
        payConfirm_resp_josn.setBill_id(bill_id);
        String str = gson.toJson(payConfirm_resp_josn);
        Log.e("str", "------" + str);
        String basestr = Base64Utils.getBase64(str);
        Log.e("str", "------" + basestr);
        String md5str = Md5Utils.getMD5Str32byte("<SIGN_SALT_PREFIX>" + Md5Utils.getMD5Str32byte("APP{app/pay/callbackByApp:param:" + basestr + ":post}") + "<SIGN_SALT_SUFFIX>");
        Log.e("str", "------" + md5str);

        kProgressHUD.show();
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=app/pay/callbackByApp")
                .addParams("param", basestr)
                .addParams("t", md5str)
                .build()
                .execute(new Callback<Payconfirm_Resp>() {
                    @Override
                    public Payconfirm_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("str", "------" + string);

                        Gson gson = new Gson();
                        Payconfirm_Resp payconfirm_resp = gson.fromJson(string, Payconfirm_Resp.class);
                        return payconfirm_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(PaymentsActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Payconfirm_Resp response) {
                        kProgressHUD.dismiss();
                        int code = response.getCode();
                        // Only a confirmed bill leads to the completion screen. This activity
                        // finishes so that pressing back does not return to the payment form.
                        if (code == 0) {
                            Intent intent = new Intent(PaymentsActivity.this, PaycompletionActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Utils.showToastInUI(PaymentsActivity.this, "确认支付失败");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance on every resume, including the return from PayplatformActivity, so
        // the balance label stays current.
        inbalance();
    }

    /**
     * 获取余额
     */
    private void inbalance() {
        // Unlike the two payment requests, the balance query posts the plain JSON as param, with
        // no Base64 encoding and no t signature.
        Gson gson = new Gson();
        Balance_Resp_josn balance_resp_josn = new Balance_Resp_josn();
        balance_resp_josn.setCustomerId(customerid);
        String str = gson.toJson(balance_resp_josn);
        //余额
        kProgressHUD.show();
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=app/order/getBalance")
                .addParams("param", str)
                .build()
                .execute(new Callback<Balance_Resp>() {
                    @Override
                    public Balance_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("str", "------" + string);
                        Gson gson = new Gson();
                        Balance_Resp balance_resp = gson.fromJson(string, Balance_Resp.class);
                        return balance_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(PaymentsActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Balance_Resp response) {
                        kProgressHUD.dismiss();
                        Balance_Resp.DataBean data = response.getData();
                        int resultCode = data.getResultCode();
                        // This endpoint reports success as resultCode 1 inside data, not as a
                        // top-level code 0 like the payment endpoints.
                        if (resultCode == 1) {
                            String balance = data.getResult().getBalance();
                            // The balance string is shown exactly as the server sent it, without
                            // reformatting.
                            radiobutton1.setText("使用账户余额支付（余额" + balance + "）");
                        } else {
                            Utils.showToastInUI(PaymentsActivity.this, "获取余额失败");
                        }
                    }
                });
    }
}
