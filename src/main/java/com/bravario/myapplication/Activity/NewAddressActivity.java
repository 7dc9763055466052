/*
 * Lets the user create, edit or fill in a shipping address and then saves it. The "paty" extra
 * picks the mode. "2" prefills the form from the list entry at "position" and later posts to the
 * edit endpoint. "3" prefills from the single bean in "paypalAddress" and hands the edited bean
 * back to the caller. Any other value starts blank and posts to the add endpoint. Country and
 * province are picked in NationActivity and provinceActivity, and onActivityResult stores their
 * ids and names in fields. The save click reads those fields, checks every input, then calls
 * saveAddress or inshopaddress.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Address_NewList_Resp;
import com.bravario.myapplication.bean.Newaddress_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state lives in fields. The picker ids are set by onActivityResult and read when the save
 * button is clicked, so the two must agree on field names and empty-string conventions.
 */
public class NewAddressActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_new_surname)
    EditText etNewSurname;
    @BindView(R.id.et_new_name)
    EditText etNewName;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_postcode)
    EditText etNewPostcode;
    @BindView(R.id.tv_new_state)
    TextView tvNewState;
    @BindView(R.id.rl_new_nation)
    RelativeLayout rlNewNation;
    @BindView(R.id.tv_new_province)
    TextView tvNewProvince;
    @BindView(R.id.rl_new_province)
    RelativeLayout rlNewProvince;
    @BindView(R.id.et_new_city)
    EditText etNewCity;
    @BindView(R.id.et_tax_number)
    EditText et_tax_number;

    @BindView(R.id.et_new_detailed)
    EditText etNewDetailed;
    @BindView(R.id.switchButton)
    SwitchCompat switchButton;
    @BindView(R.id.bt_new_save)
    Button btNewSave;
    @BindView(R.id.rl_bg)
    RelativeLayout scrollView_bg;

    private String customerId;
    private String token;
    private KProgressHUD kProgressHUD;
    private String name;
    private String surname;
    private String phone;
    private String code;
    private String city;
    private String detailed;
    /**
     * Holds "1" or "0" from the default switch. It is set just before dispatch and parsed as an
     * int in saveAddress, so no other value reaches Integer.parseInt.
     */
    private String checked;
    private String tax_number;
    /**
     * Starts as "" so saveAddress never writes null for the country name in mode "3" when no name
     * was set.
     */
    private String state_name = "";
    /**
     * Starts as "" so TextUtils.isEmpty flags "no country chosen". It can still become null when a
     * picker result lacks the "country_id" extra, which the null check in the save branch catches.
     */
    private String state_country_id = "";
    /**
     * Has no default, so it stays null until the province picker returns or mode "3" copies it
     * from the bean.
     */
    private String province_name;
    private String province_country_id = "";
    /**
     * Shared by both pickers: 0 for country, 1 for province. onActivityResult switches on the same
     * values.
     */
    private int requestCode;
    private String paty;  //判断是 新建还是修改
    /**
     * Used only in mode "2", together with position, which defaults to 0 when the extra is absent.
     */
    private List<Address_NewList_Resp.ResultBean> resultBean;
    private int position;
    /**
     * Used only in mode "3". saveAddress mutates this same object and returns it to the caller.
     */
    private Address_NewList_Resp.ResultBean result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        // Binding must follow setContentView, or the @BindView fields stay unset and every view
        // access below would fail.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        tvBack.setText("  ");
        toptitle.setText(R.string.add_address);
        // Both values come from shared preferences. The token is read again right before each
        // request because a refresh may have replaced it in the meantime.
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        // The HUD is only configured here. inshopaddress shows it before a request and both
        // callbacks dismiss it.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        Intent intent = getIntent();
        paty = intent.getStringExtra("paty");
        // An unchecked cast of the serialized list. It is only dereferenced in mode "2", so other
        // modes may pass nothing.
        resultBean = (List<Address_NewList_Resp.ResultBean>) intent.getSerializableExtra("serinfo");
        result = (Address_NewList_Resp.ResultBean) intent.getSerializableExtra("paypalAddress");//paypal
        position = intent.getIntExtra("position", 0);
        // Callers must always send the "paty" extra, because equals is called on it directly.
        if (paty.equals("2")) {
            toptitle.setText(R.string.Edit_address);
            etNewSurname.setText(resultBean.get(position).getLastname());
            etNewName.setText(resultBean.get(position).getFirstname());
            // The phone number lives in the custom field under key "1" (get_$1). When the field is
            // absent, the phone input stays empty.
            if (resultBean.get(position).getCustom_field() != null) {
                etNewPhone.setText(resultBean.get(position).getCustom_field().get_$1());
            }

            etNewPostcode.setText(resultBean.get(position).getPostcode());
            tvNewState.setText(resultBean.get(position).getCountry());
            tvNewProvince.setText(resultBean.get(position).getZone());
            etNewCity.setText(resultBean.get(position).getCity());
            et_tax_number.setText(resultBean.get(position).getTax_number());
            etNewDetailed.setText(resultBean.get(position).getAddress_1());
            // default_id 1 turns the switch on and any other value turns it off. The listener is
            // attached only after this block, so prefilling shows no toast.
            if (resultBean.get(position).getDefault_id() == 1) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
            // Mode "2" keeps only the ids, which are enough for validation and the province
            // picker. The names matter only to saveAddress, which runs in mode "3".
            state_country_id = resultBean.get(position).getCountry_id();
            province_country_id = resultBean.get(position).getZone_id();
        } else if (paty.equals("3")) {//paypal
            etNewSurname.setText(result.getLastname());
            etNewName.setText(result.getFirstname());
            if (result.getCustom_field() != null) {
                etNewPhone.setText(result.getCustom_field().get_$1());
            }

            etNewPostcode.setText(result.getPostcode());
            tvNewState.setText(result.getCountry());
            tvNewProvince.setText(result.getZone());
            etNewCity.setText(result.getCity());
            et_tax_number.setText(result.getTax_number());
            etNewDetailed.setText(result.getAddress_1());
            if (result.getDefault_id() == 1) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
            state_country_id = result.getCountry_id();
            province_country_id = result.getZone_id();
            // Mode "3" also copies the names, so saveAddress writes them back unchanged if the
            // user never reopens a picker.
            state_name = result.getCountry();
            province_name = result.getZone();
        }

        // The listener only shows a toast. The switch's state is read again at save time to build
        // "checked".
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Utils.showToastInUI(NewAddressActivity.this, "以设置默认地址");
                } else {
                    Utils.showToastInUI(NewAddressActivity.this, "以取消默认地址");
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.faultrecoad, R.id.bt_new_save, R.id.rl_new_nation, R.id.rl_new_province,R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.faultrecoad:
                Utils.showToastInUI(NewAddressActivity.this, "保存");
                break;
            case R.id.bt_new_save:
                // All inputs are read and trimmed on each click, so "  " counts as empty in the
                // checks below.
                surname = etNewSurname.getText().toString().trim();
                name = etNewName.getText().toString().trim();
                phone = etNewPhone.getText().toString().trim();
                code = etNewPostcode.getText().toString().trim();
                city = etNewCity.getText().toString().trim();
                detailed = etNewDetailed.getText().toString().trim();
                tax_number = et_tax_number.getText().toString().trim();
                // A null id, possible after a picker result without the extra, stops the save with
                // a generic prompt before any check runs.
                if (province_country_id != null && state_country_id != null) {
                    // Picks a branch by comparing the country id and the province id with fixed
                    // values. For example, country "44" with province "696" goes to the else
                    // branch.
                    if (state_country_id.equals("44") && !province_country_id.equals("696") && !province_country_id.equals("704")) {
                        Log.e("321", "进了判断1    国家id   " + state_country_id + "   省份id  " + province_country_id);
                        // The checks run in a fixed order, and the first failure shows its toast.
                        // `break` leaves the switch, so nothing is saved or sent.
                        if (TextUtils.isEmpty(surname)) {
                            Utils.showToastInUI(this, "请填写姓");
                            break;
                        }
                        if (TextUtils.isEmpty(name)) {
                            Utils.showToastInUI(this, "请填写名");
                            break;
                        }
                        if (TextUtils.isEmpty(phone)) {
                            Utils.showToastInUI(this, "请填写电话");
                            break;
                        }
                        if (TextUtils.isEmpty(code)) {
                            Utils.showToastInUI(this, "请填写邮编");
                            break;
                        }
                        if (TextUtils.isEmpty(state_country_id)) {
                            Utils.showToastInUI(this, "请选择国家");
                            break;
                        }
                        if (TextUtils.isEmpty(province_country_id)) {
                            Utils.showToastInUI(this, "请选择省/州");
                            break;
                        }
                        if (TextUtils.isEmpty(city)) {
                            Utils.showToastInUI(this, "请填写名城市");
                            break;
                        }
                        if (TextUtils.isEmpty(detailed)) {
                            Utils.showToastInUI(this, "请填写详细地址");
                            break;
                        }
                        // Accepts trimmed lengths 3 through 127. For example, "ab" (2) and a
                        // 128-character address are both rejected.
                        if (detailed.length() < 3 || detailed.length() >= 128) {
                            Utils.showToastInUI(this, "详细地址字符长度请输入在3-128之间");
                            break;
                        }
                        if (switchButton.isChecked()) {
                            checked = "1";
                        } else {
                            checked = "0";
                        }
                        // A tax number is required, with at least 3 characters, only when the
                        // country id is "30". For other countries it may be empty and is still
                        // sent.
                        if (state_country_id.equals("30")) {
                            if (tax_number.length() < 3) {
                                Utils.showToastInUI(this, getString(R.string.tax_number_placeholder));
                                break;
                            }
                        }
                        // Mode "3" finishes locally with no network call. Every other mode goes to
                        // the server.
                        if (paty.equals("3")) {
                            saveAddress();
                        } else {
                            inshopaddress();
                        }
                    } else {
                        // Applies the same checks, in the same order, as the branch above.
                        Log.e("321", "进了判断2    国家id   " + state_country_id + "   省份id  " + province_country_id);
                        if (TextUtils.isEmpty(surname)) {
                            Utils.showToastInUI(this, "请填写姓");
                            break;
                        }
                        if (TextUtils.isEmpty(name)) {
                            Utils.showToastInUI(this, "请填写名");
                            break;
                        }
                        if (TextUtils.isEmpty(phone)) {
                            Utils.showToastInUI(this, "请填写电话");
                            break;
                        }
                        if (TextUtils.isEmpty(code)) {
                            Utils.showToastInUI(this, "请填写邮编");
                            break;
                        }
                        if (TextUtils.isEmpty(state_country_id)) {
                            Utils.showToastInUI(this, "请选择国家");
                            break;
                        }
                        if (TextUtils.isEmpty(province_country_id)) {
                            Utils.showToastInUI(this, "请选择省/州");
                            break;
                        }
                        if (TextUtils.isEmpty(city)) {
                            Utils.showToastInUI(this, "请填写名城市");
                            break;
                        }
                        if (TextUtils.isEmpty(detailed)) {
                            Utils.showToastInUI(this, "请填写详细地址");
                            break;
                        }
                        if (detailed.length() < 3 || detailed.length() >= 128) {
                            Utils.showToastInUI(this, "详细地址字符长度请输入在3-128之间");
                            break;
                        }
                        if (switchButton.isChecked()) {
                            checked = "1";
                        } else {
                            checked = "0";
                        }
                        if (state_country_id.equals("30")) {
                            if (tax_number.length() < 3) {
                                Utils.showToastInUI(this, getString(R.string.tax_number_placeholder));
                                break;
                            }
                        }
                        if (paty.equals("3")) {
                            saveAddress();
                        } else {
                            inshopaddress();
                        }

                        // The request is asynchronous, so this log runs before any server response
                        // arrives.
                        Log.e("321", "----------   " + state_country_id + "   " + province_country_id);
                    }
                } else {
                    Utils.showToastInUI(this, "请输入地址信息");
                    return;
                }
                break;
            // Choosing a new country clears the province, city, detail text and both ids. A
            // province from the old country therefore cannot be saved with the new one.
            case R.id.rl_new_nation:
                tvNewProvince.setText("请选择省/州");
                etNewCity.setText("");
                etNewDetailed.setText("");
                state_country_id = "";
                province_country_id = "";
                requestCode = 0;
                Intent intent = new Intent();
                intent.setClass(NewAddressActivity.this, NationActivity.class);
                // An empty country_id is sent to the country picker, unlike the province picker,
                // which receives the chosen country.
                intent.putExtra("country_id", "");
                startActivityForResult(intent, requestCode);
                break;
            case R.id.rl_new_province:
                // City and detail text are cleared before the country check, so they are emptied
                // even when the toast blocks the picker.
                etNewCity.setText("");//清空城市
                etNewDetailed.setText("");
                if (TextUtils.isEmpty(state_country_id)) {
                    Utils.showToastInUI(this, "请先选择国家");
                    break;
                }
                requestCode = 1;
                Intent intent1 = new Intent();
                intent1.setClass(NewAddressActivity.this, provinceActivity.class);
                intent1.putExtra("country_id", state_country_id);
                startActivityForResult(intent1, requestCode);
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                    break;
        }
    }

    /**
     * Writes the validated inputs into the bean received in "paypalAddress" and returns it to the
     * caller with result code 200. address_2 is always blanked. default_id comes from parsing
     * "checked" ("1" gives 1).
     */
    private void saveAddress() {
        result.setFirstname(name);
        result.setLastname(surname);
        result.setAddress_1(detailed);
        result.setAddress_2("");
        result.setCity(city);
        result.setPostcode(code);
        result.setCountry_id(state_country_id);
        result.setZone_id(province_country_id);
        result.setDefault_id(Integer.parseInt(checked));
        result.setCountry(state_name);
        result.setZone(province_name);
        result.setTax_number(tax_number);
        // When the bean has no custom field, one is built by parsing the JSON {"1": phone}.
        // gson.toJson(phone) quotes and escapes the number, so phone 555 gives {"1":"555"}.
        // Otherwise only the existing field's value is replaced.
        if (result.getCustom_field() == null) {//拼接json
            Gson gson = new Gson();
            String string = "{\"1\":" + gson.toJson(phone) + "}";
            Address_NewList_Resp.ResultBean.CustomFieldBean customFieldBean = gson.fromJson(string, Address_NewList_Resp.ResultBean.CustomFieldBean.class);
            result.setCustom_field(customFieldBean);
        } else {
            result.getCustom_field().set_$1(phone);
        }
        Intent intent = new Intent();
        intent.putExtra("paypalAddress", result);
        setResult(200, intent);
        finish();
    }

    //两个借口的请求
    private void inshopaddress() {
        // Edit mode sends the same form fields as creation plus address_id, taken from the list
        // entry at position.
        if (paty.equals("2")) {//修改地址
            // custom_field travels as a JSON string. Phone "555" becomes {"address":{"1":"555"}}.
            Map<String, String> custom = new HashMap<>();
            custom.put("1", phone);
            Map<String, Map<String, String>> address = new HashMap<>();
            address.put("address", custom);
            Gson gsons = new Gson();
            String s = gsons.toJson(address);
            kProgressHUD.show();
            token = SPUtil.getString(this, "token");
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", customerId);
            map.put("firstname", name);
            map.put("lastname", surname);
            map.put("address_1", detailed);
            map.put("address_2", "");
            // address_id selects which stored address the server updates. The create request omits
            // it.
            map.put("address_id", resultBean.get(position).getAddress_id());
            map.put("city", city);
            map.put("postcode", code);
            map.put("country_id", state_country_id);
            map.put("zone_id", province_country_id);
            map.put("default_id", checked);
            map.put("custom_field", s);
            map.put("tax_number", tax_number);
            map.put("api_token", token);
            // Both callbacks dismiss the HUD before handling the outcome, so the spinner never
            // outlives the request.
            HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://shop.example/index.php?route=api/shipping/edit_address", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getResponse(String result) {
                    LogUtils.e("321", "---------   customerId  "+customerId+"  surname  "+surname+"  name  "+name+"   detailed "+detailed+"   city  "+city+"  code  "+code+"  address_id   "+resultBean.get(position).getAddress_id()+"  state_country_id  "+state_country_id+"  province_country_id  "+province_country_id+"  checked  "+checked+"  custom_field  "+s);
                    Gson gson = new Gson();
                    // The response code drives the outcome. 1 toasts success and closes the
                    // screen. 0 shows the server's message. -1 asks Apitoken for a new token and
                    // tells the user to retry. Any other code only hides the HUD.
                    Newaddress_Resp newaddress_resp = gson.fromJson(result, Newaddress_Resp.class);
                    kProgressHUD.dismiss();
                    if (newaddress_resp.getCode() == 1) {
                        Utils.showToastInUI(NewAddressActivity.this, "保存成功");
                        finish();
                    } else if (newaddress_resp.getCode() == 0) {
                        Utils.showToastInUI(NewAddressActivity.this, newaddress_resp.getMsg());
                    } else if (newaddress_resp.getCode() == -1) {
                        Apitoken.gettoken(NewAddressActivity.this);
                        Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");

                    }
                }

                @Override
                public void getError(Exception error) {
                    kProgressHUD.dismiss();
                    Utils.showToastInUI(NewAddressActivity.this, "连接服务器超时");
                }
            });
        } else {//新建地址
            // Create mode sends the same fields and custom_field format as edit mode, without
            // address_id, to the add endpoint.
            Map<String, String> custom = new HashMap<>();
            custom.put("1", phone);
            Map<String, Map<String, String>> address = new HashMap<>();
            address.put("address", custom);
            Gson gsons = new Gson();
            String s = gsons.toJson(address);
            kProgressHUD.show();
            token = SPUtil.getString(this, "token");
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", customerId);
            map.put("firstname", name);
            map.put("lastname", surname);
            map.put("address_1", detailed);
            map.put("address_2", "");
            map.put("city", city);
            map.put("postcode", code);
            map.put("country_id", state_country_id);
            map.put("zone_id", province_country_id);
            map.put("default_id", checked);
            map.put("custom_field", s);
            map.put("tax_number", tax_number);
            map.put("api_token", token);
            HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://shop.example/index.php?route=api/shipping/address", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getResponse(String result) {
                    Gson gson = new Gson();
                    Newaddress_Resp newaddress_resp = gson.fromJson(result, Newaddress_Resp.class);
                    kProgressHUD.dismiss();
                    if (newaddress_resp.getCode() == 1) {
                        Utils.showToastInUI(NewAddressActivity.this, "保存成功");
                        finish();
                    } else if (newaddress_resp.getCode() == 0) {
                        Utils.showToastInUI(NewAddressActivity.this, newaddress_resp.getMsg());
                    } else if (newaddress_resp.getCode() == -1) {
                        // After a -1 code, the form stays filled in. The next save rereads the
                        // token from preferences, so it picks up the refreshed value.
                        Apitoken.gettoken(NewAddressActivity.this);
                        Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                    }
                }

                @Override
                public void getError(Exception error) {
                    kProgressHUD.dismiss();
                    Utils.showToastInUI(NewAddressActivity.this, "连接服务器超时");
                }
            });
        }
    }

    /**
     * Handles results from both pickers, matched by the requestCode set at launch. Making the
     * container focusable in touch mode lets it take focus back from the edit texts when the
     * screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        scrollView_bg.setFocusableInTouchMode(true);
        scrollView_bg.setFocusable(true);
        switch (requestCode) {
            case 0:
                // -1 is Activity.RESULT_OK. A cancelled picker leaves the fields as they were,
                // including the ids cleared when it was opened.
                if (resultCode == -1) {
                    state_name = data.getStringExtra("name");
                    state_country_id = data.getStringExtra("country_id");
                    Log.e("321", "--------  国家id   " + state_country_id + "   国家name  " + state_name);
                    // A blank name shows the placeholder text, but the returned id is kept as it
                    // came.
                    if (TextUtils.isEmpty(state_name)) {
                        tvNewState.setText("请选择国家");
                    } else {
                        tvNewState.setText(state_name);
                    }
                }
                break;
            case 1:
                if (resultCode == -1) {
                    // Stores the province name and id. The name is used by saveAddress in mode
                    // "3", and the id is checked by the save validation.
                    province_name = data.getStringExtra("name");
                    province_country_id = data.getStringExtra("country_id");
                    Log.e("321", "--------  省份id   " + province_country_id + "   省份name  " + province_name);
                    if (TextUtils.isEmpty(province_name)) {
                        tvNewProvince.setText("请选择省/州");
                    } else {
                        tvNewProvince.setText(province_name);
                    }
                }
                break;
            default:
                break;
        }
    }
}
