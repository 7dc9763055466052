/*
 * Shows a shopping cart as a two-level list in an expandable list view. Each group is a StoreInfo,
 * and its items are the Alter_Cartlist_Resp.ResultBean entries stored in the children map under
 * that group's name. Group rows show the store name and a source icon chosen from the first item's
 * mall value. Item rows show title, price, picture, option text and quantity, plus the post fee
 * under the last item of a group only. The delete icon on an item opens a confirm dialog, then
 * posts a removal request with the customer id and token read at construction; on success it hands
 * the bound positions to the registered ModifyCountInterface.
 */
package com.bravario.myapplication.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_Cartlist_Resp;
import com.bravario.myapplication.bean.StoreInfo;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class InventorytAdapter extends BaseExpandableListAdapter {
    private int flag = 0;
    private List<StoreInfo> groups;//组元素数据列表
    /**
     * Keyed by group name: getChild and getChildrenCount look up groups.get(i).getName(), so every
     * group's name needs an entry here. Two groups with the same name share one item list.
     */
    private Map<String, List<Alter_Cartlist_Resp.ResultBean>> children;//子元素数据列表
    private Context context;
    private ListView listView;
    private DecimalFormat df;
    /**
     * Kept as a field, so getGroupView overwrites it on every bind; it only ever holds the holder
     * of the group row bound last.
     */
    private GroupViewHolder gholder;
    /**
     * customerid and token are read once from SPUtil in the constructor and sent with every
     * removal request; nothing in the adapter reassigns them afterwards.
     */
    private String customerid;
    private String token;
    /**
     * One spinner is reused by every delete: it is shown when a removal is confirmed and dismissed
     * in both onError and onResponse.
     */
    private KProgressHUD kProgressHUD;


    public GroupEdtorListener getmListener() {
        return mListener;
    }

    public void setmListener(GroupEdtorListener mListener) {
        this.mListener = mListener;
    }

    private GroupEdtorListener mListener;//代理对象接口


    public InventorytAdapter(List<StoreInfo> groups,
                             Map<String, List<Alter_Cartlist_Resp.ResultBean>> children,
                             Context context, ListView listView) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        this.listView = listView;
        customerid = SPUtil.getString(context, "customerid");
        token = SPUtil.getString(context, "token");
        // Built once here, so each delete reuses the same configured HUD. It is cancellable, so
        // the user can close it while the request runs, but nothing links that to the request,
        // which keeps going.
        kProgressHUD = new KProgressHUD(context);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...").setCancellable(true)
                .setAnimationSpeed(2).setDimAmount(0.5f);

        Log.e("JC", children + "    adapter     123123");
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions (see getGroupId and getChildId), so they shift when an item is
        // removed; returning false tells the list not to rely on them across data changes.
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the group's name to its list, then indexes that list; for example group 1 named
        // "A" with child 2 returns children.get("A").get(2).
        return children.get(groups.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String key = groups.get(groupPosition).getName();
        int size = 0;
        // Only a null map is treated as empty; otherwise the map must hold a list under key.
        if (children == null) {
            size = 0;
        } else {
            size = children.get(key).size();
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        int size = 0;
        // A null group list counts as zero groups, so the list shows nothing.
        if (groups == null) {
            size = 0;
        } else {
            size = groups.size();
        }
        return size;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Views are inflated and looked up only for a new row; a recycled row carries its holder
        // in its tag, which skips findViewById on rebinds.
        if (convertView == null) {
            gholder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_inventory_group, null);
            gholder.tv_group_name = (TextView) convertView
                    .findViewById(R.id.tv_source_name);
            gholder.iv_source_img = (ImageView) convertView
                    .findViewById(R.id.iv_source_img);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupViewHolder) convertView.getTag();
        }
        StoreInfo store = (StoreInfo) getGroup(groupPosition);
        if (store != null) {
            gholder.tv_group_name.setText(store.getName());
            // The source icon follows the first item's mall value: one value picks one shop
            // drawable, a second value another, and anything else the generic shop drawable.
            // default60 shows while loading and on error.
            if (getChildrenCount(groupPosition) > 0) {
                Alter_Cartlist_Resp.ResultBean first = (Alter_Cartlist_Resp.ResultBean) getChild(groupPosition, 0);
                if (first != null) {
                    if (first.getMall().equals("tmall")){
                        Glide.with(context).load(R.drawable.shop_tmall).placeholder(R.drawable.default60).error(R.drawable.default60).into(gholder.iv_source_img);
                    }else if (first.getMall().equals("taobao")){
                        Glide.with(context).load(R.drawable.shop_taobao).placeholder(R.drawable.default60).error(R.drawable.default60).into(gholder.iv_source_img);
                    }else {
                        Glide.with(context).load(R.drawable.shop_else).placeholder(R.drawable.default60).error(R.drawable.default60).into(gholder.iv_source_img);
                    }
                }
            }
        } else {
            // Clears the name so a recycled view does not keep the previous group's text.
            gholder.tv_group_name.setText("");
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;

        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_inventory_product, null);
            holder.tv_product_desc = (TextView) convertView
                    .findViewById(R.id.tv_intro);
            holder.tv_price = (TextView) convertView
                    .findViewById(R.id.tv_price);
            // 商品图片
            holder.iv_adapter_list_pic = (ImageView) convertView
                    .findViewById(R.id.iv_adapter_list_pic);
            // 加
            holder.iv_increase = (TextView) convertView
                    .findViewById(R.id.tv_add);
            // 减
            holder.iv_decrease = (TextView) convertView
                    .findViewById(R.id.tv_reduce);
            // 数量
            holder.tv_count = (TextView) convertView
                    .findViewById(R.id.tv_num);
            holder.rl_no_edtor = (RelativeLayout) convertView
                    .findViewById(R.id.rl_no_edtor);
            holder.ll_edtor = (LinearLayout) convertView
                    .findViewById(R.id.ll_edtor);
            holder.tv_colorsize = (TextView) convertView
                    .findViewById(R.id.tv_colorsize);
            //商品详情里面的删除按钮
            holder.iv_inventory_delete = (ImageView) convertView
                    .findViewById(R.id.iv_inventory_delete);
            //商品详情里面的数量
            holder.tv_number = (TextView) convertView
                    .findViewById(R.id.tv_number);
            holder.tv_type_size = (TextView) convertView.findViewById(R.id.tv_type_size);
            holder.frontView = convertView.findViewById(R.id.id_front);

            holder.rl_feeshow = convertView.findViewById(R.id.rl_feeshow);
            holder.tv_cartfee = convertView.findViewById(R.id.tv_cartfee);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // 运费只在每组最后一个商品下显示
        if (isLastChild == false){
            // Visibility is set explicitly in both branches, because a recycled view may arrive
            // from either a last or a non-last row.
            holder.rl_feeshow.setVisibility(View.GONE);
        } else {
            holder.rl_feeshow.setVisibility(View.VISIBLE);
        }
        // goodsInfo is final so the delete listener and the network callback below read this same
        // item's cart id; groupPosition and childPosition are captured the same way at bind time.
        final Alter_Cartlist_Resp.ResultBean goodsInfo = (Alter_Cartlist_Resp.ResultBean) getChild(
                groupPosition, childPosition);
        if (goodsInfo != null) {
            // The fee text is set on every item row, but it is visible only on the last one.
            holder.tv_cartfee.setText("国内运费："+goodsInfo.getPost_fee());
            holder.tv_product_desc.setText(goodsInfo.getTitle());
            // The pattern keeps at least one integer digit and exactly two decimals: a price of
            // "7.5" shows as ￥7.50 and "0.456" as ￥0.46. 0.00 is passed to ConvertUtil as the
            // default value.
            df = new DecimalFormat("######0.00");
            holder.tv_price.setText("￥"
                    + df.format(ConvertUtil.convertToDouble(goodsInfo.getPrice(),
                    0.00)));
            Glide.with(context).load(goodsInfo.getPic_url()).placeholder(R.drawable.default60).error(R.drawable.default60).into(holder.iv_adapter_list_pic);
            holder.tv_type_size.setText(goodsInfo.getOption());
            String oldprice = "￥" + String.valueOf(goodsInfo.getTotal());
            SpannableString sp = new SpannableString(oldprice);
            sp.setSpan(new StrikethroughSpan(), 0,
                    String.valueOf(goodsInfo.getTotal()).length() + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_count.setText(goodsInfo.getQuantity());

            // A new listener is attached on every bind, replacing the one a recycled view held, so
            // the dialog always acts on the item now shown.
            holder.iv_inventory_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog dialog = new AlertDialog.Builder(context).create();
                    dialog.setTitle("操作提示");
                    dialog.setMessage("您确定要将这些商品从购物车中移除吗？");
                    // The negative button does nothing beyond the dialog's default dismissal.
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("js", "-------- id " + goodsInfo.getCart_id());
                            // The HUD is shown before the request is queued; both callback paths
                            // below dismiss it.
                            kProgressHUD.show();
                            // Posts customer_id, the item's cart id as key, and api_token as form
                            // fields, and parses the reply into Alter_Cartlist_Resp.
                            OkHttpUtils
                                    .post()
                                    .url("https://www.shop.example/index.php?route=api/cart/remove")
                                    .addParams("customer_id", customerid)
                                    .addParams("key", goodsInfo.getCart_id())
                                    .addParams("api_token", token)
                                    .build()
                                    .execute(new Callback<Alter_Cartlist_Resp>() {
                                                 @Override
                                                 public Alter_Cartlist_Resp parseNetworkResponse(Response response) throws Exception {
                                                     // An OkHttp response body can be read only once, so
                                                     // the string is held in jsonStr for both the log
                                                     // line and Gson parsing.
                                                     String jsonStr = response.body().string();
                                                     LogUtils.e("js", "----------  hah  " + jsonStr);
                                                     return new Gson().fromJson(jsonStr, Alter_Cartlist_Resp.class);
                                                 }

                                                 @Override
                                                 public void onError(Call call, Exception e) {
                                                     kProgressHUD.dismiss();
                                                     Log.e("js", "-------- e " + e);
                                                     Utils.showToastInUI(context, "连接服务器超时");
                                                 }

                                                 @Override
                                                 public void onResponse(Alter_Cartlist_Resp response) {
                                                     // Only code 1 removes the item; -1 renews the token,
                                                     // and any other code shows the server's message.
                                                     // setModifyCountInterface must have been called
                                                     // before a delete is confirmed. The listener
                                                     // receives the positions captured at bind time and
                                                     // is responsible for dropping the item from the data.
                                                     kProgressHUD.dismiss();
                                                     if (response.getCode() != 1) {
                                                         if (response.getCode() == -1) {
                                                             Apitoken.gettoken(context);
                                                         }
                                                         Utils.showToastInUI(context, response.getMsg());
                                                         return;
                                                     }
                                                     modifyCountInterface
                                                             .childDelete(groupPosition, childPosition);
                                                 }
                                             }
                                    );
                        }
                    });
                    dialog.show();
                }
            });
        }
        return convertView;
    }

    /**
     * 选择框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        public void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        public void checkChild(int groupPosition, int childPosition,
                               boolean isChecked);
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
        public void doIncrease(int groupPosition, int childPosition,
                               View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        public void doDecrease(int groupPosition, int childPosition,
                               View showCountView, boolean isChecked);

        //删除子项
        public void childDelete(int groupPosition, int childPosition);
    }

    /**
     * 组元素绑定数据
     */
    private class GroupViewHolder {
        TextView tv_group_name;
        ImageView iv_source_img;
    }

    /**
     * 子元素绑定数据
     */
    private class ChildViewHolder {
        TextView tv_product_name;
        TextView tv_product_desc;
        TextView tv_price;
        ImageView iv_adapter_list_pic;
        TextView iv_increase;
        TextView iv_decrease;
        TextView tv_count;
        RelativeLayout rl_no_edtor;//不可编辑的属性组
        LinearLayout ll_edtor;//可编辑的属性组
        TextView tv_colorsize;//可编辑的属性
        ImageView iv_inventory_delete;//删除
        TextView tv_number;
        TextView tv_type_size;
        View frontView;
        RelativeLayout rl_feeshow;
        TextView tv_cartfee;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps item taps from acting as child clicks; the only action on an item
        // comes from its delete icon's own listener.
        return false;
    }

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * 组编辑的接口
     */
    public interface GroupEdtorListener {
        void groupEdit(int groupPosition);
    }

}
