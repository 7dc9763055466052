/*
 * Lets the user choose shipping for a set of orders or cart items and then submit a shipment
 * request to the server. On start it sends three requests at once: coupon count, customer balance
 * and address list. The first address is saved to SPUtil, read back by inadd, and used by
 * inmethods to fetch courier quotes; the first quote becomes the shown courier and its service
 * list fills the ListView. Much of the state is shared through SPUtil keys (address fields,
 * courier fields, insurance_limit), so onResume can redisplay whatever is stored there, picking
 * the path by the "judge" key. With type "1" the use button first creates orders through
 * api/order/add, and inwaybill then creates the shipment for the returned ids; otherwise
 * tv_transport_use creates the shipment directly for the passed order ids.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.Activity.New_Orders.New_AllOrdersActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.DetailsDiglog;
import com.bravario.myapplication.bean.Address_NewList_Resp;
import com.bravario.myapplication.bean.Aletr_MendDetail_Resp;
import com.bravario.myapplication.bean.Aletr_Methods_Resp;
import com.bravario.myapplication.bean.Aletr_addwaybill_Resp;
import com.bravario.myapplication.bean.Aletr_coupon_Resp;
import com.bravario.myapplication.bean.Alter_Cartpay_Resp1;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyListview;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单运输选择方式
 */
public class AletrtTransportActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.iv_transport_self)
    ImageView ivTransportSelf;
    @BindView(R.id.iv_transport_expressimg1)
    ImageView ivTransportExpressimg1;
    @BindView(R.id.iv_transport_expressname1)
    TextView ivTransportExpressname1;
    @BindView(R.id.iv_transport_expressdetails1)
    TextView ivTransportExpressdetails1;
    @BindView(R.id.rl_transport_expressmore1)
    RelativeLayout rlTransportExpressmore1;
    @BindView(R.id.rl_transport_express1)
    RelativeLayout rlTransportExpress1;
    @BindView(R.id.lv_transport)
    MyListview lvTransport;
    @BindView(R.id.switchButton_transport_self)
    SwitchCompat switchButtonTransportSelf;
    @BindView(R.id.switchButton_transport_discounts)
    SwitchCompat switchButtonTransportDiscounts;
    @BindView(R.id.tv_transport_unfold)
    TextView tvTransportUnfold;
    @BindView(R.id.iv_transport_finsh)
    ImageView ivTransportFinsh;
    @BindView(R.id.tv_transport_consignee)
    TextView tvTransportConsignee;
    @BindView(R.id.tv_transport_phone)
    TextView tvTransportPhone;
    @BindView(R.id.tv_transport_address)
    TextView tvTransportAddress;
    @BindView(R.id.ll_transport_address)
    RelativeLayout llTransportAddress;
    @BindView(R.id.ll_transport_noaddress)
    RelativeLayout llTransportNoaddress;
    @BindView(R.id.tv_transport_price)
    TextView tvTransportPrice;
    /**
     * Disabled in onCreate, so this checkbox only shows state. The courier row is changed by
     * tapping its layout, which opens the courier picker.
     */
    @BindView(R.id.id_transport_expresscheck1)
    CheckBox idTransportExpresscheck1;
    @BindView(R.id.rl_transport_limit)
    RelativeLayout rlTransportLimit;
    @BindView(R.id.tv_transport_limit)
    TextView tvTransportLimit;
    /**
     * Insured amount typed by the user. The TextWatcher added in onCreate turns it into
     * protectprice and shows it in tvTransportProtectprice.
     */
    @BindView(R.id.et_transport_insurance)
    EditText etTransportInsurance;
    /**
     * Declared value in USD. Both submit paths check it against the 10 USD minimum and the
     * per-line caps before any request is sent.
     */
    @BindView(R.id.et_transport_amount_declared)
    EditText etTransportAmountDeclared;
    @BindView(R.id.et_transport_remark)
    EditText etTransportRemark;
    @BindView(R.id.bt_transport_use)
    Button btTransportUse;
    @BindView(R.id.iv_transport_discounts)
    ImageView ivTransportDiscounts;
    @BindView(R.id.tv_transport_use)
    TextView tvTransportUse;
    @BindView(R.id.rl_transport_use)
    RelativeLayout rlTransportUse;
    @BindView(R.id.pv_transport_premium)
    TextView pvTransportPremium;
    @BindView(R.id.iv_transport_cangk)
    ImageView ivTransportCangk;
    @BindView(R.id.bt_transport_indemnity)
    Button btTransportIndemnity;
    @BindView(R.id.bt_transport_tariff)
    Button btTransportTariffs;
    @BindView(R.id.tv_transport_product)
    TextView tvTransportProduct;
    @BindView(R.id.tv_transport_discounts)
    TextView tvTransportDiscounts;
    @BindView(R.id.rl_transport_discounts)
    RelativeLayout rlTransportDiscounts;
    @BindView(R.id.vw_transport_discounts)
    View vwTransportDiscounts;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_transport_self)
    TextView tvTransportSelf;
    @BindView(R.id.tv_transport_detail)
    TextView tvTransportDetail;
    @BindView(R.id.tv_transport_01)
    TextView tvTransport01;
    @BindView(R.id.tv_transport_protectprice)
    TextView tvTransportProtectprice;
    @BindView(R.id.tv_transport_insurance)
    TextView tvTransportInsurance;
    @BindView(R.id.tv_transport_expressmore)
    TextView tvTransportExpressmore;
    /**
     * Picks the auto-payment ceiling. Its selection is mapped to the string slimit by the listener
     * set in onCreate.
     */
    @BindView(R.id.spinner)
    Spinner spinner;
    /**
     * type "1" marks the cart flow that creates orders first. pand picks the screen opened after
     * inwaybill succeeds. str2 and str3 are forwarded unchanged to api/order/add. code holds the
     * quote code of the chosen courier, shaped as a prefix, an underscore and a line number, which
     * the declared-amount checks split apart. caddress_id, ccountry_id, czone_id and iso_code_2
     * describe the current address and are copied in by inadd.
     */
    private String weight, type, pand, customerid, str2, token, caddress_id, ccountry_id, czone_id,phone,switchButton,
            coupon_use,str3, courier_id, code, cost,iso_code_2;
    /**
     * protectprice is the premium derived from the insured amount. dbslimit is the chosen auto-pay
     * ceiling as a number. dbbalance is the account balance from api/customer; 0.0 if the reply
     * has not arrived or could not be parsed.
     */
    private double protectprice,dbslimit,dbbalance;
    /**
     * unfold decides whether the service list shows every row or at most three. bl records that
     * the low-balance dialog has been shown, so a second tap on a submit button goes through.
     */
    private boolean unfold,bl;
    /**
     * coupon_number controls the coupon row's visibility. cadesize is only set in the detail
     * dialog case and multiplies every fee shown there.
     */
    private int coupon_number,cadesize;
    /**
     * orderid comes from the intent. It holds cart ids in the cart flow and order ids otherwise,
     * and it is sent both as a JSON array and as a comma-separated string. product_id_List is
     * forwarded to the courier picker.
     */
    private ArrayList<String> orderid, product_id_List;
    /**
     * One HUD is shared by every request. Any callback that dismisses it hides it, even while
     * other requests are still in flight.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Address list from the last successful api/shipping/get_address reply; only entry 0 is used.
     */
    private List<Address_NewList_Resp.ResultBean> result;
    /**
     * Quotes from api/app_shipping/getmethod. Entry 0 supplies the courier shown on this screen.
     */
    private List<Aletr_Methods_Resp.DataBean.ResultBean> result1;
    /**
     * Service rows for the ListView. Set to null when the quote reply has code 0, which both
     * empties the list and blocks submission.
     */
    private List<Aletr_Methods_Resp.DataBean.ServicesBean> services;
    /**
     * Maps a list row position to the service name of a checked row. A key is present only while
     * that row is checked, and rows are found again by position when views are recycled.
     */
    private HashMap<Integer, String> isSelected = new HashMap<>();
    /**
     * Fixed set of six service flags sent as JSON. It is reset to all zeros before each
     * submission, so flags from an earlier tap do not carry over.
     */
    private HashMap<String, Integer> isSelected2 = new HashMap<>();
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Starts at "200" to match the spinner's first item, which is selected by default.
     */
    private String slimit="200";
    private Alter_OrderList_Resp.ResultBean listisproduct;
    /**
     * Reused by every alert shown here. Each dialog's button dismisses whichever dialog was stored
     * last, which is the one on screen.
     */
    private NormalAlertDialog dialog2;

    /**
     * Reads the intent and session values, sets up the HUD and the spinner, and starts the network
     * chain. The remaining UI is filled in as the replies arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletrt_transport);
        // Must run after setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Registers this screen with AppManager's activity stack.
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("运送方式");
        tvTransportProduct.setVisibility(View.GONE);
        // type is compared with equals right away, so the caller must always supply it.
        // listisproduct may be absent; it is null-checked below.
        Intent intent = getIntent();
        weight = intent.getStringExtra("weight");
        type  = intent.getStringExtra("type");
        pand = intent.getStringExtra("pand");
        str2 = intent.getStringExtra("str2");
        str3 = intent.getStringExtra("str3");
        orderid = intent.getStringArrayListExtra("order_id");
        listisproduct = (Alter_OrderList_Resp.ResultBean) intent.getSerializableExtra("listisproduct");
        // The customer id and API token are read from SPUtil. Every request in this screen sends
        // both.
        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        // The HUD is only configured here; each request calls show and its callbacks call dismiss.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // The cart flow (type "1") submits with bt_transport_use, which creates orders first.
        // Other flows submit with the tv_transport_use row, which creates the shipment directly.
        if (type.equals("1")){
            rlTransportUse.setVisibility(View.GONE);
            btTransportUse.setVisibility(View.VISIBLE);
        }else {
            rlTransportUse.setVisibility(View.VISIBLE);
            btTransportUse.setVisibility(View.GONE);
        }
        // Keeps the user from toggling the courier checkbox by hand.
        idTransportExpresscheck1.setEnabled(false);
        // The three requests run in parallel. Only inaddress leads on to inadd and inmethods, so
        // courier data appears only after the address reply.
        incoupon();
        inaddress();
        inboob();
        // Matches the limit row to the switch's starting state. The same toggle runs again on
        // every switch click.
        if (!switchButtonTransportSelf.isChecked()){
            rlTransportLimit.setVisibility(View.GONE);
        }else {
            rlTransportLimit.setVisibility(View.VISIBLE);
        }
        product_id_List = new ArrayList<>();
        // The order's product ids are passed to the courier picker. The cart screens (direct
        // mail) send no order, so they pass none.
        if (listisproduct != null) {
            List<Alter_OrderList_Resp.ResultBean.ProductsBean> productList = listisproduct.getProducts();
            // Gathers every product id of the passed order, in list order.
            for (int i=0;i<productList.size();i++){
                product_id_List.add(productList.get(i).getProduct_id());
            }
        }
        // These labels are matched by text in the spinner listener. Any label changed here must
        // also be changed there, or slimit stays at its old value.
        data_list = new ArrayList<String>();
        data_list.add("200以内");
        data_list.add("500以内");
        data_list.add("1000以内");
        data_list.add("2000以内");
        arr_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list);
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arr_adapter);
        // Only afterTextChanged does work. It recomputes the premium and trims extra decimals on
        // every edit.
        etTransportInsurance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the trimmed field text rather than s, so leading or trailing spaces do not
                // affect the value.
                String transportinsurance = etTransportInsurance.getText().toString().trim();
                Log.e("321","-----------   "+transportinsurance);

                if (!TextUtils.isEmpty(transportinsurance)) {
                    Log.e("321", "进来了  不空");
                    tvTransportProtectprice.setVisibility(View.VISIBLE);
                    // Three price tiers. Above 1,000,000,000 the premium is fixed at
                    // 2,000,000,000. Below 10,000 it is the 100 minimum. Otherwise it is 1
                    // percent, so 50000 gives 500 and 5000 gives 100. Text that cannot be parsed
                    // converts to 0.0 and so falls into the minimum tier.
                    if (ConvertUtil.convertToDouble(transportinsurance, 0.0) > 1000000000) {
                        protectprice = 2000000000;
                    } else if (ConvertUtil.convertToDouble(transportinsurance, 0.0) < 10000) {
                        protectprice = 100;
                    } else {
                        protectprice = ConvertUtil.convertToDouble(transportinsurance, 0.0) * 0.01;
                    }
                    // Rounds to two decimals by formatting and parsing back. For example, an
                    // insured amount of 12345.67 gives 123.4567, shown as +¥123.46.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    protectprice = ConvertUtil.convertToDouble(df.format(protectprice), 0.0);
                    tvTransportProtectprice.setText("+"+"¥"+protectprice);
                }else {
                    Log.e("321", "进来了");
                    tvTransportProtectprice.setVisibility(View.GONE);
                }
                // 最多保留两位小数
                int posDot = transportinsurance.indexOf(".");
                // No dot at all (-1), or a dot as the first character (0), skips the trim.
                if(posDot <= 0)
                    return;
                if(transportinsurance.length() - posDot - 1 > 2){
                    // Deleting from the Editable fires afterTextChanged again. That nested call
                    // sees at most two decimals and does no further delete.
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        // The submit cases also call this listener by hand, to restore slimit after it was forced
        // to "0" while the switch was off.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String s = (arr_adapter.getItem(i));
                // A label that matches none of the four leaves slimit unchanged.
                if (s.equals("200以内")){
                    slimit = "200";
                }else if (s.equals("500以内")){
                    slimit = "500";
                }else if (s.equals("1000以内")){
                    slimit = "1000";
                }else if (s.equals("2000以内")){
                    slimit = "2000";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    //优惠券
    private void incoupon() {
        // The token is read from SPUtil again before each request instead of reusing the field, so
        // a value stored there since the last call is used.
        token = SPUtil.getString(this, "token");
        Map map = new HashMap();
        map.put("customer_id",customerid);
        map.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this,"https://www.store.example/index.php?route=api/coupon/getCouponNumber", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                // This callback only dismisses the HUD; this request never shows it.
                kProgressHUD.dismiss();
                LogUtils.e("321", "----------  coupon22  " +e );
                Utils.showToastInUI(AletrtTransportActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                LogUtils.e("321", "----------  coupon22  " +body );
                Aletr_coupon_Resp aletr_coupon_resp = new Gson().fromJson(body, Aletr_coupon_Resp.class);
                kProgressHUD.dismiss();
                // Every request here handles replies the same way: 1 is success, 0 toasts the
                // server message, -1 calls Apitoken.gettoken and asks the user to retry. Any other
                // code is ignored.
                if (aletr_coupon_resp.getCode()==1){
                    coupon_number = aletr_coupon_resp.getCoupon_number();
                    // A count of zero or less hides the row, so switchButtonTransportDiscounts
                    // cannot be seen. It then stays unchecked and coupon_use is sent as "0".
                    if (coupon_number>0) {
                        rlTransportDiscounts.setVisibility(View.VISIBLE);
                        vwTransportDiscounts.setVisibility(View.VISIBLE);
                    }else {
                        rlTransportDiscounts.setVisibility(View.GONE);
                        vwTransportDiscounts.setVisibility(View.GONE);
                    }
                } else if (aletr_coupon_resp.getCode()==0) {
                    Utils.showToastInUI(AletrtTransportActivity.this, aletr_coupon_resp.getMsg());
                } else if (aletr_coupon_resp.getCode()==-1) {
                    Apitoken.gettoken(AletrtTransportActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }
    //客户信息（余额）
    private void inboob() {
        token = SPUtil.getString(this, "token");
        kProgressHUD.show();
        Map map = new HashMap();
        map.put("customer_id",customerid);
        map.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this,"https://www.store.example/index.php?route=api/customer", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(AletrtTransportActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321", "-----------   body  " + body);
                Aletr_MendDetail_Resp aletr_mendDetail_resp = new Gson().fromJson(body, Aletr_MendDetail_Resp.class);
                if (aletr_mendDetail_resp.getCode() == 1) {
                    Aletr_MendDetail_Resp.ResultBean result = aletr_mendDetail_resp.getResult();
                    String source = result.getSource();
                    // Stores the account source under "Source" in SPUtil; nothing on this screen
                    // reads it back.
                    SPUtil.putObject(AletrtTransportActivity.this,"Source",source);
                    String balance = result.getBalance();
                    // A missing or unparsable balance becomes 0.0. Any non-zero ceiling then
                    // counts as above the balance.
                    dbbalance = ConvertUtil.convertToDouble(balance, 0.0);
                } else if (aletr_mendDetail_resp.getCode() == 0) {
                    Utils.showToastInUI(AletrtTransportActivity.this, aletr_mendDetail_resp.getMsg());
                } else if (aletr_mendDetail_resp.getCode() == -1) {
                    Apitoken.gettoken(AletrtTransportActivity.this);
                    Utils.showToastInUI(AletrtTransportActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }
    //选地址
    private void inaddress() {
        token = SPUtil.getString(this, "token");
        kProgressHUD.show();
        Map map = new HashMap();
        map.put("customer_id", customerid);
        map.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.store.example/index.php?route=api/shipping/get_address", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                LogUtils.e("321", "----------  hah   e " + e);
                Utils.showToastInUI(AletrtTransportActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                LogUtils.e("321", "----------  hah  " + body);
                Address_NewList_Resp address_newList_resp = new Gson().fromJson(body, Address_NewList_Resp.class);
                kProgressHUD.dismiss();
                if (address_newList_resp.getCode() == 1) {
                    result = address_newList_resp.getResult();
                    // No addresses: only the prompt row is shown. inadd and inmethods are not
                    // called, so caddress_id stays empty and both submit buttons stop at the
                    // address check.
                    if (result.size()==0){
                        llTransportNoaddress.setVisibility(View.VISIBLE);
                        llTransportAddress.setVisibility(View.GONE);
                    }else {
                        llTransportNoaddress.setVisibility(View.GONE);
                        llTransportAddress.setVisibility(View.VISIBLE);
                        // Address 0 becomes the shipping address. Choosing another one goes
                        // through SelectAddressActivity and onResume.
                        String firstname = result.get(0).getFirstname();
                        String lastname = result.get(0).getLastname();
                        String address_1 = result.get(0).getAddress_1();
                        String city = result.get(0).getCity();
                        String zone = result.get(0).getZone();
                        String country = result.get(0).getCountry();
                        // The phone comes from custom_field. When that is null, the phone field
                        // keeps its earlier value and is stored as it is.
                        if (result.get(0).getCustom_field() != null) {
                            phone = result.get(0).getCustom_field().get_$1();
                        }
                        String address_id = result.get(0).getAddress_id();
                        String country_id = result.get(0).getCountry_id();
                        String zone_id = result.get(0).getZone_id();
                        String iso_code_2 = result.get(0).getIso_code_2();

                        // These SPUtil keys are the same ones inadd reads. Writing them first lets
                        // inadd show the address and send its ids.
                        SPUtil.putObject(AletrtTransportActivity.this, "FirstName", firstname);
                        SPUtil.putObject(AletrtTransportActivity.this, "LastName", lastname);
                        SPUtil.putObject(AletrtTransportActivity.this, "Address_1", address_1);
                        SPUtil.putObject(AletrtTransportActivity.this, "City", city);
                        SPUtil.putObject(AletrtTransportActivity.this, "Zone", zone);
                        SPUtil.putObject(AletrtTransportActivity.this, "Country", country);
                        SPUtil.putObject(AletrtTransportActivity.this, "Phone", phone);
                        SPUtil.putObject(AletrtTransportActivity.this, "AddressId", address_id);
                        SPUtil.putObject(AletrtTransportActivity.this, "iso_code_2", iso_code_2);
                        SPUtil.putObject(AletrtTransportActivity.this, "CountryId", country_id);
                        SPUtil.putObject(AletrtTransportActivity.this, "ZoneId", zone_id);
                        inadd();
                    }
                } else if (address_newList_resp.getCode() == 0) {
                    // Code 0 shows the no-address row, the same as an empty list, and also toasts
                    // the server message.
                    llTransportNoaddress.setVisibility(View.VISIBLE);
                    llTransportAddress.setVisibility(View.GONE);
                    Utils.showToastInUI(AletrtTransportActivity.this, address_newList_resp.getMsg());
                } else if (address_newList_resp.getCode() == -1) {
                    Apitoken.gettoken(AletrtTransportActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }
    /**
     * Reads the address from SPUtil, not from result, so it also works from onResume after another
     * address has been stored under the same keys.
     */
    private void inadd() {
        String firstName = SPUtil.getString(AletrtTransportActivity.this, "FirstName");
        String lastName = SPUtil.getString(AletrtTransportActivity.this, "LastName");
        String address_1 = SPUtil.getString(AletrtTransportActivity.this, "Address_1");
        String city = SPUtil.getString(AletrtTransportActivity.this, "City");
        String zone = SPUtil.getString(AletrtTransportActivity.this, "Zone");
        String country = SPUtil.getString(AletrtTransportActivity.this, "Country");
        String phone = SPUtil.getString(AletrtTransportActivity.this, "Phone");
        // These four fields are sent by inmethods and the submit requests; czone_id is also the
        // guard for opening the courier picker.
        caddress_id = SPUtil.getString(AletrtTransportActivity.this, "AddressId");
        ccountry_id = SPUtil.getString(AletrtTransportActivity.this, "CountryId");
        czone_id = SPUtil.getString(AletrtTransportActivity.this, "ZoneId");
        iso_code_2 = SPUtil.getString(AletrtTransportActivity.this, "iso_code_2");
        // Name is shown as last name followed by first name with no separator, e.g. "收货人：" +
        // "Wang" + "Li".
        tvTransportConsignee.setText("收货人：" + lastName+firstName);
        tvTransportPhone.setText(phone);
        tvTransportAddress.setText("收货地址：" + country + "/" + zone + "/" + city + "/" + address_1);
        // The courier quote depends on the address ids, so they must be fetched again each time
        // the address changes.
        inmethods();
    }
    //物流方式
    private void inmethods() {
        // Turns the id list into a comma-separated string. For example, ["12","34"] becomes "12,
        // 34", with a space after each comma.
        String replace = String.valueOf(orderid).replace("[", "").replace("]", "");
        kProgressHUD.show();
        // The cart flow sends the ids as cart_id with an empty order_id. The other flow swaps the
        // two.
        if (type.equals("1")){
            token = SPUtil.getString(this, "token");
            Map map = new HashMap();
            map.put("customer_id", customerid);
            map.put("address_id", caddress_id);
            map.put("country_id", ccountry_id);
            map.put("zone_id", czone_id);
            map.put("weight", weight);
            map.put("order_id", "");
            map.put("cart_id", replace);
            map.put("api_token",token);
            HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.store.example/index.php?route=api/app_shipping/getmethod", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    kProgressHUD.dismiss();
                    LogUtils.e("321", "----------  GGGGGG  " + e);
                    Utils.showToastInUI(AletrtTransportActivity.this, "连接服务器超时");
                }

                @Override
                public void getResponse(String body) {
                    LogUtils.e("321", "----------  GGGGGG  " + body + "  address_id  " + caddress_id);
                    Aletr_Methods_Resp aletr_methods_resp = new Gson().fromJson(body, Aletr_Methods_Resp.class);
                    kProgressHUD.dismiss();
                    if (aletr_methods_resp.getCode() == 1) {
                        // Quote 0 is taken as the default courier; its fields are copied into
                        // SPUtil for inmode.
                        result1 = aletr_methods_resp.getData().getQuote();
                        services = aletr_methods_resp.getData().getServices();
                        String shipping_courier_name = result1.get(0).getCourier().getShipping_courier_name();
                        String logo = result1.get(0).getCourier().getLogo();
                        String shipping_courier_id = result1.get(0).getCourier().getShipping_courier_id();
                        String efficiency = result1.get(0).getCourier().getEfficiency();
                        String code = result1.get(0).getCode();
                        String cost = result1.get(0).getCost();
                        String insurance_limit = result1.get(0).getInsurance_limit();
                        // Kept in SPUtil rather than fields so onResume can call inmode when
                        // "judge" is "1" and show whatever courier is stored then.
                        SPUtil.putObject(AletrtTransportActivity.this, "ShippingCourierName", shipping_courier_name);
                        SPUtil.putObject(AletrtTransportActivity.this, "Logo", logo);
                        SPUtil.putObject(AletrtTransportActivity.this, "ShippingCourierId", shipping_courier_id);
                        SPUtil.putObject(AletrtTransportActivity.this, "Description", efficiency);
                        SPUtil.putObject(AletrtTransportActivity.this, "code", code);
                        SPUtil.putObject(AletrtTransportActivity.this, "cost", cost);
                        SPUtil.putObject(AletrtTransportActivity.this, "insurance_limit", insurance_limit);
                        // Order matters: inmode sets code and cost before any submit, inserve
                        // rebuilds the list from the new services, and inputViewPrompt reads the
                        // insurance_limit just stored.
                        inmode();
                        inserve();
                        inputViewPrompt();
                    } else if (aletr_methods_resp.getCode() == 0) {
                        Utils.showToastInUI(AletrtTransportActivity.this, aletr_methods_resp.getMsg());
                        // On failure the courier keys are cleared, so inmode shows a blank courier
                        // and an empty code.
                        SPUtil.putObject(AletrtTransportActivity.this, "ShippingCourierName", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "Logo", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "ShippingCourierId", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "Description", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "code", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "cost", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "insurance_limit", "");
                        inmode();
                        // A null services empties the list and makes both submit paths stop at the
                        // courier check, before the empty code is split.
                        services = null;
                        inserve();
                    } else if (aletr_methods_resp.getCode() == -1) {
                        // On -1 nothing is cleared; the previous courier and services stay on
                        // screen.
                        Apitoken.gettoken(AletrtTransportActivity.this);
                        Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                    }
                }
            });
        }else {
            // Same request as the cart branch, with order_id filled and cart_id empty.
            token = SPUtil.getString(this, "token");
            Map map = new HashMap();
            map.put("customer_id", customerid);
            map.put("address_id", caddress_id);
            map.put("country_id", ccountry_id);
            map.put("zone_id", czone_id);
            map.put("weight", weight);
            map.put("order_id", replace);
            map.put("cart_id", "");
            map.put("api_token",token);
            HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.store.example/index.php?route=api/app_shipping/getmethod", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    kProgressHUD.dismiss();
                    LogUtils.e("321", "----------  GGGGGG  " + e);
                    Utils.showToastInUI(AletrtTransportActivity.this, "连接服务器超时");
                }

                @Override
                public void getResponse(String body) {
                    LogUtils.e("321", "----------  GGGGGG  " + body + "  address_id  " + caddress_id);
                    Aletr_Methods_Resp aletr_methods_resp = new Gson().fromJson(body, Aletr_Methods_Resp.class);
                    kProgressHUD.dismiss();
                    if (aletr_methods_resp.getCode() == 1) {
                        result1 = aletr_methods_resp.getData().getQuote();
                        services = aletr_methods_resp.getData().getServices();
                        String shipping_courier_name = result1.get(0).getCourier().getShipping_courier_name();
                        String logo = result1.get(0).getCourier().getLogo();
                        String shipping_courier_id = result1.get(0).getCourier().getShipping_courier_id();
                        String efficiency = result1.get(0).getCourier().getEfficiency();
                        String code = result1.get(0).getCode();
                        String cost = result1.get(0).getCost();
                        String insurance_limit = result1.get(0).getInsurance_limit();
                        SPUtil.putObject(AletrtTransportActivity.this, "ShippingCourierName", shipping_courier_name);
                        SPUtil.putObject(AletrtTransportActivity.this, "Logo", logo);
                        SPUtil.putObject(AletrtTransportActivity.this, "ShippingCourierId", shipping_courier_id);
                        SPUtil.putObject(AletrtTransportActivity.this, "Description", efficiency);
                        SPUtil.putObject(AletrtTransportActivity.this, "code", code);
                        SPUtil.putObject(AletrtTransportActivity.this, "cost", cost);
                        SPUtil.putObject(AletrtTransportActivity.this, "insurance_limit", insurance_limit);
                        inmode();
                        inserve();
                        inputViewPrompt();
                    } else if (aletr_methods_resp.getCode() == 0) {
                        Utils.showToastInUI(AletrtTransportActivity.this, aletr_methods_resp.getMsg());
                        SPUtil.putObject(AletrtTransportActivity.this, "ShippingCourierName", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "Logo", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "ShippingCourierId", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "Description", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "code", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "cost", "");
                        SPUtil.putObject(AletrtTransportActivity.this, "insurance_limit", "");
                        inmode();
                        services = null;
                        inserve();
                    } else if (aletr_methods_resp.getCode() == -1) {
                        Apitoken.gettoken(AletrtTransportActivity.this);
                        Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                    }
                }
            });
        }

    }

    /**
     * Shows the courier stored in SPUtil and copies its id, quote code and cost into fields. code
     * is what the submit paths later send as courier_id and split for the line checks.
     */
    private void inmode() {
        String shippingCourierName = SPUtil.getString(AletrtTransportActivity.this, "ShippingCourierName");
        String logo = SPUtil.getString(AletrtTransportActivity.this, "Logo");
        courier_id = SPUtil.getString(AletrtTransportActivity.this, "ShippingCourierId");
        String description = SPUtil.getString(AletrtTransportActivity.this, "Description");
        code = SPUtil.getString(AletrtTransportActivity.this, "code");
        cost = SPUtil.getString(AletrtTransportActivity.this, "cost");
        // cost is shown as stored, so an empty cost shows only "￥".
        tvTransportPrice.setText("￥" + cost);
        // default60 is shown while the logo loads and also when the load fails, including for an
        // empty logo after a failed quote.
        Glide.with(this)
                .load(logo).placeholder(R.drawable.default60)
                .error(R.drawable.default60)
                .into(ivTransportExpressimg1);
        ivTransportExpressname1.setText(shippingCourierName);
        ivTransportExpressdetails1.setText(description);
    }

    /**
     * Enables or disables the insured-amount field according to the insurance_limit in SPUtil. A
     * missing, unparsable or zero value counts as "no insurance on this line".
     */
    private void inputViewPrompt() {
        String insurancelimit = SPUtil.getString(AletrtTransportActivity.this, "insurance_limit");
        double v = ConvertUtil.convertToDouble(insurancelimit, 0.0);
        if (v==0.0){
            pvTransportPremium.setText("此线路物流商暂未提供保险服务");
            etTransportInsurance.setEnabled(false);
            etTransportInsurance.setHint("不可输入");
            // Clearing the text fires the watcher, which hides the premium but leaves protectprice
            // as it is. Hence the explicit reset to 0.0 on the next line.
            etTransportInsurance.setText("");
            protectprice=0.0;
        }else {
            // Any positive limit enables input; the limit itself is not checked against the typed
            // amount here.
            etTransportInsurance.setEnabled(true);
            etTransportInsurance.setHint("输入保费");
            pvTransportPremium.setText("商品价值较高的建议您购买保险，若包裹发生丢件等问题按保险金额赔偿。保费 = 保价金额 x 1%，最低100元起");
        }

    }

    /**
     * Installs a new adapter on every call. Toggling unfold and reloading quotes both rely on this
     * to refresh the row count.
     */
    private void inserve() {
        //服务
        lvTransport.setAdapter(new BaseAdapter() {
            private CheckBox idservecheck;
            private TextView tvservename;
            private TextView tvservedetails;
            private TextView tvserveuse;
            private RelativeLayout rlserveexpress;

            // Shows nothing when services is null, at most three rows when collapsed, and every
            // row when unfolded. For example, 5 services show 3 rows collapsed and 5 unfolded.
            @Override
            public int getCount() {
                int num = 0;
                if (services == null) {
                    num = 0;
                } else if (!unfold) {
                    num = Math.min(3, services.size());
                } else {
                    num = services.size();
                }
                return num;
            }

            @Override
            public Object getItem(int position) {
                return services.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                // CommonViewHolder reuses convertView when one is passed, so the checkbox below
                // may still belong to another position.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_serve);
                idservecheck = commonViewHolder.getView(R.id.id_serve_check, CheckBox.class);
                tvservename = commonViewHolder.getView(R.id.tv_serve_name, TextView.class);
                tvservedetails = commonViewHolder.getView(R.id.tv_serve_details, TextView.class);
                tvserveuse = commonViewHolder.getView(R.id.tv_serve_use, TextView.class);
                rlserveexpress = commonViewHolder.getView(R.id.rl_serve_express, RelativeLayout.class);
                tvservename.setText(services.get(position).getName());
                tvservedetails.setText(services.get(position).getDesc());
                // Price is compared as text, so only exactly "0" shows as free; "0.00" would show
                // "+0.00".
                if (services.get(position).getPrice().equals("0")) {
                    tvserveuse.setText("免费");
                    tvserveuse.setTextColor(getResources().getColor(R.color.white));
                    tvserveuse.setBackgroundResource(R.drawable.greenlogin_button);
                } else {
                    tvserveuse.setText("+" + services.get(position).getPrice());
                    tvserveuse.setTextColor(getResources().getColor(R.color.homeprice));
                    tvserveuse.setBackgroundResource(R.color.white);
                }
                // The listener is attached before setChecked. setChecked then fires this row's
                // listener with the stored state, which changes nothing, instead of firing a
                // recycled row's old listener for the wrong position.
                idservecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            isSelected.put(position, services.get(position).getName());
                        } else {
                            isSelected.remove(position);
                        }
                    }
                });
                //行状态保存
                boolean ischeck = isSelected.get(position) != null;//判断该行是不是被选中
                idservecheck.setChecked(ischeck);

                return commonViewHolder.converView;
            }
        });
    }


    /**
     * One handler for every clickable view, chosen by view id. The two submit cases do all
     * validation and then send the network requests.
     */
    @OnClick({R.id.back, R.id.rl_transport_express1, R.id.rl_transport_expressmore1, R.id.tv_transport_use, R.id.bt_transport_use, R.id.bt_transport_indemnity,
            R.id.iv_transport_discounts,R.id.bt_transport_tariff,R.id.switchButton_transport_self, R.id.ll_transport_address, R.id.ll_transport_noaddress,R.id.iv_transport_self,
            R.id.tv_back,R.id.tv_transport_unfold,R.id.tv_transport_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both courier rows open the same picker. It needs a zone id, so it stays closed until
            // an address has loaded.
            case R.id.rl_transport_expressmore1:
                if (TextUtils.isEmpty(czone_id)){
                    Utils.showToastInUI(getApplicationContext(),"请选择地址方式");
                    return;
                }
                Intent intent = new Intent(AletrtTransportActivity.this, AletrTransportationActivity.class);
                intent.putExtra("caddress_id", caddress_id);
                intent.putExtra("ccountry_id", ccountry_id);
                intent.putExtra("czone_id", czone_id);
                intent.putExtra("weight", weight);
                // The picker always gets type "1", whatever type this screen received.
                intent.putExtra("type", "1");
                intent.putStringArrayListExtra("order_id", orderid);
                intent.putStringArrayListExtra("productList_id", product_id_List);
                startActivity(intent);
                break;
            case R.id.rl_transport_express1:
                if (TextUtils.isEmpty(czone_id)){
                    Utils.showToastInUI(getApplicationContext(),"请选择地址方式");
                    return;
                }
                Intent intent1 = new Intent(AletrtTransportActivity.this, AletrTransportationActivity.class);
                intent1.putExtra("caddress_id", caddress_id);
                intent1.putExtra("ccountry_id", ccountry_id);
                intent1.putExtra("czone_id", czone_id);
                intent1.putExtra("weight", weight);
                intent1.putExtra("type", "1");
                intent1.putStringArrayListExtra("order_id", orderid);
                intent1.putStringArrayListExtra("productList_id", product_id_List);
                startActivity(intent1);
                break;
            // Both address rows open SelectAddressActivity with selectaddress "0".
            case R.id.ll_transport_address:
                Intent intent2 = new Intent(AletrtTransportActivity.this, SelectAddressActivity.class);
                intent2.putExtra("selectaddress","0");
                startActivity(intent2);
                break;
            case R.id.ll_transport_noaddress:
                Intent intent3 = new Intent(AletrtTransportActivity.this, SelectAddressActivity.class);
                intent3.putExtra("selectaddress","0");
                startActivity(intent3);
                break;
            case R.id.back:
                finish();
                break;
            // Cart flow submit: validate, create orders through api/order/add, then let inwaybill
            // create the shipment for the new order ids.
            case R.id.bt_transport_use:
                //使用
                if (TextUtils.isEmpty(caddress_id)){
                    Utils.showToastInUI(getApplicationContext(),"请选择地址方式");
                    return;
                }
                // services is null before any quote arrives and after a quote reply with code 0.
                // In both cases code is not a usable quote code.
                if (services==null){
                    Utils.showToastInUI(getApplicationContext(),"请选择物流方式");
                    return;
                }

                // Checks the declared amount before any order is created, so a rejected amount
                // leaves nothing half-submitted. inwaybill repeats the same check.
                if (!declaredAmountAllowed(etTransportAmountDeclared.getText().toString().trim())){
                    return;
                }
                //orderid 转换成json
                String s1 = new Gson().toJson(orderid);

                // With the switch off, the ceiling is sent as "0" and dbslimit is not updated.
                if (!switchButtonTransportSelf.isChecked()){
                    switchButton ="0";
                    slimit="0";
                }else {
                    switchButton = "1";
                    // Calls the spinner listener by hand so slimit holds the current selection
                    // again, even if it was forced to "0" by an earlier tap with the switch off.
                    spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), spinner.getSelectedItemPosition(), spinner.getSelectedItemId());
                    dbslimit = ConvertUtil.convertToDouble(slimit, 0.0);
                }

                // coupon_use is "1" only when the switch is checked; inwaybill sends this field.
                if (!switchButtonTransportDiscounts.isChecked()){
                    coupon_use="0";
                }else {
                    coupon_use = "1";
                }

                // Warns once per screen when the ceiling exceeds the balance. For example, a 500
                // ceiling with a 320.5 balance shows the dialog and returns; the next tap skips it
                // because bl is now true.
                if ((dbslimit>dbbalance)&&!bl){
                    bl=true;
                    dialog2 = new NormalAlertDialog.Builder(AletrtTransportActivity.this)
                            .setHeight(0.23f)
                            .setWidth(0.65f)
                            .setTitleVisible(true)
                            .setTitleText("温馨提示")
                            .setTitleTextColor(R.color.black)
                            .setContentText("您的余额不足以支付国际运费，建议您在订单提交后前往充值，以便能成功扣款(节省您的处理时效)")
                            .setContentTextColor(R.color.black)
                            .setContentTextSize(13)
                            .setSingleMode(true)
                            .setSingleButtonText("知道了")
                            .setSingleButtonTextColor(R.color.bgblue)
                            .setCanceledOnTouchOutside(true)
                            .setSingleListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            }).build();
                    dialog2.show();
                    return;
                }
                // Creates the orders. On success the reply's order ids and bill are passed to
                // inwaybill, which runs the shipment request.
                kProgressHUD.show();
                token = SPUtil.getString(this, "token");
                Map map2 = new HashMap();
                // str2 and str3 come from the intent unchanged. The local str2 built in the other
                // submit case shadows this field only inside that case.
                map2.put("custom_field",str2);
                map2.put("cart_id",s1);
                map2.put("customer_id",customerid);
                map2.put("picture",str3);
                map2.put("api_token",token);
                HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.store.example/index.php?route=api/order/add", map2, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e "+e);
                        Utils.showToastInUI(AletrtTransportActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String body) {
                        Alter_Cartpay_Resp1 alter_cartpay_resp1 = new Gson().fromJson(body, Alter_Cartpay_Resp1.class);
                        kProgressHUD.dismiss();
                        if (alter_cartpay_resp1.getCode() == 1) {
                            // The reply's order_id list replaces the cart ids; inwaybill sends
                            // these ids and later passes them to the payment screen.
                            Alter_Cartpay_Resp1.ResultBean result = alter_cartpay_resp1.getResult();
                            String bill = result.getBill();
                            List<String> orderid = result.getOrder_id();
                            Log.e("js","------- bill "+bill+"----------  orderid "+orderid);
                            inwaybill(orderid,bill);
                        }else if (alter_cartpay_resp1.getCode() == 0) {
                            Utils.showToastInUI(AletrtTransportActivity.this, alter_cartpay_resp1.getMsg());
                        } else if (alter_cartpay_resp1.getCode() == -1) {
                            Apitoken.gettoken(AletrtTransportActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
                break;
            // Info dialogs here only show text and close on the single button or on an outside
            // touch.
            case R.id.iv_transport_discounts:
                dialog2 = new NormalAlertDialog.Builder(AletrtTransportActivity.this)
                        .setHeight(0.23f)
                        .setWidth(0.65f)
                        .setTitleVisible(false)
                        .setTitleText("温馨提示")
                        .setTitleTextColor(R.color.black)
                        .setContentText("在自动扣费的时候，系统会根据包裹最终邮费为您选择最优惠的优惠券，扣费后可以到用户中心的消费记录查看")
                        .setContentTextColor(R.color.black)
                        .setContentTextSize(13)
                        .setSingleMode(true)
                        .setSingleButtonText("知道了")
                        .setSingleButtonTextColor(R.color.bgblue)
                        .setCanceledOnTouchOutside(true)
                        .setSingleListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        }).build();
                dialog2.show();
                break;
            // Both help buttons open AletrNoticedsActivity with a page type and a help page
            // address.
            case R.id.bt_transport_indemnity:
                Intent intent10 = new Intent(AletrtTransportActivity.this, AletrNoticedsActivity.class);
                intent10.putExtra("type","11");
                intent10.putExtra("Content","http://www.store.example/index.php?route=information/help&line=20_40");
                startActivity(intent10);
                break;
            case R.id.bt_transport_tariff:
                Intent intent11 = new Intent(AletrtTransportActivity.this, AletrNoticedsActivity.class);
                intent11.putExtra("type","10");
                intent11.putExtra("Content","http://www.store.example/index.php?route=information/help&line=20_34");
                startActivity(intent11);
                break;
            // The switch's click shows or hides the ceiling row, the same as the check in
            // onCreate.
            case R.id.switchButton_transport_self:
                if (!switchButtonTransportSelf.isChecked()){
                    rlTransportLimit.setVisibility(View.GONE);
                }else {
                    rlTransportLimit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_transport_self:
                dialog2 = new NormalAlertDialog.Builder(AletrtTransportActivity.this)
                        .setHeight(0.23f)
                        .setWidth(0.65f)
                        .setTitleVisible(false)
                        .setTitleText("温馨提示")
                        .setTitleTextColor(R.color.black)
                        .setContentText("待仓库为您计算好国际运费后，我们会在您允许的额度内自动从您的账户余额扣除国际运费并寄出，不再通知您支付，以节省您的运输时效。")
                        .setContentTextColor(R.color.black)
                        .setContentTextSize(13)
                        .setSingleMode(true)
                        .setSingleButtonText("知道了")
                        .setSingleButtonTextColor(R.color.bgblue)
                        .setCanceledOnTouchOutside(true)
                        .setSingleListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        }).build();
                dialog2.show();
                break;
            case R.id.tv_back:
                finish();
                break;
            // Flips between collapsed and full service lists. The label and arrow change even when
            // no list is rebuilt.
            case R.id.tv_transport_unfold:
                if (!unfold) {
                    unfold = true;
                    tvTransportUnfold.setText("收起显示");
                    ivTransportFinsh.setImageResource(R.drawable.finish_below);
                    // With no services there is nothing to redraw, so inserve is not called.
                    if (services == null) return;
                    if (services.size() == 0) return;
                    inserve();

                } else {
                    unfold = false;
                    tvTransportUnfold.setText("展开显示");
                    ivTransportFinsh.setImageResource(R.drawable.finish_right);
                    if (services == null) return;
                    if (services.size() == 0) return;
                    inserve();
                }
                break;
            // Builds a fee breakdown and shows it in DetailsDiglog.
            case R.id.tv_transport_detail: {
                //全部物品
                ArrayList<String> listcade = new ArrayList<>();//分类id
                ArrayList<String> listweight = new ArrayList<>();//重量
                ArrayList<String> listorder = new ArrayList<>();//单号

                Log.e("321","-------   listcade   "+listcade);
                Log.e("321","-------   listweight   "+listweight);
                Log.e("321","-------   listorder   "+listorder);

                //分类并根据分类区分订单号
                HashMap<String, Double> map = new HashMap<String, Double>();

                for (int i = 0; i <listcade.size() ; i++) {
                    if (map.get(listcade.get(i))!=null){
                        map.put(listcade.get(i),map.get(listcade.get(i))+ConvertUtil.convertToInt(listweight.get(i), 0));
                    }else {
                        map.put(listcade.get(i),ConvertUtil.convertToDouble(listweight.get(i), 0.0));
                    }
                }

                List<String> cadelist = new ArrayList<>();
                List<Double> weightlist = new ArrayList<>();
                List<String> orderidlist = new ArrayList<>();
                //输出得到的分类和重量
                HashMap<String, List<String>> listordercade = new HashMap<>();
                if (map.size()>0){
                    HashMap<String, Double> listsorted = new HashMap<>();
                    for (Map.Entry<String,Double> entry : map.entrySet()){
                        listordercade.put(entry.getKey(),new ArrayList<String>());
                    }
                }

                for (int i = 0; i <listorder.size() ; i++) {
                    for (Map.Entry<String,Double> ss : map.entrySet()){
                        if (ss.getKey().equals(listcade.get(i))){
                            listordercade.get(listcade.get(i)).add(listorder.get(i));
                        }
                    }
                }

                if (map.size()>0) {
                    for (Map.Entry<String, Double> entry : map.entrySet()) {
                        cadelist.add(entry.getKey());
                        weightlist.add(entry.getValue());
                        String replace = String.valueOf(listordercade.get(entry.getKey())).replace("[", "").replace("]", "");
                        orderidlist.add(replace);
                    }
                    Log.e("321","----  cades  "+cadelist);
                    Log.e("321","----  weights  "+weightlist);
                    Log.e("321","----  order  "+orderidlist);
                    // cadesize is the number of distinct categories. It is kept as a field and
                    // multiplies every fee below.
                    cadesize = cadelist.size();
                }
                // Each fee below is a per-category amount times cadesize. The service fee is 8.0
                // per category, and the selected packaging services add 5.0 each per category.
                double serve = 8.0 * cadesize;//超级转运服务费
                double dPrice = 0.0;
                //获取选择的加固服务
                List<String> listSelected = new ArrayList<String>();
                for (Integer layoutId : isSelected.keySet()) {
                    String selectedProvince = isSelected.get(layoutId);
                    listSelected.add(selectedProvince);
                }

                Log.e("321","------   dPrice "+dPrice);
                double p1 = 0.0, p2 = 0.0, p3 = 0.0;
                for (int i = 0; i <listSelected.size() ; i++) {
                    if (listSelected.get(i).equals("包装加固")){
                    }else if (listSelected.get(i).equals("个性化定制包装")){
                        p2 = 5.0;
                    }else if (listSelected.get(i).equals("包裹状态拍照")){
                        p3 = 5.0;
                    }
                }
                Log.e("321","------   p1 "+p1+"  p2 "+p2+"  p3 "+p3);
                double sjserve = (p1+p2+p3)*cadesize;//加固服务费
                Log.e("321","------   serve "+sjserve);
                double protectmoney = p1*cadesize;
                double baoprice = protectprice * cadesize;
                double chaoji = 0.0;
                double guoji = 0.0;
                // The total is the sum of the four parts. chaoji and guoji are passed as 0.0 and
                // are not part of it.
                double totalfee = baoprice+protectmoney+sjserve+serve;
                DetailsDiglog diglog = new DetailsDiglog(AletrtTransportActivity.this,baoprice,protectmoney,sjserve,serve,totalfee,chaoji,guoji);
                EditText tv = new EditText(AletrtTransportActivity.this);
                diglog.setView(tv);
                diglog.show();
                break;
            }
            // Non-cart submit: validate the address, courier, declared amount and line caps, then
            // create the shipment for the passed order ids.
            case R.id.tv_transport_use: {
                if (TextUtils.isEmpty(caddress_id)){
                    Utils.showToastInUI(getApplicationContext(),"请选择地址方式");
                    return;
                }
                if (services==null){
                    Utils.showToastInUI(getApplicationContext(),"请选择物流方式");
                    return;
                }
                // The insured amount is sent as typed, and the remark is sent as the comment.
                String transportinsurance = etTransportInsurance.getText().toString().trim();
                String transportremark = etTransportRemark.getText().toString().trim();
                String transporttransport = etTransportInsurance.getText().toString().trim();
                String insurancelimit = SPUtil.getString(AletrtTransportActivity.this, "insurance_limit");

                String amount = etTransportAmountDeclared.getText().toString().trim();
                System.out.print(amount);
                double aDouble = ConvertUtil.convertToDouble(amount, 0.0);
                // Minimum declared value is 10 USD. Empty or unparsable text converts to 0.0 and
                // is rejected here.
                if (aDouble<10.0){

                    Utils.showToastInUI(getApplicationContext(),"申报总金额不能低于10USD");
                    return;
                }
                //正则切割法
                String[] codecr = code.split("[_]");
                String code1 = codecr[1];
                if (code1.equals("26")||code1.equals("23")||code1.equals("22")||code1.equals("21")){
                    if (code1.equals("26")){
                        //英国邮政专线（都是邮政类）有些不能超过19  有些不能超过24
                        if (iso_code_2.equals("GB")){
                            if (ConvertUtil.convertToDouble(amount, 0.0)>=19){
                                Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于19美金，请您修改申报金额或者重新选择物流线路。");
                                return;
                            }
                        }else {
                            if (iso_code_2.equals("ES")||iso_code_2.equals("FR")||iso_code_2.equals("IT")||iso_code_2.equals("PL")||
                                    iso_code_2.equals("CZ")||iso_code_2.equals("HU")||iso_code_2.equals("AT")||iso_code_2.equals("DE")){
                                if (ConvertUtil.convertToDouble(amount, 0.0)>=24){
                                    Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于24美金，请您修改申报金额或者重新选择物流线路。");
                                    return;
                                }
                            }
                        }
                    }else if (code1.equals("22")){
                        if (iso_code_2.equals("GB")){
                            if (ConvertUtil.convertToDouble(amount, 0.0)>=19){
                                Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于19美金，请您修改申报金额或者重新选择物流线路。");
                                return;
                            }
                        }else {
                            if (iso_code_2.equals("ES")||iso_code_2.equals("FR")||iso_code_2.equals("PL")||iso_code_2.equals("CZ")||
                                    iso_code_2.equals("HU")||iso_code_2.equals("AT")||iso_code_2.equals("LU")||iso_code_2.equals("SE")||
                                    iso_code_2.equals("NL")||iso_code_2.equals("FI")||iso_code_2.equals("SI") ||iso_code_2.equals("HR")||
                                    iso_code_2.equals("LV")||iso_code_2.equals("SK")||iso_code_2.equals("MT")){
                                if (ConvertUtil.convertToDouble(amount, 0.0)>=24){
                                    Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于24美金，请您修改申报金额或者重新选择物流线路。");
                                    return;
                                }
                            }
                        }
                    }else if (code1.equals("23")){
                        if (iso_code_2.equals("GB")){
                            if (ConvertUtil.convertToDouble(amount, 0.0)>=19){
                                Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于19美金，请您修改申报金额或者重新选择物流线路。");
                                return;
                            }
                        }else {
                            if (iso_code_2.equals("FR")||iso_code_2.equals("DE")||iso_code_2.equals("SE")||iso_code_2.equals("PL")||
                                    iso_code_2.equals("ES")||iso_code_2.equals("AT")||iso_code_2.equals("IT")||iso_code_2.equals("NL")||
                                    iso_code_2.equals("BE")||iso_code_2.equals("LU")||iso_code_2.equals("CZ")){
                                if (ConvertUtil.convertToDouble(amount, 0.0)>=24){
                                    Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于24美金，请您修改申报金额或者重新选择物流线路。");
                                    return;
                                }
                            }
                        }
                    }else if (code1.equals("21")){
                        if (ConvertUtil.convertToDouble(amount, 0.0)>=15){
                            Utils.showToastInUI(getApplicationContext(),getString(R.string.Special_line_judge_15));
                            return;
                        }
                    }
                }

                // Same ceiling handling as the cart case: "0" when the switch is off, otherwise
                // the spinner's current value.
                if (!switchButtonTransportSelf.isChecked()){
                    switchButton="0";
                    slimit = "0";
                }else {
                    switchButton="1";
                    spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), spinner.getSelectedItemPosition(), spinner.getSelectedItemId());
                    dbslimit = ConvertUtil.convertToDouble(slimit, 0.0);
                }

                if (!switchButtonTransportDiscounts.isChecked()){
                    coupon_use="0";
                }else {
                    coupon_use = "1";
                }

                // The same once-only balance warning as the cart case, sharing bl. A warning shown
                // by either button lets the next tap of either button through.
                if ((dbslimit>dbbalance)&&!bl){
                    bl=true;
                    dialog2 = new NormalAlertDialog.Builder(AletrtTransportActivity.this)
                            .setHeight(0.23f)
                            .setWidth(0.65f)
                            .setTitleVisible(true)
                            .setTitleText("温馨提示")
                            .setTitleTextColor(R.color.black)
                            .setContentText("您的余额可能不足以支付国际运费，建议您在订单提交后前往充值，以便能成功扣款(节省您的处理时效)")
                            .setContentTextColor(R.color.black)
                            .setContentTextSize(13)
                            .setSingleMode(true)
                            .setSingleButtonText("知道了")
                            .setSingleButtonTextColor(R.color.bgblue)
                            .setCanceledOnTouchOutside(true)
                            .setSingleListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            }).build();
                    dialog2.show();
                    return;
                }

                // Order ids are sent comma-joined, e.g. "12, 34".
                String sorderid = String.valueOf(orderid).replace("[", "").replace("]", "");
                // Collects the names of the checked service rows; the order follows HashMap
                // iteration, which does not matter for the flags.
                List<String> listSelected = new ArrayList<String>();
                for (Integer layoutId : isSelected.keySet()) {
                    String selectedProvince = isSelected.get(layoutId);
                    listSelected.add(selectedProvince);
                }
                // All six flags start at 0 each time, so a service unchecked since the last tap is
                // sent as 0.
                isSelected2.put("no-pak", 0);
                isSelected2.put("no-tag", 0);
                isSelected2.put("pre-pak", 0);
                isSelected2.put("solid-pak", 0);
                isSelected2.put("custom-pak", 0);
                isSelected2.put("shot-pak", 0);
                // Maps each checked service name to its flag. A name matching none of the six sets
                // nothing.
                for (int i = 0; i <listSelected.size() ; i++) {
                    if (listSelected.get(i).equals("去除包装")){
                        isSelected2.put("no-pak", 1);
                    }else if (listSelected.get(i).equals("去除吊牌")){
                        isSelected2.put("no-tag", 1);
                    }
                    else if (listSelected.get(i).equals("预打包")){
                        isSelected2.put("pre-pak", 1);
                    }
                    else if (listSelected.get(i).equals("包装加固")){
                        isSelected2.put("solid-pak", 1);
                    }
                    else if (listSelected.get(i).equals("个性化定制包装")){
                        isSelected2.put("custom-pak", 1);
                    }else if (listSelected.get(i).equals("包裹状态拍照")){
                        isSelected2.put("shot-pak", 1);
                    }
                }
                // Serialized as a JSON object such as {"no-pak":1,"shot-pak":0,...}; key order
                // follows the HashMap.
                String str2 = new Gson().toJson(isSelected2);
                Log.e("321","------------  isSelected  "+isSelected+"  switchButton  "+switchButton+"  transportInsurance  "+transportinsurance+"  slimit   "+slimit+"  sorderid  "+sorderid+"  listSelected  "+listSelected+"   isSelected2  "+isSelected2+"str2"+str2+"  code  "+code);

                kProgressHUD.show();
                token = SPUtil.getString(this, "token");
                // The chosen quote code is sent as courier_id, and the intent's weight is sent as
                // the total weight.
                Map map = new HashMap();
                map.put("customer_id", customerid);
                map.put("order_id", sorderid);
                map.put("address_id", caddress_id);
                map.put("courier_id", code);
                map.put("auto_payment", switchButton);
                map.put("coupon_use", coupon_use);
                map.put("payment_limitation", slimit);
                map.put("shipment_insurance", transportinsurance);
                map.put("declared_money", amount);
                map.put("shipment_service", str2);
                map.put("comment", transportremark);
                map.put("order_total_weight", weight);
                map.put("api_token",token);
                HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.store.example/index.php?route=api/shipment/create", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(AletrtTransportActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String body) {
                        LogUtils.e("321", "----------  hah  " + body);
                        Aletr_addwaybill_Resp aletr_addwaybill_resp = new Gson().fromJson(body, Aletr_addwaybill_Resp.class);
                        kProgressHUD.dismiss();
                        // On success the order list screen opens with allOrder "0", in a new task
                        // and kept out of recents, and this screen finishes.
                        if (aletr_addwaybill_resp.getCode() == 1) {
                            Utils.showToastInUI(AletrtTransportActivity.this, "提交包裹成功");
                            aletr_addwaybill_resp.getShipment_id();
                            Intent intent1 = new Intent(AletrtTransportActivity.this, NewOdshoppingActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            intent1.putExtra("allOrder", "0");
                            startActivity(intent1);
                            finish();
                        } else if (aletr_addwaybill_resp.getCode() == 0) {
                            Utils.showToastInUI(AletrtTransportActivity.this, aletr_addwaybill_resp.getMsg());
                        } else if (aletr_addwaybill_resp.getCode() == -1) {
                            Apitoken.gettoken(AletrtTransportActivity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Second step of the cart flow: creates the shipment for the order ids returned by
     * api/order/add, then opens either the order list or the payment screen.
     */
    private void inwaybill(List<String> orderid, String bill) {
        String transportinsurance = etTransportInsurance.getText().toString().trim();
        String transportremark = etTransportRemark.getText().toString().trim();
        String transporttransport = etTransportInsurance.getText().toString().trim();
        String insurancelimit = SPUtil.getString(AletrtTransportActivity.this, "insurance_limit");
        String amount = etTransportAmountDeclared.getText().toString().trim();
        double aDouble = ConvertUtil.convertToDouble(amount, 0.0);
        // Same minimum of 10 as in the tv_transport_use case. bt_transport_use also checks it
        // before the orders are created.
        if (aDouble<10.0){
            Utils.showToastInUI(getApplicationContext(),"申报总金额不能低于10USD");
            return;
        }
        //正则切割法
        String[] codecr = code.split("[_]");
        String code1 = codecr[1];
        if (code1.equals("26")||code1.equals("23")||code1.equals("22")||code1.equals("21")){
            if (code1.equals("26")){
                //英国邮政专线（都是邮政类）有些不能超过19  有些不能超过24
                if (iso_code_2.equals("GB")){
                    if (ConvertUtil.convertToDouble(amount, 0.0)>=19){
                        Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于19美金，请您修改申报金额或者重新选择物流线路。");
                        return;
                    }
                }else {
                    if (iso_code_2.equals("ES")||iso_code_2.equals("FR")||iso_code_2.equals("IT")||iso_code_2.equals("PL")||
                            iso_code_2.equals("CZ")||iso_code_2.equals("HU")||iso_code_2.equals("AT")||iso_code_2.equals("DE")){
                        if (ConvertUtil.convertToDouble(amount, 0.0)>=24){
                            Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于24美金，请您修改申报金额或者重新选择物流线路。");
                            return;
                        }
                    }
                }
            }else if (code1.equals("22")){
                if (iso_code_2.equals("GB")){
                    if (ConvertUtil.convertToDouble(amount, 0.0)>=19){
                        Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于19美金，请您修改申报金额或者重新选择物流线路。");
                        return;
                    }
                }else {
                    if (iso_code_2.equals("ES")||iso_code_2.equals("FR")||iso_code_2.equals("PL")||iso_code_2.equals("CZ")||
                            iso_code_2.equals("HU")||iso_code_2.equals("AT")||iso_code_2.equals("LU")||iso_code_2.equals("SE")||
                            iso_code_2.equals("NL")||iso_code_2.equals("FI")||iso_code_2.equals("SI") ||iso_code_2.equals("HR")||
                            iso_code_2.equals("LV")||iso_code_2.equals("SK")||iso_code_2.equals("MT")){
                        if (ConvertUtil.convertToDouble(amount, 0.0)>=24){
                            Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于24美金，请您修改申报金额或者重新选择物流线路。");
                            return;
                        }
                    }
                }
            }else if (code1.equals("23")){
                if (iso_code_2.equals("GB")){
                    if (ConvertUtil.convertToDouble(amount, 0.0)>=19){
                        Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于19美金，请您修改申报金额或者重新选择物流线路。");
                        return;
                    }
                }else {
                    if (iso_code_2.equals("FR")||iso_code_2.equals("DE")||iso_code_2.equals("SE")||iso_code_2.equals("PL")||
                            iso_code_2.equals("ES")||iso_code_2.equals("AT")||iso_code_2.equals("IT")||iso_code_2.equals("NL")||
                            iso_code_2.equals("BE")||iso_code_2.equals("LU")||iso_code_2.equals("CZ")){
                        if (ConvertUtil.convertToDouble(amount, 0.0)>=24){
                            Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于24美金，请您修改申报金额或者重新选择物流线路。");
                            return;
                        }
                    }
                }
            }else if (code1.equals("21")){
                if (ConvertUtil.convertToDouble(amount, 0.0)>=15){
                    Utils.showToastInUI(getApplicationContext(),getString(R.string.Special_line_judge_15));
                    return;
                }
            }
        }
        // The returned ids are comma-joined for the request, e.g. ["56","57"] gives "56, 57".
        String sorderid = String.valueOf(orderid).replace("[", "").replace("]", "");

        List<String> listSelected = new ArrayList<String>();
        for (Integer layoutId : isSelected.keySet()) {
            String selectedProvince = isSelected.get(layoutId);
            listSelected.add(selectedProvince);
        }
        // The same flag reset and mapping as the non-cart submit, so both requests carry the same
        // service JSON for the same checked rows.
        isSelected2.put("no-pak", 0);
        isSelected2.put("no-tag", 0);
        isSelected2.put("pre-pak", 0);
        isSelected2.put("solid-pak", 0);
        isSelected2.put("custom-pak", 0);
        isSelected2.put("shot-pak", 0);
        for (int i = 0; i <listSelected.size() ; i++) {
            if (listSelected.get(i).equals("去除包装")){
                isSelected2.put("no-pak", 1);
            }else if (listSelected.get(i).equals("去除吊牌")){
                isSelected2.put("no-tag", 1);
            }
            else if (listSelected.get(i).equals("预打包")){
                isSelected2.put("pre-pak", 1);
            }
            else if (listSelected.get(i).equals("包装加固")){
                isSelected2.put("solid-pak", 1);
            }
            else if (listSelected.get(i).equals("个性化定制包装")){
                isSelected2.put("custom-pak", 1);
            }else if (listSelected.get(i).equals("包裹状态拍照")){
                isSelected2.put("shot-pak", 1);
            }
        }
        String str2 = new Gson().toJson(isSelected2);
        LogUtils.e("321","------------  isSelected  "+isSelected+"  switchButton  "+switchButton+"  transportInsurance  "+transportinsurance+"  slimit   "+slimit+"  sorderid  "+sorderid+"  listSelected  "+listSelected+"   isSelected2  "+isSelected2+"  str2  "+str2+"  code  "+code);

        // switchButton, coupon_use and slimit were set by bt_transport_use just before
        // api/order/add, so they reflect that tap.
        kProgressHUD.show();
        token = SPUtil.getString(this, "token");
        Map map = new HashMap();
        map.put("customer_id",customerid);
        map.put("order_id",sorderid);
        map.put("address_id",caddress_id);
        map.put("courier_id",code);
        // Unlike the non-cart request, this one adds shipment_source "1" and sends the total
        // weight as "0".
        map.put("shipment_source","1");
        map.put("auto_payment",switchButton);
        map.put("coupon_use",coupon_use);
        map.put("payment_limitation",slimit);
        map.put("shipment_insurance",transportinsurance);
        map.put("declared_money",amount);
        map.put("shipment_service",str2);
        map.put("comment",transportremark);
        map.put("order_total_weight","0");
        map.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.store.example/index.php?route=api/shipment/create", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "-------   " + e);
                Utils.showToastInUI(AletrtTransportActivity.this, "连接服务器超时3333");
            }

            @Override
            public void getResponse(String body) {
                LogUtils.e("321", "----------  hah  " + body);
                Aletr_addwaybill_Resp aletr_addwaybill_resp = new Gson().fromJson(body, Aletr_addwaybill_Resp.class);
                kProgressHUD.dismiss();
                if (aletr_addwaybill_resp.getCode() == 1) {
                    Utils.showToastInUI(AletrtTransportActivity.this, "提交包裹成功");
                    aletr_addwaybill_resp.getShipment_id();
                    // pand "1" goes to the all-orders screen. Anything else opens
                    // AletrpaymentActivity with the bill and the new order ids.
                    if (pand.equals("1")) {
                        Intent intent1 = new Intent(AletrtTransportActivity.this, New_AllOrdersActivity.class);
                        startActivity(intent1);
                        finish();
                    }else {
                        Intent intent1 = new Intent(AletrtTransportActivity.this, AletrpaymentActivity.class);
                        intent1.putExtra("bill", bill);
                        intent1.putExtra("type", "1");
                        // The cast assumes Gson built an ArrayList for the reply's list, which is
                        // what Gson uses for a List field by default.
                        intent1.putStringArrayListExtra("order_id", (ArrayList<String>) orderid);
                        startActivity(intent1);
                        finish();
                    }

                } else if (aletr_addwaybill_resp.getCode() == 0) {
                    Utils.showToastInUI(AletrtTransportActivity.this, aletr_addwaybill_resp.getMsg());
                } else if (aletr_addwaybill_resp.getCode() == -1) {
                    Apitoken.gettoken(AletrtTransportActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }

    private boolean declaredAmountAllowed(String amount) {
        double aDouble = ConvertUtil.convertToDouble(amount, 0.0);
        if (aDouble<10.0){
            Utils.showToastInUI(getApplicationContext(),"申报总金额不能低于10USD");
            return false;
        }
        // For example, code "xx_22" gives "22". An empty code would have no second part, which the
        // services check in the caller rules out.
        String code1 = code.split("[_]")[1];
        if (code1.equals("21") && aDouble>=15){
            Utils.showToastInUI(getApplicationContext(),getString(R.string.Special_line_judge_15));
            return false;
        }
        String eu = code1.equals("26") ? ",ES,FR,IT,PL,CZ,HU,AT,DE," : code1.equals("22") ? ",ES,FR,PL,CZ,HU,AT,LU,SE,NL,FI,SI,HR,LV,SK,MT,"
                : code1.equals("23") ? ",FR,DE,SE,PL,ES,AT,IT,NL,BE,LU,CZ," : null;
        if (eu != null && iso_code_2.equals("GB") && aDouble>=19){
            Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于19美金，请您修改申报金额或者重新选择物流线路。");
            return false;
        }
        if (eu != null && eu.contains("," + iso_code_2 + ",") && aDouble>=24){
            Utils.showToastInUI(getApplicationContext(),"此物流专线最高申报金额不能大于24美金，请您修改申报金额或者重新选择物流线路。");
            return false;
        }
        return true;
    }

    private void innocked() {
        idTransportExpresscheck1.setChecked(false);
    }

    /**
     * Runs after onCreate and again each time the screen returns. It redraws from SPUtil, so
     * changes stored while this screen was hidden appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs first so the insurance field matches the insurance_limit currently stored, before
        // any new quote arrives.
        inputViewPrompt();
        String judge = SPUtil.getString(AletrtTransportActivity.this, "judge");
        // "1" only redraws the stored courier. "2" rereads the stored address and, through inadd,
        // fetches new quotes. Any other value changes nothing.
        if (judge.equals("1")){
            inmode();
        }else if (judge.equals("2")){
            inadd();
        }
    }
}
