/*
 * Shows the details of one order. It fetches the warehouse recipient address from the server,
 * lists the order's products, shows a red total and the order status, and builds a bottom bar
 * whose two buttons change with status_id, type and Await_confirm_id. onCreate reads the order
 * from the launching Intent and fills the views in a fixed order (iquantity, init, intolist,
 * initconfirmation) before it starts the address request. Button handlers either open other
 * screens (payment, logistics entry, tracking, photo viewer, customer service, evaluation) or post
 * to endpoints that confirm, cancel or answer an awaiting-confirmation item, and most of those
 * close this screen on success. The cut flag switches the product list between a product layout
 * and a logistics layout by rebuilding its adapter.
 */
package com.bravario.myapplication.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.AmendTagDiglog2;
import com.bravario.myapplication.bean.AletrAddressResp;
import com.bravario.myapplication.bean.Aletr_waybill_Resp;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.bean.tool_warehouseAddress;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyListview;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AlterOddetailsActivity extends AppCompatActivity {
    /**
     * Read from SPUtil under "customerid" in onCreate and sent as customer_id with every request
     * this screen makes.
     */
    private String customerId;
    /**
     * Order type taken from the Intent. "1" selects the purchasing-order branches throughout,
     * while "2" and "3" both give the transfer-order label and icon in init.
     */
    private String type;
    /**
     * Order status as a string from the Intent. Both init and the product-list adapter switch on
     * it, so a value with no matching case lands in their default branches, which hide the button
     * bars.
     */
    private String status_id;
    /**
     * Set only by the type switch in init. For any other type it stays null, and init then labels
     * the order id with the purchasing-order text.
     */
    private String typename;
    /**
     * Order total from the Intent, sent as the bill when a purchasing order at status 0 is paid.
     * The non-purchasing branch of status 0 in init replaces it with the first product's total.
     */
    private String total;
    /**
     * Posted to the cancel endpoint, as an empty string when null, and passed to the evaluation
     * screen under "Shipment_id".
     */
    private String shipment_id;
    /**
     * Free-text cancel reason returned by the cancel dialog and posted as canceled_reason.
     */
    private String fill_cause;
    /**
     * The larger of this and Post_fee, each parsed with a default of 0, is the postage that init
     * adds to the displayed total.
     */
    private String New_shipping_fee;
    private String Post_fee;
    /**
     * Products of this order. onCreate reads element 0 for the order id, so the list must hold at
     * least one product before the screen can open.
     */
    private ArrayList<Alter_OrderList_Resp.ResultBean.ProductsBean> serInfo;
    /**
     * Order header. It supplies the comment, the status texts, the photo flag, increase_pay and
     * the awaiting-confirmation list used by initconfirmation.
     */
    private Alter_OrderList_Resp.ResultBean orderInfo;
    private String date_added;
    /**
     * API token. It is read again from SPUtil before most requests, so a token renewed through
     * Apitoken.gettoken is picked up on the next attempt.
     */
    private String token;
    /**
     * Reason id chosen in the cancel dialog, posted as canceled_reason_id.
     */
    private String scause;
    /**
     * Spinner shown before each request and dismissed in both the error and the response
     * callbacks, so the screen is never left blocked after an answer.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Result Intent built by inaffirm on success, carrying the response code as the "Code" extra.
     */
    private Intent mIntent;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_oddetails_address)
    ImageView ivOddetailsAddress;
    @BindView(R.id.tv_oddetails_addressname)
    TextView tvOddetailsAddressname;
    @BindView(R.id.tv_oddetails_addressphone)
    TextView tvOddetailsAddressphone;
    @BindView(R.id.tv_oddetails_address1)
    TextView tvOddetailsAddress1;
    @BindView(R.id.tv_oddetails_address2)
    TextView tvOddetailsAddress2;
    @BindView(R.id.rl_oddetails_od)
    RelativeLayout rlOddetailsOd;
    @BindView(R.id.iv_oddetails_odimg)
    ImageView ivOddetailsOdimg;
    @BindView(R.id.tv_oddetails_orderid1)
    TextView tvOddetailsOrderid1;
    @BindView(R.id.tv_oddetails_remark)
    TextView tvOddetailsRemark;
    @BindView(R.id.tv_oddetails_orderid2)
    TextView tvOddetailsOrderid2;
    @BindView(R.id.tv_oddetails_ordertime)
    TextView tvOddetailsOrdertime;
    @BindView(R.id.tv_oddetails_cut)
    TextView tvOddetailsCut;
    @BindView(R.id.iv_oddetails_finsh)
    ImageView ivOddetailsFinsh;
    @BindView(R.id.lv_oddetails)
    MyListview lvOddetails;
    @BindView(R.id.tv_oddetails_total)
    TextView tvOddetailsTotal;
    @BindView(R.id.bt_oddetails_cancel)
    Button btOddetailsCancel;
    @BindView(R.id.bt_oddetails_immediate)
    Button btOddetailsImmediate;
    @BindView(R.id.ll_oddetails_base)
    LinearLayout llOddetailsBase;
    @BindView(R.id.iv_oddetails_logistics)
    ImageView ivOddetailsLogistics;
    @BindView(R.id.iv_oddetails_logisticsname)
    TextView ivOddetailsLogisticsname;
    @BindView(R.id.iv_oddetails_logisticsdetails)
    TextView ivOddetailsLogisticsdetails;
    @BindView(R.id.tv_photo_number)
    TextView tv_photo_number;
    @BindView(R.id.rl_bg_navigation)
    RelativeLayout rl_bg_navigation;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;


    /**
     * Sent to the transport screen as the Serializable extra "listisproduct" by the status 7
     * submit buttons.
     */
    private Alter_OrderList_Resp.ResultBean listisproduct;
    /**
     * Holds only the first product's order id. Its String.valueOf form becomes orderid, and the
     * list itself goes to the transport screen as the order_id extra.
     */
    private List<String> listorder;
    /**
     * Holds the bracketed list form, for example "[12345]". inaffirm strips the brackets from this
     * field in place, so anything reading it afterwards sees "12345".
     */
    private String orderid = "";
    /**
     * Waybill result stored by inwaybill. The status 11 check-logistics button reads its tracking
     * number.
     */
    private Aletr_waybill_Resp.ResultBean resultway;
    /**
     * Shared formatter. The payment handlers rebuild it with Locale.US before formatting the bill,
     * so the amount sent always uses a dot as the decimal separator.
     */
    private DecimalFormat df;
    /**
     * false shows product rows in lvOddetails and true shows logistics rows. onViewClicked toggles
     * it and then rebuilds the adapter.
     */
    private boolean cut;
    /**
     * Kept in a field so that the dialog's own button listeners can dismiss it.
     */
    NormalAlertDialog dialog;
    /**
     * Name of the first product's shipping method, set in init. When it is empty there are no
     * logistics yet, which selects the write-logistics wording and target instead of the fill or
     * modify path.
     */
    private String shipping_method;
    /**
     * Sub-state used when status_id is "4". It stays empty when no orderInfo is passed, and
     * TextUtils.isEmpty covers both empty and null before any switch on it.
     */
    private String Await_confirm_id = "";
    /**
     * When non-empty, replaces the logistics description text in each sub-state branch of status
     * 4.
     */
    private String Await_confirm_reason = "";
    @BindView(R.id.tv_oddetails_waybill)
    TextView tvOddetailsWaybill;
    @BindView(R.id.tv_oddetails_cost)
    TextView tvOddetailsCost;
    @BindView(R.id.tv_oddetails_orders)
    TextView tvOddetailsOrders;
    @BindView(R.id.tv_oddetails_deduction)
    TextView tvOddetailsDeduction;
    @BindView(R.id.tv_oddetails_state)
    TextView tvOddetailsState;
    @BindView(R.id.tv_oddetails_customs)
    TextView tvOddetailsCustoms;
    @BindView(R.id.tv_oddetails_limit)
    TextView tvOddetailsLimit;
    @BindView(R.id.tv_oddetails_hedging)
    TextView tvOddetailsHedging;
    @BindView(R.id.tv_oddetails_allcost)
    TextView tvOddetailsAllcost;
    @BindView(R.id.ll_oddetails_waybill)
    LinearLayout llOddetailsWaybill;
    @BindView(R.id.lv_oddetails_confirmation)
    MyListview lvOddetailsConfirmation;
    @BindView(R.id.tv_oddetails_insurance)
    TextView tvOddetailsInsurance;
    @BindView(R.id.bt_oddetails_checkPhoto)
    Button bt_oddetails_checkPhoto;
    /**
     * Picture URLs of every product, filled by iquantity and handed to the photo viewer by
     * checkPhoto.
     */
    private List<String> photoList;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_oddetails);
        // Binds the @BindView fields and the @OnClick handler. It must follow setContentView, and
        // every line below that touches a view depends on it.
        ButterKnife.bind(this);
        // The title bar is the rl_bg_navigation layout styled just below, so the support action
        // bar is hidden.
        getSupportActionBar().hide();
        // Adds this activity to AppManager's list of open activities.
        AppManager.getAppManager().addActivity(this);
        rl_bg_navigation.setBackground(getResources().getDrawable(R.drawable.my_order_details_bg_top1));
        toptitle.setTextColor(getResources().getColor(R.color.white));
        back.setImageDrawable(getResources().getDrawable(R.drawable.activity_back));
        customerId = SPUtil.getString(AlterOddetailsActivity.this, "customerid");
        token = SPUtil.getString(AlterOddetailsActivity.this, "token");
        kProgressHUD = new KProgressHUD(this);
        // The spinner can be cancelled by the user, shows the loading string and dims the screen
        // behind it to half.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        Intent intent = getIntent();
        // Two static helpers on Alter_OrderList_Resp turn the Serializable extras back into the
        // product list and the order header.
        serInfo = Alter_OrderList_Resp.products(intent.getSerializableExtra("serinfo"));
        orderInfo = Alter_OrderList_Resp.order(intent.getSerializableExtra("orderInfo"));
        // The remaining extras are plain strings. The screen keeps them as given, and the fee
        // strings are parsed only when a total is computed.
        date_added = intent.getStringExtra("date_added");
        type = intent.getStringExtra("type");
        status_id = intent.getStringExtra("status_id");
        total = intent.getStringExtra("total");
        shipment_id = intent.getStringExtra("shipment_id");
        New_shipping_fee = intent.getStringExtra("New_shipping_fee");
        Post_fee = intent.getStringExtra("Post_fee");
        // The awaiting-confirmation id and reason come from the header. Without a header they keep
        // their empty starting values.
        if (orderInfo != null) {
            Await_confirm_id = orderInfo.getAwait_confirm_id();
            Await_confirm_reason = orderInfo.getAwait_confirm_reason();
        }
        listorder = new ArrayList<>();
        photoList = new ArrayList<>();
        // Only the first product's order id is recorded, and String.valueOf then gives the
        // bracketed list form, for example "[12345]", that the request methods strip again.
        listorder.add(serInfo.get(0).getOrder_id());
        orderid = String.valueOf(listorder);
        // iquantity appends to photoList, which is created above. It runs once here, before init
        // reads photoList; a second call would append every URL again.
        iquantity();
        // init sets shipping_method and typename. The adapters created next read shipping_method
        // when their rows are drawn, so init has to come first.
        init();
        intolist();
        initconfirmation();
        toptitle.setText(R.string.Order_Details);
        Log.e("321", "------  status_id  " + status_id);
        // The waybill block starts hidden, and nothing else in onCreate shows it again.
        llOddetailsWaybill.setVisibility(View.GONE);
        // The address request runs last, after every view has been filled from the Intent. Its
        // callback writes only the three address fields.
        into();
    }

    /**
     * Fetches the warehouse recipient address for this customer and writes the recipient, phone
     * and address line into the address block. Here code 0 means success, -1 means the token
     * expired (it is renewed and the user is asked to retry), and any other code shows the server
     * message.
     */
    private void into() {
        kProgressHUD.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("api_token", token);
        // Only customer_id and api_token are sent. The address does not depend on the order being
        // shown.
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/app_warehouse_address", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(AlterOddetailsActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321", "-----------   body  " + body);
                // The body is parsed before the spinner is dismissed, and the code field then
                // chooses one of the three branches below.
                tool_warehouseAddress resp = new Gson().fromJson(body, tool_warehouseAddress.class);
                kProgressHUD.dismiss();
                if (resp.getCode() == 0) {
                    tool_warehouseAddress.DataBean dataBean = resp.getData();

                    tvOddetailsAddressname.setText(dataBean.getRecipients());
                    tvOddetailsAddressphone.setText(dataBean.getMobile());
                    // Area and address are joined with no separator, then a comma and the postcode
                    // follow. For example, area "East District", address "1 Road" and postcode
                    // "100000" give "East District1 Road,100000".
                    tvOddetailsAddress2.setText(dataBean.getArea() + dataBean.getAddress() + "," + dataBean.getPostcode());

                } else if (resp.getCode() != -1) {
                    Utils.showToastInUI(AlterOddetailsActivity.this, resp.getMsg());
                } else if (resp.getCode() == -1) {
                    // gettoken requests a fresh token. The current action is not repeated, so the
                    // toast asks the user to try again.
                    Apitoken.gettoken(AlterOddetailsActivity.this);
                    Utils.showToastInUI(AlterOddetailsActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }

    /**
     * Adds up the picture quantity of every product and collects every picture URL into photoList.
     * The check-photo button becomes visible only when at least one URL exists. The label shows
     * the count and a price of 2.0 per picture, so 3 pictures display as 3 and ¥6.00.
     */
    public void iquantity() {
        int quantity = 0;
        for (int i = 0; i < serInfo.size(); i++) {
            // convertToInt is given 0 as its default, so a missing quantity adds nothing to the
            // count.
            quantity = quantity + ConvertUtil.convertToInt(serInfo.get(i).getPicture().getQuantity(), 0);
            for (int j = 0; j < serInfo.get(i).getPicture().getUrl().size(); j++) {
                // Setting VISIBLE inside the inner loop means the button appears as soon as any
                // product has a URL and stays hidden when none have.
                bt_oddetails_checkPhoto.setVisibility(View.VISIBLE);
                photoList.add(serInfo.get(i).getPicture().getUrl().get(j).toString());
            }
        }
        // %d takes the integer count and %.2f the price, so the two arguments must stay in this
        // order. The price is always count times 2.0.
        tv_photo_number.setText(String.format(getString(R.string.purchased) + "：%d" + getString(R.string.piece) + " ¥%.2f", quantity, quantity * 2.0));
        // The listener is attached in every case, but it can be clicked only when the loop above
        // made the button visible.
        bt_oddetails_checkPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhoto();
            }
        });
    }

    /**
     * Shows a two-button prompt with the edit-tracking-number tip. Confirming opens the customer
     * service screen, and cancelling only dismisses the prompt. The per-product logistics buttons
     * use it when a tracking number already exists, and init's status 4 branch uses it when a
     * shipping method exists.
     */
    private void expressInformation() {
        dialog = new NormalAlertDialog.Builder(this)
                .setHeight(0.23f)
                .setWidth(0.65f)
                .setTitleVisible(true)
                .setTitleText(getString(R.string.Warm_prompt))
                .setTitleTextColor(R.color.black)
                .setContentText(getString(R.string.edit_express_num_tips))
                .setContentTextColor(R.color.black)
                .setContentTextSize(13)
                .setSingleMode(false)
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.confirm))
                .setSingleButtonTextColor(R.color.bgblue)
                .setRightButtonTextColor(R.color.bgblue)
                .setCanceledOnTouchOutside(true)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                        // NEW_TASK together with EXCLUDE_FROM_RECENTS starts the service screen in
                        // its own task, which does not appear in the recent-apps list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        AlterOddetailsActivity.this.startActivity(intent);
                        dialog.dismiss();

                    }
                })
                .build();
        dialog.show();


    }

    /**
     * Loads page 1 of the waybill, limited to 10 entries, for this shipment, this status and the
     * first product's tracking number, then fills the waybill block. Unlike into, success here is
     * code 1, code 0 carries an error message, and -1 triggers token renewal.
     */
    private void inwaybill() {
        kProgressHUD.show();
        // The token is read again in case an earlier request renewed it.
        token = SPUtil.getString(AlterOddetailsActivity.this, "token");
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("shipment_id", shipment_id);
        params.put("status_id", status_id);
        params.put("tracking_number", serInfo.get(0).getTracking());
        params.put("page", "1");
        params.put("limit", "10");
        params.put("api_token", token);

        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/shipment", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Aletr_waybill_Resp resp = new Gson().fromJson(body, Aletr_waybill_Resp.class);
                // Other codes match none of the three branches and leave the waybill block
                // unchanged.
                kProgressHUD.dismiss();
                if (resp.getCode() == 1) {
                    // Stored in the field so that the status 11 button can read the tracking
                    // number later.
                    resultway = resp.getResult();
                    tvOddetailsWaybill.setText(getString(R.string.order_numer) + "运单编号：" + resultway.getOrder_shipment_id());
                    tvOddetailsOrders.setText("包含订单：" + resultway.getOrder_id());
                    // Only the exact string "1" counts as automatic payment. Any other value shows
                    // the no text.
                    if (resultway.getAuto_payment().equals("1")) {
                        tvOddetailsDeduction.setText("自动扣款：是");
                    } else {
                        tvOddetailsDeduction.setText("自动扣款：否");
                    }

                    String address = resultway.getAddress();
                    Log.e("321", "-----   address  " + address);
                    // The address field is itself a JSON string, so it is parsed a second time
                    // into AletrAddressResp. A null result skips the country and fee lines.
                    AletrAddressResp aletrAddressResp = new Gson().fromJson(address, AletrAddressResp.class);
                    if (aletrAddressResp != null) {
                        tvOddetailsState.setText("发往国家：" + aletrAddressResp.getCountry());
                        // Country id "44" gets the operation-fee label and every other country
                        // gets the customs-fee label. Both show the same 8.00 amount.
                        if (aletrAddressResp.getCountry_id().equals("44")) {
                            tvOddetailsCustoms.setText("操作费：8.00元");
                        } else {
                            tvOddetailsCustoms.setText("报关费：8.00元");
                        }
                    }
                    // The limit, insured value, freight and total are shown as the server sent
                    // them, without reformatting.
                    tvOddetailsLimit.setText("扣款限额：" + resultway.getPayment_limitation() + "及以下");
                    tvOddetailsHedging.setText("保值金额：" + resultway.getShipment_insurance());
                    tvOddetailsCost.setText("运费：" + resultway.getFreight());
                    // Insurance fee by declared value v: above 1000 it is 20, below 600 it is 12,
                    // and from 600 to 1000 inclusive it is v/50, so 800 gives 16.0. The middle
                    // case prints the raw double, so it shows one decimal place instead of a fixed
                    // currency format.
                    if (ConvertUtil.convertToDouble(resultway.getShipment_insurance(), 0) > 1000) {
                        tvOddetailsInsurance.setText("保险费：20元");
                    } else if (ConvertUtil.convertToDouble(resultway.getShipment_insurance(), 0) < 600) {
                        tvOddetailsInsurance.setText("保险费：12元");
                    } else {
                        tvOddetailsInsurance.setText("保险费：" + ConvertUtil.convertToDouble(resultway.getShipment_insurance(), 0) / 50);
                    }

                    tvOddetailsAllcost.setText("总费用：" + resultway.getTotal());

                } else if (resp.getCode() == 0) {
                    Utils.showToastInUI(AlterOddetailsActivity.this, resp.getMsg());
                } else if (resp.getCode() == -1) {
                    Apitoken.gettoken(AlterOddetailsActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });


    }

    /**
     * Fills the header and the bottom bar from the Intent data: type label and icon, the red
     * total, the order id lines, remark, time and status texts. It then switches on status_id to
     * decide which of the two bottom buttons appear, their labels and what they start. Some
     * branches hide the bar and return early, and the shared totals computed here feed the status
     * 0 photo fee.
     */
    private void init() {
        // Types other than "1", "2" and "3" leave typename null and the order icon as the layout
        // set it.
        switch (type) {
            case "1":
                typename = getString(R.string.Purchasing_order);
                ivOddetailsOdimg.setImageResource(R.drawable.icon_dai);
                break;
            case "2":
                typename = getString(R.string.Transfer_order);
                ivOddetailsOdimg.setImageResource(R.drawable.icon_zhuan);
                break;
            case "3":
                typename = getString(R.string.Transfer_order);
                ivOddetailsOdimg.setImageResource(R.drawable.icon_zhuan);
                break;
        }


        // Total is each product's total plus 2 per picture, plus postage. Products of 100 and 50
        // with 3 and 0 pictures give 106 + 50 = 156. With New_shipping_fee 10 and Post_fee 12, the
        // larger value, 12, is added, giving 168.00.
        double d2total = 0;
        for (int i = 0; i < serInfo.size(); i++) {
            double total = ConvertUtil.convertToDouble(serInfo.get(i).getTotal(), 0);
            Log.e("321", " d2total  " + total);
            // The per-picture charge of 2 matches the price per picture shown by iquantity.
            d2total += total + ConvertUtil.convertToInt(serInfo.get(i).getPicture().getQuantity(), 0) * 2;
        }
        double post_fee = 0;
        // Equal fees take the else branch, which yields the same number.
        if (ConvertUtil.convertToDouble(New_shipping_fee, 0) > ConvertUtil.convertToDouble(Post_fee, 0)) {
            post_fee = ConvertUtil.convertToDouble(New_shipping_fee, 0);
        } else {
            post_fee = ConvertUtil.convertToDouble(Post_fee, 0);
        }

        double finalDtotal = d2total + post_fee;
        // The plain text is written first so that its full length can be read back when the span
        // is built.
        tvOddetailsTotal.setText(getString(R.string.total) + getString(R.string.including) + "¥" + String.format("%.2f", finalDtotal));
        String content = getString(R.string.total) + getString(R.string.including);
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder(tvOddetailsTotal.getText().toString());
        ForegroundColorSpan redColor = new ForegroundColorSpan(getResources().getColor(R.color.red));
        // The span starts right after the total-and-including prefix, so only the ¥ sign and the
        // amount turn red. EXCLUSIVE_EXCLUSIVE stops the colour from spreading to any text
        // inserted at either edge.
        messageBuilder.setSpan(redColor, content.length(), tvOddetailsTotal.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOddetailsTotal.setText(messageBuilder);


        if (!TextUtils.isEmpty(typename)) {
            // The label comes from typename when init set one, and otherwise from the
            // purchasing-order string.
            tvOddetailsOrderid1.setText(typename + "：" + serInfo.get(0).getOrder_id());
        } else {
            tvOddetailsOrderid1.setText(getString(R.string.Purchasing_order) + "：" + serInfo.get(0).getOrder_id());
        }
        // A long press copies the first product's order id to the clipboard. Returning false
        // leaves the press unconsumed, so text selection still takes place.
        tvOddetailsOrderid1.setTextIsSelectable(true);
        tvOddetailsOrderid1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("id", serInfo.get(0).getOrder_id()));
                Utils.showToastInUI(AlterOddetailsActivity.this, getString(R.string.copy_succes));
                return false;
            }
        });

        tvOddetailsRemark.setText(getString(R.string.order_note) + "：" + orderInfo.getComment());

        // The same first-product order id appears a second time under the order-number label.
        tvOddetailsOrderid2.setText(getString(R.string.order_numer) + "：" + serInfo.get(0).getOrder_id());
        tvOddetailsOrdertime.setText(getString(R.string.order_time) + "：" + date_added);

        // Only the first product's method name is kept. Later branches treat an empty name as
        // logistics not yet entered.
        shipping_method = serInfo.get(0).getShipping_method().getName();
        // Status name and description come from the header, and sub-states of status 4 may
        // overwrite the description.
        ivOddetailsLogisticsname.setText(orderInfo.getStatus());
        ivOddetailsLogisticsdetails.setText(orderInfo.getStatus_description());
        Log.e("321", " status_id  " + status_id);
        // Each case sets the bar llOddetailsBase and the two buttons. Any view a case does not
        // touch keeps the state the layout gave it.
        switch (status_id) {
            case "0":

                // Photo flag "0" hides the photo row, and any other value shows it.
                if (orderInfo.getPhoto().equals("0")) {
                    rlPhoto.setVisibility(View.GONE);
                } else {
                    rlPhoto.setVisibility(View.VISIBLE);

                }
                llOddetailsBase.setVisibility(View.VISIBLE);
                // Purchasing orders at status 0 can either pay the Intent total as payment type
                // "1" or cancel the whole order.
                if (type.equals("1")) {
                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setVisibility(View.VISIBLE);
                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            List<String> order = new ArrayList<>();
                            order.add(serInfo.get(0).getOrder_id());
                            Log.e("321", " ----------   支付  " + order);
                            Intent intent = new Intent(AlterOddetailsActivity.this, AletrpaymentActivity.class);
                            // The bill is the total string from the Intent, passed on unchanged.
                            intent.putExtra("bill", total);
                            intent.putExtra("type", "1");
                            intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                            startActivity(intent);
                            // finish() removes this screen, so leaving the payment screen does not
                            // return here.
                            finish();
                        }
                    });
                    btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The bracketed list string is built here, and incancel strips the
                            // brackets again before posting.
                            List<String> listorder = new ArrayList<>();
                            listorder.add(serInfo.get(0).getOrder_id());
                            String oderid = String.valueOf(listorder);
                            incancel(oderid, shipment_id);

                        }
                    });
                } else {
                    // Photo fee still due is the computed total minus the first product's total.
                    // With the 168.00 example and a first total of 100, 68 remains, and the
                    // pay-photo button sends bill "68.00" as payment type "4". The assignment
                    // inside the call also replaces the total field with that first product's
                    // total.
                    double bjtotal = finalDtotal - ConvertUtil.convertToDouble(total = serInfo.get(0).getTotal(), 0);
                    Log.e("321", " bjtotal  " + bjtotal);
                    // Below one cent nothing is owed, so the bar is hidden and init returns.
                    if (bjtotal >= 0.01) {
                        btOddetailsImmediate.setVisibility(View.VISIBLE);
                        btOddetailsCancel.setVisibility(View.VISIBLE);
                        btOddetailsCancel.setText(R.string.Cancel_picture);
                        btOddetailsImmediate.setText("支付拍照");
                        btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Locale.US keeps the decimal separator a dot, whatever the device
                                // locale.
                                df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

                                List<String> order = new ArrayList<>();
                                order.add(serInfo.get(0).getOrder_id());
                                Log.e("321", " ----------   支付  " + order);
                                Intent intent = new Intent(AlterOddetailsActivity.this, AletrpaymentActivity.class);
                                intent.putExtra("bill", df.format(bjtotal));
                                intent.putExtra("type", "4");
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                                startActivity(intent);
                                finish();
                            }
                        });
                        btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> listorder1 = new ArrayList<>();
                                listorder1.add(serInfo.get(0).getOrder_id());
                                String oderid = String.valueOf(listorder1);
                                // This cancels only the picture service, through incancelpc, and
                                // does not cancel the order.
                                incancelpc(oderid);
                            }
                        });
                    } else {
                        llOddetailsBase.setVisibility(View.GONE);
                        return;
                    }

                }
                break;
            // At status 1 neither bottom button is offered.
            case "1":
                llOddetailsBase.setVisibility(View.GONE);

                break;

            case "2":
                // Purchasing orders show the bar and other types hide it. Both still get the
                // cancel button and the photo button wired below.
                if (type.equals("1")) {
                    llOddetailsBase.setVisibility(View.VISIBLE);
                } else {
                    llOddetailsBase.setVisibility(View.GONE);

                }
                btOddetailsImmediate.setVisibility(View.GONE);
                btOddetailsCancel.setVisibility(View.VISIBLE);
                btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> listorder1 = new ArrayList<>();
                        listorder1.add(serInfo.get(0).getOrder_id());
                        String oderid = String.valueOf(listorder1);
                        incancel(oderid, shipment_id);
                    }
                });
                // The immediate button is re-enabled and shown in every status 2 case, and it
                // always opens the photo detail screen.
                btOddetailsImmediate.setEnabled(true);
                btOddetailsImmediate.setVisibility(View.VISIBLE);

                btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoDeletail();
                    }
                });
                // Photo flag "0" labels the button as an application for pictures and hides the
                // photo row. Either label leads to the same photo detail screen.
                if (orderInfo.getPhoto().equals("0")) {
                    btOddetailsImmediate.setText(R.string.Apply_pictures);
                    rlPhoto.setVisibility(View.GONE);
                    return;
                } else {
                    btOddetailsImmediate.setText(R.string.photos_details);
                    rlPhoto.setVisibility(View.VISIBLE);
                }

                break;
            case "3":
                // The check-logistics button is shown only when the first product has a tracking
                // number.
                if (serInfo.get(0).getTracking().length() > 0) {
                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                } else {
                    btOddetailsImmediate.setVisibility(View.GONE);
                }
                llOddetailsBase.setVisibility(View.VISIBLE);
                btOddetailsCancel.setVisibility(View.GONE);
                btOddetailsImmediate.setText(R.string.Check_logistics);
                btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking screen receives the whole product list as a Serializable
                        // extra.
                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrExamineActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("serinfo", serInfo);
                        intent.putExtras(mBundle);
                        startActivity(intent);
                    }
                });
                break;

            case "4":
                // When Await_confirm_id is empty or null, no sub-case runs, and the bar keeps
                // whatever state the layout gave it.
                if (!TextUtils.isEmpty(Await_confirm_id)) {
                    switch (Await_confirm_id) {
                        // Sub-state 0: a purchasing order pays the increase_pay amount. Other
                        // types get a cancel button and a logistics button whose target depends on
                        // shipping_method.
                        case "0":
                            rlPhoto.setVisibility(View.GONE);
                            Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                            if (!TextUtils.isEmpty(Await_confirm_reason)) {
                                ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                            }


                            llOddetailsBase.setVisibility(View.VISIBLE);

                            btOddetailsImmediate.setVisibility(View.VISIBLE);
                            Log.e("321", " type  " + type);
                            if (type.equals("1")) {
                                // The amount due here is increase_pay as sent by the server, not
                                // the total computed above, so "20" becomes bill "20.00".
                                double bjtotal = ConvertUtil.convertToDouble(orderInfo.getIncrease_pay(), 0);
                                if (bjtotal >= 0.01) {
                                    llOddetailsBase.setVisibility(View.VISIBLE);
                                    btOddetailsCancel.setVisibility(View.GONE);
                                    btOddetailsImmediate.setText("补交差价");
                                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

                                            List<String> order = new ArrayList<>();
                                            // orderid is the field, still in its bracketed form
                                            // unless inaffirm has already stripped it.
                                            order.add(orderid);
                                            Log.e("321", " ----------   支付  " + order);
                                            Intent intent = new Intent(AlterOddetailsActivity.this, AletrpaymentActivity.class);
                                            intent.putExtra("bill", df.format(bjtotal));
                                            intent.putExtra("type", "4");
                                            intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    // With nothing owed the bar is hidden and init returns.
                                    llOddetailsBase.setVisibility(View.GONE);
                                    return;
                                }
                            } else {
                                btOddetailsCancel.setVisibility(View.VISIBLE);
                                btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        List<String> listorder1 = new ArrayList<>();
                                        listorder1.add(serInfo.get(0).getOrder_id());
                                        String oderid = String.valueOf(listorder1);
                                        incancel(oderid, shipment_id);
                                    }
                                });

                                // With no shipping method yet, the button opens the repair screen
                                // with pyte "1" and an empty product id, which covers the whole
                                // order. Request code 1000 routes the result back to
                                // onActivityResult.
                                if (TextUtils.isEmpty(shipping_method)) {
                                    btOddetailsImmediate.setText(R.string.write_logistics);
                                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                            intent.putExtra("pyte", "1");
                                            intent.putExtra("oderid", orderid);
                                            intent.putExtra("product_id", "");
                                            // startActivityIfNeeded starts the screen only when
                                            // this activity would not itself be the one to handle
                                            // the Intent, and it registers request code 1000 for
                                            // the result.
                                            startActivityIfNeeded(intent, 1000);
                                        }
                                    });
                                } else {
                                    // When a method is already set, the button asks first through
                                    // expressInformation instead of opening the repair screen.
                                    btOddetailsImmediate.setText(R.string.fill_logistics);
                                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            expressInformation();

                                        }
                                    });

                                }
                            }


                            break;
                        // Sub-states 1, 3 and 4 build the same bar: confirm calls inaffirm, and
                        // the other button opens customer service.
                        case "1":
                            Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                            if (!TextUtils.isEmpty(Await_confirm_reason)) {
                                ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                            }
                            llOddetailsBase.setVisibility(View.VISIBLE);
                            btOddetailsImmediate.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setText(R.string.confirm);
                            btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                            btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // inaffirm posts the confirmation and closes the screen on
                                    // success.
                                    inaffirm();

                                }
                            });
                            btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                                    startActivity(intent);
                                }
                            });

                            break;
                        // Sub-state 2 replaces confirm with a picture application that opens the
                        // photo detail screen.
                        case "2":
                            Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                            if (!TextUtils.isEmpty(Await_confirm_reason)) {
                                ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                            }
                            llOddetailsBase.setVisibility(View.VISIBLE);
                            btOddetailsImmediate.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setText(R.string.Apply_pictures);
                            btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                            btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    photoDeletail();
                                }
                            });
                            btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "3":
                            Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                            if (!TextUtils.isEmpty(Await_confirm_reason)) {
                                ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                            }
                            llOddetailsBase.setVisibility(View.VISIBLE);
                            btOddetailsImmediate.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setText(R.string.confirm);
                            btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                            btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inaffirm();
                                }
                            });
                            btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "4":
                            Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                            if (!TextUtils.isEmpty(Await_confirm_reason)) {
                                ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                            }
                            llOddetailsBase.setVisibility(View.VISIBLE);
                            btOddetailsImmediate.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setText(R.string.confirm);
                            btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                            btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inaffirm();
                                }
                            });
                            btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                                    startActivity(intent);
                                }
                            });
                            break;
                        // Sub-states 5 and 6 hide the confirm button, so only the customer-service
                        // button stays reachable.
                        case "5":
                            Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                            if (!TextUtils.isEmpty(Await_confirm_reason)) {
                                ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                            }
                            llOddetailsBase.setVisibility(View.VISIBLE);
                            btOddetailsImmediate.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setVisibility(View.GONE);
                            btOddetailsCancel.setText(R.string.confirm);
                            btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                            btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inaffirm();
                                }
                            });
                            btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "6":
                            Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                            if (!TextUtils.isEmpty(Await_confirm_reason)) {
                                ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                            }
                            llOddetailsBase.setVisibility(View.VISIBLE);
                            btOddetailsImmediate.setVisibility(View.VISIBLE);
                            btOddetailsCancel.setVisibility(View.GONE);
                            btOddetailsCancel.setText(R.string.confirm);
                            btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                            btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inaffirm();
                                }
                            });
                            btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                                    startActivity(intent);
                                }
                            });
                            break;
                        // Any other sub-state shows the bar with both buttons hidden.
                        default:

                            llOddetailsBase.setVisibility(View.VISIBLE);
                            btOddetailsImmediate.setVisibility(View.GONE);
                            btOddetailsCancel.setVisibility(View.GONE);
                            break;
                    }
                }

                break;
            // Status 5 with a tracking number gets check logistics, plus a picture-application
            // button only when no product has pictures ordered. Without a tracking number, the
            // button enters logistics for the whole order through the repair screen.
            case "5":
                llOddetailsBase.setVisibility(View.VISIBLE);
                btOddetailsImmediate.setVisibility(View.VISIBLE);
                if (serInfo.get(0).getTracking().length() > 0) {
                    btOddetailsImmediate.setText(R.string.Check_logistics);
                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlterOddetailsActivity.this, AletrExamineActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("serinfo", serInfo);
                            intent.putExtras(mBundle);
                            startActivity(intent);
                        }
                    });
                    // The sum covers every product, so a single ordered picture anywhere hides the
                    // application button.
                    int quantity = 0;
                    for (int i = 0; i < serInfo.size(); i++) {
                        quantity = quantity + ConvertUtil.convertToInt(serInfo.get(i).getPicture().getQuantity(), 0);

                    }
                    if (quantity == 0) {
                        btOddetailsCancel.setText(R.string.Apply_pictures);
                        btOddetailsCancel.setVisibility(View.VISIBLE);
                        btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                photoDeletail();
                            }
                        });
                    } else {
                        btOddetailsCancel.setVisibility(View.GONE);
                    }
                } else {
                    btOddetailsCancel.setVisibility(View.GONE);

                    btOddetailsCancel.setText(R.string.check_photo);
                    btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkPhoto();
                        }
                    });
                    // Without a tracking number, the visible button opens the repair screen with
                    // pyte "1" under request code 1000.
                    btOddetailsImmediate.setText(R.string.fill_logistics);
                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                            intent.putExtra("pyte", "1");
                            intent.putExtra("oderid", orderid);
                            intent.putExtra("product_id", "");
                            startActivityIfNeeded(intent, 1000);
                        }
                    });
                }
                break;
            case "6":
                llOddetailsBase.setVisibility(View.VISIBLE);
                btOddetailsCancel.setVisibility(View.GONE);
                btOddetailsImmediate.setVisibility(View.VISIBLE);
                btOddetailsImmediate.setText(R.string.Check_logistics);
                btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrExamineActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("serinfo", serInfo);
                        intent.putExtras(mBundle);
                        startActivity(intent);
                    }
                });
                break;
            // Status 7 hides the bar but still prepares the submit button. It opens the transport
            // screen with the first product's weight, type "2", the order id list and
            // listisproduct.
            case "7":
                rlPhoto.setVisibility(View.GONE);
                llOddetailsBase.setVisibility(View.GONE);
                btOddetailsImmediate.setVisibility(View.VISIBLE);
                btOddetailsCancel.setVisibility(View.GONE);
                btOddetailsImmediate.setText(R.string.Submit);
                btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrtTransportActivity.class);
                        intent.putExtra("weight", serInfo.get(0).getWeight());
                        intent.putExtra("str2", "");
                        intent.putExtra("type", "2");
                        intent.putStringArrayListExtra("order_id", (ArrayList<String>) listorder);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("listisproduct", listisproduct);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                break;
            // This button only shows a toast containing its own label.
            case "8":
                llOddetailsBase.setVisibility(View.VISIBLE);
                btOddetailsImmediate.setVisibility(View.VISIBLE);
                btOddetailsCancel.setVisibility(View.GONE);
                btOddetailsImmediate.setText(R.string.Pay_freight);
                btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showToastInUI(AlterOddetailsActivity.this, getString(R.string.Pay_freight));
                    }
                });
                break;
            case "9":
                llOddetailsBase.setVisibility(View.GONE);

                break;
            case "10":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            // Status 11 offers check logistics on the cancel button and confirm receipt on the
            // immediate button.
            case "11":
                llOddetailsBase.setVisibility(View.GONE);
                btOddetailsCancel.setVisibility(View.VISIBLE);
                btOddetailsImmediate.setVisibility(View.GONE);
                btOddetailsCancel.setText(R.string.Check_logistics);
                btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking number comes from resultway, the waybill result. It is
                        // appended to Shop_url.cn17track, saved in SPUtil under "Mail", and then
                        // ShopGuideActivity opens with type "4".
                        String Tracking_number = resultway.getTracking_number();
                        Log.e("321", "---------  Tracking_number  " + Tracking_number);
                        SPUtil.putObject(AlterOddetailsActivity.this, "Mail", Shop_url.cn17track + Tracking_number);
                        Intent intent = new Intent(AlterOddetailsActivity.this, ShopGuideActivity.class);
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    }
                });
                btOddetailsImmediate.setText(R.string.Confirm_goods);
                // Confirming receipt opens the evaluation screen with the shipment id.
                btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrEvaluateActivity.class);
                        intent.putExtra("Shipment_id", shipment_id);
                        startActivity(intent);
                    }
                });
                break;
            case "12":
                // Status 12 replaces the description with a fixed delivered message.
                ivOddetailsLogisticsdetails.setText("您的商品已经为您送达");
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "13":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "14":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "15":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "16":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            // Case "17" has no break and falls into "18", so both end up only hiding the bar.
            case "17":
                llOddetailsBase.setVisibility(View.GONE);
            case "18":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "19":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            // Status 31 offers the photo viewer only when iquantity found at least one URL, which
            // is one reason iquantity runs before init.
            case "31":
                if (photoList.size() > 0) {
                    btOddetailsCancel.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setText(R.string.check_photo);
                    btOddetailsImmediate.setVisibility(View.GONE);
                    btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkPhoto();
                        }
                    });
                } else {
                    llOddetailsBase.setVisibility(View.GONE);
                }
                break;
            // Status 20 hides both the bar and the photo row.
            case "20":
                llOddetailsBase.setVisibility(View.GONE);
                rlPhoto.setVisibility(View.GONE);
                break;
            default:
                llOddetailsBase.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the photo viewer at the first picture, with every URL that iquantity collected.
     */
    private void checkPhoto() {
        Intent intent = new Intent(AlterOddetailsActivity.this, photoViewActivity.class);
        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) photoList);
        intent.putExtra("currentPosition", 0);
        startActivity(intent);
    }

    /**
     * Confirms the awaiting-confirmation step for this order. The brackets are stripped from the
     * orderid field in place, so "[12345]" becomes "12345". Code 1 sets result code 0 with the
     * code as a "Code" extra and closes the screen, code 0 shows the server message, and -1 renews
     * the token.
     */
    private void inaffirm() {
        kProgressHUD.show();
        token = SPUtil.getString(AlterOddetailsActivity.this, "token");
        Log.e("321", "------   customerId " + customerId + "------  orderid  " + orderid);
        orderid = orderid.replace("[", "");
        orderid = orderid.replace("]", "");
        Log.e("321", "--------   oderid " + orderid);

        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("order_id", orderid);
        // confirm "1" is the only value this screen sends to the await-confirm endpoint.
        params.put("confirm", "1");
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/order/awaitConfirm", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321", "-----------   body  " + body);
                Aletr_waybill_Resp resp = new Gson().fromJson(body, Aletr_waybill_Resp.class);
                kProgressHUD.dismiss();
                if (resp.getCode() == 1) {
                    Utils.showToastInUI(getApplicationContext(), "确认订单成功");
                    mIntent = new Intent();
                    mIntent.putExtra("Code", resp.getCode());
                    // Result code 0 equals Activity.RESULT_CANCELED, and the "Code" extra carries
                    // the server's code.
                    setResult(0, mIntent);
                    finish();
                } else if (resp.getCode() == 0) {
                    Utils.showToastInUI(AlterOddetailsActivity.this, resp.getMsg());
                } else if (resp.getCode() == -1) {
                    Apitoken.gettoken(AlterOddetailsActivity.this);
                    Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }

    /**
     * Attaches an adapter over orderInfo's awaiting-confirmation list. Each row shows its first
     * content entry: up to nine pictures, title, message, time, and operator name and avatar. A
     * row whose select_button has a name is already answered and shows that name on a disabled
     * grey button. Otherwise the operation_button list supplies up to two labels, and each button
     * carries an await_status tag that its click handler routes on.
     */
    private void initconfirmation() {
        lvOddetailsConfirmation.setAdapter(new BaseAdapter() {

            // These view references are reassigned on every getView call. The listeners capture
            // position and read the tag from the clicked view, not these fields.
            private ImageView iv_icon_img;
            private TextView tv_comfirmationContent;
            private LinearLayout ll_comfirmation;
            private LinearLayout ll_buttonAction;
            private LinearLayout ll_Message_Board;
            private Button bt_confirmation_cancel;
            private Button bt_confirmation_immediate;
            private TextView tv_name;
            private TextView tv_time;
            private TextView tv_Message_content;
            private GridLayout gl_picture;
            private ImageView iv_icon_1;
            private ImageView iv_icon_2;
            private ImageView iv_icon_3;
            private ImageView iv_icon_4;
            private ImageView iv_icon_5;
            private ImageView iv_icon_6;
            private ImageView iv_icon_7;
            private ImageView iv_icon_8;
            private ImageView iv_icon_9;

            @Override
            public int getCount() {
                // The row count is the number of awaiting-confirmation entries in the header.
                return serInfo == null ? 0 : orderInfo.getAwaiting_confirmation_data().size();
            }

            @Override
            public Object getItem(int position) {
                return orderInfo.getAwaiting_confirmation_data().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Every call looks up all the row views again through the holder, whether the row
                // is new or recycled.
                CommonViewHolder viewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_orderdetail_confirmation);
                tv_comfirmationContent = viewHolder.getView(R.id.tv_comfirmation_content, TextView.class);
                ll_comfirmation = viewHolder.getView(R.id.ll_comfirmation, LinearLayout.class);
                ll_buttonAction = viewHolder.getView(R.id.ll_buttonAction, LinearLayout.class);
                ll_Message_Board = viewHolder.getView(R.id.ll_Message_Board, LinearLayout.class);
                bt_confirmation_cancel = viewHolder.getView(R.id.bt_confirmation_cancel, Button.class);
                bt_confirmation_immediate = viewHolder.getView(R.id.bt_confirmation_immediate, Button.class);

                iv_icon_img = viewHolder.getView(R.id.iv_icon_img, ImageView.class);
                tv_name = viewHolder.getView(R.id.tv_name, TextView.class);
                tv_time = viewHolder.getView(R.id.tv_time, TextView.class);
                tv_Message_content = viewHolder.getView(R.id.tv_Message_content, TextView.class);
                gl_picture = viewHolder.getView(R.id.gl_picture, GridLayout.class);
                iv_icon_1 = viewHolder.getView(R.id.iv_icon_1, ImageView.class);
                iv_icon_2 = viewHolder.getView(R.id.iv_icon_2, ImageView.class);
                iv_icon_3 = viewHolder.getView(R.id.iv_icon_3, ImageView.class);
                iv_icon_4 = viewHolder.getView(R.id.iv_icon_4, ImageView.class);
                iv_icon_5 = viewHolder.getView(R.id.iv_icon_5, ImageView.class);
                iv_icon_6 = viewHolder.getView(R.id.iv_icon_6, ImageView.class);
                iv_icon_7 = viewHolder.getView(R.id.iv_icon_7, ImageView.class);
                iv_icon_8 = viewHolder.getView(R.id.iv_icon_8, ImageView.class);
                iv_icon_9 = viewHolder.getView(R.id.iv_icon_9, ImageView.class);

                // All nine slots are hidden first because a recycled row may still show pictures
                // from an earlier position.
                iv_icon_1.setVisibility(View.GONE);
                iv_icon_2.setVisibility(View.GONE);
                iv_icon_3.setVisibility(View.GONE);
                iv_icon_4.setVisibility(View.GONE);
                iv_icon_5.setVisibility(View.GONE);
                iv_icon_6.setVisibility(View.GONE);
                iv_icon_7.setVisibility(View.GONE);
                iv_icon_8.setVisibility(View.GONE);
                iv_icon_9.setVisibility(View.GONE);

                ImageView[] listImageView = new ImageView[]{iv_icon_1, iv_icon_2, iv_icon_3, iv_icon_4, iv_icon_5, iv_icon_6, iv_icon_7, iv_icon_8, iv_icon_9};
                // Only content_list entry 0 is used. Its picture count decides how many slots
                // become visible, filled in order starting at the first slot.
                int size = orderInfo.getAwaiting_confirmation_data().get(position).getContent_list().get(0).getPicture().size();
                //多图
                for (int i = 0; i < size; i++) {
                    final int ii = i;
                    ImageView ivPicture = listImageView[ii];
                    ivPicture.setVisibility(View.VISIBLE);
                    Glide.with(AlterOddetailsActivity.this).load(orderInfo.getAwaiting_confirmation_data()
                            .get(position).getContent_list().get(0).getPicture().get(i))
                            .placeholder(R.drawable.default60).error(R.drawable.default60)
                            .centerCrop().into(ivPicture);
                    // Tapping any slot opens the viewer with the row's full picture list,
                    // whichever slot was tapped.
                    ivPicture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(AlterOddetailsActivity.this, photoViewActivity.class);
                            intent.putStringArrayListExtra("dataBean", (ArrayList<String>) orderInfo.getAwaiting_confirmation_data().get(position).getContent_list().get(0).getPicture());
                            intent.putExtra("currentPosition", String.format("%d", 0));
                            startActivity(intent);
                        }
                    });
                }
                tv_comfirmationContent.setText(orderInfo.getAwaiting_confirmation_data().get(position).getAwait_confirm_title());
                // A non-empty select_button name means this item has already been answered, so
                // both buttons are disabled and only the greyed choice is shown.
                if (!orderInfo.getAwaiting_confirmation_data().get(position).getSelect_button().getName().isEmpty()) {
                    bt_confirmation_immediate.setEnabled(false);
                    bt_confirmation_cancel.setEnabled(false);
                    bt_confirmation_immediate.setVisibility(View.GONE);
                    bt_confirmation_cancel.setVisibility(View.VISIBLE);
                    bt_confirmation_cancel.setText(orderInfo.getAwaiting_confirmation_data().
                            get(position).getSelect_button().getName());
                    bt_confirmation_cancel.setTextColor(getResources().getColor(R.color.textColor9));
                    bt_confirmation_cancel.setBackground(getResources().getDrawable(R.drawable.shape7));
                } else {
                    // Operation 0 goes to the immediate button. Operation 1, when exactly two
                    // exist, goes to the cancel button, styled in yellow on a red outline.
                    if (orderInfo.getAwaiting_confirmation_data().get(position).getOperation_button().size() > 0) {
                        bt_confirmation_immediate.setVisibility(View.VISIBLE);
                        bt_confirmation_immediate.setEnabled(true);
                        bt_confirmation_cancel.setEnabled(true);
                        bt_confirmation_immediate.setText(orderInfo.getAwaiting_confirmation_data().get(position).getOperation_button().get(0).getName());
                        // The tag holds the await_status that the click handler parses below.
                        bt_confirmation_immediate.setTag(orderInfo.getAwaiting_confirmation_data().get(position).getOperation_button().get(0).getAwait_status());
                        if (orderInfo.getAwaiting_confirmation_data().get(position).getOperation_button().size() == 2) {
                            bt_confirmation_cancel.setText(orderInfo.getAwaiting_confirmation_data().get(position).getOperation_button().get(1).getName());
                            bt_confirmation_cancel.setTag(orderInfo.getAwaiting_confirmation_data().get(position).getOperation_button().get(1).getAwait_status());
                            bt_confirmation_cancel.setVisibility(View.VISIBLE);
                            bt_confirmation_cancel.setTextColor(getResources().getColor(R.color.faintyellow));
                            bt_confirmation_cancel.setBackground(getResources().getDrawable(R.drawable.shape_redline));
                        } else {
                            bt_confirmation_cancel.setVisibility(View.GONE);
                        }

                    } else {
                        // With no operations and no prior choice, the row shows no buttons.
                        bt_confirmation_immediate.setVisibility(View.GONE);
                        bt_confirmation_cancel.setVisibility(View.GONE);
                    }
                }

                bt_confirmation_immediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the await_status set above, parsed as an int. 1 runs
                        // Awaitpay, 128 cancels the order through incancel, and any other value is
                        // posted as operation_button to confirmedOrderApi for this row.
                        int tag = Integer.parseInt(String.valueOf(v.getTag()));
                        if (tag == 1) {
                            Awaitpay();
                        } else if (tag == 128) {
                            //取消订单
                            List<String> orderid = new ArrayList<>();
                            orderid.add(serInfo.get(0).getOrder_id());
                            String oderid = String.valueOf(orderid);
                            incancel(oderid, shipment_id);
                        } else {
                            confirmedOrderApi(position, String.valueOf(tag));
                        }

                    }
                });
                bt_confirmation_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same routing as the immediate button, applied to the second
                        // operation's tag.
                        int tag = Integer.parseInt(String.valueOf(v.getTag()));
                        if (tag == 1) {
                            Awaitpay();
                        } else if (tag == 128) {
                            //取消订单
                            List<String> orderid = new ArrayList<>();
                            orderid.add(serInfo.get(0).getOrder_id());
                            String oderid = String.valueOf(orderid);
                            incancel(oderid, shipment_id);
                        } else {
                            confirmedOrderApi(position, String.valueOf(tag));
                        }
                    }
                });
                // Message, time and operator name all come from content entry 0.
                tv_Message_content.setText(orderInfo.getAwaiting_confirmation_data().get(position).getContent_list().get(0).getContent());
                tv_time.setText(orderInfo.getAwaiting_confirmation_data().get(position).getContent_list().get(0).getDate_added());
                tv_name.setText(orderInfo.getAwaiting_confirmation_data().get(position).getContent_list().get(0).getOperation().getName());
                Glide.with(AlterOddetailsActivity.this).load(orderInfo.getAwaiting_confirmation_data().get(position).getContent_list().get(0).getOperation().getImg())
                        .placeholder(R.drawable.pic_cn).error(R.drawable.pic_cn).into(iv_icon_img);

                return viewHolder.converView;
            }
        });

    }

    /**
     * Posts the chosen operation for one awaiting-confirmation row, with order_type "1", the
     * header's order id and the row's awaiting_confirmation_id. Success here is code 0, after
     * which a success toast shows and the screen closes. -1 renews the token, and other codes show
     * the server message.
     */
    private void confirmedOrderApi(int position, String s) {
        kProgressHUD.show();
        token = SPUtil.getString(AlterOddetailsActivity.this, "token");
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("operation_button", s);
        params.put("order_type", "1");
        params.put("order_id", orderInfo.getOrder_id());
        params.put("awaiting_confirmation_id", orderInfo.getAwaiting_confirmation_data().get(position).getAwaiting_confirmation_id());
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/app_awaiting_confirmation", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321", "-----------   body  " + body);
                // The response is read only for its code and message.
                Alter_OrderList_Resp resp = new Gson().fromJson(body, Alter_OrderList_Resp.class);
                kProgressHUD.dismiss();
                if (resp.getCode() == 0) {

                    Utils.showToastInUI(AlterOddetailsActivity.this, getString(R.string.successful));
                    finish();
                } else if (resp.getCode() != -1) {
                    Utils.showToastInUI(AlterOddetailsActivity.this, resp.getMsg());
                } else if (resp.getCode() == -1) {
                    Apitoken.gettoken(AlterOddetailsActivity.this);
                    Utils.showToastInUI(getApplicationContext(), getString(R.string.try_again));
                }
            }
        });


    }

    /**
     * Rebuilds the bottom bar from Await_confirm_id, as the status "4" branch of init does. The
     * supplementary amount is increase_pay, as in init, and the payment is launched at once.
     */
    private void Awaitpay() {
        double d2total = 0;
        for (int i = 0; i < serInfo.size(); i++) {
            double total = ConvertUtil.convertToDouble(serInfo.get(i).getTotal(), 0);
            Log.e("321", " d2total  " + total);
            d2total += total;
        }
        double post_fee = 0;
        if (ConvertUtil.convertToDouble(New_shipping_fee, 0) > ConvertUtil.convertToDouble(Post_fee, 0)) {
            post_fee = ConvertUtil.convertToDouble(New_shipping_fee, 0);
        } else {
            post_fee = ConvertUtil.convertToDouble(Post_fee, 0);
        }

        // Declared final so that the click listener below can capture it.
        final double finalDtotal = ConvertUtil.convertToDouble(orderInfo.getIncrease_pay(), 0);
        if (!TextUtils.isEmpty(Await_confirm_id)) {
            switch (Await_confirm_id) {
                case "0":
                    Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                    if (!TextUtils.isEmpty(Await_confirm_reason)) {
                        ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                    }


                    llOddetailsBase.setVisibility(View.VISIBLE);

                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                    Log.e("321", " type  " + type);
                    // For purchasing orders, sub-state 0 pays increase_pay directly.
                    if (type.equals("1")) {
                        // With an increase_pay of 20.00 the amount is 20.00. Below 0.01 the bottom
                        // bar is hidden and nothing is paid.
                        double b = finalDtotal;
                        if (b >= 0.01) {
                            btOddetailsCancel.setVisibility(View.GONE);
                            btOddetailsImmediate.setText("补交差价");
                            btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    double bjtotal = finalDtotal;
                                    df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

                                    List<String> order = new ArrayList<>();
                                    order.add(orderid);
                                    Log.e("321", " ----------   支付  " + order);
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AletrpaymentActivity.class);
                                    intent.putExtra("bill", df.format(bjtotal));
                                    intent.putExtra("type", "4");
                                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                                    startActivity(intent);
                                }
                            });
                            // performClick runs the listener set just above, so the payment screen
                            // opens immediately rather than waiting for a tap.
                            btOddetailsImmediate.performClick();
                        } else {
                            llOddetailsBase.setVisibility(View.GONE);
                            return;
                        }
                    } else {
                        // Other types get a cancel button and a logistics button.
                        btOddetailsCancel.setVisibility(View.VISIBLE);
                        btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> listorder1 = new ArrayList<>();
                                listorder1.add(serInfo.get(0).getOrder_id());
                                String oderid = String.valueOf(listorder1);
                                incancel(oderid, shipment_id);
                            }
                        });

                        // Both branches open the repair screen with pyte "1" for the whole order
                        // under request code 1000, and only the label differs.
                        if (TextUtils.isEmpty(shipping_method)) {
                            btOddetailsImmediate.setText(R.string.write_logistics);
                            btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                    intent.putExtra("pyte", "1");
                                    intent.putExtra("oderid", orderid);
                                    intent.putExtra("product_id", "");
                                    startActivityIfNeeded(intent, 1000);
                                }
                            });
                        } else {
                            btOddetailsImmediate.setText(R.string.fill_logistics);
                            btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                    intent.putExtra("pyte", "1");
                                    intent.putExtra("oderid", orderid);
                                    intent.putExtra("product_id", "");
                                    startActivityIfNeeded(intent, 1000);
                                }
                            });
                        }
                    }
                    break;
                // Sub-states 1 to 4 all build the confirm-and-service bar here: confirm calls
                // inaffirm and the other button opens customer service.
                case "1":
                    Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                    if (!TextUtils.isEmpty(Await_confirm_reason)) {
                        ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                    }
                    llOddetailsBase.setVisibility(View.VISIBLE);
                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setText(R.string.confirm);
                    btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                    btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inaffirm();

                        }
                    });
                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case "2":
                    Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                    if (!TextUtils.isEmpty(Await_confirm_reason)) {
                        ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                    }
                    llOddetailsBase.setVisibility(View.VISIBLE);
                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setText(R.string.confirm);
                    btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                    btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inaffirm();
                        }
                    });
                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case "3":
                    Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                    if (!TextUtils.isEmpty(Await_confirm_reason)) {
                        ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                    }
                    llOddetailsBase.setVisibility(View.VISIBLE);
                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setText(R.string.confirm);
                    btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                    btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inaffirm();
                        }
                    });
                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case "4":
                    Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                    if (!TextUtils.isEmpty(Await_confirm_reason)) {
                        ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                    }
                    llOddetailsBase.setVisibility(View.VISIBLE);
                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setText(R.string.confirm);
                    btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                    btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inaffirm();
                        }
                    });
                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                // Sub-states 5 and 6 leave only the customer-service button visible.
                case "5":
                    Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                    if (!TextUtils.isEmpty(Await_confirm_reason)) {
                        ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                    }
                    llOddetailsBase.setVisibility(View.VISIBLE);
                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setVisibility(View.GONE);
                    btOddetailsCancel.setText(R.string.confirm);
                    btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                    btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inaffirm();
                        }
                    });
                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case "6":
                    Log.e("321", "------   Await_confirm_reason  " + Await_confirm_reason);
                    if (!TextUtils.isEmpty(Await_confirm_reason)) {
                        ivOddetailsLogisticsdetails.setText(Await_confirm_reason);
                    }
                    llOddetailsBase.setVisibility(View.VISIBLE);
                    btOddetailsImmediate.setVisibility(View.VISIBLE);
                    btOddetailsCancel.setVisibility(View.GONE);
                    btOddetailsCancel.setText(R.string.confirm);
                    btOddetailsImmediate.setText(R.string.Modify_email_customer_service);
                    btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inaffirm();
                        }
                    });
                    btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AlterOddetailsActivity.this, AlterServiceActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                // Any other sub-state shows the bar with both buttons hidden.
                default:

                    llOddetailsBase.setVisibility(View.VISIBLE);
                    btOddetailsImmediate.setVisibility(View.GONE);
                    btOddetailsCancel.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Sets a new adapter over serInfo each time it runs, which is how a change of cut takes
     * effect. With cut false each row shows picture, title, size, price and count, plus per-status
     * logistics buttons. With cut true it shows carrier and tracking details with per-status
     * actions. Logistics entry from a row opens the repair screen with pyte "2", the row's product
     * id and request code 1000.
     */
    private void intolist() {
        lvOddetails.setAdapter(new BaseAdapter() {
            private ImageView ivOddetailsMap;
            private TextView tvOddetailsName;
            private TextView tvOddetailsSize;
            private TextView tvOddetailsNumber;
            private TextView tvOddetailsMoney;
            private TextView tv_odhb_price1;
            private TextView tvoddetailspicture;
            private Button bt_logistics;
            private Button bt_modify_logistics;
            private TextView tv_bill_number;
            private LinearLayout rloddetails2base;
            private TextView tvoddetails2namenew;
            private TextView tvoddetails2shopid;
            private TextView tvoddetails2companynew;
            private TextView tvoddetails2numbernew;
            private Button btoddetails2cancel;
            private Button btoddetails2immediate;
            private ImageView ivoddetails2mapnew;

            @Override
            public int getCount() {
                // One row per product.
                return serInfo == null ? 0 : serInfo.size();
            }

            @Override
            public Object getItem(int position) {
                return serInfo.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // The layout is chosen per call from cut. Because cut changes only together with a
                // new adapter, all rows of one adapter use the same layout.
                if (!cut) {
                    CommonViewHolder viewHolder2 = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_oddetails_new);
                    ivOddetailsMap = viewHolder2.getView(R.id.iv_oddetails_mapnew, ImageView.class);
                    tvOddetailsName = viewHolder2.getView(R.id.tv_oddetails_namenew, TextView.class);
                    tvOddetailsSize = viewHolder2.getView(R.id.tv_oddetails_sizenew, TextView.class);
                    tvOddetailsNumber = viewHolder2.getView(R.id.tv_oddetails_numbernew, TextView.class);
                    tvOddetailsMoney = viewHolder2.getView(R.id.tv_oddetails_moneynew, TextView.class);
                    tv_odhb_price1 = viewHolder2.getView(R.id.tv_odhb_price1, TextView.class);
                    tvoddetailspicture = viewHolder2.getView(R.id.tv_oddetails_picture, TextView.class);
                    bt_logistics = viewHolder2.getView(R.id.bt_logistics, Button.class);
                    bt_modify_logistics = viewHolder2.getView(R.id.bt_modify_logistics, Button.class);
                    tv_bill_number = viewHolder2.getView(R.id.tv_bill_number, TextView.class);
                    rloddetails2base = viewHolder2.getView(R.id.rl_odhb_base, LinearLayout.class);
                    List<String> url = serInfo.get(position).getPicture().getUrl();
                    // The bill-number line shows the product id.
                    tv_bill_number.setText(serInfo.get(position).getProduct_id());
                    tvoddetailspicture.setVisibility(View.VISIBLE);
                    // The method-and-tracking line is written only when a tracking number exists.
                    if (serInfo.get(position).getTracking().length() > 0) {
                        tvoddetailspicture.setText(serInfo.get(position).getShipping_method().getName() + "：" + serInfo.get(position).getTracking());
                    }
                    Glide.with(AlterOddetailsActivity.this).load(serInfo.get(position).getPic_url()).placeholder(R.drawable.my_order_details_img_default_commodity)
                            .error(R.drawable.my_order_details_img_default_commodity).into(ivOddetailsMap);

                    tvOddetailsName.setText(serInfo.get(position).getTitle());
                    if (TextUtils.isEmpty(serInfo.get(position).getOption())) {
                        tvOddetailsSize.setVisibility(View.GONE);
                    } else {
                        tvOddetailsSize.setVisibility(View.VISIBLE);
                        tvOddetailsSize.setText("尺码：" + serInfo.get(position).getOption());
                    }

                    // df is shared with the payment handlers, which rebuild it with Locale.US
                    // before they use it.
                    df = new DecimalFormat("######0.00");
                    // Purchasing orders show new_price when it is higher than price, so a new
                    // price of 12.5 over a price of 10 shows ¥12.50. Otherwise, and for other
                    // types, price is shown.
                    if (type.equals("1")) {
                        if (ConvertUtil.convertToDouble(serInfo.get(position).getNew_price(), 0) > ConvertUtil.convertToDouble(serInfo.get(position).getPrice(), 0)) {
                            tvOddetailsMoney.setText("¥" + df.format(ConvertUtil.convertToDouble(serInfo.get(position).getNew_price(), 0)));
                            tv_odhb_price1.setVisibility(View.GONE);
                            tv_odhb_price1.setText("¥" + df.format(ConvertUtil.convertToDouble(serInfo.get(position).getNew_price(), 0)));
                        } else {
                            tvOddetailsMoney.setText("¥" + df.format(ConvertUtil.convertToDouble(serInfo.get(position).getPrice(), 0)));
                            // setFlags(0) clears every paint flag of the price text, so no
                            // strike-through set on a recycled row remains.
                            tvOddetailsMoney.getPaint().setFlags(0);
                            tv_odhb_price1.setVisibility(View.GONE);
                        }
                    } else {
                        tvOddetailsMoney.setText("¥" + df.format(ConvertUtil.convertToDouble(serInfo.get(position).getPrice(), 0)));
                        tvOddetailsMoney.getPaint().setFlags(0);
                        tv_odhb_price1.setVisibility(View.GONE);

                    }
                    // An empty quantity hides the count, and otherwise it shows as "x" plus the
                    // quantity.
                    if (TextUtils.isEmpty(serInfo.get(position).getQuantity())) {
                        tvOddetailsNumber.setVisibility(View.GONE);
                    } else {
                        tvOddetailsNumber.setVisibility(View.VISIBLE);
                        tvOddetailsNumber.setText("x" + serInfo.get(position).getQuantity());
                    }
                    // The per-row switch only changes the logistics line, the two logistics
                    // buttons and the row's button bar.
                    switch (status_id) {
                        case "0":
                            tvoddetailspicture.setVisibility(View.GONE);
                            bt_logistics.setVisibility(View.GONE);
                            bt_modify_logistics.setVisibility(View.GONE);
                            break;
                        case "1":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "2":
                            tvoddetailspicture.setVisibility(View.GONE);
                            bt_logistics.setVisibility(View.GONE);
                            bt_modify_logistics.setVisibility(View.GONE);
                            break;
                        case "3":
                            tvoddetailspicture.setVisibility(View.GONE);
                            bt_logistics.setVisibility(View.GONE);
                            // At status 3, only non-purchasing orders get a write-logistics button
                            // for each product.
                            if (type.equals("1")) {
                                bt_modify_logistics.setVisibility(View.GONE);
                            } else {
                                bt_modify_logistics.setVisibility(View.VISIBLE);
                                bt_modify_logistics.setText(R.string.write_logistics);
                                bt_modify_logistics.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "2");
                                        intent.putExtra("oderid", orderid);
                                        intent.putExtra("product_id", serInfo.get(position).getProduct_id());
                                        startActivityIfNeeded(intent, 1000);

                                    }
                                });
                            }
                            break;
                        case "4":
                            bt_logistics.setVisibility(View.GONE);
                            bt_modify_logistics.setVisibility(View.GONE);
                            // Purchasing orders at status 4 get no per-row buttons, and this break
                            // leaves the switch.
                            if (type.equals("1")) {
                                break;
                            }
                            // The test uses the order-level shipping_method from init, not the
                            // row's own method.
                            if (TextUtils.isEmpty(shipping_method)) {
                                bt_logistics.setVisibility(View.VISIBLE);
                                bt_modify_logistics.setVisibility(View.GONE);
                                bt_logistics.setText(R.string.write_logistics);
                                bt_logistics.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "2");
                                        intent.putExtra("oderid", orderid);
                                        intent.putExtra("product_id", serInfo.get(position).getProduct_id());
                                        startActivityIfNeeded(intent, 1000);
                                    }
                                });
                            } else {
                                bt_logistics.setVisibility(View.GONE);
                                bt_modify_logistics.setVisibility(View.VISIBLE);
                                bt_modify_logistics.setText(R.string.fill_logistics);
                                bt_modify_logistics.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A row that already has a tracking number asks first
                                        // through expressInformation, and otherwise it opens the
                                        // repair screen directly.
                                        if (serInfo.get(position).getTracking().length() > 0) {
                                            expressInformation();
                                        } else {
                                            Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                            intent.putExtra("pyte", "2");
                                            intent.putExtra("oderid", orderid);
                                            intent.putExtra("product_id", serInfo.get(position).getProduct_id());
                                            startActivityIfNeeded(intent, 1000);
                                        }
                                    }
                                });
                            }
                            break;
                        case "5":
                            // Status 5: with a tracking number the row offers modify and check
                            // logistics, and without one it offers only write logistics.
                            bt_logistics.setVisibility(View.VISIBLE);
                            bt_modify_logistics.setVisibility(View.VISIBLE);
                            bt_logistics.setVisibility(View.VISIBLE);
                            if (serInfo.get(position).getTracking().length() > 0) {
                                bt_logistics.setText(R.string.Modify_logistics);
                                bt_modify_logistics.setText(R.string.Check_logistics);
                                bt_modify_logistics.setVisibility(View.VISIBLE);
                            } else {
                                bt_logistics.setText(R.string.write_logistics);
                                bt_modify_logistics.setVisibility(View.GONE);
                            }
                            bt_logistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (serInfo.get(position).getTracking().length() > 0) {
                                        expressInformation();
                                    } else {
                                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "2");
                                        intent.putExtra("oderid", orderid);
                                        intent.putExtra("product_id", serInfo.get(position).getProduct_id());
                                        startActivityIfNeeded(intent, 1000);
                                    }
                                }
                            });
                            bt_modify_logistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AletrExamineActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("serinfo", serInfo);
                                    intent.putExtras(mBundle);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "6":
                            bt_logistics.setVisibility(View.GONE);
                            bt_modify_logistics.setVisibility(View.GONE);
                            // Both buttons are hidden at status 6, so this listener has no visible
                            // button to receive a click.
                            bt_modify_logistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                    intent.putExtra("pyte", "2");
                                    intent.putExtra("oderid", orderid);
                                    intent.putExtra("product_id", serInfo.get(position).getProduct_id());
                                    startActivityIfNeeded(intent, 1000);
                                }
                            });
                            break;
                        case "7":
                            tvoddetailspicture.setVisibility(View.GONE);
                            bt_logistics.setVisibility(View.GONE);
                            // Status 7 offers only check logistics, which opens the tracking
                            // screen with the whole product list.
                            bt_modify_logistics.setVisibility(View.VISIBLE);
                            bt_modify_logistics.setText(R.string.Check_logistics);
                            bt_modify_logistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AletrExamineActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("serinfo", serInfo);
                                    intent.putExtras(mBundle);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "8":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "9":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "10":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        // Status 11 hides bt_logistics. The check button appears only when the row
                        // has a tracking number.
                        case "11":
                            bt_logistics.setVisibility(View.GONE);
                            if (serInfo.get(position).getTracking().length() > 0) {
                                bt_logistics.setText(R.string.Modify_logistics);
                                bt_modify_logistics.setText(R.string.Check_logistics);
                                bt_modify_logistics.setVisibility(View.VISIBLE);
                            } else {
                                bt_logistics.setText(R.string.write_logistics);
                                bt_modify_logistics.setVisibility(View.GONE);
                            }

                            bt_logistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (serInfo.get(position).getTracking().length() > 0) {
                                        expressInformation();
                                    } else {
                                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "2");
                                        intent.putExtra("oderid", orderid);
                                        intent.putExtra("product_id", serInfo.get(position).getProduct_id());
                                        startActivityIfNeeded(intent, 1000);
                                    }
                                }
                            });
                            bt_modify_logistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AletrExamineActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("serinfo", serInfo);
                                    intent.putExtras(mBundle);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "12":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "13":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "14":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "15":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "16":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "17":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "18":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "19":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        // Status 20 hides both row buttons but keeps the row's button bar.
                        case "20":
                            bt_logistics.setVisibility(View.GONE);
                            bt_modify_logistics.setVisibility(View.GONE);


                            break;
                        // Statuses 21 to 24 leave the row as it is.
                        case "21":
                        case "22":
                        case "23":
                        case "24":
                            break;
                        case "25":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "26":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        // Any other status hides the row's button bar.
                        default:

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                    }
                    return viewHolder2.converView;

                } else {
                    // Logistics layout: picture, title, product number, tracking number and
                    // carrier name. The carrier is blank when the row has no shipping method.
                    CommonViewHolder viewHolder2 = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_oddetails_new2);
                    ivoddetails2mapnew = viewHolder2.getView(R.id.iv_oddetails2_mapnew, ImageView.class);
                    tvoddetails2namenew = viewHolder2.getView(R.id.tv_oddetails2_namenew, TextView.class);
                    tvoddetails2shopid = viewHolder2.getView(R.id.tv_oddetails2_shopid, TextView.class);
                    tvoddetails2companynew = viewHolder2.getView(R.id.tv_oddetails2_companynew, TextView.class);
                    tvoddetails2numbernew = viewHolder2.getView(R.id.tv_oddetails2_numbernew, TextView.class);
                    rloddetails2base = viewHolder2.getView(R.id.rl_oddetails2_base, LinearLayout.class);
                    btoddetails2cancel = viewHolder2.getView(R.id.bt_oddetails2_cancel, Button.class);
                    btoddetails2immediate = viewHolder2.getView(R.id.bt_oddetails2_immediate, Button.class);
                    Glide.with(AlterOddetailsActivity.this).load(serInfo.get(position).getPic_url())
                            .placeholder(R.drawable.default60).error(R.drawable.default60).into(ivoddetails2mapnew);

                    tvoddetails2namenew.setText(serInfo.get(position).getTitle());
                    tvoddetails2shopid.setText("商品编号：" + serInfo.get(position).getProduct_id());
                    tvoddetails2numbernew.setText("快递单号：" + serInfo.get(position).getTracking());
                    // This local variable hides the field of the same name, so further down the
                    // field is reached through AlterOddetailsActivity.this.
                    Alter_OrderList_Resp.ResultBean.ProductsBean.ShippingMethod shipping_method = serInfo.get(position).getShipping_method();
                    if (shipping_method != null) {
                        String name = shipping_method.getName();
                        tvoddetails2companynew.setText("快递公司：" + name);
                    } else {
                        tvoddetails2companynew.setText("快递公司：");
                    }

                    switch (status_id) {
                        case "0":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "1":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "2":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "3":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "4":
                            rloddetails2base.setVisibility(View.VISIBLE);
                            btoddetails2cancel.setVisibility(View.GONE);
                            btoddetails2immediate.setVisibility(View.VISIBLE);

                            // Purchasing orders hide the bar and return the row immediately,
                            // skipping the logistics buttons.
                            if (type.equals("1")) {
                                rloddetails2base.setVisibility(View.GONE);
                                return viewHolder2.converView;
                            }
                            // An empty order-level method selects write logistics. Otherwise the
                            // button asks first through expressInformation when the row has a
                            // tracking number.
                            if (TextUtils.isEmpty(AlterOddetailsActivity.this.shipping_method)) {
                                btoddetails2immediate.setText("填写物流");
                                btoddetails2immediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "2");
                                        intent.putExtra("oderid", orderid);
                                        intent.putExtra("product_id", serInfo.get(position).getProduct_id());
                                        startActivityIfNeeded(intent, 1000);
                                    }
                                });
                            } else {
                                btoddetails2immediate.setText("补填物流");
                                btoddetails2immediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (serInfo.get(position).getTracking().length() > 0) {
                                            expressInformation();
                                        } else {
                                            Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                            intent.putExtra("pyte", "2");
                                            intent.putExtra("oderid", orderid);
                                            intent.putExtra("product_id", serInfo.get(position).getProduct_id());
                                            startActivityIfNeeded(intent, 1000);
                                        }
                                    }
                                });
                            }
                            break;
                        case "5":
                            rloddetails2base.setVisibility(View.VISIBLE);
                            btoddetails2immediate.setVisibility(View.VISIBLE);
                            btoddetails2cancel.setVisibility(View.VISIBLE);
                            // Status 5 offers modify logistics on the cancel button and check
                            // logistics on the immediate button.
                            btoddetails2cancel.setText("修改物流");
                            btoddetails2cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (serInfo.get(position).getTracking().length() > 0) {
                                        expressInformation();
                                    } else {
                                        Intent intent = new Intent(AlterOddetailsActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "2");
                                        intent.putExtra("oderid", orderid);
                                        intent.putExtra("product_id", serInfo.get(position).getProduct_id());
                                        startActivityIfNeeded(intent, 1000);
                                    }
                                }
                            });
                            btoddetails2immediate.setText("查看物流");
                            btoddetails2immediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AletrExamineActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("serinfo", serInfo);
                                    intent.putExtras(mBundle);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "6":
                            rloddetails2base.setVisibility(View.GONE);
                            bt_logistics.setVisibility(View.GONE);
                            break;
                        case "7":
                            rloddetails2base.setVisibility(View.VISIBLE);
                            btoddetails2immediate.setVisibility(View.VISIBLE);
                            btoddetails2cancel.setVisibility(View.GONE);
                            // The submit button opens the transport screen with this row's weight,
                            // while init's status 7 button uses the first product's weight.
                            btoddetails2immediate.setText("提交运送");
                            btoddetails2immediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AlterOddetailsActivity.this, AletrtTransportActivity.class);
                                    intent.putExtra("weight", serInfo.get(position).getWeight());
                                    intent.putExtra("str2", "");
                                    intent.putExtra("type", "2");
                                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) listorder);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("listisproduct", listisproduct);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "8":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "9":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "10":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "11":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "12":
                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "13":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "14":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "15":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "16":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        case "17":

                            rloddetails2base.setVisibility(View.GONE);
                            break;
                        // Statuses not listed, including 18 to 20 and unknown values, leave the
                        // bar as the layout or a recycled row left it.
                        default:
                            break;
                    }
                    return viewHolder2.converView;
                }
            }
        });
    }


    /**
     * Cancels the picture service for one order. It strips the list brackets from the id, so
     * "[12345]" becomes "12345", and posts it. Code 1 closes the screen, 0 shows the server
     * message, and -1 renews the token.
     */
    private void incancelpc(String oderid) {
        Log.e("321", "-------  " + oderid);
        oderid = oderid.replace("[", "");
        oderid = oderid.replace("]", "");
        kProgressHUD.show();
        token = SPUtil.getString(AlterOddetailsActivity.this, "token");
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("order_id", oderid);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/order/cancelPicture", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Utils.showToastInUI(AlterOddetailsActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String body) {
                Log.e("321", body);
                Alter_OdCancel_Resp alter_odCancel_resp = new Gson().fromJson(body, Alter_OdCancel_Resp.class);
                kProgressHUD.dismiss();
                // Success here is code 1, unlike into and confirmedOrderApi, where it is code 0.
                if (alter_odCancel_resp.getCode() == 1) {
                    Utils.showToastInUI(AlterOddetailsActivity.this, "取消拍照成功");
                    finish();
                } else if (alter_odCancel_resp.getCode() == 0) {
                    Utils.showToastInUI(AlterOddetailsActivity.this, alter_odCancel_resp.getMsg());
                } else if (alter_odCancel_resp.getCode() == -1) {
                    Apitoken.gettoken(AlterOddetailsActivity.this);
                    Utils.showToastInUI(AlterOddetailsActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }


    /**
     * Opens AmendTagDiglog2 and builds the cancel request only inside its finish callback. The
     * request posts the reason id, the reason text and the shipment id together with the
     * bracket-free order id. On code 1 the screen returns result -1 (RESULT_OK) to its caller and
     * closes.
     */
    private void incancel(final String oderid, final String shipment_id) {
        AmendTagDiglog2 amendTagDiglog = new AmendTagDiglog2(this, new AmendTagDiglog2.OnEditInputFinishedListener2() {
            @Override
            public void editInputFinished2(String fill_cause1, String scause1) {
                // The dialog's values are stored in fields before they are used in the request.
                fill_cause = fill_cause1;
                scause = scause1;
                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);
                String shipment_id1 = shipment_id;
                // A null shipment id is sent as an empty string.
                if (shipment_id1 == null) {
                    shipment_id1 = "";
                }
                Log.e("321", "-------  " + oderid);
                String oderid2 = oderid;
                // The id arrives in the bracketed list form, for example "[12345]", and leaves as
                // "12345".
                oderid2 = oderid2.replace("[", "");
                oderid2 = oderid2.replace("]", "");
                kProgressHUD.show();
                token = SPUtil.getString(AlterOddetailsActivity.this, "token");
                Map<String, String> params = new HashMap<>();
                params.put("customer_id", customerId);
                params.put("order_id", oderid2);
                params.put("canceled_reason_id", scause);
                params.put("canceled_reason", fill_cause);
                params.put("shipment_id", shipment_id1);
                params.put("api_token", token);
                HttpsOkUtils.httpsOkUtilsPostRequest(AlterOddetailsActivity.this, "https://www.shop.example/index.php?route=api/order/delete", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(AlterOddetailsActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String body) {
                        Log.e("321", body);
                        Alter_OdCancel_Resp alter_odCancel_resp = new Gson().fromJson(body, Alter_OdCancel_Resp.class);
                        kProgressHUD.dismiss();
                        if (alter_odCancel_resp.getCode() == 1) {
                            Utils.showToastInUI(AlterOddetailsActivity.this, "取消订单成功");
                            // -1 is Activity.RESULT_OK, the same code onActivityResult passes up
                            // after a repair-screen success.
                            AlterOddetailsActivity.this.setResult(-1);
                            finish();
                        } else if (alter_odCancel_resp.getCode() == 0) {
                            Utils.showToastInUI(AlterOddetailsActivity.this, alter_odCancel_resp.getMsg());
                        } else if (alter_odCancel_resp.getCode() == -1) {
                            Apitoken.gettoken(AlterOddetailsActivity.this);
                            Utils.showToastInUI(AlterOddetailsActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
            }

        });
        amendTagDiglog.setView(new EditText(AlterOddetailsActivity.this));
        amendTagDiglog.show();
    }


    /**
     * Opens the picture detail screen with the same extras this screen reads in onCreate. The
     * values are taken from orderInfo rather than from this screen's own Intent, and the product
     * list is added as a Serializable.
     */
    public void photoDeletail() {
        Intent intent = new Intent(AlterOddetailsActivity.this, AletrOdpictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serinfo", serInfo);
        intent.putExtras(bundle);
        intent.putExtra("date_added", orderInfo.getDate_added());
        intent.putExtra("type", orderInfo.getType());
        intent.putExtra("status_id", orderInfo.getStatus_id());
        intent.putExtra("total", orderInfo.getTotal());
        intent.putExtra("shipment_id", orderInfo.getShipment_id());
        intent.putExtra("New_shipping_fee", orderInfo.getNew_shipping_fee());
        intent.putExtra("Post_fee", orderInfo.getPost_fee());
        startActivity(intent);
    }


    /**
     * Handles only request 1000, which every repair-screen launch uses. On RESULT_OK it passes
     * RESULT_OK (-1) to this screen's caller and closes. Any other result leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是1000、返回 finish
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    case RESULT_OK:
                        setResult(-1);
                        finish();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both back views close the screen, and the photo row opens the picture details. The cut view
     * flips cut, swaps its arrow icon and label, and rebuilds the list adapter so that getView
     * uses the other row layout.
     */
    @OnClick({R.id.back, R.id.rl_photo, R.id.tv_oddetails_cut, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.back:
                finish();
                break;
            case R.id.rl_photo:
                photoDeletail();
                break;
            case R.id.tv_oddetails_cut:
                if (!cut) {
                    cut = true;
                    ivOddetailsFinsh.setImageResource(R.drawable.finish_below);
                    tvOddetailsCut.setText(R.string.Logistics_information);
                    intolist();
                } else {
                    cut = false;
                    ivOddetailsFinsh.setImageResource(R.drawable.finish_right);
                    tvOddetailsCut.setText("商品信息");
                    intolist();
                }
                break;
        }
    }

}
