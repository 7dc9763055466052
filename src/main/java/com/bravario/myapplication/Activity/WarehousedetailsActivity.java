/*
 * Shows the details of one warehouse package that the launching intent passes in: order number,
 * storage time, weight, a sensitive-order flag and a grid of its goods. onCreate reads the goods
 * list from "goodslist1" and the package extras, then calls init to fill the header and intolist
 * to attach an adapter that draws one row per item. The order counts as sensitive when any item's
 * getIsSensitive() returns 1. Both the back icon and its label close the screen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Warehouse_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.view.MyGridView;

import java.util.List;

public class WarehousedetailsActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_whdls_order)
    TextView tvWhdlsOrder;
    @BindView(R.id.tv_whdls_time)
    TextView tvWhdlsTime;
    @BindView(R.id.tv_whdls_weight)
    TextView tvWhdlsWeight;
    @BindView(R.id.tv_whdls_sensitive)
    TextView tvWhdlsSensitive;
    @BindView(R.id.lv_whdls_listview)
    MyGridView lvWhdlsListview;

    /**
     * Comes from the intent and is null when the "goodslist1" extra is absent. init and the
     * adapter's count both allow for that.
     */
    private List<Warehouse_Resp.DataBean.ResultBean.GoodsListBean> serInfo;
    private String packageDate, packageType, packageNo;
    /**
     * Is 0 when the intent has no "PackageWeight" extra.
     */
    private double packageWeight;
    /**
     * Set true by init, and again by the adapter, once a sensitive item is seen. Nothing sets it
     * back to false.
     */
    private boolean isSensitive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehousedetails);
        // Must follow setContentView so the @BindView fields resolve before the lines below use
        // them.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        tvBack.setText("我的仓库");
        toptitle.setText("订单详情");
        AppManager.getAppManager().addActivity(this);
        Intent intent = getIntent();
        // The cast is unchecked. A Serializable that is not a List fails right here, while a List
        // of other element types fails only when its items are read.
        serInfo = (List<Warehouse_Resp.DataBean.ResultBean.GoodsListBean>) getIntent().getSerializableExtra("goodslist1");

        packageDate = intent.getStringExtra("PackageDate");
        packageType = intent.getStringExtra("PackageType");
        packageNo = intent.getStringExtra("PackageNo");
        packageWeight = intent.getDoubleExtra("PackageWeight", 0);
        // init runs before intolist, so the header's sensitive flag comes from the whole list
        // rather than from whichever rows have been drawn.
        init();
        intolist();
    }

    private void intolist() {
        // These fields hold the views of the row currently being bound and are overwritten on
        // every getView call.
        lvWhdlsListview.setAdapter(new BaseAdapter() {
            private ImageView ivOddetailsMap;
            private TextView tvOddetailsName;
            private TextView tvOddetailsColor;
            private TextView tvOddetailsNumber;
            private TextView tvOddetailsMoney;
            private TextView tvOddetailsSize;
            private TextView tvOddetailsRemark;

            @Override
            public int getCount() {
                // A null list yields zero rows, so getItem and getView are never reached.
                return serInfo == null ? 0 : serInfo.size();
            }

            @Override
            public Object getItem(int i) {
                return serInfo.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Passes the recycled view and the item layout to CommonViewHolder. The holder's
                // converView is the row returned at the end.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.item_od_details);

                ivOddetailsMap = commonViewHolder.getView(R.id.iv_oddetails_map, ImageView.class);
                tvOddetailsName = commonViewHolder.getView(R.id.tv_oddetails_name, TextView.class);

                tvOddetailsSize = commonViewHolder.getView(R.id.tv_oddetails_size, TextView.class);
                tvOddetailsColor = commonViewHolder.getView(R.id.tv_oddetails_color, TextView.class);
                tvOddetailsNumber = commonViewHolder.getView(R.id.tv_oddetails_number, TextView.class);
                tvOddetailsMoney = commonViewHolder.getView(R.id.tv_oddetails_money, TextView.class);
                tvOddetailsRemark = commonViewHolder.getView(R.id.tv_oddetails_remark, TextView.class);

                // 商品图片
                Glide.with(WarehousedetailsActivity.this)
                        .load(serInfo.get(i).getGoodsImage())
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60)
                        .into(ivOddetailsMap);
                // 商品标题
                tvOddetailsName.setText(serInfo.get(i).getName());
                // Rows are recycled, so both branches set visibility. Otherwise a view hidden for
                // one item could stay hidden for a later item that has a value.
                if (TextUtils.isEmpty(serInfo.get(i).getBuySize())) {
                    tvOddetailsSize.setVisibility(View.GONE);
                } else {
                    tvOddetailsSize.setVisibility(View.VISIBLE);
                    tvOddetailsSize.setText("尺码：" + serInfo.get(i).getBuySize());
                }
                if (TextUtils.isEmpty(serInfo.get(i).getBuyColor())) {
                    tvOddetailsColor.setVisibility(View.GONE);
                } else {
                    tvOddetailsColor.setVisibility(View.VISIBLE);
                    tvOddetailsColor.setText("颜色：" + serInfo.get(i).getBuyColor());
                }
                // Any value other than 0 or 1 leaves the remark text as it already was.
                if (serInfo.get(i).getIsSensitive() == 0) {
                    tvOddetailsRemark.setText("敏感品：否");
                } else if (serInfo.get(i).getIsSensitive() == 1) {
                    tvOddetailsRemark.setText("敏感品：是");
                    // The header text is set only in init, so this assignment does not change what
                    // the header shows.
                    isSensitive = true;
                }

                // 数量
                if (TextUtils.isEmpty(serInfo.get(i).getBuyQuantity())) {
                    tvOddetailsNumber.setVisibility(View.GONE);
                } else {
                    tvOddetailsNumber.setVisibility(View.VISIBLE);
                    // Example: a quantity of "2" shows as "x2".
                    tvOddetailsNumber.setText("x" + serInfo.get(i).getBuyQuantity());
                }

                // 商品金额
                tvOddetailsMoney.setText("￥" + serInfo.get(i).getRealPrice());

                return commonViewHolder.converView;
            }
        });
    }

    private void init() {
        tvWhdlsOrder.setText("订单编号：" + packageNo);
        tvWhdlsTime.setText("入库时间：" + packageDate);
        // The weight is a double, so 500 shows as "物品重量：500.0g".
        tvWhdlsWeight.setText("物品重量：" + packageWeight + "g");
        // 任一商品为敏感品时，整个订单为敏感订单
        if (serInfo != null) {
            for (Warehouse_Resp.DataBean.ResultBean.GoodsListBean goods : serInfo) {
                // Null entries are skipped. Example: items flagged 0, 1, 0 set isSensitive to
                // true, and the header reads "是".
                if (goods != null && goods.getIsSensitive() == 1) {
                    isSensitive = true;
                }
            }
        }
        if (!isSensitive) {
            tvWhdlsSensitive.setText("敏感订单：否");
        } else {
            tvWhdlsSensitive.setText("敏感订单：是");
        }
    }

    /**
     * The back icon and its label share one case, and either closes the screen.
     */
    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;

        }
    }
}
