/*
 * Shows the payment methods the server offers. onCreate binds views and creates a KProgressView,
 * then indataPay posts the stored api token. On code 0 the returned list is kept in dataList, and
 * initData installs an adapter that renders one row per entry with an icon, a name and a
 * description. Code -1 triggers a token refresh with a retry prompt, and other codes show the
 * server message; in both cases no adapter is set and the list stays empty.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_Pay_method_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyListview;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertPaymentSupportActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.lv_payment_support)
    MyListview lv_payment_support;


    /**
     * Read fresh from storage each time indataPay runs.
     */
    private String token;

    /**
     * Set only on a successful response, before initData. The adapter reads this field on every
     * call, so it must be non-null once the adapter is attached.
     */
    private List<Alter_Pay_method_Resp.ResultBean> dataList;
    /**
     * Created in onCreate before indataPay, which shows it immediately.
     */
    private KProgressView loadinProgress;

    String[][] names;
    private KProgressHUD kProgressHUD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_payment_support);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        AppManager.getAppManager().addActivity(this);

        toptitle.setText(R.string.payment);

        loadinProgress = new KProgressView(this, true);

        indataPay();

    }


    private void indataPay() {
        loadinProgress.show();
        token = SPUtil.getString(this, "token");


        Map map = new HashMap<>();
        map.put("api_token", token);

        // This is the only request on this screen. The error path hides the loader and shows a
        // fixed message, leaving the list empty.
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/app_payment_method", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                LogUtils.e("321", "----   likely  e " + e);
                Utils.showToastInUI(AlertPaymentSupportActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", "----   likely   " + response);
                // The response is parsed before the loader is dismissed.
                Alter_Pay_method_Resp resp = new Gson().fromJson(response, Alter_Pay_method_Resp.class);
                loadinProgress.dismiss();

                if (resp.getCode() == 0) {

                    // The list is assigned before initData because getCount and getView read the
                    // field directly.
                    dataList = resp.getData();
                    initData();

                } else {
                    if (resp.getCode() == -1) {
                        Apitoken.gettoken(AlertPaymentSupportActivity.this);
                        Utils.showToastInUI(AlertPaymentSupportActivity.this, "由于您长时间没有使用手机，请重试操作");
                    } else {
                        Utils.showToastInUI(AlertPaymentSupportActivity.this, resp.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier adapter. The adapter keeps no copy of the data, so each row reflects
     * dataList as it is when that row is drawn.
     */
    private void initData() {
        lv_payment_support.setAdapter(new BaseAdapter() {

            // Overwritten on every getView call, so these always refer to the row drawn most
            // recently; each call sets them before using them.
            private ImageView iv_pay_support_icon;
            private TextView iv_pay_support_content;
            private TextView iv_pay_support_title;


            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position itself, not the data entry.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // CommonViewHolder reuses convertView when the list passes one in. The background and
            // texts below must therefore be set on every call, or a recycled row keeps the values
            // of an earlier row.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                //得到ViewHolder
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.activity_pay_support_layout);


                //通过ViewHolder找到控件
                 iv_pay_support_icon = commonViewHolder.getView(R.id.iv_pay_support_icon, ImageView.class);
                 iv_pay_support_title = commonViewHolder.getView(R.id.iv_pay_support_title, TextView.class);
                 iv_pay_support_content = commonViewHolder.getView(R.id.iv_pay_support_content, TextView.class);

                // Rows get alternating colors. Positions 0–3 are listed explicitly and later rows
                // follow the same pattern.
                switch (position){
                    case 0:
                        commonViewHolder.converView.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                    case 1:
                        commonViewHolder.converView.setBackgroundColor(getResources().getColor(R.color.backGroundColor));
                        break;
                    case 2:
                        commonViewHolder.converView.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                    case 3:
                        commonViewHolder.converView.setBackgroundColor(getResources().getColor(R.color.backGroundColor));
                        break;
                    default:
                        // For example, position 5 gives 5 % 2 = 1 and backGroundColor, while
                        // position 6 gives 0 and white, matching the listed cases.
                        commonViewHolder.converView.setBackgroundColor(getResources().getColor(position % 2 == 0 ? R.color.white : R.color.backGroundColor));
                        break;

                }


                // Loads the icon asynchronously, showing default60 while loading and also when the
                // image fails.
                Glide.with(AlertPaymentSupportActivity.this)
                        .load(dataList.get(position).getPay_img())
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60)
                        .into(iv_pay_support_icon);

                iv_pay_support_title.setText(dataList.get(position).getPay_name());
                iv_pay_support_content.setText(dataList.get(position).getPay_content());



                // Returns the holder's root view, which the list may later pass back as
                // convertView.
                return commonViewHolder.converView;
            }
        });
    }


    /**
     * Both back controls simply close the screen.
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
