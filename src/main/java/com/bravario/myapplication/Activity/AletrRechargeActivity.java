/*
 * Collects a top-up amount and one payment method, posts them to the recharge route, and opens the
 * result screen with the status the server returns. The text watcher keeps the amount shown on the
 * PayPal row in step with the field. selectMethod keeps the three check boxes and the method field
 * in agreement, and the submit branch validates the input before inrecharge sends anything.
 * Replies are parsed into AletrpaymentActivity.PayResp, the same shape the payment screen uses.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账户充值：输入金额，选择PayPal、支付宝或微信支付，结果在AletrRecsuccessActivity显示。
 */
public class AletrRechargeActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.et_recharge)
    EditText etRecharge;
    @BindView(R.id.tv_paypal_money)
    TextView tvPaypalMoney;
    @BindView(R.id.tv_paypal)
    TextView tvPaypal;
    @BindView(R.id.tv_paypal_content)
    TextView tv_paypal_content;
    @BindView(R.id.id_paypal_rechargechbx)
    CheckBox idPaypalRechargechbx;
    @BindView(R.id.rl_recharge_paypal)
    RelativeLayout rlRechargePaypal;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.id_alipay_rechargechbx)
    CheckBox idAlipayRechargechbx;
    @BindView(R.id.rl_recharge_alipay)
    RelativeLayout rlRechargeAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.id_wechat_rechargechbx)
    CheckBox idWechatRechargechbx;
    @BindView(R.id.rl_recharge_wechat)
    RelativeLayout rlRechargeWechat;
    @BindView(R.id.bt_recharge_use)
    Button btRechargeUse;
    @BindView(R.id.ll_paypal_pay)
    LinearLayout ll_paypal_pay;

    private String customerid;
    private String token;
    private KProgressView loadinProgress;
    /**
     * Display format only. It follows the device locale, while the amount that is sent is
     * formatted separately with a point as separator.
     */
    private DecimalFormat df;
    /**
     * "paypal", "alipay" or "wechat"; empty until a row is tapped. The server is sent the same word.
     */
    private String method = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletrrecharge);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Accounts_prepaid);

        customerid = SPUtil.getString(this, "customerid");
        loadinProgress = new KProgressView(this, true);
        // At least one integer digit and exactly two decimals: 5 shows as 5.00 and 0.5 as 0.50.
        df = new DecimalFormat("######0.00");
        ll_paypal_pay.setVisibility(View.GONE);
        tv_paypal_content.setText(R.string.shopping_paypal_recharge_text);

        // The PayPal row shows the amount that will be charged there as it is typed.
        etRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. ConvertUtil is given 0 for text it cannot read as a
                // number.
                tvPaypalMoney.setText("¥" + df.format(ConvertUtil.convertToDouble(s.toString(), 0)));
            }
        });
        // Sets the first ¥0.00 before anything is typed, since the watcher only runs on edits.
        tvPaypalMoney.setText("¥" + df.format(0));
    }

    /**
     * Checks the box of the chosen row and clears the others, so only one method is chosen.
     */
    private void selectMethod(String m) {
        method = m;
        // A word that matches none of the three clears every box.
        idPaypalRechargechbx.setChecked(m.equals("paypal"));
        idAlipayRechargechbx.setChecked(m.equals("alipay"));
        idWechatRechargechbx.setChecked(m.equals("wechat"));
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.rl_recharge_paypal, R.id.rl_recharge_alipay, R.id.rl_recharge_wechat, R.id.bt_recharge_use, R.id.tv_paypal_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_recharge_paypal:
                selectMethod("paypal");
                break;
            case R.id.rl_recharge_alipay:
                selectMethod("alipay");
                break;
            case R.id.rl_recharge_wechat:
                selectMethod("wechat");
                break;
            case R.id.tv_paypal_use:
                // Shows or hides the PayPal notes.
                if (ll_paypal_pay.getVisibility() == View.VISIBLE) {
                    ll_paypal_pay.setVisibility(View.GONE);
                } else {
                    ll_paypal_pay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_recharge_use:
                double amount = ConvertUtil.convertToDouble(etRecharge.getText().toString().trim(), 0);
                // The checks run in order, amount first and then method. Any amount read as under
                // 0.01, including 0 and negative values, is refused.
                if (amount < 0.01) {
                    Utils.showToastInUI(this, getString(R.string.account_recharge_amount_hint));
                } else if (TextUtils.isEmpty(method)) {
                    Utils.showToastInUI(this, getString(R.string.shopping_please_choose_payment));
                } else {
                    // A separate Locale.US format gives the server a point and two decimals, so an
                    // entry of 12.5 is sent as 12.50.
                    inrecharge(new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount));
                }
                break;
        }
    }

    /**
     * Opens a top-up with the chosen provider and shows its status on the result screen. This
     * screen stays open so that a top-up that was not paid can be tried again.
     */
    private void inrecharge(String amount) {
        // Both callbacks dismiss the progress, so each request ends with it hidden.
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/recharge")
                .addParams("customer_id", customerid)
                .addParams("amount", amount)
                .addParams("method", method)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<AletrpaymentActivity.PayResp>() {
                    @Override
                    public AletrpaymentActivity.PayResp parseNetworkResponse(Response response) throws Exception {
                        // parseNetworkResponse reads and parses the body. onResponse and onError
                        // then act on the result and update the views.
                        String body = response.body().string();
                        Log.e("321", "------  recharge " + body);
                        return new Gson().fromJson(body, AletrpaymentActivity.PayResp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrRechargeActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(AletrpaymentActivity.PayResp response) {
                        loadinProgress.dismiss();
                        // Only code 1 goes on. Code 0 shows the server's message, and -1 calls
                        // Apitoken.gettoken and reports an expired session. Other codes do nothing
                        // beyond hiding the progress.
                        if (response.code == 1) {
                            // pay_status uses the result screen's codes: 1 paid, 2 awaiting the
                            // funds, 0 not paid.
                            Intent intent = new Intent(AletrRechargeActivity.this, AletrRecsuccessActivity.class);
                            // On code 1, result is read without a null check, so a success reply
                            // from this route must carry it.
                            intent.putExtra("code", response.result.pay_status);
                            startActivity(intent);
                        } else if (response.code == 0) {
                            Utils.showToastInUI(AletrRechargeActivity.this, response.msg);
                        } else if (response.code == -1) {
                            Apitoken.gettoken(AletrRechargeActivity.this);
                            Utils.showToastInUI(AletrRechargeActivity.this, getString(R.string.session_expired));
                        }
                    }
                });
    }
}
