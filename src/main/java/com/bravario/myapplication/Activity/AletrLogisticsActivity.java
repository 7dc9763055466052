/*
 * Screen that records a shipment. The user picks a courier in AletrCompanyActivity, which is
 * started for a result, and types a tracking number. Submitting checks both inputs. It then posts
 * the tracking number, the courier as JSON and the stored api token to the order API through
 * HttpsOkUtils, with a progress HUD shown. company_name and code are filled only by
 * onActivityResult and read on submit, so the pick must come back before the submit can pass its
 * check.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bravario.myapplication.bean.Aletr_Company_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class AletrLogisticsActivity extends AppCompatActivity {

    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_logistics_shopname)
    TextView tvLogisticsShopname;
    @BindView(R.id.et_logistics_company)
    EditText etLogisticsCompany;
    @BindView(R.id.bt_logistics_submit)
    Button btLogisticsSubmit;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_logistics_shopid)
    Button tvLogisticsShopid;
    @BindView(R.id.tv_logistics_information)
    TextView tvLogisticsInformation;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.rl_logistics_company)
    RelativeLayout rlLogisticsCompany;
    /**
     * Read from SPUtil in onCreate and read again before each request.
     */
    private String token;
    private String customerid;
    private KProgressHUD kProgressHUD;
    /**
     * Set to 1 before the company picker starts, which matches the only case onActivityResult
     * handles.
     */
    private int requestCode;
    /**
     * company_name and code come from the picker's "name" and "country_id" extras and stay null
     * until a result with data arrives.
     */
    private String company_name;
    private String code;
    /**
     * Trimmed tracking-number text, saved on submit so incomplete() can send it as "tracking".
     */
    private String etcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_logistics);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Registers this screen with the shared AppManager activity list.
        AppManager.getAppManager().addActivity(this);
        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        // Built once here, then shown by incomplete() and dismissed in both network callbacks.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // The back text is set here at runtime, not taken from the layout.
        tvBack.setText("订单详情");
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.rl_logistics_company, R.id.bt_logistics_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            // Starts the courier picker; its answer comes back through onActivityResult with
            // request code 1.
            case R.id.rl_logistics_company:
                requestCode = 1;
                Intent intent = new Intent();
                intent.setClass(AletrLogisticsActivity.this, AletrCompanyActivity.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.bt_logistics_submit:
                // Trimming makes input of only spaces count as empty in the check below.
                etcode = etLogisticsCompany.getText().toString().trim();
                // The courier prompt appears only when both name and code are empty; if either one
                // was set, checking moves on to the tracking number.
                if (TextUtils.isEmpty(company_name) && TextUtils.isEmpty(code)) {
                    Utils.showToastInUI(this, "请选择快递公司");
                } else if (TextUtils.isEmpty(etcode)) {
                    Utils.showToastInUI(this, "请输入快读单号");
                } else {
                    // Only the courier name and code go into this map, which Gson turns into a
                    // JSON object string; incomplete() sends that string as the shipping_method
                    // value.
                    Map map = new HashMap();
                    map.put("name", company_name);
                    map.put("code", code);
                    String json = new Gson().toJson(map);
                    Log.e("321", "----------  map " + json);

                    incomplete(json);
                }
                break;
        }
    }

    /**
     * Shows the HUD, builds the form map and posts it, then handles the result in the callbacks:
     * the HUD is dismissed on every path, a code of 0 shows the server message and -1 starts a
     * token refresh.
     */
    private void incomplete(String json) {
        kProgressHUD.show();
        // Reading the token again means a token that Apitoken.gettoken stored after an earlier -1
        // answer is used on the retry.
        token = SPUtil.getString(AletrLogisticsActivity.this, "token");
        Map map = new HashMap<>();
        map.put("order_id", "");
        map.put("product_id", "460");
        map.put("tracking", etcode);
        map.put("shipping_method", json);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.storefront.example/index.php?route=api/order/editExpress", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                // On any transport failure the HUD is hidden and the user sees a generic timeout
                // toast.
                kProgressHUD.dismiss();
                Log.e("js", "-------- e " + e);
                Utils.showToastInUI(AletrLogisticsActivity.this, "连接服务器超时");

            }

            @Override
            public void getResponse(String response) {
                // The body is parsed as Aletr_Company_Resp, and only getCode() values 1, 0 and -1
                // cause any action; any other code only hides the HUD.
                Aletr_Company_Resp aletrlogin_resp = new Gson().fromJson(response, Aletr_Company_Resp.class);
                kProgressHUD.dismiss();
                if (aletrlogin_resp.getCode() == 1) {
                    // success: nothing further to do
                } else if (aletrlogin_resp.getCode() == 0) {
                    Utils.showToastInUI(AletrLogisticsActivity.this, aletrlogin_resp.getMsg());
                } else if (aletrlogin_resp.getCode() == -1) {
                    // Code -1 starts a token refresh and asks the user to try again, since this
                    // request is not sent again automatically.
                    Apitoken.gettoken(AletrLogisticsActivity.this);
                    Utils.showToastInUI(AletrLogisticsActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; for request 1 a null Intent leaves any earlier courier choice
        // as it was.
        switch (requestCode) {
            case 1: {
                if (data == null) {
                    break;
                }
                company_name = data.getStringExtra("name");
                code = data.getStringExtra("country_id");
                Log.e("321", "--------   公司name  " + company_name + "  code  " + code);
                // A returned but empty name puts the label back to the "select a courier" prompt,
                // though code is still overwritten.
                if (TextUtils.isEmpty(company_name)) {
                    tvLogisticsCompany.setText("请选择快递公司");
                } else {
                    tvLogisticsCompany.setText(company_name);
                }
            }
            break;
        }
    }

}
