/*
 * Shows a read-only list of orders received as the intent extra "listisproduct". Each order row
 * shows a type label and icon, the first product's order id, the product count and a summed price.
 * Each row also holds a nested list of that order's products, with a picture, title, option,
 * carrier name and quantity. The outer adapter builds one GridAdapter per row from that order's
 * own products. Both the back image and the back text close the screen.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.view.MyListview;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AlterTrasportProductActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.listview_travel_list)
    ListView listviewTravelList;
    private BaseAdapter mAdapter;
    /**
     * Null when the extra is absent; getCount then reports 0, so the list stays empty instead of
     * failing.
     */
    private List<Alter_OrderList_Resp.ResultBean> listisproduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_trasport_product);
        // Must come after setContentView, because binding looks up the annotated ids in the
        // inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        tvBack.setText("返回");
        toptitle.setText("订单信息");
        // Unchecked cast, so the caller must put a Serializable List of ResultBean under this key.
        listisproduct = (List<Alter_OrderList_Resp.ResultBean>) getIntent().getSerializableExtra("listisproduct");
        initList();
    }
    /*列表初始化*/
    private void initList() {
        mAdapter = new baseadapter();
        listviewTravelList.setAdapter(mAdapter);
    }
    /**
     * One row per order. The row views and the label and total are fields that every getView call
     * overwrites, so they only describe the row currently being built.
     */
    private class baseadapter extends BaseAdapter {
        private LinearLayout rlodhbbase;
        private TextView tvodhbnumber;
        private TextView tvodhbstate;
        private MyListview gvnewodcolour;
        private TextView tvodhbimmediate;
        private Button btodhbimmediate;
        private Button btodhbcancel;
        private ImageView ivodhbmall;
        private String productName;
        private Double dtotal;

        @Override
        public int getCount() {
            return listisproduct == null ? 0 : listisproduct.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the order object.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.item_newodhotboom);
            rlodhbbase = holder.getView(R.id.rl_odhb_base, LinearLayout.class);
            tvodhbnumber = holder.getView(R.id.tv_odhb_odnumber, TextView.class);
            tvodhbstate = holder.getView(R.id.tv_odhb_state, TextView.class);
            gvnewodcolour = holder.getView(R.id.gv_newod_colour, MyListview.class);
            tvodhbimmediate = holder.getView(R.id.tv_odhb_immediate, TextView.class);
            btodhbimmediate = holder.getView(R.id.bt_odhb_immediate, Button.class);
            btodhbcancel = holder.getView(R.id.bt_odhb_cancel, Button.class);
            ivodhbmall = holder.getView(R.id.iv_odhb_mall, ImageView.class);
            // Hides the rl_odhb_base container in every row whatever the order contains.
            rlodhbbase.setVisibility(View.GONE);
            // Type "1", "2" or "3" picks the label and icon. Any other value gives an empty label
            // and clears the background with resource 0. A null type throws NullPointerException,
            // because the switch is on a String.
            switch (listisproduct.get(i).getType()) {
                case "1":
                    productName = "代购";
                    ivodhbmall.setBackgroundResource(R.drawable.od_replace);
                    break;
                case "2":
                    productName = "自助购";
                    ivodhbmall.setBackgroundResource(R.drawable.od_turn);
                    break;
                case "3":
                    productName = " 代寄";
                    ivodhbmall.setBackgroundResource(R.drawable.od_turn);
                    break;
                default:
                    productName = "";
                    ivodhbmall.setBackgroundResource(0);
                    break;
            }
            tvodhbstate.setVisibility(View.GONE);
            //总价格
            List<String> pid = new ArrayList<>();
            // Sums the product totals as doubles. For example, "12.5" and "7.5" give 20.0, shown
            // to two places as "合计：￥20.00".
            for (int m = 0; m < listisproduct.get(i).getProducts().size(); m++) {
                // Passes 0.0 as the fallback value for a total that cannot be converted.
                Double price = ConvertUtil.convertToDouble(listisproduct.get(i).getProducts().get(m).getTotal(), 0.0);
                // The first product assigns dtotal and later products add to it, so the value left
                // over from the previous row is replaced rather than added to.
                if (m > 0) {
                    dtotal = dtotal + price;
                } else {
                    dtotal = price;
                }
            }
            // Needs at least one product per order, and only the first product's order id is
            // shown.
            pid.add(listisproduct.get(i).getProducts().get(0).getOrder_id());
            // pid is a List, so its toString wraps the id in brackets; for example id 123 displays
            // as "订单号:[123]".
            tvodhbnumber.setText(productName + " 订单号:" + pid);
            tvodhbimmediate.setText("共" + listisproduct.get(i).getProducts().size() + "件商品 合计：￥" + String.format("%.2f", dtotal));
            List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts = listisproduct.get(i).getProducts();
            // Gives each row a fresh adapter over its own product list, so nested rows never mix
            // products from different orders.
            gvnewodcolour.setAdapter(new GridAdapter(listProducts));
            return holder.converView;
        }
    }

    /*代购属性展示页面的适配器*/
    private class GridAdapter extends BaseAdapter {
        private List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts;
        private DecimalFormat df;

        public GridAdapter(List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts) {
            this.listProducts = listProducts;
        }

        @Override
        public int getCount() {
            return listProducts == null ? 0 : listProducts.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            AlterTrasportProductActivity.GridHolder holder = null;
            // Inflates and looks up the child views only when there is no recycled view; a
            // recycled view brings its GridHolder back through its tag.
            if (view == null) {
                // Inflating with a null parent means the item root's layout_ attributes are not
                // applied.
                view = getLayoutInflater().inflate(R.layout.item_newodhotboom_ds, null);
                holder = new AlterTrasportProductActivity.GridHolder();
                holder.pic = (ImageView) view.findViewById(R.id.iv_odhb_map);
                holder.intro = (TextView) view.findViewById(R.id.tv_odhb_name);
                holder.size = (TextView) view.findViewById(R.id.tv_odhb_size);
                holder.price = (TextView) view.findViewById(R.id.tv_odhb_price);
                holder.number = (TextView) view.findViewById(R.id.tv_odhb_cdnumber);

                view.setTag(holder);
            } else {
                holder = (AlterTrasportProductActivity.GridHolder) view.getTag();
            }
            // Glide shows default60 both while the image loads and when loading fails.
            Glide.with(AlterTrasportProductActivity.this).load(listProducts.get(i).getPic_url()).placeholder(R.drawable.default60).error(R.drawable.default60).into(holder.pic);
            holder.intro.setText(listProducts.get(i).getTitle());
            holder.size.setText(listProducts.get(i).getOption());
            df = new DecimalFormat("######0.00");
            // TextUtils.isEmpty treats null and "" alike, so either one shows the prompt to choose
            // a carrier.
            if (TextUtils.isEmpty(listProducts.get(i).getTransportname())) {
                holder.price.setText("请选择物流");
            } else {
                holder.price.setText(listProducts.get(i).getTransportname());
            }
            // The colour is applied in both branches, so the prompt and a real carrier name look
            // the same.
            holder.price.setTextColor(ContextCompat.getColor(AlterTrasportProductActivity.this, R.color.login_bt));
            holder.number.setText("x" + listProducts.get(i).getQuantity());
            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return view;
        }
    }

    /**
     * Caches the five child views of one product row so that recycled rows skip findViewById.
     */
    class GridHolder {
        public ImageView pic;
        public TextView intro;
        public TextView size;
        public TextView price;
        public TextView number;
    }



    /**
     * The binding class routes both ids to this method, and each one simply closes the activity.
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
