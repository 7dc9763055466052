/*
 * Shows the confirmation screen after an order submission. It lists the submitted order numbers
 * passed in the intent, then asks the server for the customer's warehouse address and fills the
 * address rows from the reply. onCreate reads the stored customer id and token, shows the order
 * numbers and a placeholder name, then calls into(). The callbacks of into() write both the
 * address fields and their TextViews. The buttons either close this screen, or open the order list
 * and then close this one.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.tool_warehouseAddress;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交成功
 */
public class AletrSubmitcgActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_submitcg_orderid)
    TextView tvSubmitcgOrderid;
    @BindView(R.id.iv_cg_01)
    ImageView ivCg01;
    @BindView(R.id.tv_submitcg_username)
    TextView tvSubmitcgUsername;
    @BindView(R.id.tv_submitcg_phone)
    TextView tvSubmitcgPhone;
    @BindView(R.id.tv_submitcg_mobile)
    TextView tvSubmitcgMobile;
    @BindView(R.id.tv_submitcg_region)
    TextView tvSubmitcgRegion;
    @BindView(R.id.tv_submitcg_address)
    TextView tvSubmitcgAddress;
    @BindView(R.id.tv_submitcg_postcode)
    TextView tvSubmitcgPostcode;
    @BindView(R.id.ll_submitcg_content01)
    LinearLayout llSubmitcgContent01;
    @BindView(R.id.iv_cg_02)
    ImageView ivCg02;
    @BindView(R.id.ll_submitcg_content02)
    TextView llSubmitcgContent02;
    @BindView(R.id.iv_cg_03)
    ImageView ivCg03;
    @BindView(R.id.ll_submitcg_content03)
    TextView llSubmitcgContent03;
    @BindView(R.id.ll_submitcg_back)
    LinearLayout llSubmitcgBack;
    @BindView(R.id.ll_submitcg_lookorder)
    LinearLayout llSubmitcgLookorder;

    /**
     * Spinner shown while the address request runs; the error callback and the response callback
     * both dismiss it.
     */
    private KProgressView loadinProgress;
    /**
     * Order ids from the launching intent's "order_id" string-list extra. onCreate needs this list
     * to be non-null, because String.join throws on a null list.
     */
    private ArrayList<String> orderid;
    /**
     * Last token read from SPUtil; into() reads it again before sending its request.
     */
    private String token;
    /**
     * The address values below stay null until a reply with code 0 fills them, and they are only
     * copied into the TextViews.
     */
    private String region;
    private String address;
    private String zip_code;
    /**
     * Built as the area code, a hyphen, then the phone number from the reply.
     */
    private String telephone_number;
    private String cellphone_number;
    private String customerid;
    private KProgressHUD kProgressHUD;
    private String recipient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_submitcg);
        ButterKnife.bind(this);
        // Hides the AppCompat action bar so only the layout's own title row shows.
        // getSupportActionBar() returns null under a theme with no action bar, so this line
        // depends on the activity's theme.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(AletrSubmitcgActivity.this);
        toptitle.setText(R.string.Submitted_successfully);
        orderid = getIntent().getStringArrayListExtra("order_id");
        customerid = SPUtil.getString(this, "customerid");
        loadinProgress = new KProgressView(AletrSubmitcgActivity.this, true);
        token = SPUtil.getString(this, "token");
        // Joins the ids with commas, e.g. ["101","102"] becomes "101,102", which is then shown
        // after the order-number label.
        String forder = String.join(",", orderid);
        tvSubmitcgOrderid.setText(getString(R.string.order_number) + "："+forder);
        // Placeholder name built from the customer id, e.g. id 42 gives a label ending "(#42)". A
        // successful reply overwrites it with the recipient.
        tvSubmitcgUsername.setText("示例准运中心(#" + customerid + ")");

        // The request starts only after the views are bound and the fields above are set, since
        // its callbacks write into both.
        into();
    }
    /**
     * Posts the customer id and token. On code 0 the address fields replace the placeholders; on
     * code -1 the token is renewed; any other code only shows the server message.
     */
    private void into() {
        loadinProgress.show();
        // Reads the token from storage at call time rather than reusing the field, so a value
        // renewed through Apitoken.gettoken is the one sent.
        token = SPUtil.getString(this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerid);
        map.put("api_token", token);

        // Posts customer_id and api_token. HttpsOkUtils reports back through getError or
        // getResponse, and the address views are only touched in getResponse.
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.store.example/index.php?route=api/app_warehouse_address", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception error) {
                // Dismisses the spinner first so a failed connection does not leave it on screen,
                // then shows the same timeout message for any exception.
                loadinProgress.dismiss();
                Log.e("321", "-----------   e  " + error);
                Utils.showToastInUI(AletrSubmitcgActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321", "-----------   body  " + body);
                // Maps the JSON body onto tool_warehouseAddress; its code picks one of the three
                // branches below.
                tool_warehouseAddress gson = new Gson().fromJson(body, tool_warehouseAddress.class);
                loadinProgress.dismiss();
                if (gson.getCode() == 0) {
                    tool_warehouseAddress.DataBean data = gson.getData();
                    address = data.getAddress();
                    cellphone_number = data.getMobile();
                    recipient = data.getRecipients();
                    region = data.getArea();
                    String areaCode = data.getArea_code();
                    // Joins area code and number with a hyphen, e.g. area code "010" and phone
                    // "1234567" give "010-1234567".
                    telephone_number = areaCode + "-" + data.getPhone();
                    zip_code = data.getPostcode();

                    tvSubmitcgPostcode.setText(zip_code);
                    tvSubmitcgPhone.setText(telephone_number);
                    tvSubmitcgMobile.setText(cellphone_number);
                    tvSubmitcgRegion.setText(region);
                    tvSubmitcgAddress.setText(address);
                    // The recipient replaces the placeholder name that onCreate set.
                    tvSubmitcgUsername.setText(recipient);


                } else if (gson.getCode() != -1) {
                    Utils.showToastInUI(AletrSubmitcgActivity.this, gson.getMsg());
                } else if (gson.getCode() == -1) {
                    // Code -1 asks Apitoken to renew the stored token and tells the user to retry;
                    // the request itself is not repeated here.
                    Apitoken.gettoken(AletrSubmitcgActivity.this);
                    Utils.showToastInUI(AletrSubmitcgActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }
    /**
     * tv_back, back and ll_submitcg_back share one case that only closes the screen.
     */
    @OnClick({R.id.back, R.id.ll_submitcg_back, R.id.ll_submitcg_lookorder, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.back:
            case R.id.ll_submitcg_back:
                finish();
                break;
            case R.id.ll_submitcg_lookorder:
                Intent mIntent=new Intent(this, NewOdshoppingActivity.class);
                // Starts the order list with the NEW_TASK and EXCLUDE_FROM_RECENTS flags and
                // passes allOrder as the string "0".
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mIntent. putExtra ("allOrder","0");
                startActivity(mIntent);
                // Finishing after startActivity removes this confirmation from the back stack, so
                // Back from the order list does not return here.
                finish();
                break;
        }
    }
}
