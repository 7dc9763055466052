/*
 * Collects a country, province, optional city and parcel weight, then opens
 * AletrTransportation2Activity with them to estimate freight. Each location row starts a picker
 * activity for a result, and onActivityResult stores the chosen id and name. Picking a higher
 * level clears the levels below it and the weight, so the choices must be made in the order
 * country, then province, then city. The estimate button checks that country, province and weight
 * are present before building the intent. The weight box keeps at most two digits after the
 * decimal point.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;

import java.util.ArrayList;

public class AletrEstimateActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.rl_estimate_nation)
    RelativeLayout rlEstimateNation;
    @BindView(R.id.rl_estimate_province)
    RelativeLayout rlEstimateProvince;
    @BindView(R.id.rl_estimate_city)
    RelativeLayout rl_estimate_city;
    @BindView(R.id.tv_estimate_state)
    TextView tvEstimateState;
    @BindView(R.id.tv_estimate_province)
    TextView tvEstimateProvince;
    @BindView(R.id.tv_estimate_city)
    TextView tv_estimate_city;
    @BindView(R.id.et_estimate_weight)
    EditText etEstimateWeight;
    @BindView(R.id.bt_estimate_use)
    Button btEstimateUse;
    /**
     * Set just before each picker starts: 0 for country, 1 for province, 2 for city.
     * onActivityResult switches on the request code passed to it.
     */
    private int requestCode;
    /**
     * Never filled here, so the estimate screen always receives an empty order_id list.
     */
    private ArrayList<String> orderid = new ArrayList<>();
    private String weight;
    private String state_name = "";
    /**
     * Empty means no country chosen; the province row and the estimate button both check this.
     */
    private String state_country_id = "";
    private String province_name;
    /**
     * Empty means no province chosen; the city row and the estimate button check this.
     */
    private String province_country_id = "";
    /**
     * Stays null until a reset or a city pick; it is forwarded as it is, so a blank city is
     * allowed.
     */
    private String city;
    @BindView(R.id.tv_freight_estimate_important)
    TextView tv_freight_estimate_important;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_estimate);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Freight_estimate);

        etEstimateWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limits decimals. Example "12.345": the dot is at 2 and 6-2-1=3>2, so the
                // character at 5 is deleted, giving "12.34". The delete runs this watcher again,
                // which keeps trimming longer input until two decimals remain.
                String text_new = s.toString();
                int number = text_new.indexOf(".");

                // Returns when there is no dot (-1) or the text starts with a dot (0), so no limit
                // is applied then.
                if (number <= 0) {
                    return;
                }
                if ((text_new.length() - number - 1) > 2) {
                    s.delete(number + 3, number + 4);
                }

            }
        });
        // The notice address is appended after the tips text so the span below can color only the
        // address.
        tv_freight_estimate_important.setText(getString(R.string.freight_estimate_important_tips) + "https://www.shop.example/index.php?route=information/notice&id=OTA=");

        SpannableStringBuilder spanStr = new SpannableStringBuilder(
                tv_freight_estimate_important.getText().toString());

        // The span starts at the length of the tips string and runs to the end, which covers
        // exactly the appended address.
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textblue)),
                getString(R.string.freight_estimate_important_tips).length(), tv_freight_estimate_important.getText().toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置textview的颜色
        tv_freight_estimate_important.setText(spanStr);

    }

    @OnClick({R.id.back, R.id.tv_back, R.id.rl_estimate_nation, R.id.rl_estimate_province, R.id.bt_estimate_use, R.id.rl_estimate_city, R.id.tv_freight_estimate_important})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_estimate_use:
                weight = etEstimateWeight.getText().toString().trim();

                // The checks run in the order country, province, weight, so only the first missing
                // item is reported.
                if (TextUtils.isEmpty(state_country_id)) {
                    Utils.showToastInUI(this, getString(R.string.Please_select_country));
                    return;
                }
                if (TextUtils.isEmpty(province_country_id)) {
                    Utils.showToastInUI(this, getString(R.string.Please_select_province));
                    return;
                }
                if (TextUtils.isEmpty(weight)) {
                    Utils.showToastInUI(this, getString(R.string.estimated_weight_parcel));
                    return;
                }

                // No saved address is sent (caddress_id is ""). The estimate works from the chosen
                // country and zone ids and the weight.
                Intent intent = new Intent(this, AletrTransportation2Activity.class);
                intent.putExtra("caddress_id", "");
                intent.putExtra("ccountry_id", state_country_id);
                intent.putExtra("czone_id", province_country_id);
                intent.putExtra("weight", weight);
                intent.putExtra("city", city);
                // type "1" tells the next screen it was opened from the freight estimate.
                intent.putExtra("type", "1");//标识从预估运费过去
                intent.putStringArrayListExtra("order_id", orderid);
                startActivity(intent);
                break;
            case R.id.rl_estimate_nation:
                // Choosing a new country resets the labels, the weight and all stored ids. This
                // means no province or city from another country survives.
                tvEstimateProvince.setText(R.string.Please_select_province);
                tvEstimateState.setText(R.string.Please_select_country);
                tv_estimate_city.setText(R.string.Select_City);

                etEstimateWeight.setText("");

                state_country_id = "";
                province_country_id = "";
                city = "";
                requestCode = 0;
                //通过Intent的对象打开第二个界面
                Intent intent1 = new Intent();
                //告诉程序天国的意图，去哪一个界面
                intent1.setClass(this, NationActivity.class);
                intent1.putExtra("country_id", "");
                //第一个参数是intent，第二个是请求码
                startActivityForResult(intent1, requestCode);
                break;
            case R.id.rl_estimate_province:
                // Opening the province picker clears the weight and city first, even when the
                // country check below then stops it.
                etEstimateWeight.setText("");
                tv_estimate_city.setText(R.string.Select_City);
                city = "";
                if (TextUtils.isEmpty(state_country_id)) {
                    Utils.showToastInUI(this, getString(R.string.Please_select_country));
                    return;
                }
                requestCode = 1;
                Intent intent2 = new Intent();
                intent2.setClass(this, provinceActivity.class);
                // The province picker is given the country id so it can list that country's
                // provinces.
                intent2.putExtra("country_id", state_country_id);
                startActivityForResult(intent2, requestCode);
                break;
            case R.id.rl_estimate_city:
                etEstimateWeight.setText("");

                // The city row can only be used after a province is chosen; the province id is
                // passed on as zone_id.
                if (TextUtils.isEmpty(province_country_id)) {
                    Utils.showToastInUI(this, getString(R.string.Please_select_province));
                    return;
                }
                requestCode = 2;
                Intent intent3 = new Intent();
                intent3.setClass(this, CityActivity.class);
                intent3.putExtra("zone_id", province_country_id);
                startActivityForResult(intent3, requestCode);
                break;
            case R.id.tv_freight_estimate_important:
                // The notice address is saved under "Mail", and ShopGuideActivity is opened with
                // type "9".
                SPUtil.putObject(this, "Mail", "https://www.shop.example/index.php?route=information/notice&id=OTA=");
                Intent intent_freight_estimate = new Intent(this, ShopGuideActivity.class);
                intent_freight_estimate.putExtra("type", "9");
                startActivity(intent_freight_estimate);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // A cancelled or failed picker leaves the earlier choice as it was.
                if (resultCode != RESULT_OK) {
                    return;
                }
                state_name = data.getStringExtra("name");
                state_country_id = data.getStringExtra("country_id");
                Log.e("321", "--------  国家id   " + state_country_id + "   国家name  " + state_name);
                if (!TextUtils.isEmpty(state_country_id)) {

                    // The city row is shown only when the returned country id parses to 44, and
                    // hidden otherwise. A non-numeric id would throw here.
                    if (Integer.parseInt(state_country_id) == 44) {
                        rl_estimate_city.setVisibility(View.VISIBLE);
                    } else {
                        rl_estimate_city.setVisibility(View.GONE);
                    }
                }


                // An empty returned name puts the prompt text back instead of a blank label.
                if (TextUtils.isEmpty(state_name)) {
                    tvEstimateState.setText(R.string.Please_select_country);

                } else {
                    tvEstimateState.setText(state_name);
                }
                break;
            case 1:
                if (resultCode != RESULT_OK) {
                    return;
                }
                province_name = data.getStringExtra("name");
                province_country_id = data.getStringExtra("country_id");
                Log.e("321", "--------  省份id   " + province_country_id + "   省份name  " + province_name);
                if (TextUtils.isEmpty(province_name)) {
                    tvEstimateProvince.setText(R.string.Please_select_province);

                } else {
                    tvEstimateProvince.setText(province_name);

                }

                break;
            case 2:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The city name is stored for the intent. The label shows name_en instead when the
                // saved "Language" preference is "en".
                city = data.getStringExtra("name");
                String name_en = data.getStringExtra("name_en");
                if (TextUtils.isEmpty(city)) {
                    tv_estimate_city.setText(R.string.Select_City);

                } else {
                    if (SPUtil.getString(AletrEstimateActivity.this, "Language").equals("en")) {
                        tv_estimate_city.setText(name_en);
                    } else {
                        tv_estimate_city.setText(city);

                    }

                }

                break;
        }
    }
}
