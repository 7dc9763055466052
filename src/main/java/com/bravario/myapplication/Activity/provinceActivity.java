/*
 * Loads the zones of one country from the shop's zone API and lists their names. onCreate finds
 * the views, reads the country id, sets the row tap handler and then calls inlist. inlist shows
 * the spinner and posts the country id with the saved token. The callback parses the JSON with
 * Gson, and on code 1 it fills the shared result field and builds the list from it in the same
 * order. A row's position is therefore also its index into result.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Province_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Zone (province/state) picker for NewAddressActivity and AletrEstimateActivity (request code 1),
 * listing the zones of the "country_id" extra. A tapped row returns RESULT_OK with "name" and the
 * zone id under "country_id", the key both callers read; back returns RESULT_CANCELED.
 */
public class provinceActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private ListView lvProvinceList;
    private KProgressView loadinProgress;
    /**
     * Zones of the last code-1 response; row position n is result.get(n), because the adapter's
     * names are built from this list in order.
     */
    private List<Province_Resp.ResultBean> result;
    /**
     * Sent unchanged as the request's country_id parameter.
     */
    private String countryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        // The layout's own back arrow and title bar are used instead of the action bar.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        lvProvinceList = findViewById(R.id.lv_province_list);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvBack.setText("  ");
        toptitle.setText(R.string.places_select_province);
        loadinProgress = new KProgressView(this, true);
        countryId = getIntent().getStringExtra("country_id");
        lvProvinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The rows exist only after onResponse has set both result and the adapter, so
                // position here always indexes a filled list.
                intent.putExtra("name", result.get(position).getName());
                // The zone id travels under "country_id"; callers read it with getStringExtra.
                intent.putExtra("country_id", String.valueOf(result.get(position).getZone_id()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Started last, after the tap handler is set; the list stays empty until the response
        // arrives.
        inlist();
    }

    private void inlist() {
        loadinProgress.show();
        // Token saved under "token", sent as api_token with the country id.
        String token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?route=api/localisation/zone")
                .addParams("country_id", countryId)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Province_Resp>() {
                    @Override
                    public Province_Resp parseNetworkResponse(Response response) throws Exception {
                        // A response body can be read only once, so it is kept in body for both
                        // the log line and Gson.
                        String body = response.body().string();
                        Log.e("321", "-----------   body  " + body);
                        // The code, msg and result fields of Province_Resp come from the matching
                        // JSON keys.
                        return new Gson().fromJson(body, Province_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Dismissed first so the spinner goes away on every failed request.
                        loadinProgress.dismiss();
                        Log.e("321", "-----------   e  " + e);
                        Utils.showToastInUI(provinceActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Province_Resp response) {
                        // Dismissed before the code check, so it also goes away for codes other
                        // than 1, 0 and -1, which show nothing else.
                        loadinProgress.dismiss();
                        if (response.getCode() == 1) {
                            result = response.getResult();
                            // An empty list still falls through and sets an empty adapter, so the
                            // list is cleared and the toast explains why.
                            if (result.isEmpty()) {
                                Utils.showToastInUI(provinceActivity.this, getString(R.string.places_no_provinces));
                            }
                            // Names are added in result order; the tap handler relies on this
                            // order.
                            List<String> names = new ArrayList<>();
                            for (Province_Resp.ResultBean bean : result) {
                                names.add(bean.getName());
                            }
                            lvProvinceList.setAdapter(new ArrayAdapter<>(provinceActivity.this, android.R.layout.simple_list_item_1, names));
                        } else if (response.getCode() == 0) {
                            // Code 0 shows the server's own message, and the list is left as it
                            // was.
                            Utils.showToastInUI(provinceActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            // Code -1 calls Apitoken.gettoken and shows the session-expired toast;
                            // inlist is not called again here, so the list stays empty.
                            Apitoken.gettoken(provinceActivity.this);
                            Utils.showToastInUI(provinceActivity.this, getString(R.string.session_expired));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The arrow and its label both just finish, without setting a result.
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
