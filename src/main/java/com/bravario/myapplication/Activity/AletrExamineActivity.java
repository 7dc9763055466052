/*
 * Shows shipment tracking for an order or for a single package. onCreate reads the stored token
 * from shared preferences, then picks one of two modes from the launching Intent. With a "type"
 * extra it takes courier and package extras; otherwise it takes the first product of a serialized
 * order list. In each mode one method fills the header (image, name, tracking and order or package
 * number) and another requests the tracking endpoint, parsing the reply with Gson. A non-empty
 * track array is handed to a ListView adapter, and an empty or absent one swaps the list for the
 * empty-state layout.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Aletr_Tracking_Resp;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AletrExamineActivity extends AppCompatActivity {
    @BindView(R.id.iv_examine_img)
    ImageView ivExamineImg;
    @BindView(R.id.tv_examine_name)
    TextView tvExamineName;
    @BindView(R.id.tv_examine_expressage)
    TextView tvExamineExpressage;
    @BindView(R.id.tv_examine_orderid)
    TextView tvExamineOrderid;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Token and customer id come from shared preferences; the token is re-read before each request
     * so the currently stored value is sent.
     */
    private String token;
    private String customerId;
    private List<Alter_OrderList_Resp.ResultBean.ProductsBean> serInfo;
    private String name;
    private String code;
    private KProgressHUD kProgressHUD;
    /**
     * Each entry is one tracking event: index 0 is shown as the time and index 1 as the station
     * text in a list row. The adapter reads this field directly, so it must be set before inlist
     * runs.
     */
    private String[][] traces;
    private String tracking;
    @BindView(R.id.lv_examine)
    ListView lvExamine;
    @BindView(R.id.rl_examine)
    RelativeLayout rlExamine;
    @BindView(R.id.rl_reminder)
    RelativeLayout rlReminder;
    @BindView(R.id.tv_reminder_content)
    TextView tvReminderContent;
    private String shipment_id;
    private String tracking_number;
    private String courier_id;
    private String shipping_flat;
    private String shipping_courier_name;
    private String shipping_method;
    private Aletr_Tracking_Resp.DataBean result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_examine);
        ButterKnife.bind(this);
        // The screen uses its own top bar with toptitle, so the support action bar is hidden.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Logistics_details);
        customerId = SPUtil.getString(AletrExamineActivity.this, "customerid");
        token = SPUtil.getString(AletrExamineActivity.this, "token");
        // The progress dialog is configured before either request method runs, since both call
        // show on it immediately.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        Intent intent = getIntent();
        // The presence of "type", whatever its value, selects package mode; a missing extra falls
        // through to order mode.
        if (intent.getStringExtra("type") != null) {
            courier_id = intent.getStringExtra("courier_id");
            tracking_number = intent.getStringExtra("Tracking_number");
            shipment_id = intent.getStringExtra("shipment_id");
            shipping_flat = intent.getStringExtra("shipping_flat");
            shipping_courier_name = intent.getStringExtra("shipping_courier_name");
            Log.e("321", "--------    tracking_number" + tracking_number);
            intracking2();
            into2();
        } else {
            // Order mode expects the "serinfo" extra to hold at least one product, since only
            // element 0 is read here and in into.
            serInfo = Alter_OrderList_Resp.products(intent.getSerializableExtra("serinfo"));
            tracking = serInfo.get(0).getTracking();
            // code and name stay null when the shipping method has no name; intracking then sends
            // an empty code.
            if (!TextUtils.isEmpty(serInfo.get(0).getShipping_method().getName())) {
                Alter_OrderList_Resp.ResultBean.ProductsBean.ShippingMethod shipping_method = serInfo.get(0).getShipping_method();
                code = shipping_method.getCode();
                name = shipping_method.getName();
            }
            // The request is asynchronous, so into fills the header straight away while the
            // tracking rows arrive later.
            intracking();
            into();
        }
    }

    private void intracking() {
        Log.e("321", "--------   sn  " + tracking + "  courier_id  " + code);
        // Replaces a null code with an empty string so the parameter is always present in the
        // query.
        if (code == null)code = "";
        kProgressHUD.show();
        token = SPUtil.getString(AletrExamineActivity.this, "token");
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("order_id", tracking);
        params.put("api_token", token);
        // Both callbacks dismiss the progress dialog, so it does not stay on screen after the
        // request ends.
        HttpsOkUtils.httpsOkUtilsGetRequest(this, "https://www.mall.example/index.php?route=api/track", params, new HttpsOkUtils.HttpsOkUtilsInterface() {

            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "----------  e  " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String s) {
                Aletr_Tracking_Resp user = new Gson().fromJson(s, Aletr_Tracking_Resp.class);
                kProgressHUD.dismiss();
                // Code 0 means success; -1 triggers a token refresh via Apitoken and asks the user
                // to retry; any other value shows the server's message. For example, a response
                // with code 0 and a three-entry track array fills three list rows, while code 0
                // with a null or empty track shows rlExamine instead.
                if (user.getCode() == 0) {
                    result = user.getData();
                    if (result.getTrack() == null){
                        lvExamine.setVisibility(View.GONE);
                        rlExamine.setVisibility(View.VISIBLE);
                        return;
                    }
                    traces = result.getTrack();
                    if (traces.length == 0) {
                        lvExamine.setVisibility(View.GONE);
                        rlExamine.setVisibility(View.VISIBLE);
                    } else {
                        inlist();
                    }
                } else if (user.getCode() != 0 && user.getCode() != -1) {
                    Utils.showToastInUI(getApplicationContext(), user.getMsg());
                } else if (user.getCode() == -1) {
                    Apitoken.gettoken(AletrExamineActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");

                }
            }
        });

    }

    /**
     * Package-mode twin of intracking: it sends shipping_flat and the tracking number as order_id
     * instead of the carrier code, and handles the response the same way.
     */
    private void intracking2() {
        Log.e("321", "--------   sn  " + tracking_number + "  courier_id  " + courier_id);
        kProgressHUD.show();
        token = SPUtil.getString(AletrExamineActivity.this, "token");
        Map<String, Object> params = new HashMap<>();
        params.put("shipping_flat", shipping_flat);
        params.put("order_id", tracking_number);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsGetRequest(this, "https://www.mall.example/index.php?route=api/track", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String s) {
                Aletr_Tracking_Resp user = new Gson().fromJson(s, Aletr_Tracking_Resp.class);
                kProgressHUD.dismiss();
                if (user.getCode() == 0) {
                    result = user.getData();
                    if (result.getTrack() == null){
                        lvExamine.setVisibility(View.GONE);
                        rlExamine.setVisibility(View.VISIBLE);
                        return;
                    }
                    traces = result.getTrack();
                    if (traces.length == 0) {
                        lvExamine.setVisibility(View.GONE);
                        rlExamine.setVisibility(View.VISIBLE);
                    } else {
                        inlist();
                    }
                } else if (user.getCode() != 0 && user.getCode() != -1) {
                    Utils.showToastInUI(getApplicationContext(), user.getMsg());
                } else if (user.getCode() == -1) {
                    Apitoken.gettoken(AletrExamineActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");

                }
            }
        });

    }

    private void inlist() {
        lvExamine.setAdapter(new BaseAdapter() {
            private TextView tvexaminetime;
            private TextView tvexamineAcceptStation;
            private ImageView ivexamineimg;

            @Override
            public int getCount() {
                // Returns 0 when traces is null so the list shows no rows instead of throwing.
                return traces == null ? 0 : traces.length;
            }

            @Override
            public Object getItem(int position) {
                return traces[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Row views are fetched through the holder on each call; the adapter's fields only
                // hold the most recent row's views and carry no per-row state.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_examine_new);
                ivexamineimg = commonViewHolder.getView(R.id.iv_examine_img, ImageView.class);
                tvexaminetime = commonViewHolder.getView(R.id.tv_examine_time, TextView.class);
                tvexamineAcceptStation = commonViewHolder.getView(R.id.tv_examine_AcceptStation, TextView.class);

                // Each trace row must have at least two elements; index 0 fills the time and index
                // 1 the station text.
                tvexaminetime.setText(traces[position][0]);
                tvexamineAcceptStation.setText(traces[position][1]);
                return commonViewHolder.converView;
            }
        });
    }

    private void into() {
        Glide.with(this).load(serInfo.get(0).getPic_url()).placeholder(R.drawable.default60).
                error(R.drawable.default60).into(ivExamineImg);
        tvExamineName.setText("订单已发货");
        // When the product has no tracking number, a fixed notice replaces the tracking line.
        if (TextUtils.isEmpty(serInfo.get(0).getTracking())){
            tvExamineExpressage.setText("物流Tracking No.可能更新缓慢，但不影响实际运输时效。");
        }else {
            tvExamineExpressage.setText("快递单号: " + serInfo.get(0).getTracking());
        }
        tvExamineOrderid.setText("订单号：" + serInfo.get(0).getOrder_id());
    }

    /**
     * Package-mode header: shows a fixed transport image, the courier name and the package number
     * from the Intent extras rather than product data.
     */
    private void into2() {
        Glide.with(this).load(R.drawable.way_img).placeholder(R.drawable.default60).
                error(R.drawable.default60).into(ivExamineImg);
        tvExamineName.setText(getString(R.string.transportation)+"："+shipping_courier_name);
        // Shows the same empty-tracking notice as order mode when no tracking number was passed.
        if (TextUtils.isEmpty(tracking_number)){
            tvExamineExpressage.setText("物流Tracking No.可能更新缓慢，但不影响实际运输时效。");
        }else {
            tvExamineExpressage.setText(getString(R.string.Courier_number)+"：: " + tracking_number);
        }
        tvExamineOrderid.setText("包裹号："+shipment_id);
    }


    /**
     * Both the back icon and the back text close the screen in the same way.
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
}
