/*
 * Shows a bill, lets a goods order take a coupon and points off it, and pays the rest from the
 * balance or through a payment provider. onCreate reads the extras and init() lays out the amounts
 * and wires up the coupon row and points field. incouponintegral() then fetches the balance,
 * points, rate and coupons; until it answers, these are 0 and empty. Every change of coupon or
 * points passes through maxPoints and showPayable, which keep usePoints usable and payable at 0 or
 * more. The pay button sends payable, the coupon id and the points to the balance or platform
 * route, depending on the method chosen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.bravario.myapplication.bean.Aletr_Coupon_Integral_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付账单：选择余额、PayPal、支付宝、微信或DHpay支付。
 * Extras: bill (amount as a String), type ("1" goods order, "2" parcel freight, "4" difference or
 * photo fee), order_id (ArrayList of order ids; shipment ids for type "2"), and for type "2" the
 * coupon_total and reward_fee already taken off the freight. A coupon and points can be used on a
 * goods order (type "1") only.
 */
public class AletrpaymentActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_shopprice)
    TextView tvShopprice;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_copeprice)
    TextView tvCopeprice;
    @BindView(R.id.tv_paypal)
    TextView tvPaypal;
    @BindView(R.id.tv_paypal_instructions)
    TextView tv_paypal_instructions;
    @BindView(R.id.id_paypal_chbx)
    CheckBox idPaypalChbx;
    @BindView(R.id.rl_payment_paypal)
    RelativeLayout rlPaymentPaypal;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.id_alipay_chbx)
    CheckBox idAlipayChbx;
    @BindView(R.id.rl_payment_alipay)
    RelativeLayout rlPaymentAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.id_wechat_chbx)
    CheckBox idWechatChbx;
    @BindView(R.id.rl_payment_wechat)
    RelativeLayout rlPaymentWechat;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_instructions)
    TextView tv_balance_instructions;
    @BindView(R.id.id_balance_chbx)
    CheckBox idBalanceChbx;
    @BindView(R.id.rl_payment_balance)
    RelativeLayout rlPaymentBalance;
    @BindView(R.id.tv_unfold)
    TextView tvUnfold;
    @BindView(R.id.rl_peyment_unfold)
    RelativeLayout rlPeymentUnfold;
    @BindView(R.id.ll_payment_bt)
    LinearLayout llPaymentBt;
    @BindView(R.id.tv_payment_Currency)
    TextView tvPaymentCurrency;
    @BindView(R.id.tv_shopprice_way)
    TextView tvShoppriceWay;
    @BindView(R.id.tv_shopprice_66)
    TextView tvShopprice66;
    @BindView(R.id.tv_dhpay)
    TextView tvDhpay;
    @BindView(R.id.tv_dhpay_instructions)
    TextView tv_dhpay_instructions;
    @BindView(R.id.id_dhpay_chbx)
    CheckBox idDhpayChbx;
    @BindView(R.id.rl_payment_dhpay)
    RelativeLayout rlPaymentDhpay;
    @BindView(R.id.ll_paypal_pay)
    LinearLayout ll_paypal_pay;
    @BindView(R.id.ll_coupon_integral_use)
    LinearLayout ll_coupon_integral_use;
    @BindView(R.id.ll_coupon_use)
    LinearLayout ll_coupon_use;
    @BindView(R.id.tv_coupon_use_text)
    TextView tv_coupon_use_text;
    @BindView(R.id.tv_integral_price)
    TextView tv_integral_price;
    @BindView(R.id.et_integral_text)
    EditText et_integral_text;
    @BindView(R.id.tv_integral_use)
    TextView tv_integral_use;

    /**
     * AlterSelectCouponActivity answers this request with result code 200, not RESULT_OK.
     */
    private static final int SELECT_COUPON = 100;

    private String bill;
    private String type;
    /**
     * Sent comma-joined with every request: ids 12 and 15 go as "12,15".
     */
    private ArrayList<String> order_id;
    /**
     * Read only for type "2", where they are shown beside the freight rather than subtracted
     * again.
     */
    private String coupon_total;
    private String reward_fee;
    private String customerid;
    private String token;
    private KProgressView loadinProgress;
    private DecimalFormat df;

    /**
     * Billed amount before the coupon and points of this screen.
     */
    private double amount;
    /**
     * What is charged: amount less the coupon and the points.
     */
    private double payable;
    /**
     * Balance from the coupon_integral reply. Until the reply it is 0, so the balance row can only
     * be chosen if nothing is payable.
     */
    private double balance;
    /**
     * Points the customer holds, and how many points make ¥1.
     */
    private int points;
    /**
     * 0 until the reply arrives. With a rate of 0, maxPoints returns 0, so any typed points are
     * cut to 0. showPayable divides by the rate only when usePoints is above 0.
     */
    private int points_rate;
    /**
     * Points entered by the customer. The field's watcher keeps them at most maxPoints(), and they
     * are sent with both payment requests.
     */
    private int usePoints;
    /**
     * Starts empty rather than null, so the coupon row can check its size before the reply. It is
     * then replaced by the list in the reply.
     */
    private List<Aletr_Coupon_Integral_Resp.DataBean.CouponBean> couponData = new ArrayList<>();
    /**
     * The chosen coupon, null until one comes back from AlterSelectCouponActivity. Requests send
     * its coupon_id, or an empty value while it is null.
     */
    private Aletr_Coupon_Integral_Resp.DataBean.CouponBean coupon;
    /**
     * Chosen method: "balance", "paypal", "alipay", "wechat" or "dhpay"; empty until a row is
     * tapped. The server is sent the same word.
     */
    private String method = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletrpayment);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Registered so that the result screens can close this one by class.
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.shopping_pay_order_title);

        Intent intent = getIntent();
        bill = intent.getStringExtra("bill");
        type = intent.getStringExtra("type");
        order_id = intent.getStringArrayListExtra("order_id");
        coupon_total = intent.getStringExtra("coupon_total");
        reward_fee = intent.getStringExtra("reward_fee");
        Log.e("321", "------  bill " + bill + "  type " + type + "  order_id " + order_id);

        customerid = SPUtil.getString(this, "customerid");
        loadinProgress = new KProgressView(this, true);
        // A point as decimal separator on every device, since the amounts are also sent.
        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

        // init() sets amount, which incouponintegral() then sends, so init() must run first.
        init();
        incouponintegral();
    }

    private void init() {
        amount = ConvertUtil.convertToDouble(bill, 0);
        tvPaymentCurrency.setText("CNY");
        if ("2".equals(type)) {
            // The parcel's coupon and points were taken off when it was created; bill is what is
            // left. Both are shown under the full freight.
            double coupon2 = ConvertUtil.convertToDouble(coupon_total, 0);
            double reward2 = ConvertUtil.convertToDouble(reward_fee, 0);
            tv01.setText(R.string.shopping_parcel_freight_label);
            // For example, bill 80 with coupon_total 10 and reward_fee 5 shows a freight of
            // ¥95.00, while amount and the charge stay 80.
            tvShopprice.setText("¥" + df.format(amount + coupon2 + reward2));
            tvShoppriceWay.setVisibility(View.VISIBLE);
            tvShoppriceWay.setText(getString(R.string.shopping_coupon_off, df.format(coupon2)));
            tvShopprice66.setVisibility(View.VISIBLE);
            tvShopprice66.setText(getString(R.string.shopping_points_off, df.format(reward2)));
        } else {
            // Type "4" is labelled as an extra amount; type "1" and any other type are labelled as
            // an order amount.
            tv01.setText("4".equals(type) ? R.string.shopping_extra_amount_label : R.string.shopping_order_amount_label);
            tvShopprice.setText("¥" + df.format(amount));
            tvShoppriceWay.setVisibility(View.GONE);
            tvShopprice66.setVisibility(View.GONE);
        }
        // Goods orders show the coupon and points rows once the reply with them has come.
        ll_coupon_integral_use.setVisibility(View.GONE);

        // Balance and PayPal show first; the unfold row reveals the other methods.
        rlPaymentAlipay.setVisibility(View.GONE);
        rlPaymentWechat.setVisibility(View.GONE);
        rlPaymentDhpay.setVisibility(View.GONE);
        rlPeymentUnfold.setVisibility(View.VISIBLE);
        ll_paypal_pay.setVisibility(View.GONE);

        ll_coupon_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // couponData holds the reply's list. Before the reply arrives, or when the reply
                // has no coupons, the selector is not opened.
                if (couponData.size() == 0) {
                    Utils.showToastInUI(AletrpaymentActivity.this, getString(R.string.shopping_no_coupons));
                    return;
                }
                Intent intent = new Intent(AletrpaymentActivity.this, AlterSelectCouponActivity.class);
                intent.putExtra("couponData", (Serializable) couponData);
                startActivityForResult(intent, SELECT_COUPON);
            }
        });

        et_integral_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with 5000 points held, a rate of 100 and ¥90 left after the coupon, the
                // maximum is 5000, so typing 6000 rewrites the field to 5000.
                usePoints = ConvertUtil.convertToInt(s.toString(), 0);
                int max = maxPoints();
                // Too many points are cut back to the most that can be used; writing the text
                // again runs this once more with a value that passes.
                if (usePoints > max) {
                    usePoints = max;
                    et_integral_text.setText(String.valueOf(max));
                    // Puts the cursor back at the end of the rewritten text.
                    et_integral_text.setSelection(et_integral_text.getText().length());
                    return;
                }
                showPayable();
            }
        });
        // First charge with no coupon or points. Balance is still 0 here, so the note reports it
        // as too low for any charge above 0.
        showPayable();
    }

    /**
     * Most points usable now: no more than held, and no more than the amount left after the
     * coupon is worth.
     */
    private int maxPoints() {
        double left = amount - couponDiscount();
        // The rate turns money into points: ¥90 left at 100 points per ¥1 allows 9000 points. A
        // coupon worth at least the amount leaves 0.
        int byAmount = left > 0 ? (int) Math.floor(left * points_rate) : 0;
        return Math.min(points, byAmount);
    }

    private double couponDiscount() {
        // Read from the current coupon on every call, so a newly chosen coupon counts in the next
        // calculation.
        return coupon == null ? 0 : ConvertUtil.convertToDouble(coupon.getDiscount(), 0);
    }

    /**
     * Works out what is charged and shows it with the balance note. The coupon can exceed the
     * amount, so the charge stops at 0.
     */
    private void showPayable() {
        // Points become money at points_rate per ¥1. For example, 5000 points at 100 are ¥50, so a
        // ¥100 bill with a ¥10 coupon is charged ¥40.
        double pointsMoney = usePoints > 0 ? (double) usePoints / points_rate : 0;
        payable = amount - couponDiscount() - pointsMoney;
        if (payable < 0) {
            payable = 0;
        }
        tvCopeprice.setText("¥" + df.format(payable));
        tv_integral_price.setText("-¥" + df.format(pointsMoney));
        tvBalance.setText(R.string.shopping_pay_balance);
        // The note is rewritten on every call, so it always reflects the charge just computed.
        if (balance < payable) {
            tv_balance_instructions.setText(getString(R.string.shopping_balance_not_enough, df.format(balance)));
            // A balance that no longer covers the charge cannot stay chosen.
            if (method.equals("balance")) {
                // Clearing goes through selectMethod so the box is unchecked too, and a method
                // must be chosen again before paying.
                selectMethod("");
            }
        } else {
            tv_balance_instructions.setText(getString(R.string.shopping_balance_available, df.format(balance)));
        }
    }

    /**
     * Checks the box of the chosen row and clears the others, so only one method is chosen.
     */
    private void selectMethod(String m) {
        method = m;
        idBalanceChbx.setChecked(m.equals("balance"));
        idPaypalChbx.setChecked(m.equals("paypal"));
        idAlipayChbx.setChecked(m.equals("alipay"));
        idWechatChbx.setChecked(m.equals("wechat"));
        idDhpayChbx.setChecked(m.equals("dhpay"));
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.rl_payment_paypal, R.id.rl_payment_alipay, R.id.rl_payment_wechat, R.id.rl_payment_balance, R.id.rl_peyment_unfold, R.id.ll_payment_bt, R.id.rl_payment_dhpay, R.id.tv_paypal_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_payment_balance:
                // Checked against the current charge, so the balance can become selectable once a
                // coupon or points lower the charge.
                if (balance < payable) {
                    Utils.showToastInUI(this, getString(R.string.shopping_balance_too_low));
                } else {
                    selectMethod("balance");
                }
                break;
            case R.id.rl_payment_paypal:
                selectMethod("paypal");
                break;
            case R.id.rl_payment_alipay:
                selectMethod("alipay");
                break;
            case R.id.rl_payment_wechat:
                selectMethod("wechat");
                break;
            case R.id.rl_payment_dhpay:
                selectMethod("dhpay");
                break;
            case R.id.rl_peyment_unfold:
                // Unfolding only goes one way: once the other rows are shown, the unfold row is
                // hidden and nothing folds them back.
                rlPaymentAlipay.setVisibility(View.VISIBLE);
                rlPaymentWechat.setVisibility(View.VISIBLE);
                rlPaymentDhpay.setVisibility(View.VISIBLE);
                rlPeymentUnfold.setVisibility(View.GONE);
                break;
            case R.id.tv_paypal_use:
                // Shows or hides the PayPal notes.
                if (ll_paypal_pay.getVisibility() == View.VISIBLE) {
                    ll_paypal_pay.setVisibility(View.GONE);
                } else {
                    ll_paypal_pay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_payment_bt:
                // The method picks the route. "balance" goes to inbalancepay; every other chosen
                // word goes to inplatform, which sends the word as method.
                if (TextUtils.isEmpty(method)) {
                    Utils.showToastInUI(this, getString(R.string.shopping_please_choose_payment));
                } else if (method.equals("balance")) {
                    inbalancepay();
                } else {
                    inplatform();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, such as leaving the selector without choosing, keeps
        // the coupon as it was.
        if (requestCode == SELECT_COUPON && resultCode == 200) {
            coupon = (Aletr_Coupon_Integral_Resp.DataBean.CouponBean) data.getSerializableExtra("couponModel");
            // The row shows the coupon's name and its discount as the server wrote it, without
            // passing it through df.
            tv_coupon_use_text.setText(coupon.getName() + "  -¥" + coupon.getDiscount());
            // The coupon leaves less to pay with points; recheck the points already typed.
            if (usePoints > maxPoints()) {
                // Setting the text runs the points watcher, which puts the new value into
                // usePoints before the showPayable call below.
                et_integral_text.setText(String.valueOf(maxPoints()));
            }
            showPayable();
        }
    }

    /**
     * Balance, points and the coupons usable on this bill.
     */
    private void incouponintegral() {
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        // The amount sent is the bill before any coupon or points.
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/payment/coupon_integral")
                .addParams("customer_id", customerid)
                .addParams("type", type)
                .addParams("order_id", TextUtils.join(",", order_id))
                .addParams("amount", df.format(amount))
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_Coupon_Integral_Resp>() {
                    @Override
                    public Aletr_Coupon_Integral_Resp parseNetworkResponse(Response response) throws Exception {
                        String body = response.body().string();
                        Log.e("321", "------  coupon_integral " + body);
                        return new Gson().fromJson(body, Aletr_Coupon_Integral_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrpaymentActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Aletr_Coupon_Integral_Resp response) {
                        loadinProgress.dismiss();
                        // On code 1, balance, points and rate are taken for every bill type, but
                        // the coupon and points rows are shown only for goods orders.
                        if (response.getCode() == 1) {
                            Aletr_Coupon_Integral_Resp.DataBean data = response.getData();
                            balance = ConvertUtil.convertToDouble(data.getBalance(), 0);
                            points = ConvertUtil.convertToInt(data.getPoints(), 0);
                            points_rate = ConvertUtil.convertToInt(data.getPoints_rate(), 0);
                            couponData = data.getCoupon();
                            if ("1".equals(type)) {
                                ll_coupon_integral_use.setVisibility(View.VISIBLE);
                                if (couponData.size() > 0) {
                                    tv_coupon_use_text.setText(getString(R.string.shopping_coupons_available, couponData.size()));
                                } else {
                                    tv_coupon_use_text.setText(R.string.shopping_no_coupons);
                                }
                                tv_integral_use.setText(getString(R.string.shopping_points_available, points, points_rate));
                            }
                            // Recomputes with the real balance, so the balance note and whether
                            // the balance can be chosen now rely on it.
                            showPayable();
                        } else if (response.getCode() == 0) {
                            // A refusal keeps balance, points and coupons at 0 and empty. Code -1
                            // calls Apitoken.gettoken, and any other code only hides the progress.
                            Utils.showToastInUI(AletrpaymentActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(AletrpaymentActivity.this);
                            Utils.showToastInUI(AletrpaymentActivity.this, getString(R.string.session_expired));
                        }
                    }
                });
    }

    /**
     * Pays from the balance; the server debits it and marks the bills paid.
     */
    private void inbalancepay() {
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/payment/balance")
                .addParams("customer_id", customerid)
                .addParams("type", type)
                .addParams("order_id", TextUtils.join(",", order_id))
                .addParams("amount", df.format(payable))
                .addParams("coupon_id", coupon == null ? "" : coupon.getCoupon_id())
                .addParams("points", String.valueOf(usePoints))
                .addParams("api_token", token)
                .build()
                .execute(new Callback<PayResp>() {
                    @Override
                    public PayResp parseNetworkResponse(Response response) throws Exception {
                        String body = response.body().string();
                        Log.e("321", "------  balance " + body);
                        return new Gson().fromJson(body, PayResp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrpaymentActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(PayResp response) {
                        loadinProgress.dismiss();
                        if (response.code == 1) {
                            Intent intent = new Intent(AletrpaymentActivity.this, AletrPaysuccessActivity.class);
                            // A successful balance payment always reports code 1 to the result
                            // screen, because the balance route sends no result.
                            intent.putExtra("code", 1);
                            intent.putExtra("type", type);
                            startActivity(intent);
                            // Paid: nothing is left to pay here.
                            finish();
                        } else if (response.code == 0) {
                            Utils.showToastInUI(AletrpaymentActivity.this, response.msg);
                        } else if (response.code == -1) {
                            Apitoken.gettoken(AletrpaymentActivity.this);
                            Utils.showToastInUI(AletrpaymentActivity.this, getString(R.string.session_expired));
                        }
                    }
                });
    }

    /**
     * Opens a payment with PayPal, Alipay, WeChat Pay or DHpay. DHpay goes on in its web page with
     * the returned transaction id; the others end on the result screen with the status the
     * server reports. This screen stays open so that an unpaid bill can be tried again.
     */
    private void inplatform() {
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/payment/platform")
                .addParams("customer_id", customerid)
                .addParams("type", type)
                .addParams("order_id", TextUtils.join(",", order_id))
                .addParams("amount", df.format(payable))
                .addParams("coupon_id", coupon == null ? "" : coupon.getCoupon_id())
                .addParams("points", String.valueOf(usePoints))
                .addParams("method", method)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<PayResp>() {
                    @Override
                    public PayResp parseNetworkResponse(Response response) throws Exception {
                        String body = response.body().string();
                        Log.e("321", "------  platform " + body);
                        return new Gson().fromJson(body, PayResp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrpaymentActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(PayResp response) {
                        loadinProgress.dismiss();
                        if (response.code == 1) {
                            // Both branches read result, so a success reply from the platform
                            // route must carry it.
                            if (method.equals("dhpay")) {
                                Intent intent = new Intent(AletrpaymentActivity.this, WebDhpayActivity.class);
                                intent.putExtra("customer_id", customerid);
                                intent.putExtra("transaction_id", response.result.transaction_id);
                                startActivity(intent);
                            } else {
                                // pay_status uses the result screen's codes: 1 paid, 2 awaiting
                                // the funds, 0 not paid.
                                Intent intent = new Intent(AletrpaymentActivity.this, AletrPaysuccessActivity.class);
                                intent.putExtra("code", response.result.pay_status);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        } else if (response.code == 0) {
                            Utils.showToastInUI(AletrpaymentActivity.this, response.msg);
                        } else if (response.code == -1) {
                            Apitoken.gettoken(AletrpaymentActivity.this);
                            Utils.showToastInUI(AletrpaymentActivity.this, getString(R.string.session_expired));
                        }
                    }
                });
    }

    /**
     * Reply of api/payment/balance, api/payment/platform and api/recharge. result is only sent by
     * the platform and recharge routes.
     */
    static class PayResp {
        /**
         * 1 success, 0 refused with msg, -1 session expired, as each caller handles them; other
         * codes only hide the progress.
         */
        int code;
        String msg;
        Result result;

        static class Result {
            String transaction_id;
            /**
             * Stays 0 if the reply omits it, which the result screens read as not paid.
             */
            int pay_status;
        }
    }
}
