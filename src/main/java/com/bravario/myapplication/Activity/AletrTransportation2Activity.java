/*
 * Shows a list of shipping-method estimates for an order or a destination. onCreate reads the
 * destination, weight, order ids and a "type" flag from the launching intent, then
 * intransportation posts them with the stored customer id and api token to the shipping-methods
 * endpoint. The Whuile2Interface callback parses the JSON reply, stores its result list and calls
 * intolist, which installs an adapter that renders one row per courier. The stored result list is
 * shared by the callback, the adapter and the item click listener, which opens
 * AletrNoticedsActivity with the tapped courier's description and name.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Aletr_Methods_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AletrTransportation2Activity extends AppCompatActivity {

    @BindView(R.id.lv_transportation)
    ListView lvTransportation;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;

    /**
     * Set only by the response callback and null until then, which getCount treats as zero rows;
     * the click listener and the adapter both index into it by list position.
     */
    private List<Aletr_Methods_Resp.DataBean.ResultBean> result;
    private KProgressHUD kProgressHUD;
    private String customerid;
    private String token;

    /**
     * Shown before each request and dismissed in both the response and error paths of the
     * callback.
     */
    private KProgressView loadinProgress;

    private String weight;
    /**
     * Order ids from the intent, flattened into one comma-separated string for the order-based
     * request.
     */
    private ArrayList<String> orderid;
    private String caddress_id;
    private String ccountry_id;
    private String czone_id;
    private String type;
    private String city;

    /** 创建 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_transportation);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        toptitle.setText(R.string.estimate_list);
        // All extras are read before the request is sent, because intransportation uses them and
        // "type" picks which parameter set is posted.
        Intent intent = getIntent();
        orderid = intent.getStringArrayListExtra("order_id");
        caddress_id = intent.getStringExtra("caddress_id");
        ccountry_id = intent.getStringExtra("ccountry_id");
        czone_id = intent.getStringExtra("czone_id");
        weight = intent.getStringExtra("weight");
        type = intent.getStringExtra("type");
        city = intent.getStringExtra("city");

        Log.e("321","---------  国家id " +ccountry_id+"   "+czone_id+"    "+weight);

        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        loadinProgress = new KProgressView(this, true);
        // Rows exist only after result has been set, so a click always finds a filled list; the
        // next screen receives "type" "2" plus the courier's description and name.
        lvTransportation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(AletrTransportation2Activity.this, AletrNoticedsActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("Content", result.get(position).getCourier().getDescription());
                intent.putExtra("courierName", result.get(position).getCourier().getShipping_courier_name());
                startActivity(intent);
            }
        });

        // The request goes out last, after the progress view and the click listener are ready.
        intransportation();

    }

    private void intransportation() {
        // String.valueOf on the list gives its bracketed form, so ["12","15"] becomes "[12, 15]"
        // and then "12, 15", with the space after each comma kept.
        String order_id = String.valueOf(orderid).replace("[", "").replace("]", "");
        loadinProgress.show();
        // The token is read again from storage when the request is made, rather than reusing the
        // value read in onCreate.
        token = SPUtil.getString(this, "token");
        // Type "1" sends only destination fields (country, zone, city, weight); any other type
        // also sends address_id, the joined order ids and an empty cart_id, and its callback logs
        // the raw reply.
        if (type.equals("1")) {
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", customerid);
            map.put("country_id", ccountry_id);
            map.put("zone_id", czone_id);
            map.put("weight", weight);
            map.put("city", city);
            map.put("api_token", token);
            HttpsOkUtils.httpsOkUtilsPostRequest(AletrTransportation2Activity.this,
                    "https://www.shop.example/index.php?route=api/shipping/methods", map, new Whuile2Interface(false));
        } else {
            token = SPUtil.getString(this, "token");
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", customerid);
            map.put("address_id", caddress_id);
            map.put("country_id", ccountry_id);
            map.put("zone_id", czone_id);
            map.put("weight", weight);
            map.put("order_id", order_id);
            map.put("cart_id", "");
            map.put("api_token", token);
            map.put("city", city);
            HttpsOkUtils.httpsOkUtilsPostRequest(AletrTransportation2Activity.this,
                    "https://www.shop.example/index.php?route=api/shipping/methods", map, new Whuile2Interface(true));

        }


    }


    /**
     * Both back controls end the screen the same way.
     */
    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Handles the shipping-methods reply for both request kinds; the flag only switches
     * raw-response logging.
     */
    private class Whuile2Interface implements HttpsOkUtils.HttpsOkUtilsInterface {

        /** Only the order-based request logs the raw response. */
        private final boolean logResponse;

        Whuile2Interface(boolean logResponse) {
            this.logResponse = logResponse;
        }

        @Override
        public void getResponse(String data) {
            if (logResponse) {
                LogUtils.e("321","----------  hah  "+data);
            }
            Gson gson = new Gson();
            Aletr_Methods_Resp methods_resp = gson.fromJson(data,Aletr_Methods_Resp.class);
            // Dismissed before branching on the code, so the progress view is hidden whatever code
            // comes back.
            loadinProgress.dismiss();
            // Code 1 shows the list, 0 shows the server message, and -1 requests a new token and
            // asks the user to try again; any other code only hides the progress view.
            if (methods_resp.getCode() == 1) {
                // Each successful reply replaces the list and installs a fresh adapter.
                result = methods_resp.getResult();
                intolist();
            } else if (methods_resp.getCode() == 0) {
                Utils.showToastInUI(AletrTransportation2Activity.this, methods_resp.getMsg());
            } else if (methods_resp.getCode() == -1) {
                Apitoken.gettoken(AletrTransportation2Activity.this);
                Utils.showToastInUI(getApplicationContext(), getString(R.string.try_again));
            }
        }

        @Override
        public void getError(Exception data) {
            loadinProgress.dismiss();
            Utils.showToastInUI(AletrTransportation2Activity.this, getString(R.string.server_connection_timeout));
        }
    }

    private void intolist() {
        // The row view fields are looked up again in every getView call and only hold the views of
        // the row being filled.
        lvTransportation.setAdapter(new BaseAdapter() {
            private ImageView ivtransportexpressimg;
            private TextView ivtransportexpressname;
            private TextView ivtransportefficiency;
            private TextView tvtransportprice;
            private TextView tvtransportfreight;
            private TextView tvtransportserve;
            private TextView tvtransportcustoms;
            private TextView iv_transport2_first_heavy;
            private TextView tv_transport2_Continued;

            @Override
            public int getCount() {
                if (result == null) {
                    return 0;
                } else {
                    return result.size();
                }
            }

            @Override
            public Object getItem(int position) {
                return result.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View converView, ViewGroup parent) {
                // The recycled converView and the item_transportation2 layout go to
                // CommonViewHolder, and the row returned is the holder's converView field.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(converView,
                        parent.getContext(),
                        R.layout.item_transportation2);
                ivtransportexpressimg = commonViewHolder.getView(R.id.iv_transport2_expressimg, ImageView.class);
                ivtransportexpressname = commonViewHolder.getView(R.id.iv_transport2_expressname, TextView.class);
                ivtransportefficiency = commonViewHolder.getView(R.id.iv_transport2_efficiency, TextView.class);
                tvtransportprice = commonViewHolder.getView(R.id.tv_transport2_price, TextView.class);
                tvtransportfreight = commonViewHolder.getView(R.id.iv_transport2_freight, TextView.class);
                tvtransportserve = commonViewHolder.getView(R.id.iv_transport2_serve, TextView.class);
                tvtransportcustoms = commonViewHolder.getView(R.id.iv_transport2_customs, TextView.class);
                iv_transport2_first_heavy = commonViewHolder.getView(R.id.iv_transport2_first_heavy, TextView.class);
                tv_transport2_Continued = commonViewHolder.getView(R.id.tv_transport2_Continued, TextView.class);
                Glide.with(AletrTransportation2Activity.this).load(result.get(position).getCourier().getLogo()).placeholder(R.drawable.default60).error(R.drawable.default60).into(ivtransportexpressimg);
                ivtransportexpressname.setText(result.get(position).getCourier().getShipping_courier_name());
                // The "###.##" pattern drops trailing zeros and keeps at most two decimals, so
                // 12.0 shows as "12", 12.5 as "12.5" and 12.346 as "12.35".
                DecimalFormat df = new DecimalFormat("###.##");
                // Total is cost plus the customs fee, with an empty fee counted as 0, always shown
                // with two decimals: cost "30" and fee "5.5" give "35.50".
                tvtransportprice.setText(getString(R.string.total) + "¥" + String.format("%.2f", (Double.parseDouble(result.get(position).getCost()) + (TextUtils.isEmpty(result.get(position).getCourier().getCustom_fee()) ? 0 : Double.parseDouble(result.get(position).getCourier().getCustom_fee())))));
                ivtransportefficiency.setText(getString(R.string.carriage) + "：" + result.get(position).getCourier().getEfficiency());
                // Freight shows the cost alone, formatted with the trimmed pattern, unlike the
                // fixed two decimals of the total.
                tvtransportfreight.setText(getString(R.string.freight) + "：¥" + df.format(Double.parseDouble(result.get(position).getCost())));
                // The service fee is always shown as zero.
                tvtransportserve.setText(getString(R.string.service_fee) + "：¥0.00");
                // A non-empty customs fee is shown as the raw string from the reply, not
                // reformatted; an empty one shows as 0.00.
                if (!TextUtils.isEmpty(result.get(position).getCourier().getCustom_fee())) {
                    tvtransportcustoms.setText(getString(R.string.clearance_fee) + "：¥" + result.get(position).getCourier().getCustom_fee());
                } else {
                    tvtransportcustoms.setText(getString(R.string.clearance_fee) + "：¥0.00");
                }
                // Each of the four price lines is passed to StringUtils.setTextSize along with the
                // currency sign and the value 1.
                StringUtils.setTextSize(tvtransportprice.getText().toString(), "¥", 1, tvtransportprice);
                StringUtils.setTextSize(tvtransportfreight.getText().toString(), "¥", 1, tvtransportfreight);
                StringUtils.setTextSize(tvtransportserve.getText().toString(), "¥", 1, tvtransportserve);
                StringUtils.setTextSize(tvtransportcustoms.getText().toString(), "¥", 1, tvtransportcustoms);

                // The first entry of weight_arr is shown as the minimum first-weight and the
                // second as the continued weight, both in grams.
                iv_transport2_first_heavy.setText(getString(R.string.minimum_billing_first_weight) + "：" + result.get(position).getWeight_arr().get(0)+"g");

                tv_transport2_Continued.setText(getString(R.string.minimum_billing_weight) + "：" + result.get(position).getWeight_arr().get(1)+"g");

                return commonViewHolder.converView;
            }
        });
    }
}
