/*
 * Lets a customer attach a courier company and a tracking number to an order or product and send
 * them to the shop's editExpress API. onCreate reads the customer id and token from preferences
 * and the pyte, oderid and product_id extras. The company row opens AlterCompanyActivity for a
 * result, and onActivityResult stores the chosen name and code in state_name and code. The submit
 * button checks that both a company and a tracking number are present before into() posts the
 * form. A response code of 1 returns RESULT_OK to the caller and closes the screen.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.AlterRepairResp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class AletrRepairActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_repair_odname)
    TextView tvRepairOdname;
    @BindView(R.id.tv_repair_odid)
    TextView tvRepairOdid;
    @BindView(R.id.tv_repair_company)
    TextView tvRepairCompany;
    @BindView(R.id.rl_repair_company)
    RelativeLayout rlRepairCompany;
    @BindView(R.id.et_repair_number)
    EditText etRepairNumber;
    @BindView(R.id.bt_repair_submit)
    Button btRepairSubmit;
    /**
     * Chooses the label for the id row: "1" shows it as an order number, any other value as a
     * product id; the title is the same either way.
     */
    private String pyte;
    /**
     * Order id from the intent, with square brackets stripped in onCreate before it is shown and
     * uploaded.
     */
    private String oderid;
    private String product_id;
    private String customerId;
    /**
     * state_name and code hold the courier chosen in AlterCompanyActivity; while state_name is
     * empty or null, submit refuses to send.
     */
    private String state_name;
    /**
     * Request code for the company picker; it is set to 0, matching the check in onActivityResult.
     */
    private int requestCode;
    private String code;
    private Intent mIntent;
    /**
     * Trimmed tracking number, read from the edit box at the moment submit is pressed.
     */
    private String repairNumber;
    private String token;
    private KProgressHUD kProgressHUD;
    private KProgressView loadinProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_repair);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        customerId = SPUtil.getString(AletrRepairActivity.this, "customerid");
        token = SPUtil.getString(this, "token");

        loadinProgress = new KProgressView(this, true);
        Intent intent = getIntent();
        pyte = intent.getStringExtra("pyte");
        oderid = intent.getStringExtra("oderid");
        product_id = intent.getStringExtra("product_id");
        Log.e("321", "--------   oderid " + oderid);
        // Brackets are removed one kind at a time, so an extra such as "[1024]" becomes "1024";
        // text without brackets passes through unchanged.
        String s = oderid.replace("[", "");
        oderid = s.replace("]", "");
        Log.e("321", "--------   oderid " + oderid);
        //订单还是 退换货
        if (pyte.equals("1")) {
            toptitle.setText(R.string.fill_logistics);
            tvRepairOdname.setText(getString(R.string.order_numer));
        } else {
            toptitle.setText(R.string.fill_logistics);
            tvRepairOdname.setText(R.string.Product_id);
        }
        tvRepairOdid.setText(oderid);

    }

    @OnClick({R.id.back, R.id.tv_back, R.id.rl_repair_company, R.id.bt_repair_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            // Opens the courier picker; its answer comes back through onActivityResult with
            // request code 0.
            case R.id.rl_repair_company:
                requestCode = 0;
                Intent intent = new Intent();
                intent.setClass(AletrRepairActivity.this, AlterCompanyActivity.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.bt_repair_submit:
                // The company is checked before the tracking number, so with both missing only the
                // company toast appears.
                repairNumber = etRepairNumber.getText().toString().trim();
                if (TextUtils.isEmpty(state_name)) {
                    Utils.showToastInUI(this, getString(R.string.choose_express_company));
                } else if (TextUtils.isEmpty(repairNumber)) {
                    Utils.showToastInUI(this, getString(R.string.fill_express_number));
                } else {
                    into();
                }
                break;
        }
    }

    /**
     * Posts the tracking details as form fields: shipping_method carries the courier as a JSON
     * object with code and name keys, and operator is "customer_" plus the id, e.g. id 42 gives
     * "customer_42".
     */
    private void into() {
        HashMap<String, String> cmap = new HashMap<>();
        cmap.put("code", code);
        cmap.put("name", state_name);
        Gson gson = new Gson();
        String cstr = gson.toJson(cmap);

        // The token is read again from preferences at send time instead of reusing the onCreate
        // value, so a token stored since then is picked up.
        token = SPUtil.getString(AletrRepairActivity.this, "token");
        // The progress view shown here is dismissed in both callbacks, whichever one runs.
        loadinProgress.show();
        Map<String, String> map = new HashMap();
        map.put("customer_id", customerId);
        map.put("order_id", oderid);
        map.put("product_id", product_id);
        map.put("tracking", repairNumber);
        map.put("shipping_method", cstr);
        map.put("operator", "customer_" + customerId);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/order/editExpress", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                LogUtils.e("321", "----   likely  e " + e);
                Utils.showToastInUI(AletrRepairActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String response) {
                // Codes other than 1, 0 and -1 only dismiss the progress view and show no message.
                AlterRepairResp alterRepairResp = new Gson().fromJson(response, AlterRepairResp.class);
                loadinProgress.dismiss();
                if (alterRepairResp.getCode() == 1) {
                    Utils.showToastInUI(AletrRepairActivity.this, "提交成功");
                    // The caller receives RESULT_OK with the extra "Code" holding the value 1.
                    mIntent = new Intent();
                    mIntent.putExtra("Code", alterRepairResp.getCode());
                    setResult(RESULT_OK, mIntent);
                    finish();
                } else if (alterRepairResp.getCode() == 0) {
                    Utils.showToastInUI(AletrRepairActivity.this, alterRepairResp.getMsg());
                } else if (alterRepairResp.getCode() == -1) {
                    // A code of -1 fetches a new token through Apitoken and asks the user to
                    // retry; the form is not resent automatically.
                    Apitoken.gettoken(AletrRepairActivity.this);
                    Utils.showToastInUI(AletrRepairActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // This tests the callback's requestCode parameter, which hides the field of the same name.
        // A null data, as when the picker closes without a choice, resets the label and clears the
        // selection so that submit refuses.
        if (requestCode == 0) {
            if (data == null) {
                tvRepairCompany.setText(getString(R.string.choose_express_company));
                state_name = "";
                code = "";
            } else {
                state_name = data.getStringExtra("name");
                code = data.getStringExtra("code");
                tvRepairCompany.setText(state_name);
            }
        }
    }
}
