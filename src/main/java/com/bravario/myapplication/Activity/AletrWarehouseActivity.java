/*
 * Shows a forwarding-warehouse address fetched from the server and lets the user copy each part of
 * it to the clipboard. onCreate reads the stored customer id and token, shows a provisional
 * recipient label, gets the clipboard service and then calls into(). into() posts the id and
 * token; the callback parses the JSON with Gson, and on code 0 it fills both the String fields and
 * the TextViews. onViewClicked later copies those String fields, so what a tap copies depends on
 * whether the request has succeeded yet.
 */
package com.bravario.myapplication.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.tool_warehouseAddress;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Field;

import okhttp3.Call;
import okhttp3.Response;

public class AletrWarehouseActivity extends AppCompatActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.receipt)
    TextView receipt;
    @BindView(R.id.postcode)
    TextView postcode;
    @BindView(R.id.telPhone)
    TextView telPhone;
    @BindView(R.id.mobilePhone)
    TextView mobilePhone;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.detailAddr)
    TextView detailAddr;
    @BindView(R.id.btn)
    Button btn;
    /**
     * The address parts are written only by onResponse when the code is 0, and read by
     * onViewClicked; until then they stay null. customer_id and token are read from SPUtil under
     * the keys "customerid" and "token".
     */
    private String zip_code, telephone_number, cellphone_number, recipient, region, address, customer_id,token;
    private ClipboardManager cm;
    private KProgressHUD kProgressHUD;
    private KProgressView loadinProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_warehouse);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // An empty or missing id leaves the label without a suffix; an id of "123" gives the label
        // followed by "(#123)".
        customer_id = SPUtil.getString(AletrWarehouseActivity.this, "customerid");
        loadinProgress = new KProgressView(this, true);
        token =SPUtil.getString(this,"token");
        if (TextUtils.isEmpty(customer_id)) {
            receipt.setText("示例转运中心");
        } else {
            receipt.setText("示例转运中心" + "(#" + customer_id + ")");
        }
        // The clipboard must be obtained before any row can be tapped, because every copy branch
        // in onViewClicked uses cm.
        cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        into();
    }


    /**
     * Sends the address request and hides the progress view on both error and response. The token
     * is read again here so that any token stored since onCreate is the one sent.
     */
    private void into() {
        loadinProgress.show();
        token =SPUtil.getString(this,"token");
        OkHttpUtils
                .post()
                .url("https://www.shipping-hub.example/index.php?route=api/app_warehouse_address")
                .addParams("customer_id", customer_id)
                .addParams("api_token",token)
                .build()
                .execute(new Callback<tool_warehouseAddress>() {

                    @Override
                    public tool_warehouseAddress parseNetworkResponse(Response response) throws Exception {
                        String body = response.body().string();
                        Log.e("321", "-----------   body  " + body);
                        tool_warehouseAddress parse_json = new Gson().fromJson(body, tool_warehouseAddress.class);
                        return parse_json;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "-----------   e  " + e);
                        Utils.showToastInUI(AletrWarehouseActivity.this,"连接服务器超时");

                    }

                    @Override
                    public void onResponse(tool_warehouseAddress response) {
                        loadinProgress.dismiss();
                        if (response.getCode()==0){
                            tool_warehouseAddress.DataBean data = response.getData();
                            address = data.getAddress();
                            cellphone_number = data.getMobile();
                            recipient = data.getRecipients();
                            region = data.getArea();
                            // The area code and number are joined with one space; for example area
                            // code "010" and phone "12345678" give "010 12345678".
                            telephone_number = data.getArea_code() + " " + data.getPhone();
                            zip_code = data.getPostcode();
                            postcode.setText(zip_code);
                            telPhone.setText(telephone_number);
                            mobilePhone.setText(cellphone_number);
                            area.setText(region);
                            detailAddr.setText(address);
                            // The recipient from the server replaces the "(#id)" label that
                            // onCreate set.
                            receipt.setText(recipient);
                        }
                        else if (response.getCode() == -1) {
                            Apitoken.gettoken(AletrWarehouseActivity.this);
                            Utils.showToastInUI(AletrWarehouseActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }else if (response.getCode() !=0){
                            Utils.showToastInUI(AletrWarehouseActivity.this,response.getMsg());
                        }

                    }

                });

    }

    //获取Image下图片的id
    public static int getimages(String name) {
        // Looks up a drawable resource id by its field name through reflection. getInt ignores its
        // argument because R.drawable fields are static, and any failure, such as an unknown name,
        // returns 0.
        try {

            Field field = R.drawable.class.getField(name);
            return field.getInt(field.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @OnClick({R.id.image, R.id.ll_postcode, R.id.ll_telPhone, R.id.ll_mobilePhone, R.id.ll_area, R.id.ll_detailAddr, R.id.ll_receipt, R.id.btn})
    public void onViewClicked(View view) {
        // Each row copies the matching field and shows the same toast; the image closes the
        // screen.
        switch (view.getId()) {
            case R.id.image:
                finish();
                break;
            case R.id.ll_postcode:
                cm.setText(zip_code);
                Toast.makeText(AletrWarehouseActivity.this, R.string.copy_succes, Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_telPhone:
                cm.setText(telephone_number);
                Toast.makeText(AletrWarehouseActivity.this, R.string.copy_succes, Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_mobilePhone:
                cm.setText(cellphone_number);
                Toast.makeText(AletrWarehouseActivity.this, R.string.copy_succes, Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_area:
                cm.setText(region);
                Toast.makeText(AletrWarehouseActivity.this, R.string.copy_succes, Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_detailAddr:
                cm.setText(address);
                Toast.makeText(AletrWarehouseActivity.this, R.string.copy_succes, Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_receipt:
                cm.setText(recipient);
                Toast.makeText(AletrWarehouseActivity.this, R.string.copy_succes, Toast.LENGTH_LONG).show();
                break;
            case R.id.btn:
                // The button copies region and address joined with no separator; for example
                // "Area" and "Street 1" become "AreaStreet 1".
                cm.setText(region + address);
                Toast.makeText(AletrWarehouseActivity.this, R.string.copy_succes, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }


}
