/*
 * Shows one waybill's details from values passed in the launching Intent: fees, address, status
 * and a list of orders with their goods. onCreate binds the views, reads every extra into fields,
 * and fills the text views in init. It then groups each order's goods list under its oid and hands
 * the oid list and the oid-to-goods map to a WaybillAdapter on an expandable list, with every
 * group opened. Fee lines whose value matches the zero string are hidden. The back controls close
 * the screen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.WaybillAdapter;
import com.bravario.myapplication.bean.MeWaybill_Resp;
import com.bravario.myapplication.bean.StoreInfo;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.view.CustomExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WayDetailsActivity extends AppCompatActivity {

    @BindView(R.id.bt_waybill_logistics)
    Button btWaybillLogistics;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView tvWaybillState;//运单状态和运单编号
    @BindView(R.id.tv_odmessage)
    TextView tvOdmessage;//订单包裹数量
    @BindView(R.id.tv_waybill_orderStatus)
    TextView tvWaybillOrderStatus;//订单状态
    @BindView(R.id.tv_waybill_spnumber)
    TextView tvWaybillSpnumber;//运单编号
    @BindView(R.id.tv_waybill_freight)
    TextView tvWaybillFreight;//运输方式
    @BindView(R.id.tv_waybill_date)
    TextView tvWaybillDate;//日期
    @BindView(R.id.tv_waybill_serve)
    TextView tvWaybillServe;//增值服务
    @BindView(R.id.tv_waybill_currency)
    TextView tvWaybillCurrency;//人民币/美元
    @BindView(R.id.tv_waybill_freight_fee)
    TextView tvWaybillFreightFee;//邮费
    @BindView(R.id.tv_waybill_customsfee)
    TextView tvWaybillCustomsfee;//报关费
    @BindView(R.id.tv_waybill_dabaofee)
    TextView tvWaybillDabaofee;//耗材费
    @BindView(R.id.tv_waybill_wrapperfee)
    TextView tvWaybillWrapperfee;//加固费
    @BindView(R.id.tv_waybill_insurance_fee)
    TextView tvWaybillInsuranceFee;//保险费
    @BindView(R.id.tv_waybill_zengzhifee)
    TextView tvWaybillZengzhifee;//增值服务拍照费
    @BindView(R.id.tv_waybill_coupon_fee)
    TextView tvWaybillCouponFee;//使用优惠券+金额
    @BindView(R.id.tv_waybill_score_fee)
    TextView tvWaybillScoreFee;//积分抵扣+金额
    @BindView(R.id.tv_waybill_couponcode_fee)
    TextView tvWaybillCouponcodeFee;//优惠码+金额
    @BindView(R.id.tv_waibill_fillout)
    TextView tvWaibillFillout;//按包装填写
    @BindView(R.id.tv_waybill_express_cp)
    TextView tvWaybillExpressCp;//快递公司
    @BindView(R.id.tv_waybill_express_nb)
    TextView tvWaybillExpressNb;//国内运单编号
    @BindView(R.id.tv_waybill_address)
    TextView tvWaybillAddress;
    @BindView(R.id.tv_waybill_postcode)
    TextView tvWaybillPostcode;
    @BindView(R.id.tv_waybill_consignee)
    TextView tvWaybillConsignee;
    @BindView(R.id.tv_waybill_phone)
    TextView tvWaybillPhone;
    @BindView(R.id.tv_waybill_total)
    TextView tvWaybillTotal;//运费：￥ XXXX
    @BindView(R.id.lv_way_exListView)
    CustomExpandableListView lvWayExListView;

    @BindView(R.id.tv_waybill_store)
    TextView tvWaybillStore;

    /**
     * Adapter for the order list, built once in initEvents from listoid and children.
     */
    private WaybillAdapter selva;

    /**
     * Group entries, one StoreInfo per order oid, in the same order as orderlist.
     */
    private List<StoreInfo> listoid = new ArrayList<>();
    //用来装载子布局的组，保存对应的关系
    private Map<String,List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean.GoodsListBean>> children;
    /**
     * Holds only the goods list of the order the loop in onCreate last processed; each iteration
     * overwrites it.
     */
    private List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean.GoodsListBean> getGoodsList;
    /**
     * Orders read from the serializable "orderlist" extra; each one supplies one group and its
     * children.
     */
    private List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean> orderlist;
    private String storeName;//商店名称(组名称)
    private String weight;//实重
    private String services;//增值服务
    private String coupon_fee;//使用优惠券+金额
    private String couponcode_fee;//优惠码+金额
    private String customsfee;//报关费
    private String dabaofee;//耗材费
    private String freight_fee;//邮费
    private String insurance_fee;//保险费
    private String score_fee;//积分折扣
    private String wrapperfee;//加固费
    private String zengzhifee;//拍照费
    private String total;//运费
    private String express;//物流
    private String express_number;//物流单号
    private String yunfei;//运费

    private String orderId;//订单号
    private String orderDate;//日期
    private String receiveAddress;//地址
    private String mailCode;//邮编
    private String receiver;//收货人
    private String telePhone;//收货电话
    private String orderStatusC;//订单状态


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_details);
        // Must follow setContentView because binding looks the views up in the layout just set;
        // every @BindView field stays null until here.
        ButterKnife.bind(this);
        // The action bar is hidden, so the layout's own back, tv_back and toptitle views form the
        // header.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        toptitle.setText("运单详情");

        //接值
        Intent intent = getIntent();
        storeName = intent.getStringExtra("storeName");//商店名称
        // This is an unchecked cast of the serializable extra. getSerializableExtra returns null
        // when the extra is absent, and the loop below calls orderlist.size() without checking.
        orderlist = (List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean>) getIntent().getSerializableExtra("orderlist");//包裹数组
        weight = intent.getStringExtra("weight");//实重
        services = intent.getStringExtra("services");//增值服务
        coupon_fee = intent.getStringExtra("coupon_fee");//优惠券+金额
        couponcode_fee = intent.getStringExtra("couponcode_fee");//优惠吗+金额
        customsfee = intent.getStringExtra("customsfee");//报关费名称以及收费方式
        dabaofee = intent.getStringExtra("dabaofee");
        freight_fee = intent.getStringExtra("freight_fee");
        insurance_fee = intent.getStringExtra("insurance_fee");//保险费
        score_fee = intent.getStringExtra("score_fee");
        wrapperfee = intent.getStringExtra("wrapperfee");//加固费名称以及收费方式
        zengzhifee = intent.getStringExtra("zengzhifee");//拍照费
        total= intent.getStringExtra("total");//运费
        express= intent.getStringExtra("express");
        express_number= intent.getStringExtra("express_number");
        yunfei= intent.getStringExtra("yunfei");

        orderId = intent.getStringExtra("orderId");
        orderDate = intent.getStringExtra("orderDate");
        receiveAddress = intent.getStringExtra("receiveAddress");
        mailCode = intent.getStringExtra("mailCode");
        receiver = intent.getStringExtra("receiver");
        telePhone = intent.getStringExtra("telePhone");//收货人电话
        orderStatusC = intent.getStringExtra("orderStatusC");//运单状态

        // init reads only the string extras stored above and writes text views, so it can run
        // before the order list is built.
        init();

        children=new HashMap<String, List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean.GoodsListBean>>();//初始化child
        // For each order, its oid becomes a group and its goods list becomes that group's
        // children. If two orders share an oid, the map keeps the later goods list, but listoid
        // still gets two entries.
        for (int i = 0; i < orderlist.size(); i++) {
            String oid = orderlist.get(i).getOid();//订单oid
            getGoodsList = orderlist.get(i).getGoodsList();//商品列表

            children.put(oid,getGoodsList);
            listoid.add(new StoreInfo(oid));
        }

        Log.e("321", "-----------  11 " + listoid);
        Log.e("321", "-----------  22 " + children);
        // Runs after the loop so that the adapter is created from a fully populated listoid and
        // children.
        initEvents();
    }


    private void initEvents() {
        // The adapter is given both this activity, as its listener, and the list view it is
        // attached to.
        selva = new WaybillAdapter(listoid, children, this,lvWayExListView);
        selva.setmListener(this);
        lvWayExListView.setAdapter(selva);

        // Expands every group the adapter reports, so all goods are visible without tapping.
        for (int i = 0; i < selva.getGroupCount(); i++) {
            lvWayExListView.expandGroup(i);
        }

    }


    private void init() {

        // The weight is shown in the tv_waybill_store view, after its label.
        tvWaybillStore.setText("实际重量:"+weight);

        // TextUtils.isEmpty treats null and "" alike, so both show the "none" text.
        if (TextUtils.isEmpty(services)){
            tvWaybillServe.setText("增值服务：无");
        }else {
            tvWaybillServe.setText("增值服务："+services);
        }

        // The same express extra fills both this transport-mode line and, further down, the
        // express-company line.
        tvWaybillFreight.setText("运输方式："+express);
        // Fee extras are compared as exact strings with "0.00". A value of "0.00" hides the line,
        // but "0" or "0.0" would still show, for example as 邮费：0. Each fee extra must be non-null,
        // because equals is called on it directly.
        if (freight_fee.equals("0.00")){
            tvWaybillFreightFee.setVisibility(View.GONE);
        }else {
            tvWaybillFreightFee.setText("邮费："+freight_fee);
        }
        if (customsfee.equals("0.00")){
            tvWaybillCustomsfee.setVisibility(View.GONE);
        }else {
            tvWaybillCustomsfee.setText("报关费："+customsfee);
        }
        if (dabaofee.equals("0.00")){
            tvWaybillDabaofee.setVisibility(View.GONE);
        }else {
            tvWaybillDabaofee.setText("耗材费："+dabaofee);
        }
        if (wrapperfee.equals("0.00")){
            tvWaybillWrapperfee.setVisibility(View.GONE);
        }else {
            tvWaybillWrapperfee.setText("加固费："+wrapperfee);
        }
        if (insurance_fee.equals("0.00")){
            tvWaybillInsuranceFee.setVisibility(View.GONE);
        }else {
            tvWaybillInsuranceFee.setText("保险费："+insurance_fee);
        }
        if (zengzhifee.equals("0.00")){
            tvWaybillZengzhifee.setVisibility(View.GONE);
        }else {
            tvWaybillZengzhifee.setText("拍照费："+zengzhifee);
        }

        // Discount extras are compared with "0" rather than "0.00", so a value of "0.00" here
        // would still be shown, for example as 优惠劵：0.00.
        if (coupon_fee.equals("0")){
            tvWaybillCouponFee.setVisibility(View.GONE);
        }else {
            tvWaybillCouponFee.setText("优惠劵："+coupon_fee);
        }
        if (score_fee.equals("0")){
            tvWaybillScoreFee.setVisibility(View.GONE);
        }else {
            tvWaybillScoreFee.setText("积分抵扣："+score_fee);
        }
        if (couponcode_fee.equals("0")) {
            tvWaybillCouponcodeFee.setVisibility(View.GONE);
        }else {
            tvWaybillCouponcodeFee.setText("优惠码："+couponcode_fee);
        }

        tvWaybillExpressCp.setText("快递公司："+express);//快递公司
        tvWaybillExpressNb.setText("快递单号："+express_number);//国内运单编号
        tvWaybillSpnumber.setText("编号："+orderId);//运单编号
        tvWaybillDate.setText("日期："+orderDate);//运单日期
        tvWaybillAddress.setText("地址："+receiveAddress);//运单地址
        tvWaybillPostcode.setText("邮编："+mailCode);//邮编
        tvWaybillConsignee.setText("收货人："+receiver);//收货人
        // These values are joined to their labels exactly as passed in; a missing extra shows as
        // the text null after the label.
        tvWaybillPhone.setText("电话"+telePhone);//收货人电话
        //运单管理状态
        if (TextUtils.isEmpty(orderStatusC)){
            tvWaybillOrderStatus.setVisibility(View.GONE);
        }else {
            tvWaybillOrderStatus.setText(orderStatusC);
        }

        //物流状态
        if (TextUtils.isEmpty(express) && TextUtils.isEmpty(express_number)){
            btWaybillLogistics.setBackgroundResource(R.color.cpview);
            btWaybillLogistics.setEnabled(false);
        }else {
            btWaybillLogistics.setBackgroundResource(R.color.faintyellow);
            btWaybillLogistics.setEnabled(true);
            btWaybillLogistics.setTextColor(getResources().getColor(R.color.white));
        }

        // total is shown exactly as passed in after the freight label, with no formatting or
        // currency conversion.
        tvWaybillTotal.setText("运费￥："+total);

    }






    /**
     * back and tv_back both close this screen through finish.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.bt_waybill_logistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_waybill_logistics:
                //物流状态
                break;
        }
    }
}
