/*
 * Shows the details of one parcel and offers the actions that fit its status. onCreate reads the
 * saved customer id and token, takes the parcel bean passed in the launching intent under
 * "serinfo", and hands it to init. init fills the labels, the product list and the added-service
 * slots from that bean, then picks the bottom buttons by status id. Depending on the status, the
 * buttons open online service, start freight payment, open tracking, confirm receipt, or cancel
 * the parcel through incancel, which takes a reason in a dialog and posts it to the cancel API.
 * ListAdapter draws at most four products with ListHolder caching row views, and onViewClicked
 * handles back navigation and the picture viewer.
 */
package com.bravario.myapplication.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.bravario.myapplication.adapter.AmendTagDiglog3;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.AletrWayListResp;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyListview;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every bound field below is filled by ButterKnife.bind in onCreate, so none of them may be
 * touched before that call.
 */
public class AlterwaydetailsActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.ll_oddetails_waybill)
    LinearLayout llOddetailsWaybill;
    @BindView(R.id.iv_oddetails_logistics)
    ImageView ivOddetailsLogistics;
    @BindView(R.id.iv_oddetails_logisticsname)
    TextView ivOddetailsLogisticsname;
    @BindView(R.id.iv_oddetails_logisticsdetails)
    TextView ivOddetailsLogisticsdetails;
    @BindView(R.id.rl_bg_navigation)
    RelativeLayout navigationBg;
    @BindView(R.id.iv_oddetails_address)
    ImageView ivOddetailsAddress;
    @BindView(R.id.tv_oddetails_state)
    TextView tvOddetailsState;
    @BindView(R.id.tv_oddetails_addressname)
    TextView tvOddetailsAddressname;
    @BindView(R.id.tv_oddetails_addressphone)
    TextView tvOddetailsAddressphone;
    @BindView(R.id.tv_oddetails_address1)
    TextView tvOddetailsAddress1;
    @BindView(R.id.tv_oddetails_address2)
    TextView tvOddetailsAddress2;
    @BindView(R.id.tv_oddetails_customs)
    TextView tvOddetailsCustoms;
    @BindView(R.id.rl_oddetails_od)
    RelativeLayout rlOddetailsOd;
    @BindView(R.id.tv_oddetails_waybill)
    TextView tvOddetailsWaybill;
    @BindView(R.id.tv_waybill_total)
    TextView tvWaybillTotal;
    @BindView(R.id.lv_oddetails)
    MyListview lvOddetails;
    @BindView(R.id.tv_oddetails_orders)
    TextView tvOddetailsOrders;
    @BindView(R.id.tv_oddetails_deduction)
    TextView tvOddetailsDeduction;
    @BindView(R.id.tv_oddetails_limit)
    TextView tvOddetailsLimit;
    @BindView(R.id.tv_oddetails_hedging)
    TextView tvOddetailsHedging;
    @BindView(R.id.tv_oddetails_cost)
    TextView tvOddetailsCost;
    @BindView(R.id.tv_oddetails_coupon)
    TextView tvOddetailsCoupon;
    @BindView(R.id.tv_oddetails_couponlimit)
    TextView tvOddetailsCouponlimit;
    @BindView(R.id.tv_oddetails_insurance)
    TextView tvOddetailsInsurance;
    @BindView(R.id.tv_oddetails_allcost)
    TextView tvOddetailsAllcost;
    @BindView(R.id.tv_oddetails_cut)
    TextView tvOddetailsCut;
    @BindView(R.id.tv_oddetails_picture)
    TextView tvOddetailsPicture;
    @BindView(R.id.ll_oddetails_base)
    LinearLayout llOddetailsBase;
    @BindView(R.id.bt_oddetails_cancel)
    Button btOddetailsCancel;
    @BindView(R.id.bt_oddetails_immediate)
    Button btOddetailsImmediate;
    @BindView(R.id.tv_oddetails_orderid1)
    EditText tvOddetailsOrderid1;
    @BindView(R.id.tv_oddetails_remark)
    TextView tvOddetailsRemark;
    @BindView(R.id.tv_oddetails_ordertime)
    TextView tvOddetailsOrdertime;
    @BindView(R.id.tv_oddetails_orderid2)
    TextView tvOddetailsOrderid2;
    @BindView(R.id.iv_bill_map)
    ImageView ivBillMap;
    @BindView(R.id.tv_bill_name)
    TextView tvBillName;
    @BindView(R.id.tv_bill_price)
    TextView tvBillPrice;
    @BindView(R.id.tv_bill_cdnumber)
    TextView tvBillCdnumber;
    @BindView(R.id.tv_bill_size)
    TextView tvBillSize;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_warehousing_fee)
    TextView tv_warehousing_fee;
    @BindView(R.id.tv_surcharge)
    TextView tv_surcharge;
    @BindView(R.id.tv_customs_duty)
    TextView tv_customs_duty;
    @BindView(R.id.ll_added_services_bg)
    LinearLayout addedServicesBg;
    @BindView(R.id.rl_services_title)
    RelativeLayout rl_services_title;
    @BindView(R.id.tv_added_services)
    TextView tvAddedServices;
    @BindView(R.id.tv_added_services_one)
    TextView tv_services_one;
    @BindView(R.id.tv_added_services_two)
    TextView tv_services_two;
    @BindView(R.id.tv_added_services_three)
    TextView tv_services_three;
    @BindView(R.id.tv_added_services_four)
    TextView tv_services_four;
    @BindView(R.id.tv_added_services_five)
    TextView tv_services_five;
    @BindView(R.id.tv_added_services_six)
    TextView tv_services_six;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;

    /**
     * Read once from preferences in onCreate and sent as customer_id in the cancel request.
     */
    private String customerId;
    /**
     * Read in onCreate and read again just before the cancel request, so a token stored in between
     * is the one sent.
     */
    private String token;
    /**
     * The single source for everything this screen shows and for the ids its buttons send; it is
     * set once in onCreate and never replaced.
     */
    private AletrWayListResp.ResultBean serInfo;
    /**
     * Shown when a cancel reason is submitted and dismissed in both the response and the error
     * callbacks of that request.
     */
    private KProgressView loadinProgress;
    private KProgressHUD kProgressHUD;
    /**
     * fill_cause and scause hold the last values returned by the cancel dialog and go out as
     * canceled_reason and canceled_reason_id.
     */
    private String fill_cause;
    private String scause;
    private boolean cut;
    private String typename;
    private String shipping_method;
    private String await_confirm_reason;
    /**
     * Copied from serInfo in init and used as the switch key that decides which bottom buttons
     * appear.
     */
    private String status_id;
    /**
     * Set only when the pay button is tapped, from serInfo.getTotal(), and passed on as the "bill"
     * extra.
     */
    private String total;
    private String shipment_id;
    private String date_added;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the annotated
        // ids up in the inflated layout.
        setContentView(R.layout.activity_alter_waydetails);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Package_details);
        toptitle.setTextColor(getResources().getColor(R.color.white));
        back.setImageDrawable(getResources().getDrawable(R.drawable.shop_return));
        navigationBg.setBackground(getResources().getDrawable(R.drawable.my_order_details_bg_top1));

        // Both values come from the "customerid" and "token" preference keys; the token is re-read
        // later for the cancel call.
        customerId = SPUtil.getString(AlterwaydetailsActivity.this, "customerid");
        token = SPUtil.getString(AlterwaydetailsActivity.this, "token");
        loadinProgress = new KProgressView(AlterwaydetailsActivity.this, true);

        Intent intent = getIntent();
        // The launching screen must put a ResultBean under "serinfo", because the getter on the
        // next line runs outside the try block.
        serInfo = (AletrWayListResp.ResultBean) intent.getSerializableExtra("serinfo");
        await_confirm_reason = serInfo.getAwait_confirm_reason();
        Log.e("321", "   serInfo    "+serInfo);
        // Any exception thrown by init is caught and printed here, so the screen still opens but
        // the views after the failing step keep their layout defaults.
        try {
            init();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fills the screen from serInfo in a fixed order: product list, header ids, freight summary,
     * added services, address, fee lines, tracking status, and last the status-driven buttons,
     * which attach listeners that read serInfo again when tapped.
     */
    private void init() {
        List<AletrWayListResp.ResultBean.ProductsBean> products = serInfo.getProducts();// 订单里的捆包信息
        // The adapter shows no more than four of these products; the header count further down
        // still uses the full list size.
        lvOddetails.setAdapter(new ListAdapter(products));
        // The picture link is hidden when the bean has no pictures, so the viewer opened from it
        // is only reachable with at least one picture.
        if (serInfo.getPicture().size() == 0) {
            tvOddetailsPicture.setVisibility(View.GONE);
        } else {
            tvOddetailsPicture.setVisibility(View.VISIBLE);
        }
        // The editable header and the order line both show the same system shipment id.
        tvOddetailsOrderid1.setText(getString(R.string.parcel_number) + ":" + serInfo.getSys_order_shipment_id());// 头部捆包号
        tvOddetailsRemark.setText(getString(R.string.order_note)+"："+serInfo.getComment());// 包裹备注信息
        tvOddetailsOrdertime.setText(getString(R.string.order_time)+"："+serInfo.getDate_added());
        tvOddetailsOrderid2.setText(getString(R.string.parcel_number)+"："+serInfo.getSys_order_shipment_id());

        tvBillName.setText(getString(R.string.transportation)+"："+serInfo.getShipping_courier_name());// 订单运费计算相关信息
        tvBillSize.setText(getString(R.string.parcel_weighs)+"："+serInfo.getWeight());
        // The order count is the number of comma-separated ids in the system shipment id:
        // "A1,A2,A3" gives "3个订单", and an id with no comma gives 1.
        String[] split = serInfo.getSys_order_shipment_id().split(",");
        tvBillCdnumber.setText(split.length + "个订单");
        tvBillPrice.setText("￥" + serInfo.getTotal());
        tvOddetailsWaybill.setText(getString(R.string.parcel_number) + "：" + serInfo.getOrder_shipment_id());// 包裹单号

        tvOddetailsOrderid1.setTextIsSelectable(true);
        // The header freight adds reward_fee and coupon_total back onto total, so it shows the
        // amount before deductions, which are listed below as negative lines. For example 5 + 10 +
        // 85.5 prints "100.50". A null or non-numeric field counts as 0.
        tvWaybillTotal.setText(getString(R.string.Count) +
                " " +serInfo.getProducts().size() +
                " " +getString(R.string.pieces) +
                " " +getString(R.string.international_freight) +
                "：¥" +
                String.format("%.2f" ,
                        ConvertUtil.convertToDouble(serInfo.getReward_fee(), 0.0)+
                                ConvertUtil.convertToDouble(serInfo.getCoupon_total(), 0.0)+ ConvertUtil.convertToDouble(serInfo.getTotal(), 0.0)));// 包裹运费

        // A long press copies getOrder_shipment_id, the waybill number shown on the waybill line,
        // not the header text shown in this field.
        tvOddetailsOrderid1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("id", serInfo.getOrder_shipment_id());
                cm.setPrimaryClip(mClipData);
                Utils.showToastInUI(AlterwaydetailsActivity.this,getString(R.string.copy_succes));
                // Returning false leaves the long press unconsumed, so the text selection enabled
                // above can still start.
                return false;
            }
        });

        // 附加服务
        List<AletrWayListResp.ResultBean.ShipmentServiceBean> service_list = serInfo.getShipment_service();
        // Only six fixed slots exist; service i in the list is written into slot i in order, and
        // slots without a service keep their layout visibility.
        TextView [] view = {tv_services_one, tv_services_two, tv_services_three, tv_services_four, tv_services_five, tv_services_six};

        // The services block and its title are hidden together when the list is empty and shown
        // together otherwise.
        if (service_list.size() == 0){
            addedServicesBg.setVisibility(View.GONE);
            rl_services_title.setVisibility(View.GONE);
        } else {
            addedServicesBg.setVisibility(View.VISIBLE);
            rl_services_title.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < service_list.size(); i++) {
            TextView textView = view[i];
            textView.setText(service_list.get(i).getName() );
            textView.setVisibility(View.VISIBLE);
        }

        tvOddetailsOrders.setText("包含订单：" + serInfo.getOrder_id());// 包含订单
        AletrWayListResp.ResultBean.AddressModel address = serInfo.getAddress();

        // With no address, the recipient, delivery and customs lines are left as laid out and the
        // fee lines below are still filled.
        if (address != null) {

            tvOddetailsState.setText(getString(R.string.distribution)+"："+serInfo.getShipping_courier_name());
            tvOddetailsAddressname.setText(address .getLastname() + " " + address.getFirstname());
            // The phone line is filled only when custom_field is present; get_$1 supplies the
            // number.
            if (address.getCustom_field()!=null) {
                tvOddetailsAddressphone.setText(address.getCustom_field().get_$1());
            }
            // The full address is country, zone, city and street joined by commas, in that order.
            tvOddetailsAddress2.setText(address.getCountry()+","+address.getZone()+","+address.getCity()+","+address.getAddress_1());
            // For country id "44" the same custom_fee is labelled as a handling fee instead of a
            // customs fee. A null country id gets the customs label.
            if ("44".equals(address.getCountry_id())) {
                tvOddetailsCustoms.setText(getString(R.string.Handling_fee) + "：¥" + serInfo.getCustom_fee());
            } else {
                tvOddetailsCustoms.setText(getString(R.string.Customs_fee) + "：¥" +serInfo.getCustom_fee());
            }

        }

        // Each fee line prints the raw string from the bean after the label and a yuan sign, with
        // no number formatting.
        tvOddetailsDeduction.setText(getString(R.string.packaging_fee) + "：¥" + serInfo.getParking_fee());
        tvOddetailsLimit.setText(getString(R.string.service_fees) + "：¥" + serInfo.getService_fee());
        tv_surcharge.setText(getString(R.string.surcharge) + "：¥" + serInfo.getSurcharge());
        tv_warehousing_fee.setText(getString(R.string.Warehousing_fee) + "：¥" + serInfo.getWarehousing_fee());
        tvOddetailsHedging.setText(getString(R.string.insurance_fee) + "：" + serInfo.getInsurance_fee());

        // Only the exact string "0" shows the "calculate" label instead of an amount; "0.00" would
        // still print "¥0.00".
        if ("0".equals(serInfo.getFreight())) {
            tvOddetailsCost.setText(getString(R.string.freight_fee)+"："+getString(R.string.calculate));
        } else {
            tvOddetailsCost.setText(getString(R.string.freight_fee)+"：¥" + serInfo.getFreight());
        }
        tv_customs_duty.setText(getString(R.string.customs_duty) + "：$" + serInfo.getCustoms_duty());
        // Coupon and reward points are printed as negative red lines, the deductions that the
        // header freight adds back.
        tvOddetailsCoupon.setText(getString(R.string.coupons)+"：-¥" + serInfo.getCoupon_total());
        tvOddetailsCouponlimit.setText(getString(R.string.integral)+"：-¥" + serInfo.getReward_fee());
        tvOddetailsCoupon.setTextColor(getResources().getColor(R.color.red));
        tvOddetailsCouponlimit.setTextColor(getResources().getColor(R.color.red));

        // The insurance fee comes from the insured value: above 1000 it is ¥20, below 600 it is
        // ¥12, and from 600 to 1000 it is value / 50 printed as a double with no currency sign, so
        // 800 prints "16.0", 600 prints "12.0" and 1000 prints "20.0". A missing or non-numeric
        // value counts as 0 and gives ¥12.
        if (ConvertUtil.convertToDouble(serInfo.getShipment_insurance(),0.0) > 1000) {
            tvOddetailsInsurance.setText(getString(R.string.insurance_fee) + "：¥20");
        } else if (ConvertUtil.convertToDouble(serInfo.getShipment_insurance(),0.0) < 600){
            tvOddetailsInsurance.setText(getString(R.string.insurance_fee) + "：¥12");
        } else {
            tvOddetailsInsurance.setText(getString(R.string.insurance_fee) + "："+ ConvertUtil.convertToDouble(serInfo.getShipment_insurance(), 0.0) / 50);
        }
        // The actual payment line shows the raw total, which is the amount after the coupon and
        // reward deductions.
        tvOddetailsAllcost.setText(getString(R.string.actual_payment) + "："+serInfo.getTotal());

        // 物流详情
        ivOddetailsLogisticsname.setText(serInfo.getStatus());
        // The status description may be replaced below by the waiting reason when the status id is
        // "4".
        ivOddetailsLogisticsdetails.setText(serInfo.getStatus_description());

        // A switch on a String compares with equals, so any id outside "0" to "20" falls to the
        // default case and hides the button bar.
        status_id = serInfo.getStatus_id();

        // 按包裹状态显示底部操作按钮
        switch (status_id) {
            case "0":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "1":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "2":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "3":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "4":
                // For status "4" a non-empty waiting reason overrides the status description shown
                // in the tracking panel.
                if (!TextUtils.isEmpty(await_confirm_reason )) {
                    ivOddetailsLogisticsdetails.setText(await_confirm_reason );
                }
                llOddetailsBase.setVisibility(View.VISIBLE);
                btOddetailsImmediate.setVisibility(View.VISIBLE);
                btOddetailsCancel.setVisibility(View.GONE);// ---------------  取消包 - 隐藏
                // Status "4" reuses the right-hand button as a link to the online service screen
                // and passes it nothing.
                btOddetailsImmediate.setText("在线客服");
                btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       Intent intent = new Intent(AlterwaydetailsActivity.this, AlterServiceActivity.class);
                       startActivity(intent);
                    }
                });

                break;
            case "5":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "6":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "7":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "8":
                llOddetailsBase.setVisibility(View.VISIBLE);
                btOddetailsImmediate.setVisibility(View.VISIBLE);// -------------- 立即支付
                btOddetailsCancel.setVisibility(View.GONE);// ---------------  取消包 - 隐藏
                // Status "8" turns the right-hand button into the freight payment action; the
                // cancel button is hidden.
                btOddetailsImmediate.setText(getString(R.string.Pay_freight));// 立即支付
                btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        total = serInfo.getTotal();
                            // A total that parses to zero blocks payment with an error toast, so
                            // "0" and "0.00" both stop here.
                            if (Double.parseDouble(total) == 0){
                                Utils.showToastInUI(AlterwaydetailsActivity.this,getString(R.string.error_freight));
                            } else {
                                // The payment screen receives a one-element list holding this
                                // parcel's waybill number.
                                ArrayList<String> a1 = new ArrayList<>();/* 默认只支付一个捆包 */
                                a1.add(serInfo.getOrder_shipment_id());
                                Log.e("321", " ----------   支付  "+a1);

                            // The extras carry the total as "bill", a fixed type "2", and the
                            // coupon and reward amounts as strings so the next screen can show the
                            // same breakdown.
                            Intent intent = new Intent(AlterwaydetailsActivity.this, AletrpaymentActivity.class);
                            intent.putExtra("bill", total);
                            intent.putExtra("type", "2");
                            intent.putExtra("coupon_total", serInfo.getCoupon_total());
                            intent.putExtra("reward_fee", serInfo.getReward_fee());
                            intent.putStringArrayListExtra("order_id", a1);
                            startActivity(intent);
                            // This screen is closed once the payment screen is started, so going
                            // back from payment does not return here.
                            finish();
                            }
                    }
                });
                break;
            case "9":
                llOddetailsBase.setVisibility(View.VISIBLE);
                btOddetailsImmediate.setVisibility(View.GONE);
                btOddetailsCancel.setVisibility(View.VISIBLE);
                // Statuses "9" and "18" both show only the cancel button, and both send the
                // waybill number to incancel.
                btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String shipment_id = serInfo.getOrder_shipment_id();
                        incancel(shipment_id);
                    }
                });
                break;
            case "10":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "11":
                llOddetailsBase.setVisibility(View.VISIBLE);
                btOddetailsCancel.setVisibility(View.VISIBLE);// -------------查看物流 true
                btOddetailsImmediate.setVisibility(View.VISIBLE);// ------确认收货 true
                // Status "11" shows both buttons: the left one opens tracking and the right one
                // confirms receipt.
                btOddetailsCancel.setText(getString(R.string.Check_logistics));
                btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tracking_number = serInfo.getTracking_number();
                        // The tracking URL is the cn17track base with the tracking number
                        // appended; it is written under the "Mail" preference key before the guide
                        // screen is started with type "4".
                        SPUtil.putObject(AlterwaydetailsActivity.this, "Mail", Shop_url.cn17track + tracking_number);
                        Intent intent1 = new Intent(AlterwaydetailsActivity.this,ShopGuideActivity.class);
                        intent1.putExtra("type", "4");
                        startActivity(intent1);
                    }
                });
                btOddetailsImmediate.setText(getString(R.string.Confirm_goods));
                btOddetailsImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String shipment_id = serInfo.getOrder_shipment_id();
                        // Confirming receipt opens the evaluation screen with the waybill number
                        // under "Shipment_id"; this screen stays open.
                        Intent intentt = new Intent(AlterwaydetailsActivity.this,AletrEvaluateActivity.class);
                        intentt.putExtra("Shipment_id",shipment_id);
                        startActivity(intentt);
                    }
                });
                break;
            case "12":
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
            case "17":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "18":
                llOddetailsBase.setVisibility(View.VISIBLE);
                btOddetailsImmediate.setVisibility(View.GONE);
                btOddetailsCancel.setVisibility(View.VISIBLE);// ---------------  取消包
                btOddetailsCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String shipment_id = serInfo.getOrder_shipment_id();
                        incancel(shipment_id);
                    }
                });
                break;
            case "19":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            case "20":
                llOddetailsBase.setVisibility(View.GONE);
                break;
            // The default case hides the bottom bar, the same as most listed statuses.
            default:
                llOddetailsBase.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the cancel dialog for one parcel; nothing is sent until the dialog reports a reason
     * through editInputFinished3, and the progress view is shown only from that point.
     */
    private void incancel(String shipment_id) {
        AmendTagDiglog3 diglog = new AmendTagDiglog3(AlterwaydetailsActivity.this, new AmendTagDiglog3.OnEditInputFinishedListener3() {
            @Override
            public void editInputFinished3(String fillCause, String scause1) {
                fill_cause = fillCause;
                scause = scause1;
                loadinProgress.show();
                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);

                // The cancel call is a form POST of customer id, reason id, reason text, shipment
                // id and API token.
                String url = "https://www.shop.example/index.php?route=api/shipment/cancel";
                // The token is re-read here rather than taken from onCreate, so a token stored
                // while this screen was open is the one sent.
                token = SPUtil.getString(AlterwaydetailsActivity.this, "token");
                Map<String, String> params = new HashMap<>();
                params.put("customer_id", customerId);
                params.put("canceled_reason_id", scause );
                params.put("canceled_reason", fill_cause);
                params.put("shipment_id", shipment_id);
                params.put("api_token", token);
                HttpsOkUtils.httpsOkUtilsPostRequest(AlterwaydetailsActivity.this, url, params, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getResponse(String json) {
                        Log.e("321", json);
                        // The body is parsed before the progress view is dismissed, so the spinner
                        // closes only after a body has been parsed.
                        Alter_OdCancel_Resp resp = new Gson().fromJson(json, Alter_OdCancel_Resp.class);
                        loadinProgress.dismiss();
                        // Code 1 means the parcel was cancelled and closes the screen; 0 shows the
                        // server message; -1 starts a token refresh and asks the user to try
                        // again; any other code only dismisses the progress view.
                        if (resp.getCode() == 1) {
                            Utils.showToastInUI(AlterwaydetailsActivity.this, "取消包裹成功");
                            AlterwaydetailsActivity.this.finish();
                        } else if (resp.getCode() == 0) {
                            Utils.showToastInUI(AlterwaydetailsActivity.this,resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            Apitoken.gettoken(AlterwaydetailsActivity.this);
                            Utils.showToastInUI(AlterwaydetailsActivity.this,"由于您长时间没有使用手机，请重试操作");
                        }
                    }

                    // On a network error the spinner is closed and a timeout toast is shown; the
                    // stored cause stays in the fields for the next attempt.
                    @Override
                    public void getError(Exception e) {
                        loadinProgress.dismiss();
                        Utils.showToastInUI(AlterwaydetailsActivity.this,"连接服务器超时");
                    }
                });
            }
        });
        diglog.setView(new EditText(AlterwaydetailsActivity.this));
        diglog.show();
    }

    /**
     * Adapter for the product rows shown inside the details layout, backed by the list passed to
     * its constructor.
     */
    private class ListAdapter extends BaseAdapter {

        private List<AletrWayListResp.ResultBean.ProductsBean> listProducts;

        public ListAdapter(List<AletrWayListResp.ResultBean.ProductsBean> listProducts) {
            this.listProducts = listProducts;
        }

        @Override
        public int getCount() {
            // A null list shows no rows and any list is capped at four, so seven products show
            // four rows and two products show two.
            if (listProducts == null) {
                return 0;
            } else {
                if (listProducts.size() >= 4) {
                    return 4;
                } else {
                    return listProducts.size();
                }
            }
        }

        @Override
        public Object getItem(int i) {
            // getItem returns the position itself rather than the product; callers that need the
            // product must index the list.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled: a new view is inflated with its holder stored as the tag, and a
            // reused view gets its holder back from the tag.
            ListHolder holder = null;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_details_comment, null);
                holder = new ListHolder();
                holder.ivbillmap = view.findViewById(R.id.iv_bill_map);
                holder.tvbillname = view.findViewById(R.id.tv_bill_name);
                holder.tvbillprice = view.findViewById(R.id.tv_bill_price);
                holder.tvbillcdnumber = view.findViewById(R.id.tv_bill_cdnumber);
                holder.tvbillsize = view.findViewById(R.id.tv_bill_size);
                holder.tvBillNumber = view.findViewById(R.id.tv_bill_number);
                view.setTag(holder);
            } else {
                holder = (ListHolder) view.getTag();
            }
            // The image falls back to the package drawable when the URL is empty, and the same
            // drawable is used as placeholder and error image.
            String url = listProducts.get(i).getPic_url();
            if (listProducts.size() != 0) {
                if (TextUtils.isEmpty(url)) {
                    Glide.with(AlterwaydetailsActivity.this).load(R.drawable.pic_my_package).placeholder(R.drawable.pic_my_package).error(R.drawable.pic_my_package).into(holder.ivbillmap);
                } else {
                    Glide.with(AlterwaydetailsActivity.this).load(url).placeholder(R.drawable.pic_my_package).error(R.drawable.pic_my_package).into(holder.ivbillmap);
                }
                holder.tvbillname.setText(listProducts.get(i).getTitle());
                holder.tvbillprice.setText("¥" + listProducts.get(i).getTotal());
                holder.tvbillcdnumber.setText("数量：x" + listProducts.get(i).getQuantity());
                holder.tvbillsize.setText(listProducts.get(i).getOption());
                // The product id is written into the number label and the option text into the
                // size label.
                holder.tvBillNumber.setText(listProducts.get(i).getProduct_id());
            }
            return view;
        }
    }

    /**
     * Caches the six views of one product row so recycled rows skip the findViewById lookups.
     */
    private class ListHolder {
        ImageView ivbillmap;
        TextView tvBillNumber;
        TextView tvbillname;
        TextView tvbillprice;
        TextView tvbillcdnumber;
        TextView tvbillsize;
    }

    /**
     * Only back, tv_back and the picture link have cases; the cut ids and faultrecoad reach the
     * default branch and do nothing.
     */
    @OnClick({R.id.back, R.id.tv_back,
            R.id.tv_oddetails_picture,
            R.id.bt_oddetails_cut,
            R.id.tv_oddetails_cut,
            R.id.faultrecoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_oddetails_picture:
                List<String> picture = serInfo.getPicture();
                Intent intent = new Intent(AlterwaydetailsActivity.this, photoViewActivity.class);
                // The cast requires the picture list to be an ArrayList; the viewer gets the whole
                // list and the start position as the string "1".
                intent.putStringArrayListExtra("dataBean", (ArrayList<String>) picture);
                intent.putExtra("currentPosition", "1");
                startActivity(intent);
                break;

            // Clicks from ids bound above without a case of their own end here and have no effect.
            default:
                break;
        }
    }
}
