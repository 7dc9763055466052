/*
 * Collects the shipping choices for a set of purchased products and submits them. It loads the
 * customer's first saved address and balance, asks the server for courier quotes and extra
 * services, and gathers the declared value, insurance, auto-payment and coupon settings. Address
 * and courier details travel through SPUtil preferences: inaddress writes the address keys, inadd
 * reads them back, clean blanks the courier keys, and inmode reads the courier keys to fill the
 * courier row. bt_transport_use creates an order with order/add and then calls inwaybill, while
 * tv_transport_use posts app_shipping/create directly. Every reply is parsed with Gson, and code
 * -1 calls Apitoken.gettoken.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.New_Orders.New_AllOrdersActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.DetailsDiglog;
import com.bravario.myapplication.base.KProgressView;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AletrtTransport2Activity extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_transport_expressmore)
    TextView tvTransportExpressmore;
    @BindView(R.id.tv_transport_self)
    TextView tvTransportSelf;
    @BindView(R.id.tv_transport_limit)
    TextView tvTransportLimit;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_transport_address)
    RelativeLayout llTransportAddress;
    @BindView(R.id.tv_transport_consignee)
    TextView tvTransportConsignee;
    @BindView(R.id.tv_transport_phone)
    TextView tvTransportPhone;
    @BindView(R.id.tv_transport_address)
    TextView tvTransportAddress;
    @BindView(R.id.ll_transport_noaddress)
    RelativeLayout llTransportNoaddress;
    @BindView(R.id.tv_transport_product)
    TextView tvTransportProduct;
    /**
     * Courier row that inmode shows once a courier code is stored. Tapping it validates the
     * declared amount and opens AletrTransportationActivity with request code 100.
     */
    @BindView(R.id.rl_transport_express1)
    RelativeLayout rlTransportExpress1;
    /**
     * Placeholder row shown while no courier code is stored. Tapping it runs the same checks but
     * starts the picker with request code 1, and onActivityResult reads that result.
     */
    @BindView(R.id.rl_transport_expressmore1)
    RelativeLayout rlTransportExpressmore1;
    /**
     * Declared value. Taps on either courier row need at least 10 here. tv_transport_use refuses
     * to submit unless this text still equals current_declared_money, which the courier tap
     * recorded.
     */
    @BindView(R.id.et_transport_amount_declared)
    EditText etTransportAmountDeclared;
    @BindView(R.id.tv_transport_price)
    TextView tvTransportPrice;
    @BindView(R.id.iv_transport_expressimg1)
    ImageView ivTransportExpressimg1;
    @BindView(R.id.iv_transport_expressname1)
    TextView ivTransportExpressname1;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.iv_transport_expressdetails1)
    TextView ivTransportExpressdetails1;
    /**
     * Disabled in onCreate so the user cannot tick it; only innocked changes its state.
     */
    @BindView(R.id.id_transport_expresscheck1)
    CheckBox idTransportExpresscheck1;
    @BindView(R.id.iv_transport_self)
    ImageView ivTransportSelf;
    @BindView(R.id.tv_transport_unfold)
    TextView tvTransportUnfold;
    @BindView(R.id.iv_transport_finsh)
    ImageView ivTransportFinsh;
    /**
     * Auto-payment switch. Its click toggles rlTransportLimit. At submit time it chooses between
     * auto_payment "1" with the spinner's limit and "0" with limit "0".
     */
    @BindView(R.id.switchButton_transport_self)
    SwitchCompat switchButtonTransportSelf;
    /**
     * Insurance value. Its watcher in onCreate derives protectprice, and inputViewPrompt disables
     * and clears it when the stored insurance_limit is zero.
     */
    @BindView(R.id.et_transport_insurance)
    EditText etTransportInsurance;
    @BindView(R.id.tv_transport_protectprice)
    TextView tvTransportProtectprice;
    @BindView(R.id.pv_transport_premium)
    TextView pvTransportPremium;
    @BindView(R.id.tv_transport_01)
    TextView tvTransport01;
    /**
     * Offers the data_list limits; the selection listener turns the chosen label into slimit.
     */
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.rl_transport_limit)
    RelativeLayout rlTransportLimit;
    @BindView(R.id.et_transport_remark)
    EditText etTransportRemark;
    @BindView(R.id.iv_transport_cangk)
    ImageView ivTransportCangk;
    /**
     * When checked at submit time, coupon_use is sent as "1", otherwise as "0".
     */
    @BindView(R.id.switchButton_transport_discounts)
    SwitchCompat switchButtonTransportDiscounts;
    @BindView(R.id.tv_transport_discounts)
    TextView tvTransportDiscounts;
    @BindView(R.id.iv_transport_discounts)
    ImageView ivTransportDiscounts;
    /**
     * Coupon row; incoupon shows it only when the server reports more than zero usable coupons.
     */
    @BindView(R.id.rl_transport_discounts)
    RelativeLayout rlTransportDiscounts;
    @BindView(R.id.tv_transport_insurance)
    TextView tvTransportInsurance;
    @BindView(R.id.tv_transport_detail)
    TextView tvTransportDetail;
    @BindView(R.id.vw_transport_discounts)
    View vwTransportDiscounts;
    @BindView(R.id.scrollview_bg)
    ScrollView scrollview_bg;
    @BindView(R.id.bt_transport_tariff)
    Button btTransportTariffs;
    @BindView(R.id.bt_transport_indemnity)
    Button btTransportIndemnity;
    @BindView(R.id.bt_transport_use)
    Button btTransportUse;
    @BindView(R.id.tv_transport_use)
    TextView tvTransportUse;
    @BindView(R.id.rl_transport_use)
    RelativeLayout rlTransportUse;
    /**
     * Extra-service rows built by inserve from services; ticking a row records it in isSelected.
     */
    @BindView(R.id.lv_transport)
    MyListview lvTransport;
    @BindView(R.id.tv_transport_descr)
    TextView tv_transport_descr;

    //判断多选单选
    private boolean dbl;
    /**
     * Raw ArrayAdapter over data_list; the spinner listener reads labels back through it by
     * position.
     */
    private ArrayAdapter arr_adapter;
    /**
     * Maps a service row position to that row's services_id while its checkbox is ticked. Because
     * the key is the position, entries remain when folding hides the rows from index 3 onward.
     * Every submit path turns these ids into shipment_service flags, and the detail dialog prices
     * ids 4 to 6 from them.
     */
    private HashMap<Integer, String> isSelected = new HashMap<Integer, String>();
    /**
     * Product groups from the launching intent, each entry holding a products list. onCreate calls
     * size() on it directly, so the intent must carry it. Products are changed in place: inmode
     * writes transportname and code_id, and an address-row tap blanks transportname.
     */
    private List<Alter_OrderList_Resp.ResultBean> listisproduct;
    private String customerid;
    private String token;
    private String phone;
    /**
     * Courier price string read from preferences by inmode and shown with a ¥ prefix.
     */
    private String cost;
    /**
     * switchButton is sent as auto_payment ("1" or "0"). pand comes from the intent; when it is
     * "1", a successful inwaybill opens New_AllOrdersActivity instead of the payment screen.
     */
    private String switchButton,pand;
    /**
     * Mirrors switchButtonTransportDiscounts each time a submit path runs.
     */
    private  String coupon_use;
    /**
     * Stored declare_fee preference. The detail dialog shows it, and the non-dbl tv_transport_use
     * request sends it as customs_duty.
     */
    private String declare_fee;
    private List<String> data_list;
    private int coupon_number;
    /**
     * Customer balance parsed in inboob's reply; it stays 0 until that reply arrives.
     */
    private double dbbalance;
    /**
     * Numeric form of slimit, updated only when a submit finds auto-payment on. Turning the switch
     * off sets slimit to "0" but leaves this value as it was.
     */
    private double dbslimit;
    /**
     * Tax number copied by inadd from preferences. For a BR address both courier rows need it to
     * be at least three characters long.
     */
    private String tax_number;
    /**
     * Insurance premium set by the insurance watcher and zeroed by inputViewPrompt. The detail
     * dialog multiplies it by cadesize.
     */
    private double protectprice;
    /**
     * Weight string from the intent. It is forwarded to the courier picker, and
     * getDeclarePlaceholder uses it to choose a hint tier.
     */
    private String weight;
    /**
     * Intent extra: "1" shows bt_transport_use and hides rl_transport_use, and any other value
     * does the reverse. It must not be null, because onCreate calls equals on it.
     */
    private String type;
    /**
     * Ids from the intent's order_id extra. They are sent as product_id with the brackets
     * stripped, so [12, 34] becomes "12, 34". bt_transport_use also sends them as the JSON cart_id
     * ["12","34"].
     */
    private ArrayList<String> orderid;
    /**
     * Chosen quote. onActivityResult sets it for request 1 with result 200; the detail dialog sets
     * it when a quote in result1 has the current code. It supplies custom_fee in the fee
     * breakdown.
     */
    private Aletr_Methods_Resp.DataBean.ResultBean deliveryModel;
    /**
     * courier_id and code come from preferences in inmode, and an empty code means no courier is
     * chosen. slimit holds the auto-payment limit as text; it is "200" until the spinner reports a
     * choice.
     */
    private String courier_id, slimit = "200", code;
    /**
     * Progress view shown before each request and dismissed in the callbacks.
     */
    private KProgressView loadinProgress;
    /**
     * Address ids and country code read back from preferences by inadd. An empty caddress_id or
     * czone_id makes the submit and courier taps stop with a toast.
     */
    private String caddress_id, ccountry_id, czone_id, iso_code_2;
    /**
     * Address list from the last get_address reply; only index 0 is used.
     */
    private List<Address_NewList_Resp.ResultBean> result;
    /**
     * result1 holds the courier quotes from the last getmethod reply with code 0. A reply with any
     * other code except -1 sets services to null.
     */
    private List<Aletr_Methods_Resp.DataBean.ResultBean> result1;
    private List<Aletr_Methods_Resp.DataBean.ServicesBean> services;
    /**
     * Set once the low-balance warning has been shown. After that the check is skipped, so the
     * next tap submits even if the limit still exceeds the balance.
     */
    private boolean bl;
    /**
     * Last alert built, kept in a field so its button listener can dismiss it; each new alert
     * replaces it.
     */
    private NormalAlertDialog dialog2;
    /**
     * When true, inserve lists every service; when false, at most three.
     */
    private boolean unfold;
    private  String max_declare;
    private  String min_declare;
    /**
     * Intent extra that order/add sends as custom_field. The tv_transport_use branches declare
     * their own local str2 for their JSON, which hides this field inside those blocks.
     */
    private String str2;
    private KProgressHUD kProgressHUD;
    /**
     * Every product id across listisproduct, built in onCreate and passed to the courier picker as
     * productList_id.
     */
    private ArrayList<String>  product_id_List;
    /**
     * Declared amount recorded at the last courier-row tap; it starts empty, and tv_transport_use
     * compares the current text with it.
     */
    private   String current_declared_money = "";
    /**
     * Number of distinct courier codes found by the last detail computation. It is only reassigned
     * when that map is non-empty, so otherwise the previous count is reused.
     */
    private int cadesize;
    /**
     * Full-screen overlay made by dhlChannelLineView; inmode shows it when preference "0" holds
     * "1".
     */
    private View dhlchannelView;

    /**
     * Reads the intent extras, sets the initial visibility, and starts the address and customer
     * requests; the address reply is what goes on to load courier quotes. The insurance watcher
     * and the spinner listener are attached here, and clean runs last so that no courier left in
     * preferences from an earlier visit is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletrt_transport);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.transportation);
        // inmode reads preference "0" to decide whether to show dhlchannelView. Clearing it and
        // index here keeps values from an earlier visit from acting on this screen.
        SPUtil.putObject(this, "0", "");
        SPUtil.putObject(this, "index", "");
        // The courier row stays hidden until inmode finds a stored code.
        rlTransportExpress1.setVisibility(View.GONE);
        Intent intent = getIntent();
        weight = intent.getStringExtra("weight");
        type = intent.getStringExtra("type");
        pand = intent.getStringExtra("pand");
        str2 = intent.getStringExtra("str2");
        orderid = intent.getStringArrayListExtra("order_id");
        // Unchecked cast: the extra must be a list of ResultBean, and a null here fails at the
        // size() call further down.
        listisproduct = (List<Alter_OrderList_Resp.ResultBean>) intent.getSerializableExtra("listisproduct");
        Log.e("321", "----  listisproduct  " + listisproduct);
        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        loadinProgress = new KProgressView(this, true);
        if (type.equals("1")) {
            rlTransportUse.setVisibility(View.GONE);
            btTransportUse.setVisibility(View.VISIBLE);
        } else  {
            rlTransportUse.setVisibility(View.VISIBLE);
            btTransportUse.setVisibility(View.GONE);
        }
        idTransportExpresscheck1.setEnabled(false);
        // Both requests show and dismiss the same loadinProgress, so whichever reply arrives first
        // hides it while the other may still be pending. The address reply continues into inadd
        // and inmethods.
        inaddress();
        inboob();
        // Must run during onCreate. inmode, reached from onResume or the address reply, calls
        // setVisibility on dhlchannelView, so the overlay has to exist before either can happen.
        dhlChannelLineView();
        tv_transport_descr.setText(getString(R.string.descr_one)+getString(R.string.descr_two)+getString(R.string.descr_three));
        // Matches the limit row to the switch's initial state; the switch's click case keeps it
        // matched afterwards.
        if (!switchButtonTransportSelf.isChecked()) {
            rlTransportLimit.setVisibility(View.GONE);
        } else {
            rlTransportLimit.setVisibility(View.VISIBLE);
        }
        product_id_List = new ArrayList<>();
        // Flattens every group's product ids, keeping duplicates, for the picker's productList_id
        // extra.
        for (int i = 0; i < listisproduct.size(); i++) {
            List<Alter_OrderList_Resp.ResultBean.ProductsBean> products = listisproduct.get(i).getProducts();
            for (int j = 0; j < products.size(); j++) {
                product_id_List.add(products.get(j).getProduct_id());
            }
        }
        data_list = new ArrayList<String>();
        // The label order matches the branches in the spinner listener, which map the labels to
        // slimit 200, 500, 1000 and 2000.
        data_list.add("200以内");
        data_list.add("500以内");
        data_list.add("1000以内");
        data_list.add("2000以内");
        //适配器
        arr_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner.setAdapter(arr_adapter);
        // Recomputes the premium on every edit and shows it as +¥ and the value; an empty field
        // hides the premium label.
        etTransportInsurance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String insurance_price = etTransportInsurance.getText().toString().trim();
                Log.e("321","-----------   "+insurance_price);
                if(!TextUtils.isEmpty(insurance_price)){
                    Log.e("321","进来了  不空");
                    tvTransportProtectprice.setVisibility(View.VISIBLE);
                    // Premium rule: above 1,000,000,000 the premium is fixed at 200,000,000, below
                    // 10,000 it is a flat 100, and otherwise it is 1 percent. For example, 5,000
                    // gives 100 and 50,000 gives 500. Exactly 10,000 goes through the 1 percent
                    // branch, which also gives 100.
                    if (ConvertUtil.convertToDouble(insurance_price,0) > 1000000000){
                        protectprice = 200000000;
                    }else if (ConvertUtil.convertToDouble(insurance_price,0) < 10000){
                        protectprice = 100;
                    }else {
                        protectprice = 0.01*ConvertUtil.convertToDouble(insurance_price,0);
                    }
                    // Rounds to two decimals by formatting and parsing back: 12,345.67 gives
                    // 123.4567 and then 123.46.
                    DecimalFormat df= new DecimalFormat("######0.00");
                    protectprice = ConvertUtil.convertToDouble(df.format(protectprice),0);
                    tvTransportProtectprice.setText("+¥"+protectprice);
                }else {
                    Log.e("321","进来了");
                    tvTransportProtectprice.setVisibility(View.GONE);
                }
                // Keeps at most two digits after the dot. A posDot of -1 (no dot) or 0 (leading
                // dot) stops here. For "12.345", posDot is 2 and three digits follow, so the
                // character at index 5 is deleted, leaving "12.34". Changing the Editable runs
                // this watcher again, which recomputes the premium from the shortened text.
                int posDot = insurance_price.indexOf(".");

                if (posDot <= 0) {
                    return;
                }
                if (insurance_price.length() - posDot - 1 > 2) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        //响应Spinner选中事件
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the label back from arr_adapter; a label not in the list leaves slimit
                // unchanged. The submit paths call this listener directly so that slimit matches
                // the spinner again after the switch-off branch set it to "0".
                String sp = (String) arr_adapter.getItem(position);
                if (sp.equals("200以内")) {
                    slimit = "200";
                } else if (sp.equals("500以内")) {
                    slimit = "500";
                } else if (sp.equals("1000以内")) {
                    slimit = "1000";
                } else if (sp.equals("2000以内")) {
                    slimit = "2000";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        etTransportAmountDeclared.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Blanks the stored courier choice, so inmode finds no courier when onResume or inadd runs
        // it later.
        clean();

    }

    /**
     * Blanks the courier-choice keys plus "0", index and tax_number. It leaves min, max,
     * declare_fee, ability and judge as they were, so inmode can still read earlier values for
     * those. inaddress, inadd and the getmethod reply all call it, so a new address or quote list
     * drops the courier picked before.
     */
    private void clean() {
        SPUtil.putObject(this, "ShippingCourierName", "");
        SPUtil.putObject(this, "Logo", "");
        SPUtil.putObject(this, "ShippingCourierId", "");
        SPUtil.putObject(this, "Description", "");
        SPUtil.putObject(this, "code", "");
        SPUtil.putObject(this, "cost", "");
        SPUtil.putObject(this, "insurance_limit", "");
        SPUtil.putObject(this, "0", "");
        SPUtil.putObject(this, "index", "");
        SPUtil.putObject(this, "courier_code", "");
        SPUtil.putObject(this, "tax_number", "");
    }

    /**
     * Decides dbl for tv_transport_use. dbl becomes true only when some product has a tag other
     * than "0" and there is more than one product group. For example, two groups where one product
     * is tagged "2" give true; a single group gives false whatever its tags. Both outcomes then
     * request quotes through inmethods.
     */
    private void inlogistics() {
        String ds = "0";
        List<List<Alter_OrderList_Resp.ResultBean.ProductsBean>> list = new ArrayList<>();
        for (int i = 0; i < listisproduct.size(); i++) {
            List<Alter_OrderList_Resp.ResultBean.ProductsBean> products = listisproduct.get(i).getProducts();
            list.add(products);
            for (int j = 0; j < products.size(); j++) {
                String tag = products.get(j).getTag();
                // Once a non-zero tag has been found, this break ends each later group's loop at
                // its first product, so ds stays "1".
                if(ds.equals("1")){
                    break;
                }
                if (!tag.equals("0")){
                    ds = "1";
                    break;
                }else {
                    ds = "0";
                }
            }
        }
        if(ds.equals("1")&&list.size()>1){
            Log.e("321","多选方法");
            dbl = true;
            inmethods();
        }else{
            Log.e("321","单选方法");
            dbl = false;
            inmethods();
        }

    }

    /**
     * Decor view and its last recorded visible height, kept by keyBoard's layout listener between
     * passes.
     */
    private View rootView;
    private int rHeight;

    /**
     * Inflates the overlay, adds it on top of the content at full size, and hides it; both of its
     * buttons only hide it again. inmode is the only place that makes it visible.
     */
    private void dhlChannelLineView(){
        dhlchannelView = LayoutInflater.from(this).inflate(R.layout.dhl_channel_layout, null);
        dhlchannelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addContentView(dhlchannelView,dhlchannelView.getLayoutParams());
        dhlchannelView.setVisibility(View.GONE);
        TextView tv_dhl_cance = dhlchannelView.findViewById(R.id.tv_dhl_cance);
        TextView tv_dhl_upload = dhlchannelView.findViewById(R.id.tv_dhl_upload);
        ImageView dhl_image = dhlchannelView.findViewById(R.id.dhl_image);
        tv_dhl_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dhlchannelView.setVisibility(View.GONE);
            }
        });
        tv_dhl_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dhlchannelView.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 获取可用优惠券数量
     */
    private void incoupon() {
        // Posts customer_id and the token to getCouponNumber. On code 1, the coupon row and its
        // divider are shown only when coupon_number is above zero. Both callbacks dismiss
        // loadinProgress, although this method does not show it first.
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?route=api/coupon/getCouponNumber")
                .addParams("customer_id", customerid)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_coupon_Resp>() {
                    // Reads the body once and maps it with Gson; onResponse receives the parsed
                    // object.
                    @Override
                    public Aletr_coupon_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        LogUtils.e("321", "----------  coupon22  " + string);
                        Gson gson = new Gson();
                        Aletr_coupon_Resp getStudentBean = gson.fromJson(string, Aletr_coupon_Resp.class);
                        return getStudentBean;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        LogUtils.e("321", "----------  coupon22  " + e);
                        Utils.showToastInUI(AletrtTransport2Activity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Aletr_coupon_Resp aletr_USE_thing_resp) {
                        loadinProgress.dismiss();
                        // Code 1 is success and 0 carries a server message. For -1,
                        // Apitoken.gettoken is called and the user is asked to retry.
                        int code = aletr_USE_thing_resp.getCode();
                        if (code == 1) {
                            coupon_number = aletr_USE_thing_resp.getCoupon_number();
                            if (coupon_number > 0) {
                                rlTransportDiscounts.setVisibility(View.VISIBLE);
                                vwTransportDiscounts.setVisibility(View.VISIBLE);
                            } else {
                                rlTransportDiscounts.setVisibility(View.GONE);
                                vwTransportDiscounts.setVisibility(View.GONE);
                            }
                        } else if (code == 0) {
                            String msg = aletr_USE_thing_resp.getMsg();
                            Utils.showToastInUI(AletrtTransport2Activity.this, msg);
                        } else if (code == -1) {
                            Apitoken.gettoken(AletrtTransport2Activity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        }

                    }
                });


    }

    /**
     * 获取用户信息
     */

    private void inboob() {
        // Loads the customer record. On code 1 it stores Source in preferences and parses the
        // balance into dbbalance, which the submit paths compare with the payment limit. Code 0
        // shows the server message, and -1 refreshes the token.
        token = SPUtil.getString(this, "token");
        loadinProgress.show();
        Map<String, String> parameter = new HashMap<>();
        parameter.put("customer_id", customerid);
        parameter.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/customer", parameter, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(AletrtTransport2Activity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321", "-----------   body  " + body);
                Gson gson = new Gson();
                Aletr_MendDetail_Resp getStudentBean = gson.fromJson(body, Aletr_MendDetail_Resp.class);
                loadinProgress.dismiss();
                int code = getStudentBean.getCode();
                if (code == 1) {
                    Aletr_MendDetail_Resp.ResultBean result = getStudentBean.getResult();
                    String source = result.getSource();
                    SPUtil.putObject(AletrtTransport2Activity.this, "Source", source);
                    String balance = result.getBalance();
                    dbbalance = ConvertUtil.convertToDouble(balance, 0.0);
                } else if (code == 0) {
                    String msg = getStudentBean.getMsg();
                    Utils.showToastInUI(AletrtTransport2Activity.this, msg);
                } else if (code == -1) {
                    Apitoken.gettoken(AletrtTransport2Activity.this);
                    Utils.showToastInUI(AletrtTransport2Activity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }

    /**
     * 地址
     */
    private void inaddress() {
        // Loads the saved addresses and uses only the first. Its fields are written to
        // preferences, and inadd then reads them back and itself runs clean, inmode and inmethods.
        // The clean and inmethods calls after inadd repeat those steps, so getmethod is posted a
        // second time for the same address.
        token = SPUtil.getString(this, "token");
        loadinProgress.show();
        Map<String, String> parameter = new HashMap<>();
        parameter.put("customer_id", customerid);
        parameter.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/shipping/get_address", parameter, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                LogUtils.e("321", "----------  hah   e " + e);
                Utils.showToastInUI(AletrtTransport2Activity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                LogUtils.e("321", "----------  hah  " + body);
                Gson gson = new Gson();
                Address_NewList_Resp getStudentBean = gson.fromJson(body, Address_NewList_Resp.class);
                loadinProgress.dismiss();
                int code = getStudentBean.getCode();
                if (code == 1) {
                    result = getStudentBean.getResult();
                    // An empty list switches to the no-address row, and no quotes are requested.
                    if (result.size() == 0) {
                        llTransportNoaddress.setVisibility(View.VISIBLE);
                        llTransportAddress.setVisibility(View.GONE);
                    } else {
                        llTransportNoaddress.setVisibility(View.GONE);
                        llTransportAddress.setVisibility(View.VISIBLE);
                        String firstname = result.get(0).getFirstname();
                        String lastname = result.get(0).getLastname();
                        String address_1 = result.get(0).getAddress_1();
                        String city = result.get(0).getCity();
                        String zone = result.get(0).getZone();
                        String country = result.get(0).getCountry();

                        // phone is set only when the address has a custom field. Otherwise it
                        // keeps its previous value, and that value is what gets stored as Phone.
                        if (result.get(0).getCustom_field() != null) {
                            phone = result.get(0).getCustom_field().get_$1();
                        }
                        String address_id = result.get(0).getAddress_id();
                        String country_id = result.get(0).getCountry_id();
                        String zone_id = result.get(0).getZone_id();
                        String iso_code_2 = result.get(0).getIso_code_2();
                        String tax_number = result.get(0).getTax_number();
                        SPUtil.putObject(AletrtTransport2Activity.this, "FirstName", firstname);
                        SPUtil.putObject(AletrtTransport2Activity.this, "LastName", lastname);
                        SPUtil.putObject(AletrtTransport2Activity.this, "Address_1", address_1);
                        SPUtil.putObject(AletrtTransport2Activity.this, "City", city);
                        SPUtil.putObject(AletrtTransport2Activity.this, "Zone", zone);
                        SPUtil.putObject(AletrtTransport2Activity.this, "Country", country);
                        SPUtil.putObject(AletrtTransport2Activity.this, "Phone", phone);
                        SPUtil.putObject(AletrtTransport2Activity.this, "AddressId", address_id);
                        SPUtil.putObject(AletrtTransport2Activity.this, "CountryId", country_id);
                        SPUtil.putObject(AletrtTransport2Activity.this, "ZoneId", zone_id);
                        SPUtil.putObject(AletrtTransport2Activity.this, "iso_code_2", iso_code_2);
                        SPUtil.putObject(AletrtTransport2Activity.this, "tax_number", tax_number);
                        inadd();
                        clean();
                        inmethods();
                    }
                } else if (code == 0) {
                    // Code 0 also shows the no-address row, so the screen never keeps an address
                    // the server refused.
                    llTransportNoaddress.setVisibility(View.VISIBLE);
                    llTransportAddress.setVisibility(View.GONE);
                    String msg = getStudentBean.getMsg();
                    Utils.showToastInUI(AletrtTransport2Activity.this, msg);
                } else if (code == -1) {
                    Apitoken.gettoken(AletrtTransport2Activity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }

            }
        });
    }

    /**
     * Copies the stored address keys into the address fields and views, then clears the courier
     * choice and refreshes the courier row and quotes. onResume calls it when the judge preference
     * is "2", so the whole screen is rebuilt from whatever address is stored at that moment.
     */
    private void inadd() {
        String firstname = SPUtil.getString(this, "FirstName");
        String lastname = SPUtil.getString(this, "LastName");
        String address_1 = SPUtil.getString(this, "Address_1");
        String city = SPUtil.getString(this, "City");
        String zone = SPUtil.getString(this, "Zone");
        String country = SPUtil.getString(this, "Country");
        String biaozhun = SPUtil.getString(this, "Phone");
         caddress_id = SPUtil.getString(this, "AddressId");
         iso_code_2 = SPUtil.getString(this, "iso_code_2");
         ccountry_id = SPUtil.getString(this, "CountryId");
         czone_id = SPUtil.getString(this, "ZoneId");
         tax_number = SPUtil.getString(this, "tax_number");
        llTransportNoaddress.setVisibility(View.GONE);
        llTransportAddress.setVisibility(View.VISIBLE);
        // The name is shown as last name then first name with no separator. The address is
        // country, zone, city and street joined by full-width commas.
        tvTransportConsignee.setText(lastname + firstname);
        tvTransportPhone.setText(biaozhun);
        tvTransportAddress.setText(country + "，" + zone + "，" + city + "，" + address_1);
        // clean runs before inmode, so the courier row is hidden and the placeholder row shown
        // until a courier is picked again.
        clean();
        inmode();
        inmethods();
    }

    /**
     * Requests courier quotes and extra services for the current address. Weight and order_id are
     * sent blank, and product_id carries the order ids with the brackets removed. For this
     * endpoint code 0, not 1, is the success code.
     */
    private void inmethods() {
        String sorderid = String.valueOf(orderid).replace("[", "").replace("]","");
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        Map<String, String> parameter = new HashMap<>();
        parameter.put("customer_id", customerid);
        parameter.put("address_id", caddress_id);
        parameter.put("country_id",  ccountry_id);
        parameter.put("zone_id",  czone_id);
        parameter.put("weight", "");
        parameter.put("order_id", "");
        parameter.put("product_id",sorderid);
        parameter.put("use_checkbox","0");
        parameter.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this , "https://www.shop.example/index.php?route=api/app_new_shipping/getmethod", parameter, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                LogUtils.e("321", "----------  GGGGGG  " + e);
                Utils.showToastInUI(AletrtTransport2Activity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", "----------  GGGGGG  " + response + "  address_id  " + caddress_id);
                Gson gson = new Gson();
                Aletr_Methods_Resp getStudentBean = gson.fromJson(response, Aletr_Methods_Resp.class);
                loadinProgress.dismiss();
                int code = getStudentBean.getCode();
                // Success needs both quote and services. If either is null, a toast is shown and
                // the previous result1 and services stay in place.
                if (code == 0) {
                    Aletr_Methods_Resp.DataBean resultBean = getStudentBean.getData();
                    if (resultBean.getQuote() == null || resultBean.getServices() == null) {
                        Utils.showToastInUI(AletrtTransport2Activity.this, getString(R.string.Unsatisfactory_mode_transport));
                        return;
                    }
                     result1 = resultBean.getQuote();
                     services = resultBean.getServices();
                    // clean runs before inputViewPrompt, so the insurance field follows the
                    // freshly blanked insurance_limit key rather than any earlier courier's value.
                    clean();
                    inputViewPrompt();
                    inserve();
                }
                else if (code != -1) {
                    String msg = getStudentBean.getMsg();
                    Utils.showToastInUI(AletrtTransport2Activity.this, msg);
                    // Clearing services and rebuilding the list leaves it with no rows, because
                    // getCount returns 0 for null.
                    services = null;
                    inserve();
                }
                else if (code == -1) {
                    Apitoken.gettoken(AletrtTransport2Activity.this);
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.try_again));
                }
            }
        });
    }

    /**
     * 输入框提示
     */
    private void inputViewPrompt(){
        // Enables the insurance field only when the stored insurance_limit is non-zero. In the
        // zero case the field is also cleared, which runs the insurance watcher and hides the
        // premium, and protectprice is reset so the detail dialog adds nothing for insurance.
        // onResume and the getmethod reply both call this.
        double insurance_limit = ConvertUtil.convertToDouble(SPUtil.getString(this, "insurance_limit"),0);
        if (insurance_limit == 0){
            pvTransportPremium.setText(getString(R.string.insurance_premium));
            etTransportInsurance.setEnabled(false);
            etTransportInsurance.setHint("不可输入");
            etTransportInsurance.setText("");
            protectprice = 0;
        }else {
            etTransportInsurance.setHint(R.string.Please_enter_premium);
            etTransportInsurance.setEnabled(true);
            pvTransportPremium.setText(R.string.premiums_that);
        }
    }

    /**
     * Refreshes the courier row from the stored courier preferences and stamps the courier onto
     * eligible products. A product is eligible when its tag ANDed with the stored ability is zero:
     * tag 2 with ability 1 gives 0 and is eligible, while tag 3 with ability 1 gives 1 and is
     * skipped.
     */
    private void inmode() {
        String ShippingCourierName = SPUtil.getString(this, "ShippingCourierName");
        String Logo = SPUtil.getString(this, "Logo");
        courier_id = SPUtil.getString(this, "ShippingCourierId");
        String Description = SPUtil.getString(this, "Description");
        code = SPUtil.getString(this, "code");
        cost = SPUtil.getString(this, "cost");
        String ability =  SPUtil.getString(this, "ability");
        String dhl = SPUtil.getString(this, "0");
        min_declare = SPUtil.getString(this, "min");
        max_declare = SPUtil.getString(this, "max");
        declare_fee = SPUtil.getString(this, "declare_fee");
//        设置可选方式
        List<List<Alter_OrderList_Resp.ResultBean.ProductsBean>> lsProducts = new ArrayList<>();
        for (int i = 0; i < listisproduct.size(); i++) {
            List<Alter_OrderList_Resp.ResultBean.ProductsBean> products = listisproduct.get(i).getProducts();
            for (int j = 0; j < products.size(); j++) {
                if ((ConvertUtil.convertToInt(products.get(j).getTag(),0) & ConvertUtil.convertToInt(ability,0)) == 0){
                    // The courier named 商户大货特惠 only takes products with weight 21000 or more, and
                    // the two AIR names only take products up to 2000; any other name takes every
                    // eligible product. A product that receives a transportname passes the checks
                    // in tv_transport_detail and in the dbl branch of tv_transport_use.
                    if (ShippingCourierName.equals("商户大货特惠")){
                        if (ConvertUtil.convertToDouble(products.get(j).getWeight(),0.0) >= 21000){
                            products.get(j).setTransportname(ShippingCourierName);
                            products.get(j).setCode_id(code);
                            // Each eligible product stores its whole group list as products2,
                            // which lsProducts then collects.
                            products.get(j).setProducts2(products);
                        }
                    }else if (ShippingCourierName.equals("AIR(邮政小包)")||ShippingCourierName.equals("AIR敏感线")){
                        if (ConvertUtil.convertToDouble(products.get(j).getWeight(),0.0) <= 2000){
                            products.get(j).setTransportname(ShippingCourierName);
                            products.get(j).setCode_id(code);
                            products.get(j).setProducts2(products);
                        }
                    }else {
                        products.get(j).setTransportname(ShippingCourierName);
                        products.get(j).setCode_id(code);
                        products.get(j).setProducts2(products);
                    }
                    lsProducts.add(products.get(j).getProducts2());
                }
            }
        }
        Log.e("321","--------   lsProducts "+lsProducts);
        tvTransportPrice.setText("¥" + cost);
        // Glide shows default60 while the logo loads and when loading it fails.
        Glide.with(this).load(Logo).placeholder(R.drawable.default60).error(R.drawable.default60).into(ivTransportExpressimg1);
        ivTransportExpressname1.setText(ShippingCourierName);
        ivTransportExpressdetails1.setText(Description);
        // A stored code means a courier is chosen, so the real courier row replaces the
        // placeholder row.
        if (!TextUtils.isEmpty(code)) {
            rlTransportExpressmore1.setVisibility(View.GONE);
            rlTransportExpress1.setVisibility(View.VISIBLE);
        } else {
            rlTransportExpress1.setVisibility(View.GONE);
            rlTransportExpressmore1.setVisibility(View.VISIBLE);
        }
        // Preference "0" equal to "1" shows the overlay. Nothing here hides it; only its own
        // buttons do.
        if (dhl.equals("1")){
            dhlchannelView.setVisibility(View.VISIBLE);
        }
        // The hint depends on weight, courier code and country. code and iso_code_2 must be
        // non-null, because getDeclarePlaceholder calls methods on them.
        etTransportAmountDeclared.setHint(getDeclarePlaceholder(weight,code,iso_code_2));
        // Moves focus to the scroll view, away from the text fields.
        scrollview_bg.requestFocus();
    }

    /**
     * Replaces the list adapter with a new one over services, so a change to services or unfold
     * only appears after this runs. Ticked rows survive the rebuild because isSelected is a field
     * outside the adapter.
     */
    private void inserve() {
        
        BaseAdapter baseAdapter = new BaseAdapter() {
            // Row views are reassigned on every getView call rather than kept per row, so only the
            // holder's views tie a row to its widgets.
            private CheckBox idservecheck;
            private TextView tvservename;
            private TextView tvservedetails;
            private TextView tvserveuse;
            private RelativeLayout rlserveexpress;

            @Override
            public int getCount() {
                // Folded shows at most three rows, unfolded shows every service, and null services
                // shows none.
                return services == null ? 0 : (unfold?services.size():Math.min(services.size(), 3));
            }

            // services must be non-null here; getCount returns 0 when it is null, so the list
            // never asks for an item then.
            @Override
            public Object getItem(int position) {
                return services.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View converView, ViewGroup parent) {
                // CommonViewHolder reuses converView when one is passed, otherwise inflates
                // item_serve.
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(converView, parent.getContext(), R.layout.item_serve);
                idservecheck = holder.getView(R.id.id_serve_check, CheckBox.class);
                tvservename = holder.getView(R.id.tv_serve_name, TextView.class);
                tvservedetails = holder.getView(R.id.tv_serve_details, TextView.class);
                tvserveuse = holder.getView(R.id.tv_serve_use, TextView.class);
                rlserveexpress = holder.getView(R.id.rl_serve_express, RelativeLayout.class);
                tvservename.setText(services.get(position).getName());
                tvservedetails.setText(services.get(position).getDesc());
                // A price of "0" shows a free badge. services_id "4" shows the goods-price formula
                // with the price at two decimals, so price "3" ends in +¥3.00. Any other row shows
                // +¥ and the price as given.
                if (services.get(position).getPrice().equals("0")) {
                    tvserveuse.setText(R.string.free);
                    tvserveuse.setTextColor(getResources().getColor(R.color.white));
                    tvserveuse.setBackgroundResource(R.drawable.greenlogin_button);
                } else if (services.get(position).getServices_id().equals("4")) {
                    tvserveuse.setText("（" + getString(R.string.Commodity_price) + "*0.01）+¥" + String.format("%.2f", Double.parseDouble(services.get(position).getPrice())));
                    tvserveuse.setTextColor(getResources().getColor(R.color.homeprice));
                    tvserveuse.setBackgroundResource(R.color.white);
                } else {
                    tvserveuse.setText("+¥" + services.get(position).getPrice() );
                    tvserveuse.setTextColor(getResources().getColor(R.color.homeprice));
                    tvserveuse.setBackgroundResource(R.color.white);
                }

                // The listener is attached before the checked state is restored below. Any
                // setChecked that changes the state therefore fires this row's own listener, which
                // rewrites the same isSelected entry, and a recycled view's listener for another
                // position never sees the change.
                idservecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            isSelected.put(position, services.get(position).getServices_id());
                        } else {
                            isSelected.remove(position);
                        }
                    }
                });

                // Restores the tick from isSelected so recycled rows show the right state.
                if (isSelected != null && isSelected.get(position) != null) {
                    idservecheck.setChecked(true);
                } else {
                    idservecheck.setChecked(false);
                }

                return holder.converView;
            }
        };
        lvTransport.setAdapter(baseAdapter);
        
    }

    /**
     * Only request 1, started from the placeholder row, is read, and only with result code 200.
     * Its deliveryModel feeds custom_fee in the detail dialog. Results for request 100 from the
     * courier row are not handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 200) {
            deliveryModel = (Aletr_Methods_Resp.DataBean.ResultBean) data.getSerializableExtra("deliveryModel");
        }
    }

    /**
     * One handler for every bound click. Each case navigates, validates and posts, or shows a
     * dialog, and the cases that stop early return from the whole method.
     */
    @OnClick({R.id.back, R.id.tv_transport_use, R.id.tv_transport_unfold, R.id.ll_transport_address, R.id.tv_back, R.id.iv_transport_self, R.id.iv_transport_discounts, R.id.ll_transport_noaddress, R.id.tv_transport_product, R.id.rl_transport_express1, R.id.rl_transport_expressmore1, R.id.switchButton_transport_self, R.id.tv_transport_detail, R.id.bt_transport_tariff, R.id.bt_transport_indemnity, R.id.bt_transport_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Blanks transportname on every product before opening the address picker. After any
            // address change, the detail check and the dbl submit check therefore require a
            // courier again.
            case R.id.ll_transport_address:
                for (int i = 0; i < listisproduct.size(); i++) {
                    List<Alter_OrderList_Resp.ResultBean.ProductsBean> products2 = listisproduct.get(i).getProducts();
                    for (int j = 0; j < products2.size(); j++) {
                        products2.get(j).setTransportname("");
                    }
                }
                Intent intent3 = new Intent(this, SelectAddressActivity.class);
                intent3.putExtra("selectaddress", "0");
                startActivity(intent3);
                break;
            // Unlike the address row, this opens the picker without blanking transportname.
            case R.id.ll_transport_noaddress:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                intent.putExtra("selectaddress", "0");
                startActivity(intent);
                break;
            // Passes the same listisproduct list to the product screen as a Serializable extra.
            case R.id.tv_transport_product:
                Intent intent2 = new Intent(this, AlterTrasportProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("listisproduct", (Serializable) listisproduct);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
            // Checks, in this order, that a zone is set, that the declared amount is at least 10,
            // and, for BR, that the tax number has three or more characters. Only then is
            // current_declared_money recorded and the picker started with type "1".
            case R.id.rl_transport_express1:
                if(TextUtils.isEmpty(czone_id)){
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.select_shipping_address_first));
                        return;
                }
                String amount_declared = etTransportAmountDeclared.getText().toString().trim();
                if (ConvertUtil.convertToDouble(amount_declared,0) < 10){
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.Limit_declared_amount));
                    return;
                }
                if (iso_code_2.equals("BR")){
                    if (tax_number.length()<3){
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.tax_number_Tips));
                        return;
                    }
                }
                current_declared_money = amount_declared;
                Intent intent4 = new Intent(this, AletrTransportationActivity.class);
                intent4.putExtra("caddress_id", caddress_id);
                intent4.putExtra("ccountry_id", ccountry_id);
                intent4.putExtra("czone_id", czone_id);
                intent4.putExtra("weight", weight);
                intent4.putExtra("type", "1");
                intent4.putExtra("declared_money",amount_declared);
                intent4.putStringArrayListExtra("order_id", orderid);
                intent4.putStringArrayListExtra("productList_id", product_id_List);
                this.startActivityIfNeeded(intent4, 100);
                break;
            // Same checks as the courier row. Here, though, current_declared_money is recorded
            // before the BR tax check, so a BR tap that is refused still updates it. The picker's
            // result comes back through onActivityResult.
            case R.id.rl_transport_expressmore1:
                if(TextUtils.isEmpty(czone_id)){
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.select_shipping_address_first));
                    return;
                }
                String amount_declared2 = etTransportAmountDeclared.getText().toString().trim();
                if (ConvertUtil.convertToDouble(amount_declared2,0) < 10){
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.Limit_declared_amount));
                    return;
                }
                current_declared_money = amount_declared2;
                if (iso_code_2.equals("BR")){
                    if (tax_number.length()<3){
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.tax_number_Tips));
                        return;
                    }
                }
                Intent intent5 = new Intent(this, AletrTransportationActivity.class);
                intent5.putExtra("caddress_id", caddress_id);
                intent5.putExtra("ccountry_id", ccountry_id);
                intent5.putExtra("czone_id", czone_id);
                intent5.putExtra("weight", weight);
                intent5.putExtra("type", "1");
                intent5.putExtra("declared_money",amount_declared2);
                intent5.putStringArrayListExtra("order_id", orderid);
                 intent5.putStringArrayListExtra("productList_id", product_id_List);
                startActivityForResult(intent5, 1);
                break;
            case R.id.switchButton_transport_self:
                if (!switchButtonTransportSelf.isChecked()) {
                    rlTransportLimit.setVisibility(View.GONE);
                } else {
                    rlTransportLimit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            // Builds the fee breakdown for DetailsDiglog. It stops at the first product that has
            // no transportname and shows an alert instead.
            case R.id.tv_transport_detail: {
                List<String> listcade = new ArrayList<>();
                List<String> listorder = new ArrayList<>();
                List<String> listweight = new ArrayList<>();
                double dPrice = 0.00;
                for (int i = 0; i < listisproduct.size(); i++) {
                    List<Alter_OrderList_Resp.ResultBean.ProductsBean> products2 = listisproduct.get(i).getProducts();
                    for (int j = 0; j < products2.size(); j++) {
                        String code = products2.get(j).getCode_id();
                        String weight = products2.get(j).getWeight();
                        String order_id = products2.get(j).getOrder_id();
                        dPrice += ConvertUtil.convertToDouble(products2.get(j).getTotal(),0);
                        listcade.add(code);
                        listweight.add(weight);
                        listorder.add(order_id);
                        if (TextUtils.isEmpty(products2.get(j).getTransportname())) {
                            dialog2 = new NormalAlertDialog.Builder(AletrtTransport2Activity.this)
                                    .setHeight(0.23f)
                                    .setWidth(0.65f)
                                    .setTitleVisible(true)
                                    .setTitleText(getString(R.string.Warm_prompt))
                                    .setTitleTextColor(R.color.black)
                                    .setContentText(getString(R.string.select_logistics_mode))
                                    .setContentTextColor(R.color.black)
                                    .setContentTextSize(13)
                                    .setSingleMode(true)
                                    .setSingleButtonText(getString(R.string.Know_the))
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
                    }
                }
                Log.e("321", "-------   listcade   " + listcade);
                Log.e("321", "-------   listweight   " + listweight);
                Log.e("321", "-------   listorder   " + listorder);

//                转为MAP
                HashMap<String, Double> map = new HashMap<String, Double>();
                // Sums the weight per courier code. For example, two products with code A weighing
                // 500 and 300 give A 800, and cadesize becomes 1.
                for (int i = 0; i < listcade.size(); i++) {
                    if (map.get(listcade.get(i)) != null) {
                        map.put(listcade.get(i), map.get(listcade.get(i)) + ConvertUtil.convertToInt(listweight.get(i),0));
                    } else {
                        map.put(listcade.get(i), ConvertUtil.convertToDouble(listweight.get(i),0));
                    }
                }

                // map2 collects the order ids for each courier code. It has the same keys as map,
                // so every lookup below finds a list.
                HashMap<String, List<String>> map2 = new HashMap<String, List<String>>();
                if (map.size() > 0) {
                    HashMap<String, String> maporder = new HashMap<String, String>();
                    for (Map.Entry<String, Double> entry : map.entrySet()) {
                        map2.put(entry.getKey(), new ArrayList<>());
                    }
                }
                for (int i = 0; i < listorder.size(); i++) {
                    for (Map.Entry<String, Double> entry2 : map.entrySet()) {
                        if (entry2.getKey().equals(listcade.get(i))) {
                            map2.get(listcade.get(i)).add(listorder.get(i));
                        }
                    }
                }
                if (map.size() > 0) {
                    List<String> cades = new ArrayList<>();
                    List<Double> weights = new ArrayList<>();
                    List<String> order = new ArrayList<>();
                    for (Map.Entry<String, Double> entry : map.entrySet()) {
                        cades.add(entry.getKey());
                        weights.add(entry.getValue());
                        order.add(String.valueOf(map2.get(entry.getKey())).replace("[", "").replace("]",""));
                    }
                    Log.e("321", "----  cades  " + cades);
                    Log.e("321", "----  weights  " + weights);
                    Log.e("321", "----  order  " + order);

                     cadesize = cades.size();
                }

                // Flat 8 per courier code: one code gives 8 and three give 24.
                double dadditional = cadesize * 8;
                List<String> listSelected = new ArrayList();
                for (Integer id : isSelected.keySet()) {
                    listSelected.add(isSelected.get(id));
                }
                Log.e("321", "------   dPrice " + dPrice);
                double p1 = 0,p2 = 0,p3=0;
                // A selected service id n is priced from services at index n - 1, so this relies
                // on ids 4, 5 and 6 sitting at positions 3, 4 and 5. Ids 1 to 3 add nothing.
                for (int i = 0; i < listSelected.size(); i++) {
                    if (listSelected.get(i).equals("4")) {
                        p1 = Double.parseDouble(services.get(Integer.parseInt(listSelected.get(i)) - 1).getPrice());
                    } else if (listSelected.get(i).equals("5")) {
                        p2 = Double.parseDouble(services.get(Integer.parseInt(listSelected.get(i)) - 1).getPrice());
                    } else if (listSelected.get(i).equals("6")) {
                        p3 = Double.parseDouble(services.get(Integer.parseInt(listSelected.get(i)) - 1).getPrice());
                    }
                }
                Log.e("321", "------   p1 " + p1 + "  p2 " + p2 + "  p3 " + p3);
                // Worked example with one courier code, goods totalling 150, protectprice 100 and
                // only service 5 at price 2. serve is 2, customs_duty is 150 × 0.009 = 1.35,
                // insurance adds 100 and the flat fee adds 8, so druformula is 111.35.
                double serve = cadesize * (p1 + p2 + p3);
                Log.e("321", "------   serve " + serve);
                double customs_duty = dPrice*0.009*cadesize;
                double doublecustoms_duty = cadesize   * protectprice;
                double druformula = customs_duty+doublecustoms_duty+serve+dadditional;

                // The last quote whose code equals the stored code wins. With no match,
                // deliveryModel keeps any earlier value, such as one from onActivityResult.
                if (result1!=null&&result1.size()>0) {
                    for (int i = 0; i < result1.size(); i++) {
                        if (code.equals(result1.get(i).getCode())) {
                            deliveryModel = result1.get(i);
                        }
                    }
                }
                double custom_fee = 0.00;
                // With no chosen quote, the flat per-code fee stands in for custom_fee.
                if (deliveryModel!=null){
                    custom_fee = Double.parseDouble(deliveryModel.getCourier().getCustom_fee());
                }else {
                    custom_fee = dadditional;
                }
                double amount_declared_1 = ConvertUtil.convertToDouble(etTransportAmountDeclared.getText().toString().trim(),0);
                double dcustoms_duty = 0,dcustoms_price = 0;
                // For a positive declared amount, computes the fee per declared unit: declare_fee
                // 3 on a declared 30 gives 0.1. The negated test also turns NaN into 0. A zero or
                // empty amount leaves both values at 0, so no division by zero happens.
                if (amount_declared_1 > 0){
                    dcustoms_duty = ConvertUtil.convertToDouble(declare_fee,0);
                     if (!(dcustoms_duty > 0)){
                         dcustoms_duty = 0;
                     }
                    dcustoms_price = dcustoms_duty / ConvertUtil.convertToDouble(etTransportAmountDeclared.getText().toString().trim(),0);
                }
                DetailsDiglog localUserInterface = new DetailsDiglog(this,
                        doublecustoms_duty,
                        customs_duty,
                        serve,
                        custom_fee,
                        druformula,
                        dcustoms_duty,dcustoms_price);
                localUserInterface.setView(new EditText(this));
                localUserInterface.show();
                break;
            }
            // Flips the flag, its label and its icon first, then rebuilds the list only when
            // services has rows. With no services, the label and icon still change.
            case R.id.tv_transport_unfold://展开收起
                if (!unfold){
                    unfold = true;
                    tvTransportUnfold.setText(R.string.pack_up);
                    ivTransportFinsh.setImageResource(R.drawable.finish_below);
//                    展开
                    if (services == null){
                        return;
                    }
                    if (services.size() == 0){
                        return;
                    }
                    inserve();
                }else {
                    unfold =  false;
                    tvTransportUnfold.setText(R.string.unfold);
                    ivTransportFinsh.setImageResource(R.drawable.finish_right);
//                    收起
                    if (services == null){
                        return;
                    }
                    if (services.size() == 0){
                        return;
                    }
                    inserve();
                }
                break;
            // Explanation dialogs only; besides replacing dialog2 they change no state.
            case R.id.iv_transport_self://自动扣费说明文字
                dialog2 = new NormalAlertDialog.Builder(AletrtTransport2Activity.this)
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
            case R.id.iv_transport_discounts:
                dialog2 = new NormalAlertDialog.Builder(AletrtTransport2Activity.this)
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
            // Order-first submit. It needs an address id, a courier code and a declared amount
            // accepted by declaredAmountAllowed. It then posts order/add and, on success,
            // continues in inwaybill with the returned order ids and bill.
            case R.id.bt_transport_use:
                if (TextUtils.isEmpty(caddress_id)) {
                    Utils.showToastInUI(getApplicationContext(), "请选择地址方式");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.select_logistics_mode));
                    return;
                }
                if (!declaredAmountAllowed(etTransportAmountDeclared.getText().toString().trim())){
                    return;
                }
                Gson gson = new Gson();
                // cart_id is the order ids as a JSON array, for example ["12","34"].
                String cartid = gson.toJson(orderid);
                // With the switch off, the limit "0" is sent. With it on, the spinner listener is
                // re-run so slimit matches the current selection even after an earlier off branch
                // reset it.
                if (!switchButtonTransportSelf.isChecked()) {
                    switchButton = "0";
                    slimit = "0";
                } else {
                    switchButton = "1";
                    spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), spinner.getSelectedItemPosition(), spinner.getSelectedItemId());
                    dbslimit = ConvertUtil.convertToDouble(slimit,0);
                }
                if (!switchButtonTransportDiscounts.isChecked()) {
                    coupon_use = "0";
                } else {
                    coupon_use = "1";
                }
                //                payment_limitation  设置金额限制
                if (dbslimit > dbbalance&&!bl) {
                    // bl is never reset, so this warning appears at most once per screen; a second
                    // tap passes even if the limit still exceeds the balance.
                    bl = true;
                    dialog2 = new NormalAlertDialog.Builder(AletrtTransport2Activity.this)
                            .setHeight(0.23f)
                            .setWidth(0.65f)
                            .setTitleVisible(true)
                            .setTitleText(getString(R.string.Warm_prompt))
                            .setTitleTextColor(R.color.black)
                            .setContentText(getString(R.string.Insufficient_balance_prompt))
                            .setContentTextColor(R.color.black)
                            .setContentTextSize(13)
                            .setSingleMode(true)
                            .setSingleButtonText(getString(R.string.Know_the))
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

                loadinProgress.show();
                token = SPUtil.getString(this, "token");
                Map<String, String> parameter = new HashMap<>();
                // Here str2 is the intent-extra field; no local of that name is in scope in this
                // case.
                parameter.put("custom_field", str2);
                parameter.put("cart_id", cartid);
                parameter.put("customer_id", customerid);
                parameter.put("api_token", token);
                HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/order/add", parameter, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    // A network failure dismisses the progress view and shows a timeout toast.
                    // Nothing else changes, so the user can simply tap again.
                    @Override
                    public void getError(Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrtTransport2Activity.this, "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String response) {
                        Gson gson = new Gson();
                        Alter_Cartpay_Resp1 getStudentBean = gson.fromJson(response, Alter_Cartpay_Resp1.class);
                        loadinProgress.dismiss();
                        int code = getStudentBean.getCode();
                        // On code 1, the server's order ids and bill go to inwaybill, which
                        // validates again and creates the shipment.
                        if (code == 1) {
                            Alter_Cartpay_Resp1.ResultBean resultBean1 = getStudentBean.getResult();
                            String bill = resultBean1.getBill();
                            List<String> orderid = resultBean1.getOrder_id();
                            Log.e("js", "------- bill " + bill + "----------  orderid " + orderid);
                            inwaybill(orderid, bill);
                        } else if (code == 0) {
                            String msg = getStudentBean.getMsg();
                            Utils.showToastInUI(AletrtTransport2Activity.this, msg);
                        } else if (code == -1) {
                            Apitoken.gettoken(AletrtTransport2Activity.this);
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        }

                    }
                });
                break;
            // Direct submit through app_shipping/create. With dbl true, every product must have a
            // transportname and the request leaves out order_id and customs_duty. Otherwise,
            // order_id comes from getOrderID and customs_duty from declare_fee. The two success
            // paths open AletrWaybillActivity with typePay "2" and "1" respectively.
            case R.id.tv_transport_use://使用
                if (dbl){
                    List<String> listcade = new ArrayList<>();
                    List<String> listweight = new ArrayList<>();
                    List<String> listorder = new ArrayList<>();
                    for (int i = 0; i < listisproduct.size(); i++) {
                        List<Alter_OrderList_Resp.ResultBean.ProductsBean> products2 = listisproduct.get(i).getProducts();
                        for (int j = 0; j < products2.size(); j++) {
                            String code = products2.get(j).getCode_id();
                            String weight = products2.get(j).getWeight();
                            String order_id = products2.get(j).getOrder_id();
                            listcade.add(code);
                            listweight.add(weight);
                            listorder.add(order_id);
                            // Any product still without a transportname stops the submit with an
                            // alert before anything is sent.
                            if (TextUtils.isEmpty(products2.get(j).getTransportname())) {
                                dialog2 = new NormalAlertDialog.Builder(AletrtTransport2Activity.this)
                                        .setHeight(0.23f)
                                        .setWidth(0.65f)
                                        .setTitleVisible(true)
                                        .setTitleText("温馨提示")
                                        .setTitleTextColor(R.color.black)
                                        .setContentText("您还有订单没有匹配运输方式，请查看商品信息，选择更多物流方式")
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
                        }
                    }
                    Log.e("321", "-------   listcade   " + listcade);
                    Log.e("321", "-------   listweight   " + listweight);
                    Log.e("321", "-------   listorder   " + listorder);

                    //                转为MAP
                    HashMap<String, Double> map = new HashMap<String, Double>();
                    for (int i = 0; i < listcade.size(); i++) {
                        if (map.get(listcade.get(i)) != null) {
                            map.put(listcade.get(i), map.get(listcade.get(i)) + ConvertUtil.convertToInt(listweight.get(i),0));
                        } else {
                            map.put(listcade.get(i), ConvertUtil.convertToDouble(listweight.get(i),0));
                        }
                    }

                    HashMap<String, List<String>> map2 = new HashMap<String, List<String>>();
                    if (map.size() > 0) {
                        HashMap<String, String> maporder = new HashMap<String, String>();
                        for (Map.Entry<String, Double> entry : map.entrySet()) {
                            map2.put(entry.getKey(), new ArrayList<>());
                        }
                    }
                    for (int i = 0; i < listorder.size(); i++) {
                        for (Map.Entry<String, Double> entry2 : map.entrySet()) {
                            if (entry2.getKey().equals(listcade.get(i))) {
                                map2.get(listcade.get(i)).add(listorder.get(i));
                            }
                        }
                    }
                    if (map.size() > 0) {
                        List<String> cades = new ArrayList<>();
                        List<Double> weights = new ArrayList<>();
                        List<String> order = new ArrayList<>();
                        for (Map.Entry<String, Double> entry : map.entrySet()) {
                            cades.add(entry.getKey());
                            weights.add(entry.getValue());
                            order.add(String.valueOf(map2.get(entry.getKey())).replace("[", "").replace("]",""));
                        }
                        Log.e("321", "----  cades  " + cades);
                        Log.e("321", "----  weights  " + weights);
                        Log.e("321", "----  order  " + order);

                        Gson gson2 = new Gson();
                        String strcades = gson2.toJson(cades);
                        String strweights = gson2.toJson(weights);
                        String strorder = gson2.toJson(order);
                        Log.e("321", "----  strcades  " + strcades);
                        Log.e("321", "----  strweights  " + strweights);
                        Log.e("321", "----  strorder  " + strorder);

                        // break leaves the switch, which ends the method, so here it acts like
                        // return.
                        if(TextUtils.isEmpty(caddress_id)){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.select_shipping_address_first));
                            break;
                        }
                        if(TextUtils.isEmpty(code)){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.select_logistics_mode));
                            break;
                        }
                        String transportInsurance = etTransportInsurance.getText().toString().trim();
                        String transportRemark = etTransportRemark.getText().toString().trim();
                        if (!switchButtonTransportSelf.isChecked()) {
                            switchButton = "0";
                            slimit = "0";
                        } else {
                            switchButton = "1";
                            spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), spinner.getSelectedItemPosition(), spinner.getSelectedItemId());
                            dbslimit = ConvertUtil.convertToDouble(slimit,0);
                        }
                        if (!switchButtonTransportDiscounts.isChecked()) {
                            coupon_use = "0";
                        } else {
                            coupon_use = "1";
                        }
                        //                payment_limitation  设置金额限制
                        if (dbslimit > dbbalance&&!bl) {
                            bl = true;
                            dialog2 = new NormalAlertDialog.Builder(AletrtTransport2Activity.this)
                                    .setHeight(0.23f)
                                    .setWidth(0.65f)
                                    .setTitleVisible(true)
                                    .setTitleText("温馨提示")
                                    .setTitleTextColor(R.color.black)
                                    .setContentText(getString(R.string.Insufficient_balance_prompt))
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
                        List<String> listSelected = new ArrayList();
                        for (Integer id : isSelected.keySet()) {
                            listSelected.add(isSelected.get(id));
                        }

                        final Map<String,Integer>  isSelected2 = new HashMap<>();
                        String  sorderid =  String.valueOf(orderid).replace("[", "").replace("]","");
                        String declareMoney = etTransportAmountDeclared.getText().toString().trim();
                        // A declared amount edited after the last courier-row tap is refused, so
                        // the request always carries the amount the courier was picked with.
                        if (!current_declared_money.equals(declareMoney)) {
                            Utils.showToastInUI(this, getString(R.string.modified_method));
                            return;
                        }
                        // All six flags start at 0, and a ticked service id from 1 to 6 sets its
                        // flag to 1. For example, ids 2 and 5 give no-tag 1 and custom-pak 1. Gson
                        // writes the keys in HashMap iteration order.
                        isSelected2.put("no-pak", 0);
                        isSelected2.put("no-tag", 0);
                        isSelected2.put("open-list", 0);
                        isSelected2.put("solid-pak", 0);
                        isSelected2.put("custom-pak", 0);
                        isSelected2.put("shot-pak",0);
                        for (int i = 0; i < listSelected.size(); i++) {
                            if (listSelected.get(i).equals("1")) {
                                isSelected2.put("no-pak", 1);
                            } else if (listSelected.get(i).equals("2")) {
                                isSelected2.put("no-tag", 1);
                            } else if (listSelected.get(i).equals("3")) {
                                isSelected2.put("open-list", 1);
                            } else if (listSelected.get(i).equals("4")) {
                                isSelected2.put("solid-pak", 1);
                            } else if (listSelected.get(i).equals("5")) {
                                isSelected2.put("custom-pak", 1);
                            }else if (listSelected.get(i).equals("6")) {
                                isSelected2.put("shot-pak", 1);
                            }
                        }

                        Gson gson3 = new Gson();
                        String str2 = gson3.toJson(isSelected2);
                        Log.e("321", "------------  isSelected  " + isSelected+"  switchButton  "+switchButton+"  transportInsurance  "+transportInsurance+"  slimit   "+slimit+"  listSelected  "+listSelected+"   isSelected2  "+isSelected2+"str2"+str2+"  code  "+code);
                        Log.e("321", "------------  执行了网络请求aaaaa 1 ");

                        loadinProgress.show();
                        token = SPUtil.getString(this, "token");
                        Map<String, String> parameter2 = new HashMap<>();
                        parameter2.put("customer_id", customerid);
                        parameter2.put("product_id", sorderid);
                        parameter2.put("address_id", caddress_id);
                        parameter2.put("courier_id", code);
                        parameter2.put("auto_payment", switchButton);
                        parameter2.put("coupon_use", coupon_use);
                        parameter2.put("payment_limitation", slimit);
                        parameter2.put("shipment_insurance", transportInsurance);
                        parameter2.put("declared_money", declareMoney);
                        parameter2.put("shipment_service", str2);
                        parameter2.put("comment", transportRemark);
                        parameter2.put("api_token", token);

                        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/app_shipping/create", parameter2, new HttpsOkUtils.HttpsOkUtilsInterface() {
                            @Override
                            public void getError(Exception e) {
                                loadinProgress.dismiss();
                                LogUtils.e("321", "----------  e  " + e);
                                Utils.showToastInUI(AletrtTransport2Activity.this, "连接服务器超时");
                            }

                            @Override
                            public void getResponse(String body) {
                                LogUtils.e("321", "----------  hah  " + body);
                                Gson gson = new Gson();
                                Aletr_addwaybill_Resp getStudentBean = gson.fromJson(body, Aletr_addwaybill_Resp.class);
                                loadinProgress.dismiss();
                                int code = getStudentBean.getCode();
                                if (code == 1) {
                                    Utils.showToastInUI(AletrtTransport2Activity.this, "请求成功了");
                                    String shipment_id = getStudentBean.getShipment_id();
                                    // The new activity starts in a new task that is left out of
                                    // recents, and this screen then finishes.
                                    Intent intent2 = new Intent(AletrtTransport2Activity.this, AletrWaybillActivity.class);
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    intent2.putExtra("typePay", "2");
                                    startActivity(intent2);
                                    finish();
                                } else if (code == 0) {
                                    String msg = getStudentBean.getMsg();
                                    Utils.showToastInUI(AletrtTransport2Activity.this, msg);
                                } else if (code == -1) {
                                    Apitoken.gettoken(AletrtTransport2Activity.this);
                                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                                }
                            }
                        });
                    }

                }else {
                    // The product check is skipped in this branch; the request still needs an
                    // address id, a courier code and an unchanged declared amount.
                    if(TextUtils.isEmpty(caddress_id)){
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.select_shipping_address_first));
                        break;
                    }
                    if(TextUtils.isEmpty(code)){
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.select_logistics_mode));
                        break;
                    }
                    String transportInsurance = etTransportInsurance.getText().toString().trim();
                    String transportRemark = etTransportRemark.getText().toString().trim();
                    String declareMoney= etTransportAmountDeclared.getText().toString().trim();
                    if (!current_declared_money.equals(declareMoney)) {
                        Utils.showToastInUI(this, getString(R.string.modified_method));
                        return;
                    }
                    String insurance_limit = etTransportInsurance.getText().toString().trim();
                    String insurance_limmit2 = SPUtil.getString(this, "insurance_limit");
                    if (!switchButtonTransportSelf.isChecked()) {
                        switchButton = "0";
                        slimit = "0";
                    } else {
                        switchButton = "1";
                        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), spinner.getSelectedItemPosition(), spinner.getSelectedItemId());
                        dbslimit = ConvertUtil.convertToDouble(slimit,0);
                    }
                    if (!switchButtonTransportDiscounts.isChecked()) {
                        coupon_use = "0";
                    } else {
                        coupon_use = "1";
                    }
                    //                payment_limitation  设置金额限制
                    if (dbslimit > dbbalance&&!bl) {
                        bl = true;
                        dialog2 = new NormalAlertDialog.Builder(AletrtTransport2Activity.this)
                                .setHeight(0.23f)
                                .setWidth(0.65f)
                                .setTitleVisible(true)
                                .setTitleText(getString(R.string.Warm_prompt))
                                .setTitleTextColor(R.color.black)
                                .setContentText(getString(R.string.Insufficient_balance_prompt))
                                .setContentTextColor(R.color.black)
                                .setContentTextSize(13)
                                .setSingleMode(true)
                                .setSingleButtonText(getString(R.string.Know_the))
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
                    String sorderid =  String.valueOf(orderid).replace("[", "").replace("]","");
                    // Order ids of all products, taken from the product groups rather than from
                    // the orderid field.
                    String strorder = getOrderID();
                    List<String> listSelected = new ArrayList();
                    for (Integer id : isSelected.keySet()) {
                        listSelected.add(isSelected.get(id));
                    }
                    final Map<String,Integer>  isSelected2 = new HashMap<>();
                    isSelected2.put("no-pak", 0);
                    isSelected2.put("no-tag", 0);
                    isSelected2.put("open-list", 0);
                    isSelected2.put("solid-pak", 0);
                    isSelected2.put("custom-pak",0);
                    isSelected2.put("shot-pak",0);
                    for (int i = 0; i < listSelected.size(); i++) {
                        if (listSelected.get(i).equals("1")) {
                            isSelected2.put("no-pak", 1);
                        } else if (listSelected.get(i).equals("2")) {
                            isSelected2.put("no-tag", 1);
                        } else if (listSelected.get(i).equals("3")) {
                            isSelected2.put("open-list", 1);
                        } else if (listSelected.get(i).equals("4")) {
                            isSelected2.put("solid-pak", 1);
                        } else if (listSelected.get(i).equals("5")) {
                            isSelected2.put("custom-pak",1);
                        }else if (listSelected.get(i).equals("6")) {
                            isSelected2.put("shot-pak", 1);
                        }
                    }
                    Gson gson3 = new Gson();
                    String str2 = gson3.toJson(isSelected2);
                    Log.e("321", "------------  isSelected  " + isSelected+"  switchButton  "+switchButton+"  transportInsurance  "+transportInsurance+"  slimit   "+slimit+"  sorderid  "+sorderid+"  listSelected  "+listSelected+"   isSelected2  "+isSelected2+"str2"+str2+"  code  "+code);
                    Log.e("321", "------------  执行了网络请求aaaaa 2 ");
                    loadinProgress.show();
                    token = SPUtil.getString(this, "token");
                    Map<String, String> parameter2 = new HashMap<>();
                    parameter2.put("customer_id", customerid);
                    parameter2.put("product_id", sorderid);
                    parameter2.put("order_id", strorder);
                    parameter2.put("address_id", caddress_id);
                    parameter2.put("courier_id", code);
                    parameter2.put("auto_payment", switchButton);
                    parameter2.put("coupon_use", coupon_use);
                    parameter2.put("payment_limitation", slimit);
                    parameter2.put("shipment_insurance", transportInsurance);
                    parameter2.put("declared_money", declareMoney);
                    parameter2.put("shipment_service", str2);
                    parameter2.put("comment", transportRemark);
                    // customs_duty is the stored declare_fee string, sent exactly as stored.
                    parameter2.put("customs_duty", declare_fee);
                    parameter2.put("api_token", token);

                    HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/app_shipping/create", parameter2, new HttpsOkUtils.HttpsOkUtilsInterface() {
                        @Override
                        public void getError(Exception e) {
                            loadinProgress.dismiss();
                            Utils.showToastInUI(AletrtTransport2Activity.this, "连接服务器超时");
                        }

                        @Override
                        public void getResponse(String body) {
                            LogUtils.e("321", "----------  hah  " + body);
                            Gson gson = new Gson();
                            Aletr_addwaybill_Resp getStudentBean = gson.fromJson(body, Aletr_addwaybill_Resp.class);
                            loadinProgress.dismiss();
                            int code = getStudentBean.getCode();
                            // Code 1 is success, as on the other app_shipping/create call in
                            // this class; any other code but -1 shows the server's message.
                            if (code == 1) {
                                Utils.showToastInUI(AletrtTransport2Activity.this, "请求成功了");
                                String shipment_id = getStudentBean.getShipment_id();
                                Intent intent2 = new Intent(AletrtTransport2Activity.this, AletrWaybillActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent2.putExtra("typePay", "1");
                                startActivity(intent2);
                                finish();
                            } else if (code != -1) {
                                String msg = getStudentBean.getMsg();
                                Utils.showToastInUI(AletrtTransport2Activity.this, msg);
                            } else if (code == -1) {
                                Apitoken.gettoken(AletrtTransport2Activity.this);
                                Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                            }
                        }
                    });

                }
                break;
            // Help screens: the type and Content extras tell AletrNoticedsActivity what to show.
            case R.id.bt_transport_tariff:
                //参考关税
                Intent intent7 = new Intent(this, AletrNoticedsActivity.class);
                intent7.putExtra("type", "10");
                intent7.putExtra("Content", "http://www.shop.example/index.php?route=information/help&line=20_34");
                startActivity(intent7);
                break;
            case R.id.bt_transport_indemnity:
                //赔偿说明
                Intent intent8 = new Intent(this, AletrNoticedsActivity.class);
                intent8.putExtra("type", "11");
                intent8.putExtra("Content", "http://www.shop.example/index.php?route=information/help&line=20_40");
                startActivity(intent8);
                break;
            default:
                break;
        }
    }

    /**
     * Joins the order id of every product across all groups, in list order and with duplicates
     * kept. For example, products from orders 7, 7 and 9 give "7, 7, 9".
     */
    private String  getOrderID(){
        List<String> listorder = new ArrayList<>();
        for (int i = 0; i < listisproduct.size(); i++) {
            List<Alter_OrderList_Resp.ResultBean.ProductsBean> products = listisproduct.get(i).getProducts();
            for (int j = 0; j < products.size(); j++) {
                listorder.add(products.get(j).getOrder_id());
            }
        }
        Log.e("321", "-------   listorder   " + listorder);
        String orderids = String.valueOf(listorder).replace("[", "").replace("]","");
        return orderids;
    }

    /**
     * Chooses the declared-amount hint. A code counts as STONE only when it starts with those five
     * letters: "XSTONE" contains them, but its first five characters are "XSTON". For STONE, the
     * weight picks the tier. Below 4000, GB and the listed countries get their own hints and other
     * countries fall to the generic one. From 4000 up to 30000, each of three bands has one hint
     * for all countries. At 30000 and above, the generic hint is used. Other couriers show the
     * min–max range when max_declare is above zero.
     */
    private String getDeclarePlaceholder(String weight,String code,String iso_code_2){
        String codes = " ";
        if (code.contains("STONE")){
            codes = code.substring(0,5);
        }
        if (codes.equals("STONE")){
            if (ConvertUtil.convertToDouble(weight ,0) < 2500) {
                // Membership in the country group is a substring test on one comma-separated
                // string of two-letter codes.
                if (iso_code_2.equals("GB")){
                    return getString(R.string.Special_line_judge_10_15);
                }else if (
                        "FI,SE,NO,IS,DK,EE,LV,LT,BY,RU,UA,MD,PL,CZ,SK,HU,DE,AT,CH,LI,IE,NL,BE,LU,FR,MC,RO,BG,RS,MK,AL,GR,SI,HR,BA,IT,VA,SM,MT,ES,PT,AD".indexOf(iso_code_2) != -1
                ){
                    return getString(R.string.Special_line_judge_10_22);
                }
            }else if (ConvertUtil.convertToDouble(weight ,0) >= 2500&&ConvertUtil.convertToDouble(weight ,0) < 4000) {
                if (iso_code_2.equals("GB")){
                    return getString(R.string.amount_to_be_declared_18);
                }else if (
                        "FI,SE,NO,IS,DK,EE,LV,LT,BY,RU,UA,MD,PL,CZ,SK,HU,DE,AT,CH,LI,IE,NL,BE,LU,FR,MC,RO,BG,RS,MK,AL,GR,SI,HR,BA,IT,VA,SM,MT,ES,PT,AD".indexOf(iso_code_2) != -1
                ){
                    return getString(R.string.amount_to_be_declared_24);
                }
            }else if (ConvertUtil.convertToDouble(weight ,0) >= 4000&&ConvertUtil.convertToDouble(weight ,0) < 10000) {
                return getString(R.string.amount_to_be_declared_40);
            }else if (ConvertUtil.convertToDouble(weight ,0) >= 10000&&ConvertUtil.convertToDouble(weight ,0) < 20000) {
                return getString(R.string.amount_to_be_declared_100);
            }else if (ConvertUtil.convertToDouble(weight ,0) >= 20000&&ConvertUtil.convertToDouble(weight ,0) < 30000) {
                return  getString(R.string.amount_to_be_declared_150);
            }
            return getString(R.string.amount_to_be_declared);
        }
        if (ConvertUtil.convertToDouble(max_declare,0) > 0){
            return getString(R.string.declaration_amount_range)+min_declare+"～"+max_declare+"USD";
        }
        return getString(R.string.amount_to_be_declared);
    }

    /**
     * Checks a declared amount against the same tiers. It returns -1 when the amount is refused, a
     * duty when the tier charges one, and 0 otherwise; isFixed only controls whether a refusal
     * shows a toast. From weight 2500 up to 30000, STONE amounts above the tier's threshold pay 20
     * percent for GB and 25 percent for the listed countries. For example, weight 3000, GB and
     * declared 20 give 4.0, while declared 18 is refused because the test is strictly greater.
     * Weight 30000 or more is refused without a toast.
     */
    private double getCustoms_duty(String weight, String code, String iso_code_2, String declare, boolean isFixed){
        String codes = " ";
        if (code.contains("STONE")){
            codes = code.substring(0,5);
        }
        if (codes.equals("STONE")){
            // Below 2500 nothing is charged. GB needs 10 up to but not including 15, the listed
            // countries need 10 up to 22, and others need at least 10. A passing amount falls
            // through to return 0.
            if (ConvertUtil.convertToDouble(weight,0) < 2500) {
                if(iso_code_2.equals("GB")){
                    if (ConvertUtil.convertToDouble(declare,0) >= 10 && ConvertUtil.convertToDouble(declare,0)< 15){

                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.Special_line_judge_10_15));
                        }
                        return -1;
                    }
                }else if (
                        "FI,SE,NO,IS,DK,EE,LV,LT,BY,RU,UA,MD,PL,CZ,SK,HU,DE,AT,CH,LI,IE,NL,BE,LU,FR,MC,RO,BG,RS,MK,AL,GR,SI,HR,BA,IT,VA,SM,MT,ES,PT,AD".indexOf(iso_code_2) != -1
                ){
                    if (ConvertUtil.convertToDouble(declare,0) >= 10&& ConvertUtil.convertToDouble(declare,0) < 22){

                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.Special_line_judge_10_22));
                        }
                        return -1;
                    }
                }else {
                    if (ConvertUtil.convertToDouble(declare,0) < 10){
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared));
                        }
                        return -1;
                    }
                }
            }else if (ConvertUtil.convertToDouble(weight,0) >= 2500&&ConvertUtil.convertToDouble(weight,0) < 4000) {
                if (iso_code_2.equals("GB")){
                    if (ConvertUtil.convertToDouble(declare,0) > 18){
                        return ConvertUtil.convertToDouble(declare,0) * 0.20;
                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared_18));

                        }
                        return -1;
                    }
                }else if (
                        "FI,SE,NO,IS,DK,EE,LV,LT,BY,RU,UA,MD,PL,CZ,SK,HU,DE,AT,CH,LI,IE,NL,BE,LU,FR,MC,RO,BG,RS,MK,AL,GR,SI,HR,BA,IT,VA,SM,MT,ES,PT,AD".indexOf(iso_code_2) != -1
                ){
                    if (ConvertUtil.convertToDouble(declare,0) > 24){
                        return ConvertUtil.convertToDouble(declare,0) * 0.25;
                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared_24));
                        }
                        return -1;
                    }
                }else {
                    if (ConvertUtil.convertToDouble(declare,0) < 10){
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared));
                        }
                        return -1;
                    }
                }
            }else if (ConvertUtil.convertToDouble(weight,0) >= 4000&&ConvertUtil.convertToDouble(weight,0) < 10000) {
                if (iso_code_2.equals("GB")){
                    if (ConvertUtil.convertToDouble(declare,0) > 40){
                        return ConvertUtil.convertToDouble(declare,0) * 0.20;
                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared_40));
                        }
                        return -1;

                    }
                }else if (
                        "FI,SE,NO,IS,DK,EE,LV,LT,BY,RU,UA,MD,PL,CZ,SK,HU,DE,AT,CH,LI,IE,NL,BE,LU,FR,MC,RO,BG,RS,MK,AL,GR,SI,HR,BA,IT,VA,SM,MT,ES,PT,AD".indexOf(iso_code_2) != -1
                ){
                    if (ConvertUtil.convertToDouble(declare,0) > 40){
                        return ConvertUtil.convertToDouble(declare,0) * 0.25;
                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared_40));
                        }
                        return -1;

                    }
                }else {
                    if (ConvertUtil.convertToDouble(declare,0) < 10){
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared));
                        }
                        return -1;
                    }
                }
            }else if (ConvertUtil.convertToDouble(weight,0) >= 10000&&ConvertUtil.convertToDouble(weight,0) < 20000) {
                if (iso_code_2.equals("GB")){
                    if (ConvertUtil.convertToDouble(declare,0) > 100){
                        return ConvertUtil.convertToDouble(declare,0) * 0.20;
                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared_100));
                        }
                        return -1;

                    }
                }else if (
                        "FI,SE,NO,IS,DK,EE,LV,LT,BY,RU,UA,MD,PL,CZ,SK,HU,DE,AT,CH,LI,IE,NL,BE,LU,FR,MC,RO,BG,RS,MK,AL,GR,SI,HR,BA,IT,VA,SM,MT,ES,PT,AD".indexOf(iso_code_2) != -1
                ){
                    if (ConvertUtil.convertToDouble(declare,0) > 100){
                        return ConvertUtil.convertToDouble(declare,0) * 0.25;
                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared_100));
                        }
                        return -1;
                    }
                }else {
                    if (ConvertUtil.convertToDouble(declare,0) < 10){
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared));
                        }
                        return -1;
                    }
                }
            }else if (ConvertUtil.convertToDouble(weight,0) >= 20000&&ConvertUtil.convertToDouble(weight,0) < 30000) {
                if (iso_code_2.equals("GB")){
                    if (ConvertUtil.convertToDouble(declare,0) > 150){
                        return ConvertUtil.convertToDouble(declare,0) * 0.20;
                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared_150));
                        }
                        return -1;
                    }
                }else if (
                        "FI,SE,NO,IS,DK,EE,LV,LT,BY,RU,UA,MD,PL,CZ,SK,HU,DE,AT,CH,LI,IE,NL,BE,LU,FR,MC,RO,BG,RS,MK,AL,GR,SI,HR,BA,IT,VA,SM,MT,ES,PT,AD".indexOf(iso_code_2) != -1
                ){
                    if (ConvertUtil.convertToDouble(declare,0) > 150){
                        return ConvertUtil.convertToDouble(declare,0) * 0.25;
                    }else {
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared_150));
                        }
                        return -1;
                    }
                }else {
                    if (ConvertUtil.convertToDouble(declare,0) < 10){
                        if (isFixed){
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared));
                        }
                        return -1;
                    }
                }
            }else {
                return -1;
            }
            return 0;
        }
        // Non-STONE couriers: an amount from min_declare up to, but not including, a positive
        // max_declare returns 0. With min 10 and max 100, 50 passes while 100 and 5 are refused.
        // With max 0, any amount from min upward passes.
        if (ConvertUtil.convertToDouble(declare,0) >= ConvertUtil.convertToDouble(min_declare,0) ){
            if (ConvertUtil.convertToDouble(max_declare,0) > 0 && ConvertUtil.convertToDouble(declare,0) >= ConvertUtil.convertToDouble(max_declare,0)){
                if (isFixed){
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.declaration_amount_range)+min_declare+"～"+max_declare+"USD");
                }
                return -1;
            }
        }else {
            if (ConvertUtil.convertToDouble(max_declare,0) == 0) {
                if (isFixed){
                    Utils.showToastInUI(getApplicationContext(),      getString(R.string.amount_to_be_declared));
                }
                return -1;
            }else {
                if (isFixed){
                    Utils.showToastInUI(getApplicationContext(),
                            getString(R.string.declaration_amount_range) + min_declare + "～" + max_declare + "USD");
                }
                return -1;
            }
        }
        return 0;
    }

    /**
     * Returns true when declared_money suits the current courier and country, and shows the reason
     * in a toast otherwise. It reads code and iso_code_2, so both must be set before it is called.
     */
    private boolean declaredAmountAllowed(String declared_money) {
        String codes = " ";
        if (code.contains("STONE")){
            codes = code.substring(0,5);
        }
        // STONE declared ranges are checked here: GB needs 10 ≤ amount < 15, so 15 is refused; the
        // listed countries need 10 ≤ amount < 22; everyone else, and every non-STONE courier,
        // needs at least 10. bt_transport_use runs these checks before order/add, and inwaybill
        // runs them again.
        if (codes.equals("STONE")){
            if (iso_code_2.equals("GB")){
                if (ConvertUtil.convertToDouble(declared_money,0) < 10||ConvertUtil.convertToDouble(declared_money,0) >=15){
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.Special_line_judge_10_15));
                    return false;
                }
            }else if (
                    "FI,SE,NO,IS,DK,EE,LV,LT,BY,RU,UA,MD,PL,CZ,SK,HU,DE,AT,CH,LI,IE,NL,BE,LU,FR,MC,RO,BG,RS,MK,AL,GR,SI,HR,BA,IT,VA,SM,MT,ES,PT,AD".indexOf(iso_code_2) != -1
            ){
                if (ConvertUtil.convertToDouble(declared_money,0) < 10||ConvertUtil.convertToDouble(declared_money,0) >=22){
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.Special_line_judge_10_22));
                    return false;
                }
            }else {
                if (ConvertUtil.convertToDouble(declared_money,0) < 10){
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared));
                    return false;
                }
            }
        }else if (ConvertUtil.convertToDouble(declared_money,0) < 10){
            Utils.showToastInUI(getApplicationContext(), getString(R.string.amount_to_be_declared));
            return false;
        }
        return true;
    }

    /**
     * Second step of the order-first submit. It re-checks the declared amount, builds the
     * shipment_service flags from isSelected, and posts app_shipment/create with shipment_source
     * "1". The orderid parameter is the list from the order/add reply and hides the field of the
     * same name. On success, pand "1" opens New_AllOrdersActivity; otherwise the payment screen
     * receives bill, type "1" and the ids.
     */
    private void inwaybill(List<String> orderid, String bill) {

        String transportInsurance = etTransportInsurance.getText().toString().trim();
        String transportRemark = etTransportRemark.getText().toString().trim();
        String insurance_limit = etTransportInsurance.getText().toString().trim();
        String insurance_limmit2 = SPUtil.getString(this, "insurance_limit");
        String declared_money = etTransportAmountDeclared.getText().toString().trim();
        if (!declaredAmountAllowed(declared_money)){
            return;
        }
        // The server's ids are joined with the brackets removed, the same way inmethods joins the
        // field.
        String sorderid =  String.valueOf(orderid).replace("[", "").replace("]","");

        List<String> listSelected = new ArrayList();
        for (Integer id : isSelected.keySet()) {
            listSelected.add(isSelected.get(id));
        }

        final Map<String,Integer>  isSelected2 = new HashMap<>();
        isSelected2.put("no-pak", 0);
        isSelected2.put("no-tag", 0);
        isSelected2.put("open-list", 0);
        isSelected2.put("solid-pak", 0);
        isSelected2.put("custom-pak",0);
        isSelected2.put("shot-pak",0);
        for (int i = 0; i < listSelected.size(); i++) {
            if (listSelected.get(i).equals("1")) {
                isSelected2.put("no-pak",1);
            } else if (listSelected.get(i).equals("2")) {
                isSelected2.put("no-tag",1);
            } else if (listSelected.get(i).equals("3")) {
                isSelected2.put("open-list",1);
            } else if (listSelected.get(i).equals("4")) {
                isSelected2.put("solid-pak",1);
            } else if (listSelected.get(i).equals("5")) {
                isSelected2.put("custom-pak",1);
            }else if (listSelected.get(i).equals("6")) {
                isSelected2.put("shot-pak", 1);
            }
        }
        Gson gson3 = new Gson();
        String str2 = gson3.toJson(isSelected2);
        LogUtils.e("321", "------------  isSelected  " + isSelected+"  switchButton  "+switchButton+"  transportInsurance  "+transportInsurance+"  slimit   "+slimit+"  sorderid  "+sorderid+"  listSelected  "+listSelected+"   isSelected2  "+isSelected2+"  str2  "+str2+"  code  "+code);
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        Map<String, String> parameter2 = new HashMap<>();
        parameter2.put("customer_id", customerid);
        parameter2.put("product_id", sorderid);
        parameter2.put("address_id", caddress_id);
        parameter2.put("courier_id", code);
        parameter2.put("shipment_source","1");
        parameter2.put("auto_payment", switchButton);
        parameter2.put("payment_limitation", slimit);
        parameter2.put("shipment_insurance", transportInsurance);
        parameter2.put("declared_money", declared_money);
        parameter2.put("shipment_service", str2);
        parameter2.put("comment", transportRemark);
        parameter2.put("api_token", token);

        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/app_shipment/create", parameter2, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321", "-------   " + e);
                Utils.showToastInUI(AletrtTransport2Activity.this, "连接服务器超时3333");
            }

            @Override
            public void getResponse(String body) {
                LogUtils.e("321", "----------  hah  " + body);
                Gson gson = new Gson();
                Aletr_addwaybill_Resp getStudentBean = gson.fromJson(body, Aletr_addwaybill_Resp.class);
                loadinProgress.dismiss();
                int code = getStudentBean.getCode();
                if (code == 1) {
                    Utils.showToastInUI(AletrtTransport2Activity.this, "请求成功了");
                    String shipment_id = getStudentBean.getShipment_id();
                    // pand comes straight from the intent and must not be null here.
                    if (pand.equals("1")) {
                        Intent i = new Intent(AletrtTransport2Activity.this, New_AllOrdersActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Intent intent2 = new Intent(AletrtTransport2Activity.this, AletrpaymentActivity.class);
                        intent2.putExtra("bill", bill);
                        intent2.putExtra("type", "1");
                        // The cast works because Gson builds List fields as ArrayList.
                        intent2.putStringArrayListExtra("order_id", (ArrayList<String>) orderid);
                        startActivity(intent2);
                        finish();
                    }


                } else if (code == 0) {
                    String msg = getStudentBean.getMsg();
                    Utils.showToastInUI(AletrtTransport2Activity.this, msg);
                } else if (code == -1) {
                    Apitoken.gettoken(AletrtTransport2Activity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }

    /**
     * Unticks the courier checkbox, which onCreate made unclickable for the user.
     */
    private void innocked() {
        idTransportExpresscheck1.setChecked(false);
    }

    /**
     * Runs after onCreate and each time the screen returns to the foreground. inputViewPrompt
     * re-reads insurance_limit, and then the judge preference picks the refresh: "1" refreshes the
     * courier row from the stored courier keys, and "2" reloads the stored address, which also
     * clears the courier and requests quotes again. judge is not reset here, so the same refresh
     * repeats on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        inputViewPrompt();
        String judge = SPUtil.getString(this, "judge");
        if (judge.equals("1")){
         inmode();
        }else  if (judge.equals("2")){
            inadd();
        }
    }
    //    键盘收起时让滚动视图重新获取焦点
    private void keyBoard() {
        rootView = getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Heights are in pixels, taken from the visible window frame. The first pass only
                // records the height. A drop of more than 200, such as 1800 to 1000, is treated as
                // the keyboard opening and recorded. A rise of more than 200, such as 1000 back to
                // 1800, is recorded and focus returns to the scroll view. Changes of 200 or less
                // are ignored and not recorded.
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rHeight == 0) {
                    rHeight = visibleHeight;
                    return;
                }
                if (rHeight == visibleHeight) {
                    return;
                }
                if (rHeight - visibleHeight > 200) {
                    rHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - rHeight > 200) {
                    rHeight = visibleHeight;
                    scrollview_bg.requestFocus();
                }
            }
        });
    }
}
