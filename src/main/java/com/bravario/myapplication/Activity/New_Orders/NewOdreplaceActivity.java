/*
 * Shows the signed-in customer's warehoused orders as a checkable list, lets the user pick orders
 * and sends the picked set on to a transport screen. into() and inrefresh() post the stored
 * customer id and token to the warehouse endpoint, flatten the returned map into resultaddList and
 * bind it through an anonymous adapter, whose rows nest a GridAdapter for each order's products.
 * Selection lives on the order beans' choosed flags; checkbox taps go through checkGroup or
 * doCheckAll, which end in calculate(). calculate() rebuilds the totals, listisproduct and
 * listcartid that commitData and SubmitOrder later read, so it must run after each selection or
 * data change. A drop-down overlay built once by baseTop switches to the sibling order-status
 * screens.
 */
package com.bravario.myapplication.Activity.New_Orders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrWaybillActivity;
import com.bravario.myapplication.Activity.AletrtTransport2Activity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyListview;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewOdreplaceActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_show_string)
    TextView tv_show_string;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.tv_waybill_delete)
    TextView tvWaybillDelete;
    @BindView(R.id.tv_waybill_weight)
    TextView tv_waybill_weight;
    @BindView(R.id.tv_waybill_price)
    TextView tvWaybillPrice;
    @BindView(R.id.all_waybill_chekbox)
    CheckBox allWaybillChekbox;
    @BindView(R.id.bt_waybill_use)
    Button btWaybillUse;
    @BindView(R.id.ll_waybill_bottom)
    LinearLayout llWaybillBottom;
    @BindView(R.id.btn_upload)
    Button btn_upload;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;

    //判断小图标
    private boolean isSelect = false;
    /**
     * Bottom-bar totals; calculate() zeroes and re-adds them on every call, so they only ever
     * reflect the orders currently flagged as chosen.
     */
    private double totalPrice = 0;          //总价
    /**
     * Counts product lines of the chosen orders, not their quantities: two chosen orders holding 2
     * and 1 products give 3, whatever each product's quantity is.
     */
    private int totalCount = 0;          //数量
    private double totalWeight = 0;          //重量
    private String stotalPrice;
    private String total;
    private List<Alter_OrderList_Resp.ResultBean.ProductsBean> getGoodsList;
    /**
     * Read once from shared preferences in onCreate and sent as customer_id with every request.
     */
    private String customerId;
    /**
     * Holds the map values of the latest successful response only; a new list is made per response
     * and then copied into resultaddList.
     */
    private List<Alter_OrderList_Resp.ResultBean> resultList;
    /**
     * The list the row adapter reads; created once in onCreate and afterwards only cleared or
     * appended to, so the adapter keeps pointing at the same list across reloads.
     */
    private List<Alter_OrderList_Resp.ResultBean> resultaddList;
    /**
     * The chosen orders, rebuilt by calculate(); it is null until calculate() first runs, and
     * commitData and SubmitOrder read it.
     */
    private List<Alter_OrderList_Resp.ResultBean> listisproduct;
    /**
     * Set to 1 before a reload; a successful response with value 1 replaces the list, a higher
     * value appends, and each success adds one.
     */
    private int count;

    /**
     * Overlay view; stays null until the title is first tapped, after which it is only shown or
     * hidden.
     */
    private View view;
    /**
     * Reread from preferences right before each request, so a token stored after the last call is
     * the one that gets sent.
     */
    private String token;
    private KProgressHUD kProgressHUD;
    /**
     * First product id of each chosen order, in list order; rebuilt by calculate() and sent as the
     * order_id extra.
     */
    private List<String> listcartid;
    /**
     * Set from the order's type while a row is bound, then used to prefix that row's order number.
     */
    private String productName;//订单号名字
    private double difference;
    /**
     * Shared by the contraband dialogs in the product grid and in commitData; each button listener
     * dismisses through this field, so it is the dialog built last that gets closed.
     */
    NormalAlertDialog dialog;

    private int iquantity;
    /**
     * Shown by into() and incancel(); each callback path of those requests dismisses it.
     */
    private KProgressView loadinProgress;
    /**
     * Two-decimal formatter; calculate() and GridAdapter.getView assign it, and SubmitOrder uses
     * it, so calculate() must have run before a submit.
     */
    private DecimalFormat df;//保留两位小数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before use, and resultaddList must exist before into() is called,
        // because into()'s response clears and refills it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_odalread22);


        ButterKnife.bind(this);

        //不显示系统的标题栏
        getSupportActionBar().hide();
        // Registers this screen with the app-wide activity stack.
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.delivery_pending);
        iv_next.setVisibility(View.VISIBLE);

        // Customer id and token come from shared preferences; both are sent with each request.
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");

        loadinProgress = new KProgressView(this,true);
        resultaddList = new ArrayList<>();
        // into() is asynchronous, so the zero totals set just below show until its response runs
        // calculate().
        into();//初始化

        // Initial bottom bar shows a zero price and a zero weight before any order is chosen.
        String total = "<font color='#666666'>" + getString(R.string.total_price) + "</font>:" + "¥0.00";
        tvWaybillDelete.setText(Html.fromHtml(total));
        tv_waybill_weight.setText(getString(R.string.estimated) + ":" + "0" + "g");

        // TODO 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Pull-to-refresh sets count back to 1 so the next successful response replaces
                // the list rather than appending to it.
                count = 1;
                inrefresh(refreshlayout, true);
            }
        });
    }

    /**
     * 基本布局
     */
    private void baseTop() {
        // Inflated once and laid over the whole content with addContentView; later taps only
        // change its visibility through selectView.
        view = LayoutInflater.from(NewOdreplaceActivity.this).inflate(R.layout.all_order_top, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Set to true because the overlay is visible as soon as it is added.
        isSelect = true;
        NewOdreplaceActivity.this.addContentView(view, view.getLayoutParams());

        TextView tv_all_order = view.findViewById(R.id.tv_all_order);
        TextView tv_Waiting_warehousing = view.findViewById(R.id.tv_Waiting_warehousing);
        TextView pay = view.findViewById(R.id.tv_pay);//待付款
        TextView delivered = view.findViewById(R.id.tv_delivered);//待发货
        TextView tv_pay_freight = view.findViewById(R.id.tv_pay_freight);//到付运费
        TextView tv_received = view.findViewById(R.id.tv_received);//已签收

        // The array lists all six tabs; the loop resets every one to the background color and the
        // current tab is then set to white.
        TextView[] topTextView = new TextView[]{tv_all_order, pay, tv_Waiting_warehousing, delivered, tv_pay_freight, tv_received};

        for(int i = 0;i<6; i++){
            topTextView[i].setBackgroundColor(getResources().getColor(R.color.backGroundColor));
        }

        // The current tab (the one for this screen) is shown white, and the arrow points up while
        // the overlay is open.
        delivered.setBackgroundColor(getResources().getColor(R.color.white));
        iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_up));

        //全部订单
        view.findViewById(R.id.tv_all_order).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs starts the target screen with new-task and exclude-from-recents
                // flags and then finishes this activity, so status screens replace one another
                // rather than stacking.
                Intent intent = new Intent(NewOdreplaceActivity.this, NewOdshoppingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("allOrder", "0");
                startActivity(intent);
                finish();
            }
        });
        //待付款
        view.findViewById(R.id.tv_pay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewOdreplaceActivity.this, NewOdpayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                finish();
            }
        });

        //待入库
        view.findViewById(R.id.tv_Waiting_warehousing).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target screen as the all-orders tab, told apart only by the allOrder extra
                // value.
                Intent intent = new Intent(NewOdreplaceActivity.this, NewOdshoppingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("allOrder", "3");
                startActivity(intent);
                finish();
            }
        });

        //已入库
        view.findViewById(R.id.tv_delivered).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the current tab hides the overlay and resets the toggle.
                isSelect = false;
                view.setVisibility(View.GONE);
                iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
            }
        });

        //运费待付款
        view.findViewById(R.id.tv_pay_freight).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both freight-related tabs open the waybill screen, told apart by the typePay
                // extra.
                Intent intent = new Intent(NewOdreplaceActivity.this, AletrWaybillActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("typePay", "1");
                startActivity(intent);
                finish();
            }
        });

        //已签收
        view.findViewById(R.id.tv_received).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(NewOdreplaceActivity.this, AletrWaybillActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("typePay", "2");
                startActivity(intent);
                finish();

            }
        });
        //空白处
        view.findViewById(R.id.v_blank).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the blank area outside the tabs closes the overlay the same way as
                // tapping the current tab.
                isSelect = false;
                view.setVisibility(View.GONE);
                iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
            }
        });
    }

    /**
     * 顶部布局
     */
    private void selectView() {
        // First call builds and shows the overlay; later calls toggle it. Trace: first tap builds
        // it (isSelect true, arrow up), second tap hides it (false, arrow down), third shows it
        // again.
        if (view == null) {
            baseTop();
        } else {
            isSelect = !isSelect;
            if (isSelect) {
                view.setVisibility(View.VISIBLE);
                iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_up));
            } else {
                view.setVisibility(View.GONE);
                iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
            }
        }
    }

    // TODO 刷新函数
    private void inrefresh(final RefreshLayout refreshlayout, final boolean isrefresh) {
        // Same request as into() but driven by the refresh layout, with no progress dialog; the
        // isrefresh flag decides whether the refresh or the load-more indicator is ended.
        token = SPUtil.getString(this, "token");

        OkHttpUtils
                .post()//
                .url("https://api.example/index.php?route=api/app_warehouse")
                .addParams("customer_id", customerId)
                .addParams("api_token", token)
                .build()   //
                .execute(new Callback() {

                    // The body is read in parseNetworkResponse and kept in this field for
                    // onResponse; parseNetworkResponse returns null, so onResponse ignores its
                    // argument.
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(NewOdreplaceActivity.this, "连接服务器超时");

                        // The indicator must be finished with failure here, or the layout keeps
                        // showing its spinner.
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        Gson gson = new Gson();
                        // Result codes: 0 loads the data, -1 calls Apitoken.gettoken and asks the
                        // user to retry, 2 reports no more data, and any other code shows the
                        // server's message.
                        Alter_OrderList_Resp m = gson.fromJson(body, Alter_OrderList_Resp.class);

                        if (m.getCode() == 0) {

                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore(true);
                            }

                            // The order map is flattened into a list in the map's iteration order;
                            // the keys themselves are dropped.
                            Map<String, Alter_OrderList_Resp.ResultBean> data = m.getData();

                            resultList = new ArrayList<>();
                            for (String key : data.keySet()) {
                                resultList.add(data.get(key));
                            }

                            // With count at 1 the list is cleared before copying; otherwise the
                            // new orders are added after the existing ones.
                            if (count == 1) {
                                resultaddList.clear();
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }
                            } else {
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }
                            }

                            count++;

                            // 首次加载失败时列表尚未创建
                            if (mAdapter == null) {
                                initList();
                            }
                            // Rows are redrawn first, then calculate() recomputes totals and the
                            // select-all box from the choosed flags of the new beans.
                            mAdapter.notifyDataSetChanged();
                            calculate();//计算总价//全选

                            // The empty-state layout is shown only when the list ends up with no
                            // orders.
                            if (resultaddList.size()>0){

                                ll_error.setVisibility(View.GONE);

                            }else {

                                ll_error.setVisibility(View.VISIBLE);
                            }

                        } else if (m.getCode() != -1 && m.getCode() != 2) {

                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }

                            Utils.showToastInUI(NewOdreplaceActivity.this, m.getMsg());

                        } else if (m.getCode() == -1) {

                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }

                            // Code -1 calls Apitoken.gettoken and tells the user to try again; the
                            // refresh indicator is ended as failed.
                            Apitoken.gettoken(NewOdreplaceActivity.this);
                            Utils.showToastInUI(NewOdreplaceActivity.this, "由于您长时间没有使用手机，请重试操作");

                        } else if (m.getCode() == 2) {

                            Utils.showToastInUI(NewOdreplaceActivity.this, "没有更多数据了");
                            // Code 2 ends loading without the failure state.
                            refreshlayout.finishLoadMore();
                        }
                    }
                });
    }

    //TODO 请求
    private void into() {
        // Full reload: count goes back to 1 and the progress dialog is shown; on success the list
        // is always replaced, never appended.
        count = 1;
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils
                .post()//
                .url("https://api.example/index.php?route=api/app_warehouse")
                .addParams("customer_id", customerId)
                .addParams("api_token", token)
                .build()   //
                .execute(new Callback() {

                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(NewOdreplaceActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Object response) {
                        // The progress dialog is dismissed before the code is checked, so every
                        // response path closes it.
                        loadinProgress.dismiss();

                        Gson gson = new Gson();
                        Alter_OrderList_Resp m = gson.fromJson(body, Alter_OrderList_Resp.class);

                        if (m.getCode() == 0) {
                            Map<String, Alter_OrderList_Resp.ResultBean> data = m.getData();

                            resultList = new ArrayList<>();
                            for (String key : data.keySet()) {
                                resultList.add(data.get(key));
                            }

                            resultaddList.clear();
                            for (int i = 0; i < resultList.size(); i++) {
                                resultaddList.add(resultList.get(i));
                            }

                            // Each successful load builds a fresh adapter and sets it on the list,
                            // unlike inrefresh, which only builds one when none exists yet.
                            initList();
                            count++;

                            mAdapter.notifyDataSetChanged();
                            calculate();//计算总价

                            // The empty-state layout follows whether any order was returned.
                            if (resultaddList.size()>0){

                                ll_error.setVisibility(View.GONE);

                            }else {

                                ll_error.setVisibility(View.VISIBLE);
                            }

                        } else if (m.getCode() != -1 && m.getCode() != 2) {

                            Utils.showToastInUI(NewOdreplaceActivity.this, m.getMsg());

                        } else if (m.getCode() == -1) {

                            Apitoken.gettoken(NewOdreplaceActivity.this);
                            Utils.showToastInUI(NewOdreplaceActivity.this, getString(R.string.try_again));

                        } else if (m.getCode() == 2) {

                            Utils.showToastInUI(NewOdreplaceActivity.this, getString(R.string.No_more));
                        }
                    }
                });
    }
    //初始化数据
    private BaseAdapter mAdapter;
    private void initList() {
        // Row adapter over resultaddList. The row widget fields below are reassigned on every
        // getView call, so listeners must capture the final position rather than these fields.
        mAdapter = new BaseAdapter() {
            private CheckBox cbayhbchekbox;
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private MyListview gvnewodcolour;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private ImageView ivodhbmall;
            private TextView tvodhbcdnumber;

            @Override
            public int getCount() {
                // Row count follows resultaddList; a null list gives zero rows.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId both return the position, not the order bean.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                // CommonViewHolder reuses convertView when one is passed, so every widget state
                // must be set again for each bind.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newayhotboom);

                cbayhbchekbox = commonViewHolder.getView(R.id.cb_ayhb_chekbox, CheckBox.class);//选择框
                rlodhbbase = commonViewHolder.getView(R.id.rl_ayhb_base, LinearLayout.class);//基本布局
                tvodhbnumber = commonViewHolder.getView(R.id.tv_ayhb_odnumber, TextView.class);//订单编号
                tvodhbstate = commonViewHolder.getView(R.id.tv_ayhb_state, TextView.class);//状态
                gvnewodcolour = commonViewHolder.getView(R.id.gv_ayhb_colour, MyListview.class);//商品列表
                tvodhbimmediate = commonViewHolder.getView(R.id.tv_ayhb_immediate, TextView.class);//合计
                btodhbimmediate = commonViewHolder.getView(R.id.bt_ayhb_immediate, Button.class);//立即付款
                btodhbcancel = commonViewHolder.getView(R.id.bt_ayhb_cancel, Button.class);//取消订单
                ivodhbmall = commonViewHolder.getView(R.id.iv_ayhb_mall, ImageView.class);//商城Logo
                tvodhbstate.setText("已入库");

                // Checked state is set from the bean on each bind, since a recycled row still
                // carries the previous row's state.
                cbayhbchekbox.setChecked(resultaddList.get(position).isChoosed());
                //订单状态选中
                cbayhbchekbox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the tapped state back to the order bean, then checkGroup copies
                        // it to the products and recalculates the totals.
                        Alter_OrderList_Resp.ResultBean item = resultaddList.get(position);
                        CheckBox checkBox = (CheckBox) v;
                        item.setChoosed(checkBox.isChecked());
                        checkGroup(position, checkBox.isChecked());
                    }
                });


                //商城
                String mall = resultaddList.get(position).getMall();                            //商城

                //禁止点击
                gvnewodcolour.setFocusable(false);
                // The nested product list is made non-focusable, non-clickable and disabled so it
                // does not take touch or focus from the outer row.
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);


                // Order type picks the label and icon: "1" uses the purchasing label, while "2"
                // and "3" share the transfer label and icon.
                String type = resultaddList.get(position).getType();

                switch (type) {
                    case "1":
                        productName = getString(R.string.Purchasing_order);
                        ivodhbmall.setImageResource(R.drawable.icon_dai);
                        break;
                    case "2":
                        productName = getString(R.string.Transfer_order);
                        ivodhbmall.setImageResource(R.drawable.icon_zhuan);
                        break;
                    case "3":
                        productName = getString(R.string.Transfer_order);
                        ivodhbmall.setImageResource(R.drawable.icon_zhuan);
                        break;
                    default:
                        break;
                }

                //合计
                List<String> listid = new ArrayList<>();
                Double dtotal;
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++) {
                    dtotal = ConvertUtil.convertToDouble(resultaddList.get(position).getProducts().get(i).getTotal(), 0.00);
                    if (i > 0) {
                        dtotal = dtotal + dtotal;
                    }
                }

                // The order number shown and copied is the first product's order id, so each order
                // must carry at least one product.
                listid.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setText(productName + ":" + resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setTextIsSelectable(true);
                // Long-press copies the order id to the clipboard and shows a toast; returning
                // false leaves the event unconsumed, so default handling of the selectable text
                // still runs.
                tvodhbnumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        //获取剪贴版
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //创建ClipData对象
                        //第一个参数只是一个标记，随便传入
                        //第二个参数是要复制到剪贴版的内容
                        ClipData clip = ClipData.newPlainText("id", resultaddList.get(position).getProducts().get(0).getOrder_id());
                        //传入clip
                        clipboard.setPrimaryClip(clip);
                        Utils.showToastInUI(NewOdreplaceActivity.this, getString(R.string.copy_succes));

                        return false;
                    }
                });


                //数量
                int sum = 0;//数量
                // Sums weight and quantity over the order's products, with unparsable strings
                // counted as 0. Example: weights "120" and "80.5" give 200.5g; quantities "2" and
                // "1" give 3 items.
                double sumg = 0;//重量

                List<Alter_OrderList_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
                for (int i = 0; i < products.size(); i++) {
                    sumg += ConvertUtil.convertToDouble(products.get(i).getWeight(), 0.0);//重量
                    sum += ConvertUtil.convertToInt(products.get(i).getQuantity(), 0);
                }

                // The row summary shows the summed item count and the summed weight in grams.
                tvodhbimmediate.setText(getString(R.string.altogether) + sum + getString(R.string.items) + " " + getString(R.string.estimated) + "：" + sumg + "g");

                //商品GridView嵌套
                gvnewodcolour.setAdapter(new GridAdapter(products));

                // The holder's converView is returned so the list can recycle it.
                return commonViewHolder.converView;
            }
        };

        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mylist.setAdapter(mAdapter);
    }

    //GridView嵌套
    private class GridAdapter extends BaseAdapter {

        private List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts;

        public GridAdapter(List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts) {
            // Holds the order's product list by reference; rows read it by position on each bind.
            this.listProducts = listProducts;
        }

        @Override
        public int getCount() {
            return listProducts == null ? 0 : listProducts.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            GridHolder holder = null;
            // Holder pattern: views are looked up once per inflated row and kept in its tag for
            // reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_newodhotboom_ds, null);
                holder = new GridHolder();

                holder.pic = (ImageView) convertView.findViewById(R.id.iv_odhb_map);                //地图
                holder.intro = (TextView) convertView.findViewById(R.id.tv_odhb_name);              //介绍
                holder.size = (TextView) convertView.findViewById(R.id.tv_odhb_size);               //尺码
                holder.price = (TextView) convertView.findViewById(R.id.tv_odhb_price);             //价格
                holder.number = (TextView) convertView.findViewById(R.id.tv_odhb_cdnumber);         //数量
                holder.note = (TextView) convertView.findViewById(R.id.tv_shop_note);
                holder.tv_bill_number = (TextView) convertView.findViewById(R.id.tv_bill_number);//单号

                holder.iv_restrictions = convertView.findViewById(R.id.iv_restrictions);
                convertView.setTag(holder);
            } else {
                holder = (GridHolder) convertView.getTag();
            }

            // Glide loads the product picture, showing the default commodity image while loading
            // and on failure.
            Glide.with(NewOdreplaceActivity.this).load(listProducts.get(position).getPic_url()).placeholder(R.drawable.my_order_details_img_default_commodity).error(R.drawable.my_order_details_img_default_commodity).into(holder.pic);
            holder.intro.setText(listProducts.get(position).getTitle());
            holder.size.setText(listProducts.get(position).getOption());
            // The total string is parsed with 0 as the fallback and shown with two decimals:
            // "12.5" becomes "¥12.50".
            double stotal = ConvertUtil.convertToDouble(listProducts.get(position).getTotal(), 0.00);
            df = new DecimalFormat("######0.00");
            holder.price.setText("¥" + df.format(stotal));
            holder.number.setText("x" + listProducts.get(position).getQuantity());
            StringUtils.setTextSize(holder.price.getText().toString(), "¥", 1, holder.price);
            holder.tv_bill_number.setText(listProducts.get(position).getProduct_id());




            // A contraband value of "1" shows a fixed restriction note and the restriction icon;
            // otherwise the tag names are joined with "、" (tags A and B give "A、B") and the icon
            // is hidden. Both branches set visibility because holders are reused.
            boolean md = listProducts.get(position).getContraband().equals("1");
            String markdown = "";//商品备注
            if (md) {
                markdown = "邮寄限制：禁忌物品";
                holder.note.setText(markdown);
                holder.iv_restrictions.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < listProducts.get(position).getTag_list().size(); i++) {
                    if (i > 0) {
                        markdown += "、" + listProducts.get(position).getTag_list().get(i).getName();
                    } else {
                        markdown += listProducts.get(position).getTag_list().get(i).getName();
                    }
                }
                holder.note.setText(markdown);
                holder.iv_restrictions.setVisibility(View.GONE);
            }
            //商品
            holder.pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            //禁忌物品
            final String name = listProducts.get(position).getContraband_list().getName();
            // Name and description are captured at bind time for the dialog; the icon that opens
            // it is visible only on contraband products.
            final String description = listProducts.get(position).getContraband_list().getDescription();
            holder.iv_restrictions.setClickable(true);
            holder.iv_restrictions.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kept in the shared field so the single button's listener can dismiss it.
                    dialog = new NormalAlertDialog.Builder(NewOdreplaceActivity.this)
                            .setHeight(0.23f)
                            .setWidth(0.65f)
                            .setTitleVisible(true)
                            .setTitleText(name)
                            .setTitleTextColor(R.color.black)
                            .setContentText(description)
                            .setContentTextColor(R.color.black)
                            .setContentTextSize(13)
                            .setSingleMode(true)
                            .setSingleButtonText(getString(R.string.Know_the))
                            .setSingleButtonTextColor(R.color.bgblue)
                            .setCanceledOnTouchOutside(true)
                            .setSingleListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }

                            }).build();
                    dialog.show();
                }
            });
            return convertView;
        }
    }

    /**
     * Caches one product row's views so getView skips findViewById on recycled rows.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro;
        TextView size;
        TextView price;
        TextView number;
        TextView note, tv_bill_number;
        ImageView iv_restrictions;
    }

    /**
     * 取消订单
     */
    private void incancel(String listid) {
        // The id string has its brackets removed before it is sent, so a list's text form such as
        // "[12, 34]" becomes "12, 34".
        Log.e("321", "-------  " + listid);

        String replace = listid.replace("[", "").replace("]", "");

        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils
                .post()//
                .url("https://api.example/index.php?route=api/order/delete")
                .addParams("customer_id", customerId)
                .addParams("order_id", replace)
                .addParams("api_token", token)
                .build()   //
                .execute(new Callback<Alter_OdCancel_Resp>() {
                    @Override
                    public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("321", string);
                        Gson gson = new Gson();
                        return gson.fromJson(string, Alter_OdCancel_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();

                        Utils.showToastInUI(NewOdreplaceActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Alter_OdCancel_Resp response) {
                        loadinProgress.dismiss();

                        // In this response code 1 means success and triggers a full reload, while
                        // 0 carries an error message and -1 calls Apitoken.gettoken.
                        if (response.getCode() == 1) {
                            Utils.showToastInUI(NewOdreplaceActivity.this, "取消订单成功");

                            into();

                        } else if (response.getCode() == 0) {

                            Utils.showToastInUI(NewOdreplaceActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {

                            Apitoken.gettoken(NewOdreplaceActivity.this);
                            Utils.showToastInUI(NewOdreplaceActivity.this, getString(R.string.try_again));
                        }
                    }
                });
    }

    @OnClick({R.id.back,R.id.tv_back, R.id.all_waybill_chekbox, R.id.bt_waybill_use, R.id.btn_upload,R.id.toptitle})
    public void onViewClicked(View view) {
        // The select-all checkbox has already toggled when this click arrives, so doCheckAll reads
        // the new state.
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:                  //返回
                finish();

                break;
            case R.id.all_waybill_chekbox:      //全选
                doCheckAll();
                break;

            case R.id.bt_waybill_use:           //使用
                commitData();//提交数据

                break;
            // The upload button runs the same full reload as the first load.
            case R.id.btn_upload://刷新
                into();

                break;
            case R.id.toptitle:
                selectView();
                break;


        }
    }

    //使用
    private void commitData() {

        //判断商品可疑
        for (int i = 0; i < listisproduct.size(); i++) {
            // Scans the chosen orders built by calculate(); the first contraband product found
            // opens a warning whose single button dismisses it and submits. With no contraband the
            // order is submitted at once. The use button is enabled only when calculate() counted
            // at least one product.
            List<Alter_OrderList_Resp.ResultBean.ProductsBean> products = listisproduct.get(i).getProducts();
            boolean contraband = false;
            for (int j = 0; j < products.size(); j++) {
                contraband = products.get(j).getContraband().equals("1");
                if (contraband) {
                    dialog = new NormalAlertDialog.Builder(this)
                            .setHeight(0.23f)
                            .setWidth(0.65f)
                            .setTitleVisible(true)
                            .setTitleText(getString(R.string.prompt))
                            .setTitleTextColor(R.color.black)
                            .setContentText(getString(R.string.Contraband_warning))
                            .setContentTextColor(R.color.black)
                            .setContentTextSize(13)
                            .setSingleMode(true)
                            .setLeftButtonText(getString(R.string.cancel))
                            .setSingleButtonTextColor(R.color.bgblue)
                            .setRightButtonText(getString(R.string.determine))
                            .setCanceledOnTouchOutside(true)
                            .setSingleListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    SubmitOrder();
                                }
                            }).build();
                    dialog.show();
                    // Returning here stops both the scan and the direct submit, so only one dialog
                    // opens and submission waits for the button.
                    return;
                }
            }
        }
        SubmitOrder();
    }

    //提交套餐
    private void SubmitOrder() {
        // Weight uses the formatter set by calculate(): 200.5 becomes "200.50".
        String sweight = df.format(totalWeight);

        Intent intent = new Intent(NewOdreplaceActivity.this, AletrtTransport2Activity.class);
        intent.putExtra("weight", sweight);//重量
        intent.putExtra("str2", "");
        intent.putExtra("type", "2");
        // The cast holds because calculate() always assigns an ArrayList to listcartid.
        intent.putStringArrayListExtra("order_id", (ArrayList<String>) listcartid);
        Bundle bundle = new Bundle();
        // The chosen order beans are sent in a bundle together with the weight, type and id
        // extras.
        bundle.putSerializable("listisproduct", (Serializable) listisproduct);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 点击全选
     */
    private void doCheckAll() {
        // Sets the flag on every order to the checkbox's new state; unlike checkGroup it leaves
        // the products' own flags unchanged.
        for (int i = 0; i < resultaddList.size(); i++) {
            resultaddList.get(i).setChoosed(allWaybillChekbox.isChecked());
        }
        // With no orders it only shows a toast and skips the redraw and recalculation.
        if (resultaddList.size() == 0) {
            Utils.showToastInUI(this, getString(R.string.no_data));
        } else {
            mAdapter.notifyDataSetChanged();
            calculate();
        }
    }

    /**
     * 重新计算
     */
    private void calculate() {
        // 合计数量  合计价格  合计重量  清空
        totalCount = 0;
        // Totals and both selection lists start empty on each call, so the result depends only on
        // the current choosed flags. Example: chosen orders with product weights 100 and 50, 30
        // give 180.00g and a count of 3.
        totalPrice = 0.00;
        totalWeight = 0.00;

        listcartid = new ArrayList<>();
        // New list objects are made on each call rather than the old ones being cleared.
        listisproduct = new ArrayList<>();
        Alter_OrderList_Resp.ResultBean m;
        for (int i = 0; i < resultaddList.size(); i++) { // 遍历所有订单

            //判断合计
            if (resultaddList.get(i).isChoosed()) {

                m = resultaddList.get(i);
                listisproduct.add(m);

                // 遍历选中的每个订单
                List<Alter_OrderList_Resp.ResultBean.ProductsBean> products = resultaddList.get(i).getProducts();
                for (int j = 0; j < products.size(); j++) {//获取商品重量和价格
                    totalCount++;
                    String quantity = products.get(j).getWeight();
                    totalWeight += ConvertUtil.convertToDouble(quantity, 0.0);
                    String ttotal = products.get(j).getTotal();
                    totalPrice += ConvertUtil.convertToDouble(ttotal, 0.0);
                }
                // Only the first product's id is recorded for each chosen order.
                String product_id = resultaddList.get(i).getProducts().get(0).getProduct_id();
                listcartid.add(product_id);
            }
        }
        df = new DecimalFormat("######0.00");
        stotalPrice = df.format(totalPrice);
        String total = "<font color='#666666'>" + getString(R.string.total_price) + "</font>" + ":¥" + stotalPrice;
        tvWaybillDelete.setText(Html.fromHtml(total));
        String sweight = df.format(totalWeight);
        tv_waybill_weight.setText(getString(R.string.estimated) + ":" + sweight + "g");
        // The count shown in brackets is the number of product lines, from totalCount.
        tvWaybillPrice.setText(getString(R.string.all) + " (" + totalCount + ")");
        // The use button is enabled or disabled to match the new count.
        inif();


        // 是否全选
        if (isAllCheck()) {
            allWaybillChekbox.setChecked(true);
        } else {
            allWaybillChekbox.setChecked(false);
        }
    }

    //判断按钮是否可点击
    private void inif() {
        // The button is disabled when no product line is chosen, which keeps commitData from
        // running on an empty selection.
        if (totalCount == 0) {
            btWaybillUse.setEnabled(false);
        } else {
            btWaybillUse.setEnabled(true);
        }
    }

    /**
     * 订单状态选择
     *
     * @param position 当前在第几组
     */
    public void checkGroup(int position, boolean state) {
        // 获取当前组的所有子元素
        List<Alter_OrderList_Resp.ResultBean.ProductsBean> childList = resultaddList.get(position).getProducts();
        // Copies the order's new state to each of its products before the select-all box, the rows
        // and the totals are brought up to date.
        for (int i = 0; i < childList.size(); i++) {
            childList.get(i).setChoosed(state);
        }

        if (isAllCheck())
            allWaybillChekbox.setChecked(true);
        else
            allWaybillChekbox.setChecked(false);

        // calculate() also syncs the select-all box, so the box ends up matching the list either
        // way.
        mAdapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 判断是否全选
     */
    private boolean isAllCheck() {
        // Any order without the flag makes it false; a list with no orders returns true.
        for (Alter_OrderList_Resp.ResultBean bean : resultaddList) {
            if (!bean.isChoosed())
                return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        // into() runs asynchronously, so this calculate() uses the current list, and the response
        // runs calculate() again once new data arrives.
        super.onResume();
        into();

        calculate();
    }

}
