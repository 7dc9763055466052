/*
 * Shows one order's details. The header values come from string extras on the launching Intent,
 * and the goods list comes from a serializable extra. onCreate reads all extras into fields first.
 * init() then writes the header values into the bound text views and decides which views to hide
 * or enable. intolist() fills the grid with one row per goods item through an anonymous adapter,
 * and taps on either back control close the screen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.OdHotboom_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.view.MyGridView;

import java.util.List;

public class OdDetailsActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_oddetails_state)
    TextView tvOddetailsState;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.lv_od_details)
    MyGridView lvOdDetails;
    @BindView(R.id.bt_oddetails_logistics)
    Button btOddetailsLogistics;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_odmessage)
    TextView tvOdmessage;
    @BindView(R.id.tv_oddetails_order)
    TextView tvOddetailsOrder;
    @BindView(R.id.tv_oddetails_orderStatus)
    TextView tvOddetailsOrderStatus;
    @BindView(R.id.tv_oddetails_express_cp)
    TextView tvOddetailsExpressCp;
    @BindView(R.id.tv_oddetails_express_nb)
    TextView tvOddetailsExpressNb;
    @BindView(R.id.tv_oddetails_freight)
    TextView tvOddetailsFreight;
    @BindView(R.id.tv_oddetails_total)
    TextView tvOddetailsTotal;
    @BindView(R.id.tv_oddetails_date)
    TextView tvOddetailsDate;
    @BindView(R.id.tv_oddetails_fillout)
    TextView tvOddetailsFillout;
    @BindView(R.id.tv_oddetails_address)
    TextView tvOddetailsAddress;
    @BindView(R.id.tv_oddetails_postcode)
    TextView tvOddetailsPostcode;
    @BindView(R.id.tv_oddetails_consignee)
    TextView tvOddetailsConsignee;
    @BindView(R.id.tv_oddetails_phone)
    TextView tvOddetailsPhone;
    @BindView(R.id.tv_oddetails_spnumber)
    TextView tvOddetailsSpnumber;
    @BindView(R.id.tv_oddetails_store)
    TextView tvOddetailsStore;
    /**
     * These values are read once in onCreate and then shown by init(). Any missing extra stays
     * null and, being concatenated after its label, appears as the text "null"; only storeName and
     * orderStatusC are checked for empty first.
     */
    private String storeName;
    private String total;
    private String express;
    private String express_number;
    private String yunfei;
    private String orderId;
    private String orderDate;
    private String receiveAddress;
    private String mailCode;
    private String receiver;
    private String telePhone;
    private String orderStatusC;
    /**
     * The adapter reads this list directly for its row count and for every row's data.
     */
    private List<OdHotboom_Resp.DataBean.ResultBean.GoodsListBean> serInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_od_details);
        ButterKnife.bind(this);
        // hide() is called on the result directly, so the theme must provide an action bar.
        getSupportActionBar().hide();

        AppManager.getAppManager().addActivity(this);


        /*标题*/
        toptitle.setText("订单详情");

        Intent intent = getIntent();
        storeName = intent.getStringExtra("storeName");
        // The extra under "serinfo" must hold a List of GoodsListBean and must be present, since
        // the next line calls size() on it right away.
        serInfo = (List<OdHotboom_Resp.DataBean.ResultBean.GoodsListBean>) getIntent().getSerializableExtra("serinfo");
        Log.e("123", "-------------   " + serInfo.size());
        total = intent.getStringExtra("total");
        express = intent.getStringExtra("express");
        express_number = intent.getStringExtra("express_number");
        yunfei = intent.getStringExtra("yunfei");
        orderId = intent.getStringExtra("orderId");
        orderDate = intent.getStringExtra("orderDate");
        receiveAddress = intent.getStringExtra("receiveAddress");
        mailCode = intent.getStringExtra("mailCode");
        receiver = intent.getStringExtra("receiver");
        telePhone = intent.getStringExtra("telePhone");
        orderStatusC = intent.getStringExtra("orderStatusC");

        // init() must come after all the extras are read because it displays every header field;
        // intolist() needs only serInfo.
        init();
        intolist();

    }

    private void intolist() {
        lvOdDetails.setAdapter(new BaseAdapter() {

            // These row view fields are reassigned on each getView call and only ever point at the
            // row being built, so they carry nothing between rows.
            private ImageView ivOddetailsMap;
            private TextView tvOddetailsName;
            private TextView tvOddetailsSize;
            private TextView tvOddetailsColor;
            private TextView tvOddetailsNumber;
            private TextView tvOddetailsMoney;
            private TextView tvOddetailsRemark;

            @Override
            public int getCount() {
                // A null list gives an empty grid.
                return serInfo == null ? 0 : serInfo.size();
            }

            @Override
            public Object getItem(int position) {
                return serInfo.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The item id is just the position; no goods identifier is used.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is built from the item_od_details layout through CommonViewHolder, and
                // its converView is what goes back to the grid.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_od_details);
                ivOddetailsMap = commonViewHolder.getView(R.id.iv_oddetails_map, ImageView.class);
                tvOddetailsName = commonViewHolder.getView(R.id.tv_oddetails_name, TextView.class);
                tvOddetailsSize = commonViewHolder.getView(R.id.tv_oddetails_size, TextView.class);
                tvOddetailsColor = commonViewHolder.getView(R.id.tv_oddetails_color, TextView.class);
                tvOddetailsNumber = commonViewHolder.getView(R.id.tv_oddetails_number, TextView.class);
                tvOddetailsMoney = commonViewHolder.getView(R.id.tv_oddetails_money, TextView.class);
                tvOddetailsRemark = commonViewHolder.getView(R.id.tv_oddetails_remark, TextView.class);

                // The same default60 drawable is shown while the goods image loads and when
                // loading fails.
                Glide.with(OdDetailsActivity.this)
                        .load(serInfo.get(position).getGoodsImage())
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60)
                        .into(ivOddetailsMap);
                tvOddetailsName.setText(serInfo.get(position).getName());
                // Size, colour, remark and quantity are each hidden when empty and shown with a
                // label otherwise. Visibility is set in both branches because a row passed back in
                // as convertView may still hold the previous item's state.
                if (TextUtils.isEmpty(serInfo.get(position).getBuySize())) {
                    tvOddetailsSize.setVisibility(View.GONE);
                } else {
                    tvOddetailsSize.setVisibility(View.VISIBLE);
                    tvOddetailsSize.setText("尺码：" + serInfo.get(position).getBuySize());
                }
                if (TextUtils.isEmpty(serInfo.get(position).getBuyColor())) {
                    tvOddetailsColor.setVisibility(View.GONE);
                } else {
                    tvOddetailsColor.setVisibility(View.VISIBLE);
                    tvOddetailsColor.setText("颜色：" + serInfo.get(position).getBuyColor());
                }
                if (TextUtils.isEmpty(serInfo.get(position).getRemark())) {
                    tvOddetailsRemark.setVisibility(View.GONE);

                } else {
                    tvOddetailsRemark.setVisibility(View.VISIBLE);
                    tvOddetailsRemark.setText("备注：" + serInfo.get(position).getRemark());

                }
                if (TextUtils.isEmpty(serInfo.get(position).getBuyQuantity())) {
                    tvOddetailsNumber.setVisibility(View.GONE);
                } else {
                    tvOddetailsNumber.setVisibility(View.VISIBLE);
                    // A quantity of "3" is shown as "x3".
                    tvOddetailsNumber.setText("x" + serInfo.get(position).getBuyQuantity());
                }
                // The price line has no empty check and is always shown with the currency sign.
                tvOddetailsMoney.setText("￥" + serInfo.get(position).getRealPrice());
                return commonViewHolder.converView;
            }
        });
    }

    private void init() {

        // With no store name, the header gets a fixed label and the store line is hidden.
        // Otherwise the name fills both the header and the store line, which keeps its layout
        // visibility.
        if (TextUtils.isEmpty(storeName)) {
            tvOddetailsOrder.setText("包裹信息");
            tvOddetailsStore.setVisibility(View.GONE);
        } else {
            tvOddetailsOrder.setText(storeName);
            tvOddetailsStore.setText("店铺：" + storeName);
        }

        tvOddetailsExpressCp.setText("快递公司：" + express);
        tvOddetailsExpressNb.setText("快递单号：" + express_number);
        tvOddetailsFreight.setText("运费：" + yunfei);
        tvOddetailsSpnumber.setText("编号：" + orderId);
        tvOddetailsDate.setText("日期：" + orderDate);
        tvOddetailsAddress.setText("地址：" + receiveAddress);
        tvOddetailsPostcode.setText("邮编：" + mailCode);
        tvOddetailsConsignee.setText("收货人：" + receiver);
        tvOddetailsPhone.setText("电话：" + telePhone);

        // The status line is hidden when no status was passed; otherwise it shows the raw status
        // text unchanged.
        if (TextUtils.isEmpty(orderStatusC)) {
            tvOddetailsOrderStatus.setVisibility(View.GONE);

        } else {
            tvOddetailsOrderStatus.setText(orderStatusC);
        }

        // The logistics button is greyed out and disabled only when both the courier and the
        // tracking number are empty. For example, express "A" with an empty number still enables
        // it, with the faintyellow background and white text.
        if (TextUtils.isEmpty(express) && TextUtils.isEmpty(express_number)) {
            btOddetailsLogistics.setBackgroundResource(R.color.cpview);
            btOddetailsLogistics.setEnabled(false);

        } else {
            btOddetailsLogistics.setBackgroundResource(R.color.faintyellow);
            btOddetailsLogistics.setEnabled(true);
            btOddetailsLogistics.setTextColor(getResources().getColor(R.color.white));

        }



        // total is shown exactly as passed; no sum is worked out here.
        tvOddetailsTotal.setText("总计：" + total);
    }



    @OnClick({R.id.tv_back, R.id.back,R.id.bt_oddetails_logistics})
    public void onViewClicked(View view) {
        // Both back controls finish the screen; any other id falls out of the switch.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
