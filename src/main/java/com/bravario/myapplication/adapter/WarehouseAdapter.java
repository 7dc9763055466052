/*
 * Binds a flat list of warehouse orders in which each row is one order, shown through its first
 * product. The row shows that product's order number, picture and check state, plus a weight
 * summed over every product of the order. Checking a row stores the state on the first product and
 * reports the row position to the MineWarehouseActivity given through setCheckInterface. Each
 * order must hold at least one product, since binding always reads the first one.
 */
package com.bravario.myapplication.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.MineWarehouseActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_OdHotboomnew_Resp;
import com.bravario.myapplication.utils.ConvertUtil;

import java.util.List;

public class WarehouseAdapter extends BaseAdapter {
    /**
     * Receives checkChild(position, checked) when a row's box is clicked, so it must be set before
     * any box is clicked.
     */
    private MineWarehouseActivity checkInterface;
    private MineWarehouseActivity modifyCountInterface;
    private MineWarehouseActivity mListener;
    private Context context;
    private List<Alter_OdHotboomnew_Resp.ResultBean> result;

    private ListView listView;

    private int flag = 0;


    public MineWarehouseActivity getmListener() {
        return mListener;
    }

    public void setmListener(MineWarehouseActivity mListener) {
        this.mListener = mListener;
    }
    /**
     * Keeps the list reference given, so changes the owner makes to it appear on the next rebind.
     */
    public WarehouseAdapter(List<Alter_OdHotboomnew_Resp.ResultBean> result, Context context) {
        this.result = result;
        this.context = context;
    }

    public void setCheckInterface(MineWarehouseActivity checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(MineWarehouseActivity modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the whole order bean, not its first product.
        return result.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, matching hasStableIds returning false.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ChildViewHolder holder = null;
        // A fresh row is inflated once and its views are cached in the tag; recycled rows take the
        // holder back from the tag.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_warehouse, null);
            holder.tv_house_order = (TextView) convertView.findViewById(R.id.tv_house_order);
            holder.house_check_box = (CheckBox) convertView.findViewById(R.id.house_check_box);
            holder.iv_house_pic = (ImageView) convertView.findViewById(R.id.iv_house_pic);
            holder.rl_house_details = (RelativeLayout) convertView.findViewById(R.id.rl_house_details);
            holder.tv_house_intro = (TextView) convertView.findViewById(R.id.tv_house_intro);
            holder.tv_house_color = (TextView) convertView.findViewById(R.id.tv_house_color);
            holder.tv_house_remark = (TextView) convertView.findViewById(R.id.tv_house_remark);
            holder.tv_house_number = (TextView) convertView.findViewById(R.id.tv_house_number);
            holder.tv_house_size = (TextView) convertView.findViewById(R.id.tv_house_size);
            holder.tv_house_weight = (TextView) convertView.findViewById(R.id.tv_house_weight);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        if (result != null) {
            // Every displayed field, and the check state, comes from the order's first product.
            final Alter_OdHotboomnew_Resp.ResultBean.ProductsBean goodsInfo = result.get(position).getProducts().get(0);
            holder.tv_house_order.setText("订单编号：" + result.get(position).getProducts().get(0).getOrder_id());

            // The first product's weight decides the path: if it is empty the row shows 0g
            // whatever the other products weigh; otherwise all weights are summed with 0.00 as the
            // fallback given to ConvertUtil, so "100" and "50.5" show 150.5g and a first weight ""
            // with a second "200" shows 0g.
            if (TextUtils.isEmpty(goodsInfo.getWeight())) {
                holder.tv_house_weight.setText("重量：" + "0g");
            } else {
                // 累加该订单下所有商品的重量
                List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> products = result.get(position).getProducts();
                double a = 0.0;
                for (int i = 0; i < products.size(); i++) {
                    a = a + ConvertUtil.convertToDouble(products.get(i).getWeight(), 0.00D);
                }
                // The sum is concatenated as a double, so a whole number still shows a decimal,
                // for example 100.0g.
                holder.tv_house_weight.setText("重量：" + a + "g");
            }


            Glide.with(context)
                    .load(goodsInfo.getPic_url())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(holder.iv_house_pic);


            Spannable span = new SpannableString("￥" + goodsInfo.getPrice());
            span.setSpan(new StrikethroughSpan(), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The check state lives on the first product only, so toggling a row never changes the
            // order's other products.
            holder.house_check_box.setChecked(goodsInfo.isChoosed());
            // Final copy so the click listener can reach this row's check box; each bind installs
            // a listener bound to this row's product and position.
            final ChildViewHolder finalHolder = holder;
            holder.house_check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsInfo.setChoosed(((CheckBox) v).isChecked());
                    finalHolder.house_check_box.setChecked(((CheckBox) v).isChecked());
                    // Reports the row position and new state; updating totals or a select-all box
                    // is left to the activity.
                    checkInterface.checkChild(position, ((CheckBox) v).isChecked());// 暴露子选接口
                }
            });



        }
        return convertView;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 二级列表数据
     */
    private class ChildViewHolder {

        CheckBox house_check_box;
        TextView tv_product_desc;
        TextView tv_goods_delete;

        TextView tv_house_order;
        TextView tv_house_weight;
        ImageView iv_house_pic;
        TextView tv_house_intro;
        TextView tv_house_color;
        TextView tv_house_size;
        TextView tv_house_remark;
        RelativeLayout rl_house_details;
        TextView tv_house_number;


        View frontView;


    }
    /**
     * 修改编辑状态
     */
    public interface GroupEdtorListener {
        void groupEdit(int groupPosition);
    }
    /**
     * 单选接口
     */
    public interface CheckInterface {
        /**
         * 子选框状态改变时触发的事件
         *
         * @param position  元素位置
         * @param isChecked 子元素选中与否
         */
        void checkChild(int position, boolean isChecked);
    }

    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删除子item
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         */
        void childDelete(int groupPosition, int childPosition);
    }

}
