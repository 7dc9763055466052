/*
 * Binds a two-level shopping cart list in which each group is a StoreInfo and its items are looked
 * up in the children map under that store's name. Group rows show the store name, a store icon
 * chosen from the first item's mall value, a check box and an edit button. Child rows show item
 * details and switch between an edit layout and a normal layout according to the group's edit
 * flag. The adapter does not change selections, quantities or edit mode itself; it forwards them
 * to CheckInterface, ModifyCountInterface and GroupEdtorListener. Deleting an item posts a removal
 * request first and calls childDelete only after a successful reply. The listeners and the
 * CartFragment must be set before rows are bound or clicked, because getChildView and the click
 * handlers call them directly.
 */
package com.bravario.myapplication.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.ShoppingActivity;
import com.bravario.myapplication.Activity.ShoppingDetailActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_Cartlist_Resp;
import com.bravario.myapplication.bean.StoreInfo;
import com.bravario.myapplication.fragment.CartFragment;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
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

public class ShopcartAdapter extends BaseExpandableListAdapter {

    /**
     * Used while binding child rows to read the freight label string, and as the source of the
     * activity that opens an item page, so it must be set before any child row is bound.
     */
    private CartFragment cartView;
    /**
     * Told the group position each time a store's edit button is pressed.
     */
    private GroupEdtorListener mListener;
    private Context context;
    /**
     * Stores in display order; each store's name is the key into children, so a name with no entry
     * in that map cannot be counted or bound.
     */
    private List<StoreInfo> groups;
    /**
     * Items per store, keyed by StoreInfo name. Both collections are kept by the references passed
     * in, so edits the owner makes to them show the next time rows are rebound.
     */
    private Map<String, List<Alter_Cartlist_Resp.ResultBean>> children;

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    /**
     * One spinner shared by all delete requests; it is shown when a removal is sent and dismissed
     * in both the error and the response callback.
     */
    private KProgressHUD kProgressHUD;
    private ListView listView;
    /**
     * Read once in the constructor and sent with each remove request; values stored later are not
     * reread by this adapter.
     */
    private String customerid, token;

    public CartFragment getCartView() {
        return cartView;
    }

    public void setCartView(CartFragment cartView) {
        this.cartView = cartView;
    }

    public GroupEdtorListener getmListener() {
        return mListener;
    }

    public void setmListener(GroupEdtorListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Keeps the given collections and context, reads the stored customer id and token, and sets up
     * the spinner; no request is made here.
     */
    public ShopcartAdapter(List<StoreInfo> groups, Map<String, List<Alter_Cartlist_Resp.ResultBean>> children, Context context, ListView listView) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        this.listView = listView;

        customerid = SPUtil.getString(context, "customerid");
        token = SPUtil.getString(context, "token");
        kProgressHUD = new KProgressHUD(context);
        // The spinner can be cancelled by the user and dims the screen behind it by half.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        Log.e("JC", children + "    adapter     123123");
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getGroupCount() {

        // A null group list counts as empty, so the list asks for no group views.
        return groups == null ? 0 : groups.size();

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the map entry for the store's name, so two stores with the same
        // name share one child list and show the same items.
        String s = groups.get(groupPosition).getName();
        return children == null ? 0 : children.get(s).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // With no groups getGroupCount is 0, so the list does not normally request a group in that
        // state.
        if (groups == null || groups.size() == 0) {
            return 0;
        }
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String s = groups.get(groupPosition).getName();
        return children.get(s).get(childPosition);

    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Shared holder field, reassigned at the start of every getGroupView call before use; the
     * click listeners capture group and groupPosition, not this field.
     */
    private GroupViewHolder gholder;

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is inflated once and its views are cached in the tag; a recycled row reuses
        // the cached holder.
        if (convertView == null) {
            gholder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_group, null);
            gholder.cb_check = (CheckBox) convertView.findViewById(R.id.determine_chekbox);
            gholder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_source_name);
            gholder.iv_source_img = (ImageView) convertView.findViewById(R.id.iv_source_img);
            gholder.store_edtor = (Button) convertView.findViewById(R.id.tv_store_edtor);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupViewHolder) convertView.getTag();
        }
        // Any exception while binding a group is caught and printed only in debug builds, so a
        // failing row keeps whatever content its recycled view already had instead of crashing the
        // list.
        try {
            final StoreInfo group = (StoreInfo) getGroup(groupPosition);
            if (group != null) {
                gholder.tv_group_name.setText(group.getName());
                //*************************************门店头像*****************************************************
                List<Alter_Cartlist_Resp.ResultBean> storeGoods = children == null ? null : children.get(group.getName());
                // The icon depends only on the store's first item; a store with no items leaves
                // the image view as it was.
                if (storeGoods != null && !storeGoods.isEmpty()) {
                    String mall = storeGoods.get(0).getMall();
                    // Two mall values map to their own drawables and every other value gets the
                    // generic shop drawable; all three use default60 as placeholder and error
                    // image.
                    if (mall.equals("tmall")) {
                        Glide.with(context)
                                .load(R.drawable.shop_tmall)
                                .placeholder(R.drawable.default60)
                                .error(R.drawable.default60)
                                .into(gholder.iv_source_img);

                    } else if (mall.equals("taobao")) {
                        Glide.with(context)
                                .load(R.drawable.shop_taobao)
                                .placeholder(R.drawable.default60)
                                .error(R.drawable.default60)
                                .into(gholder.iv_source_img);
                    } else {

                        Glide.with(context)
                                .load(R.drawable.shop_else)
                                .placeholder(R.drawable.default60)
                                .error(R.drawable.default60)
                                .into(gholder.iv_source_img);
                    }
                }
                //*************************************门店头像*****************************************************
                // The listener is set before setChecked. setChecked does not fire an
                // OnClickListener, so restoring the stored state does not report a group check.
                gholder.cb_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is stored on the StoreInfo first, then reported; updating
                        // the store's items to match is left to the CheckInterface implementer.
                        group.setChoosed(((CheckBox) v).isChecked());
                        checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口
                    }
                });
                gholder.cb_check.setChecked(group.isChoosed());

                gholder.store_edtor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // groupEdit sets the group's edit flag itself, so the state is read
                        // before the call.
                        boolean editing = group.isEdtor();
                        // Whatever groupEdit does to the flag, the lines below write the opposite
                        // of the value read before the call, so each click ends with the flag
                        // inverted, and the button text set to complete or editor to match.
                        mListener.groupEdit(groupPosition);
                        if (!editing) {
                            group.setIsEdtor(true);
                            ((Button) v).setText(R.string.complete);
                        } else {
                            group.setIsEdtor(false);
                            ((Button) v).setText(R.string.editor);
                        }
                    }
                });
            } else {
                gholder.tv_group_name.setText("");
            }
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
        }


        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same holder pattern as the group row: inflate and cache the views on first use, reuse
        // them from the tag afterwards.
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_product, null);
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.check_box);               //多选框
            holder.tv_product_desc = (TextView) convertView.findViewById(R.id.tv_intro);      //商品描述
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);                //商品单价金额
            holder.iv_adapter_list_pic = (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);       //商品缩略图
            holder.iv_increase = (TextView) convertView.findViewById(R.id.tv_add);//增加按钮
            holder.iv_decrease = (TextView) convertView.findViewById(R.id.tv_reduce);//减少按钮
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_num);//商品数量
            holder.rl_no_edtor = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            holder.ll_edtor = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            holder.tv_colorsize = (TextView) convertView.findViewById(R.id.tv_colorsize);     //颜色尺码
            holder.tv_goods_delete = (TextView) convertView.findViewById(R.id.tv_goods_delete);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_type_size = (TextView) convertView.findViewById(R.id.tv_type_size);
            holder.frontView = convertView.findViewById(R.id.id_front);
            holder.rl_feeshow = (RelativeLayout) convertView.findViewById(R.id.rl_feeshow);
            holder.ll_bk = (LinearLayout) convertView.findViewById(R.id.ll_bk);
            holder.tv_cartfee = (TextView) convertView.findViewById(R.id.tv_cartfee);
            convertView.setTag(holder);
        } else {

            holder = (ChildViewHolder) convertView.getTag();
        }
        // The freight row and the bottom band appear only on the last item of each store, so every
        // store shows its freight once, below its items.
        if (!isLastChild) {
            holder.rl_feeshow.setVisibility(View.GONE);
            holder.ll_bk.setVisibility(View.GONE);
        } else {
            holder.rl_feeshow.setVisibility(View.VISIBLE);
            holder.ll_bk.setVisibility(View.VISIBLE);
        }
        // Each item follows its store's edit flag; a change to that flag shows in item rows only
        // once they are rebound.
        if (groups != null && groups.get(groupPosition) != null) {
            if (groups.get(groupPosition).isEdtor()) {
                holder.ll_edtor.setVisibility(View.VISIBLE);
                holder.rl_no_edtor.setVisibility(View.GONE);
            } else {
                holder.ll_edtor.setVisibility(View.GONE);
                holder.rl_no_edtor.setVisibility(View.VISIBLE);
            }
        }

        // Found through the store-name lookup, so it shares the requirement that the name has an
        // entry in children.
        final Alter_Cartlist_Resp.ResultBean goodsInfo = (Alter_Cartlist_Resp.ResultBean) getChild(groupPosition, childPosition);
        if (goodsInfo != null) {

            //点击购物车列表中的图片跳转
            holder.frontView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item URL is saved under the key url and the page is started with shop
                    // set to 1; a URL containing either mall name opens ShoppingDetailActivity,
                    // any other opens ShoppingActivity.
                    String url = goodsInfo.getItem_url();

                    // 判断是否是淘宝或天猫的链接
                    if (url.contains("taobao") || url.contains("tmall") ) {
                        SPUtil.putObject(cartView.getActivity(), "url", url);
                        Intent intent = new Intent(cartView.getActivity(), ShoppingDetailActivity.class);
                        intent.putExtra("shop", "1");
                        cartView.getActivity().startActivity(intent);
                    } else {
                        SPUtil.putObject(cartView.getActivity(), "url", url);
                        Intent intent = new Intent(cartView.getActivity(), ShoppingActivity.class);
                        intent.putExtra("shop", "1");
                        cartView.getActivity().startActivity(intent);
                    }

                }
            });

            //加载运费
            if (ConvertUtil.convertToDouble(goodsInfo.getPost_fee(), 0D) > 0D) {
                // The fee is parsed only to test whether it is positive; a positive fee is shown
                // as the raw string, so "12.5" appears as ¥12.5, while zero, negative or
                // unparseable fees show ¥0.00.
                holder.tv_cartfee.setText(cartView.getString(R.string.Domestic_freight) + "：" + "¥" + goodsInfo.getPost_fee());
            } else {
                holder.tv_cartfee.setText(cartView.getString(R.string.Domestic_freight) + "：" + "¥0.00");
            }

            StringUtils.setTextSize(holder.tv_cartfee.getText().toString(), "¥", 1, holder.tv_cartfee);
            holder.tv_product_desc.setText(goodsInfo.getTitle());

            // The pattern forces two decimals, so a price of "19.9" shows as ¥19.90, and a price
            // ConvertUtil cannot parse uses the 0.00 fallback and shows ¥0.00.
            df = new DecimalFormat("######0.00");
            holder.tv_price.setText("¥" + df.format(ConvertUtil.convertToDouble(goodsInfo.getPrice(), 0.00D)));
            StringUtils.setTextSize(holder.tv_price.getText().toString(), "¥", 1, holder.tv_price);
            Glide.with(context)
                    .load(goodsInfo.getPic_url())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(holder.iv_adapter_list_pic);//加载默认图片//加载错误情况下的图片

            // Both layouts show the same option text, one in the edit layout and one in the normal
            // layout, so the text stays correct whichever is visible.
            holder.tv_type_size.setText(goodsInfo.getOption());
            holder.tv_colorsize.setText(goodsInfo.getOption());

            String price = "￥" + goodsInfo.getTotal();
            Spannable weightSpan = new SpannableString(price);
            weightSpan.setSpan(new StrikethroughSpan(), 0, String.valueOf(goodsInfo.getTotal()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The quantity appears twice: prefixed with x in the normal layout and bare in the
            // edit-mode counter.
            holder.tv_number.setText("x" + goodsInfo.getQuantity());
            holder.tv_count.setText(goodsInfo.getQuantity());
            // The check state is restored from the item before the click listener is replaced.
            holder.cb_check.setChecked(goodsInfo.isChoosed());

            // Final copy so the listeners can reach this row's views; each bind installs new
            // listeners capturing this item and its current positions.
            final ChildViewHolder cholder = holder;
            holder.cb_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsInfo.setChoosed(((CheckBox) v).isChecked());
                    cholder.cb_check.setChecked(((CheckBox) v).isChecked());
                    // Reports the new state with the positions from this bind; recalculating
                    // totals or the store's check box is left to the implementer.
                    checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());// 暴露子选接口
                }
            });
            holder.iv_increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the count view and the current check state; changing the quantity and
                    // updating the shown count is left to the implementer, and the same holds for
                    // decrease.
                    modifyCountInterface.doIncrease(groupPosition, childPosition, cholder.tv_count, cholder.cb_check.isChecked());// 暴露增加接口
                }
            });
            holder.iv_decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doDecrease(groupPosition, childPosition, cholder.tv_count, cholder.cb_check.isChecked());// 暴露删减接口
                }
            });

            holder.tv_goods_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //创建确认和取消对话框
                    AlertDialog dialog = new AlertDialog.Builder(context).create();
                    dialog.setTitle("操作提示");
                    dialog.setMessage("您确定要将这些商品从购物车中移除吗？");
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    //确定按钮，确定要移除此商品
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Log.e("js", "-------- id " + goodsInfo.getCart_id());
                            //展示
                            kProgressHUD.show();
                            // Sends the customer id, the item's cart id as key and the stored
                            // token; the reply is parsed into the same response type used for the
                            // cart list.
                            OkHttpUtils
                                    .post()
                                    .url("https://api.example/index.php?route=api/cart/remove")
                                    .addParams("customer_id", customerid)
                                    .addParams("key", goodsInfo.getCart_id())
                                    .addParams("api_token", token)
                                    .build()
                                    .execute(new Callback<Alter_Cartlist_Resp>() {
                                        @Override
                                        public Alter_Cartlist_Resp parseNetworkResponse(Response response) throws Exception {
                                            // The body is read as a string and mapped by Gson onto
                                            // Alter_Cartlist_Resp, whose code and msg are checked
                                            // in onResponse.
                                            String result = response.body().string();
                                            LogUtils.e("js", "----------  hah  " + result);
                                            Gson gson = new Gson();
                                            Alter_Cartlist_Resp alter_cartlist_resp = gson.fromJson(result, Alter_Cartlist_Resp.class);
                                            return alter_cartlist_resp;
                                        }

                                        @Override
                                        public void onError(Call call, Exception e) {
                                            // Network or parsing failures close the spinner and
                                            // show a timeout toast; the item stays in the list.
                                            kProgressHUD.dismiss();
                                            Log.e("js", "-------- e " + e);
                                            Utils.showToastInUI(context, "连接服务器超时");
                                        }

                                        @Override
                                        public void onResponse(Alter_Cartlist_Resp response) {
                                            // The local item is removed only after the server
                                            // answers code 1, using the positions captured when
                                            // this row was bound; -1 renews the token.
                                            kProgressHUD.dismiss();
                                            if (response.getCode() != 1) {
                                                if (response.getCode() == -1) {
                                                    Apitoken.gettoken(context);
                                                }
                                                Utils.showToastInUI(context, response.getMsg());
                                                return;
                                            }
                                            modifyCountInterface.childDelete(groupPosition, childPosition);
                                        }
                                    });
                        }
                    });
                    dialog.show();
                }
            });
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Item rows cannot be selected, so taps are handled only by the listeners installed on the
        // row's own views.
        return false;
    }

    /**
     * One formatter shared by all rows, replaced with an identical one on every child bind.
     */
    private DecimalFormat df;

    /**
     * 一级列表数据
     */
    private class GroupViewHolder {
        ImageView iv_source_img;
        TextView tv_group_name;
        Button store_edtor;
        CheckBox cb_check;
    }

    /**
     * 二级列表数据
     */
    private class ChildViewHolder {
        ImageView iv_adapter_list_pic;
        CheckBox cb_check;
        TextView tv_price;
        TextView tv_product_name;
        TextView tv_product_desc;
        TextView iv_increase;
        TextView iv_decrease;
        TextView tv_count;

        LinearLayout ll_edtor;
        RelativeLayout rl_no_edtor;
        TextView tv_colorsize;
        TextView tv_type_size;
        TextView tv_goods_delete;
        TextView tv_number;

        View frontView;
        RelativeLayout rl_feeshow;
        LinearLayout ll_bk;
        TextView tv_cartfee;
    }


    /**
     * 修改编辑状态
     */
    public interface GroupEdtorListener {
        /**
         * Called with the store's position before the adapter flips that store's edit flag and
         * button text.
         */
        void groupEdit(int groupPosition);
    }

    /**
     * 单选接口
     */

    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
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
