/*
 * Shows the shipping quotes the server returns for an address, product list, weight and declared
 * value, and records the quote the user taps. onCreate reads the request inputs from the launching
 * Intent and the customer id and token from SPUtil preferences, sets up a progress HUD, then calls
 * intransportation. intransportation posts the form and parses the JSON reply with Gson; a success
 * reply with quotes is kept in result and intolist binds an adapter over it. The row click handler
 * and the adapter both read result, so they need a successful reply first. Tapping a row writes
 * that quote's fields into preferences and closes the screen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Aletr_App_Shipping_Methods_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clicks on the back views and btn_upload reach onViewClicked through the generated
 * AletrTransportationActivity_ViewBinding.
 */
public class AletrTransportationActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.lv_transportation)
    ListView lvTransportation;

    private String customerid;
    private String token;
    private String caddress_id;
    private String ccountry_id;
    private String czone_id;
    private String weight;
    /**
     * Shown at the start of every request and dismissed in both the error and the response
     * callback.
     */
    private KProgressHUD kProgressHUD;
    private String iso_code_2;
    private String declared_money;
    private ArrayList<String> orderid;
    private ArrayList<String> productList_id;
    private String type;
    /**
     * Data of the last success reply; null until one arrives, and replaced on each later success.
     */
    private Aletr_App_Shipping_Methods_Resp.DataBean result;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_show_string)
    TextView tv_show_string;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_transportation);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        toptitle.setText(R.string.transportation);
        Intent intent = getIntent();
        orderid = intent.getStringArrayListExtra("order_id");
        productList_id = intent.getStringArrayListExtra("productList_id");
        caddress_id = intent.getStringExtra("caddress_id");
        ccountry_id = intent.getStringExtra("ccountry_id");
        czone_id = intent.getStringExtra("czone_id");
        weight = intent.getStringExtra("weight");
        type = intent.getStringExtra("type");
        iso_code_2 = intent.getStringExtra("iso_code_2");
        declared_money = intent.getStringExtra("declared_money");
        Log.e("321", "---------  国家id " + ccountry_id + "   " + czone_id + "    " + weight + iso_code_2);

        customerid = SPUtil.getString(AletrTransportationActivity.this, "customerid");
        token = SPUtil.getString(AletrTransportationActivity.this, "token");
        kProgressHUD = new KProgressHUD(AletrTransportationActivity.this);
        // Being cancellable lets the user dismiss the spinner while the request is still running.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Position i indexes result.getQuote() directly, because the adapter shows the quotes in
        // list order.
        lvTransportation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String shipping_courier_name = result.getQuote().get(i).getCourier().getShipping_courier_name();
                String logo = result.getQuote().get(i).getCourier().getLogo();
                String shipping_courier_id = result.getQuote().get(i).getCourier().getShipping_courier_id();
                String efficiency = result.getQuote().get(i).getCourier().getEfficiency();
                String code = result.getQuote().get(i).getCode();
                String cost = result.getQuote().get(i).getCost();
                String ability = result.getQuote().get(i).getCourier().getAbility();
                String insurance_limit = result.getQuote().get(i).getInsurance_limit();
                String is_alert = result.getQuote().get(i).getIs_alert();
                String shipping_courier_code = result.getQuote().get(i).getCourier().getShipping_courier_code();
                String min_declare = result.getQuote().get(i).getMin_declare();
                String max_declare = result.getQuote().get(i).getMax_declare();
                String declare_fee = result.getQuote().get(i).getDeclare_fee();
                // Each field of the chosen quote goes into preferences under a fixed key; later
                // screens can read them only from there.
                SPUtil.putObject(AletrTransportationActivity.this, "judge", "1");
                SPUtil.putObject(AletrTransportationActivity.this, "ShippingCourierName", shipping_courier_name);
                SPUtil.putObject(AletrTransportationActivity.this, "Logo", logo);
                SPUtil.putObject(AletrTransportationActivity.this, "ShippingCourierId", shipping_courier_id);
                SPUtil.putObject(AletrTransportationActivity.this, "Description", efficiency);
                SPUtil.putObject(AletrTransportationActivity.this, "code", code);
                SPUtil.putObject(AletrTransportationActivity.this, "cost", cost);
                SPUtil.putObject(AletrTransportationActivity.this, "insurance_limit", insurance_limit);
                SPUtil.putObject(AletrTransportationActivity.this, "ability", ability);
                SPUtil.putObject(AletrTransportationActivity.this, "0", is_alert);
                // The row is stored as a decimal string, e.g. the third row gives "2"; getView
                // parses it back to check that row's box.
                SPUtil.putObject(AletrTransportationActivity.this, "index", String.format("%d", i));
                SPUtil.putObject(AletrTransportationActivity.this, "courier_code", shipping_courier_code);
                SPUtil.putObject(AletrTransportationActivity.this, "min", min_declare);
                SPUtil.putObject(AletrTransportationActivity.this, "max", max_declare);
                SPUtil.putObject(AletrTransportationActivity.this, "declare_fee", declare_fee);
                // No result Intent is set; the choice travels only through the preferences written
                // above.
                finish();
            }
        });
        intransportation();
    }

    /**
     * Joins the items with commas and no spaces, e.g. ["12","34","56"] gives "12,34,56".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list yields "", so the request then sends an empty product_id.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    private void intransportation() {
        String order_id = String.valueOf(orderid).replace("[", "").replace("]", "");
        // Product ids are sent as one comma-joined string.
        String product_id = listToString(productList_id);
        kProgressHUD.show();
        // The token is read again on every request, so a token stored after onCreate is the one
        // sent.
        token = SPUtil.getString(AletrTransportationActivity.this, "token");
        // The form fields sent; use_checkbox is always "1".
        Map<String, String> postmap = new HashMap<>();
        postmap.put("customer_id", customerid);
        postmap.put("address_id", caddress_id);
        postmap.put("use_checkbox", "1");
        postmap.put("product_id", product_id);
        postmap.put("api_token", token);
        postmap.put("total_weight", weight);
        postmap.put("declared_money", declared_money);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrTransportationActivity.this, "https://www.shop-service.example/index.php?route=api/app_new_shipping/getmethod", postmap, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Utils.showToastInUI(AletrTransportationActivity.this, e.getMessage());
                ll_error.setVisibility(View.VISIBLE);
                tv_show_string.setText(e.getMessage());
            }

            @Override
            public void getResponse(String strs) {
                LogUtils.e("321", "----------  hah  "+strs);
                Aletr_App_Shipping_Methods_Resp aletr_app_shipping_methods_resp = new Gson().fromJson(strs, Aletr_App_Shipping_Methods_Resp.class);
                if (kProgressHUD != null) {
                    kProgressHUD.dismiss();
                }
                // Code 0 marks success; -1 and any other code take the branches below.
                if (aletr_app_shipping_methods_resp.getCode() == 0) {
                    result = aletr_app_shipping_methods_resp.getData();
                    // Success can still carry no quotes; the no-match message then fills the error
                    // panel and the list is left as it was.
                    if (result.getQuote() == null) {
                        ll_error.setVisibility(View.VISIBLE);
                        tv_show_string.setText(getString(R.string.Unsatisfactory_mode_transport));
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.Unsatisfactory_mode_transport));

                    } else {
                        // Hiding the panel here clears an error left by an earlier attempt before
                        // the list is rebuilt.
                        ll_error.setVisibility(View.GONE);
                        intolist();
                    }
                } else if (aletr_app_shipping_methods_resp.getCode() == -1) {
                    // expired token: refresh it and ask the user to retry
                    Apitoken.gettoken(AletrTransportationActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                } else {
                    // Any other code shows the server's msg text in a toast and in the error
                    // panel.
                    Utils.showToastInUI(AletrTransportationActivity.this, aletr_app_shipping_methods_resp.getMsg());
                    ll_error.setVisibility(View.VISIBLE);
                    tv_show_string.setText(aletr_app_shipping_methods_resp.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            // Re-runs the same request with the same Intent inputs, so a failed or expired-token
            // attempt can be retried.
            case R.id.btn_upload:
                intransportation();
                break;
        }
    }

    /**
     * Sets a fresh adapter on every call, so each successful reply rebuilds the list from the
     * current result.
     */
    private void intolist() {
        lvTransportation.setAdapter(new BaseAdapter() {

            // Adapter fields overwritten by each getView call; they only point at the row being
            // bound at that moment.
            private ImageView ivtransportexpressimg;
            private TextView ivtransportexpressname;
            private TextView ivtransportexpressdetails;
            private TextView ivtransportefficiency;
            private TextView tvtransportweight;
            private TextView tvtransportprice;
            private TextView tv_transport_freight;
            private TextView tv_transport_freight_total;
            private CheckBox idTransportExpresscheck1;

            @Override
            public int getCount() {
                // Zero rows when the reply had no quote list.
                return result.getQuote() == null ? 0 : result.getQuote().size();
            }

            @Override
            public Object getItem(int position) {
                return result.getQuote().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Row views are looked up through CommonViewHolder for the item_transportation
                // layout; its converView is the row handed back to the list.
                CommonViewHolder commView = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_transportation);
                ivtransportexpressimg = commView.getView(R.id.iv_transport_expressimg, ImageView.class);
                ivtransportexpressname = commView.getView(R.id.iv_transport_expressname, TextView.class);
                ivtransportexpressdetails = commView.getView(R.id.iv_transport_expressdetails, TextView.class);
                ivtransportefficiency = commView.getView(R.id.iv_transport_efficiency, TextView.class);
                tvtransportweight = commView.getView(R.id.tv_transport_weight, TextView.class);
                tvtransportprice = commView.getView(R.id.tv_transport_price, TextView.class);
                tv_transport_freight = commView.getView(R.id.tv_transport_freight, TextView.class);
                tv_transport_freight_total = commView.getView(R.id.tv_transport_freight_total, TextView.class);
                idTransportExpresscheck1 = commView.getView(R.id.id_transport_expresscheck1, CheckBox.class);
                // Checks only the row whose position matches the stored index; an empty stored
                // value leaves every box unchecked, e.g. "1" checks the second row only.
                String index = SPUtil.getString(AletrTransportationActivity.this, "index");
                if (!index.equals("") && Integer.parseInt(index) == position) {
                    idTransportExpresscheck1.setChecked(true);
                } else {
                    idTransportExpresscheck1.setChecked(false);
                }
                // The default60 drawable shows while the logo loads and stays if loading fails.
                Glide.with(AletrTransportationActivity.this)
                        .load(result.getQuote().get(position).getCourier().getLogo())
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60)
                        .into(ivtransportexpressimg);
                ivtransportexpressname.setText(result.getQuote().get(position).getCourier().getShipping_courier_name());
                ivtransportexpressdetails.setText(getString(R.string.Check_details) + ">");
                // Index 0 of weight_arr goes under the first-weight label and index 1 under the
                // billing-weight label, both in grams; the list needs at least two entries.
                tvtransportweight.setText(getString(R.string.minimum_billing_first_weight) + "：" + result.getQuote().get(position).getWeight_arr().get(0) + "g  ");
                tvtransportprice.setText(getString(R.string.minimum_billing_weight) + "：" + result.getQuote().get(position).getWeight_arr().get(1) + "g");
                // Cost is parsed and shown with two decimals while the clearance fee is shown as
                // received, e.g. cost "12.5" and fee "3" read as 12.50 and 3.
                tv_transport_freight.setText(getString(R.string.freight) + ": ¥" + String.format("%.2f", Double.parseDouble(result.getQuote().get(position).getCost()))+"      "+getString(R.string.clearance_fee) + ": ¥" + result.getQuote().get(position).getCustom_fee());
                // The total adds both parsed values, so cost "12.5" plus fee "3" shows 15.50;
                // either string failing to parse as a number throws.
                tv_transport_freight_total.setText(getString(R.string.total) + "¥" + String.format("%.2f", Double.parseDouble(result.getQuote().get(position).getCost()) + Double.parseDouble(result.getQuote().get(position).getCustom_fee())));
                ivtransportefficiency.setText(getString(R.string.carriage) + "：" + result.getQuote().get(position).getCourier().getEfficiency());
                // A new listener per bind captures this call's position, so the details opened
                // belong to this row's courier.
                ivtransportexpressdetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AletrTransportationActivity.this, AletrNoticedsActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("Content",result.getQuote().get(position).getCourier().getDescription());
                        intent.putExtra("courierName",result.getQuote().get(position).getCourier().getShipping_courier_name());
                        startActivity(intent);
                    }
                });
                return commView.converView;
            }
        });
    }
}
