/*
 * Shows the confirm-waybill screen and fills its address card with the customer's default address.
 * onCreate sets the titles, reads the customer id, prepares the spinner and then calls inaddress
 * right away. inaddress posts the id as JSON to the address-list API and copies the default
 * entry's address, postcode, receiver and phone into the card. onViewClicked closes the screen
 * from either back control, opens address selection from the address row, and shows a toast for
 * the package and logistics rows.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Address_List_Resp;
import com.bravario.myapplication.bean.Address_List_Resp_josn;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 确认运单*/
public class AffirmWaybillActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;
    @BindView(R.id.tv_address_postcode)
    TextView tvAddressPostcode;
    @BindView(R.id.tv_address_consignee)
    TextView tvAddressConsignee;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.rl_address_address)
    RelativeLayout rlAddressAddress;
    @BindView(R.id.rl_package_message)
    RelativeLayout rlPackageMessage;
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_package_weight)
    TextView tvPackageWeight;
    @BindView(R.id.tv_package_total)
    TextView tvPackageTotal;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.bt_affirm_use)
    Button btAffirmUse;
    @BindView(R.id.tv_affirm_money)
    TextView tvAffirmMoney;
    @BindView(R.id.cb_cost_code)
    CheckBox cbCostCode;
    @BindView(R.id.cb_cost_discounts)
    CheckBox cbCostDiscounts;
    @BindView(R.id.cb_cost_integral)
    CheckBox cbCostIntegral;
    @BindView(R.id.cb_serve_photograph)
    CheckBox cbServePhotograph;
    @BindView(R.id.cb_serve_reinforce)
    CheckBox cbServeReinforce;
    @BindView(R.id.cb_serve_insurance)
    CheckBox cbServeInsurance;
    @BindView(R.id.cb_serve_pack)
    CheckBox cbServePack;
    /**
     * Address list from the last response with result code 1; it is null until such a response
     * arrives.
     */
    private List<Address_List_Resp.DataBean.ResultBean> result;
    /**
     * Read from SPUtil in onCreate before inaddress runs, because the request body is built from
     * it.
     */
    private String customerid;
    private KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_waybill);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        tvBack.setText("我的仓库");
        toptitle.setText("确认运单");
        customerid = SPUtil.getString(AffirmWaybillActivity.this, "customerid");
        kProgressHUD = new KProgressHUD(AffirmWaybillActivity.this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Runs on every creation, so a recreated screen fetches the address list again.
        inaddress();
    }

    /**
     * The request is a single form field, "param", whose value is the JSON form of an
     * Address_List_Resp_josn that holds only the customer id.
     */
    private void inaddress() {
        Gson gson = new Gson();
        Address_List_Resp_josn address_list_resp_josn = new Address_List_Resp_josn();
        address_list_resp_josn.setCustomerId(customerid);
        final String requestJson = gson.toJson(address_list_resp_josn);
        kProgressHUD.show();
        OkHttpUtils.post()
                .url("https://www.store.example/index.php?route=app/address/address_list")
                .addParams("param", requestJson)
                .build()
                .execute(new Callback<Address_List_Resp>() {
                    @Override
                    public Address_List_Resp parseNetworkResponse(Response response) throws Exception {
                        // body().string() reads the whole body and can be read only once, so the
                        // text is kept in a local variable for both the log and the Gson parse.
                        String string = response.body().string();
                        Log.e("jc", "----------  hah  " + requestJson);
                        LogUtils.e("jc", "----------  hah  " + string);
                        Gson gson1 = new Gson();
                        Address_List_Resp wareHouse_resp = gson1.fromJson(string, Address_List_Resp.class);
                        return wareHouse_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                        // An error only closes the spinner and shows a timeout toast; the card
                        // keeps its layout text.
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(AffirmWaybillActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Address_List_Resp address_list_resp) {
                        kProgressHUD.dismiss();
                        Address_List_Resp.DataBean data1 = address_list_resp.getData();
                        // Only result code 1 touches the card; any other code leaves both the card
                        // and result unchanged.
                        int resultCode = data1.getResultCode();
                        if (resultCode == 1) {
                            result = data1.getResult();

                            // Every entry is scanned with no break, so when several are marked
                            // default the last one wins: with defaults at indexes 0 and 2 of three
                            // entries, entry 2 is shown. If none is marked default, the card stays
                            // as it was.
                            for (int i = 0; i < result.size(); i++) {
                                int isDefault = result.get(i).getIsDefault();
                                if (isDefault == 1) {
                                    tvAddressAddress.setText("地址：" + result.get(i).getAddressDetail());
                                    tvAddressPostcode.setText("邮编：" + result.get(i).getMailCode());
                                    tvAddressConsignee.setText("收货人：" + result.get(i).getRecevicer());
                                    tvAddressPhone.setText("电话：" + result.get(i).getTelePhone());
                                }
                            }
                        }
                    }

                });
    }

    /**
     * Checkbox and confirm-button clicks are routed here but match no case, so a checkbox only
     * toggles its own state.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.rl_address_address, R.id.rl_package_message, R.id.rl_logistics, R.id.cb_serve_pack, R.id.cb_serve_insurance, R.id.cb_serve_photograph, R.id.cb_serve_reinforce, R.id.cb_cost_code, R.id.cb_cost_discounts, R.id.cb_cost_integral, R.id.bt_affirm_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_address_address:
                // Passes the extra "selectaddress" set to "0". This is a plain startActivity with
                // no result handling, so the card is not reloaded when the user comes back.
                startActivity(new Intent(AffirmWaybillActivity.this, SelectAddressActivity.class).putExtra("selectaddress", "0"));
                break;
            case R.id.rl_package_message:
                Utils.showToastInUI(AffirmWaybillActivity.this, "包裹信息");
                break;
            case R.id.rl_logistics:
                Utils.showToastInUI(AffirmWaybillActivity.this, "物流方式");
                break;
        }
    }
}
