/*
 * Feeds an ExpandableListView with one group row per StoreInfo, whose name is shown as the order
 * number, and child rows of goods looked up in the children map by that same getName() key.
 * Counts, lookups and row views all go through this key, so the map needs a list for every group
 * name. Rows are inflated once and then reused through view holders kept in each view's tag. Ids
 * are positional, and child rows report as not selectable.
 */
package com.bravario.myapplication.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.WayDetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.MeWaybill_Resp;
import com.bravario.myapplication.bean.StoreInfo;

import java.util.List;
import java.util.Map;

/**
 *    按订单分组展示运单商品的适配器
 */
public class WaybillAdapter extends BaseExpandableListAdapter {

    private int flag = 0;

    //定义组和组中元素
    private List<StoreInfo> groups;
    /**
     * Goods lists keyed by the StoreInfo name of their group, so group "A1" owns
     * children.get("A1").
     */
    private Map<String, List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean.GoodsListBean>> children;

    private Context context;
    private GroupEdtorListener mListener;
    private ListView listView;

    /**
     * Callback that receives the position of the group to edit.
     */
    public interface GroupEdtorListener {
        public void groupEdit(int groupPosition);

    }



    public void setmListener(WayDetailsActivity mListener) {
    }

    /**
     * Keeps the given list and map objects themselves, so later changes the caller makes to them
     * are what the adapter reads; both are also logged at error level under tag "321".
     */
    public WaybillAdapter(List<StoreInfo> entities, Map<String, List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean.GoodsListBean>> children1, Context context, ExpandableListView listView) {
        this.groups = entities;
        this.children = children1;
        this.context = context;
        this.listView = listView;
        Log.e("321","---------------   333  "+entities);
        Log.e("321","---------------   444  "+children1);
    }
    @Override
    public int getGroupCount() {
        // A null group list yields zero groups, so the list view shows nothing rather than reading
        // a missing list.
        return groups == null ? 0 : groups.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is found by name, not position; with groups ["A1"] and a map holding a
        // 3-item list under "A1", group 0 has 3 children, and a name with no entry in the map
        // cannot be counted.
        String storeId = groups.get(groupPosition).getName();
        return children == null ? 0 : children.get(storeId).size();
    }


    @Override
    public Object getGroup(int groupPosition) {

        return groups.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Uses the same name-based lookup as getChildrenCount, so both must agree on the key for a
        // child position to be in range.
        return children.get(groups.get(groupPosition).getName()).get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {

        // Group ids are just positions, which change when the list changes; this matches
        // hasStableIds returning false.
        return groupPosition;
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Child ids repeat across groups, since each group's first child has id 0.
        return childPosition;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // On first use the row is inflated and its subviews are looked up once into a holder;
        // recycled rows take the holder back from the tag, skipping findViewById.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_odwaybill_head, null);

            holder.tv_waybill_order = (TextView) convertView.findViewById(R.id.tv_waybill_order);
            holder.tv_waybill_state = (TextView) convertView.findViewById(R.id.tv_waybill_state);

            convertView.setTag(holder);

        } else {

            holder = (GroupViewHolder) convertView.getTag();
        }
        final StoreInfo mgroup = (StoreInfo) getGroup(groupPosition);

        // The null branch clears the text, so a reused row does not keep the previous group's
        // order number.
        if (mgroup != null) {

            holder.tv_waybill_order.setText("订单编号：" + mgroup.getName());
        } else {
            holder.tv_waybill_order.setText("");
        }


        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Same inflate-once, reuse-by-tag path as group rows, using the goods row layout.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(context,R.layout.item_odwaybill_ds, null);

            holder.tv_odway_money = (TextView) convertView.findViewById(R.id.tv_odway_money);
            holder.iv_odway_map = (ImageView) convertView.findViewById(R.id.iv_odway_map);
            holder.tv_odway_name = (TextView) convertView.findViewById(R.id.tv_odway_name);
            holder.tv_odway_color = (TextView) convertView.findViewById(R.id.tv_odway_color);
            holder.tv_odway_number = (TextView) convertView.findViewById(R.id.tv_odway_number);
            holder.tv_odway_remark = (TextView) convertView.findViewById(R.id.tv_odway_remark);
            holder.tv_odway_size = (TextView) convertView.findViewById(R.id.tv_odway_size);
            holder.tv_odway_weight = (TextView) convertView.findViewById(R.id.tv_odway_weight);

            holder.frontView = (View) convertView.findViewById(R.id.rl_odway_front);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final MeWaybill_Resp.DataBean.ResultBean.OrdersListBean.GoodsListBean mProduct = (MeWaybill_Resp.DataBean.ResultBean.OrdersListBean.GoodsListBean) getChild(groupPosition, childPosition);

        if (mProduct != null) {


            // Price is prefixed with the yuan sign and shown as the real price of the goods.
            holder.tv_odway_money.setText("￥" + mProduct.getRealPrice());

            // The default60 drawable shows while the image loads and also if loading fails.
            Glide.with(context).load(mProduct.getGoodsImage()).placeholder(R.drawable.default60).error(R.drawable.default60).into(holder.iv_odway_map);

            holder.tv_odway_weight.setText("重量：" + mProduct.getWeight() + "克(g)");

            SpannableString spanString = new SpannableString("￥" + String.valueOf(mProduct.getDiscountPrice()));

            StrikethroughSpan span = new StrikethroughSpan();
            spanString.setSpan(span, 0, String.valueOf(mProduct.getDiscountPrice()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tv_odway_number.setText("x" + mProduct.getBuyQuantity());

            // Empty or null colour hides the line; setting VISIBLE again in the other branch is
            // needed because a recycled row may have been hidden for an earlier item.
            if (TextUtils.isEmpty(mProduct.getBuyColor())) {
                holder.tv_odway_color.setVisibility(View.GONE);
            } else {
                holder.tv_odway_color.setVisibility(View.VISIBLE);
                holder.tv_odway_color.setText("颜色：" + mProduct.getBuyColor());
            }



            // Size follows the same hide-or-show rule as colour, for the same recycling reason.
            if (TextUtils.isEmpty(mProduct.getBuySize())) {
                holder.tv_odway_size.setVisibility(View.GONE);
            } else {
                holder.tv_odway_size.setVisibility(View.VISIBLE);
                holder.tv_odway_size.setText("尺寸：" + mProduct.getBuySize());
            }

            // Remark follows the same hide-or-show rule, so only items with a remark show that
            // line.
            if (TextUtils.isEmpty(mProduct.getRemark())) {
                holder.tv_odway_remark.setVisibility(View.GONE);
            } else {
                holder.tv_odway_remark.setVisibility(View.VISIBLE);
                holder.tv_odway_remark.setText("备注：" + mProduct.getRemark());
            }

        }

        return convertView;

    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are reported as not selectable, so they do not act as selectable list items.
        return false;
    }


    /**
     * Holds the subviews of a group row so rebinding skips lookups.
     */
    private class GroupViewHolder {
        TextView tv_waybill_order;
        TextView tv_waybill_state;

    }

    /**
     * Holds the subviews of a goods row, filled once when the row is inflated.
     */
    private class ChildViewHolder {
        TextView tv_odway_money, tv_odway_name, tv_odway_color, tv_odway_number, tv_odway_remark,tv_odway_size,tv_odway_weight;
        ImageView iv_odway_map;
        public View frontView;
    }

    /**
     * Callbacks carrying a group or child position with its new checked state.
     */
    public interface CheckInterface {

        void checkGroup(int groupPosition, boolean isChecked);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * Callbacks for raising or lowering a child's count, passing the view that shows the count,
     * and for deleting a child by position.
     */
    public interface ModifyCountInterface {
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void childDelete(int groupPosition, int childPosition);

    }

}
