/*
 * Shows the signed-in customer's orders that have order_status_id "0" as a paged list with
 * pull-to-refresh. Every request uses the customer id and API token stored in SPUtil. into loads
 * page 1 behind a blocking progress view and builds the row adapter, while inrefresh serves both
 * pull-to-refresh and load-more. Both load paths write into resultaddList and keep count pointing
 * at the next page. Each row's type and status_id decide which buttons appear, leading to payment,
 * cancellation, logistics or detail screens, with amounts summed from product totals, a
 * per-picture charge and the larger shipping fee. A title-bar overlay built by baseTop switches to
 * other order screens and finishes this one.
 */
package com.bravario.myapplication.Activity.New_Orders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrExamineActivity;
import com.bravario.myapplication.Activity.AletrRepairActivity;
import com.bravario.myapplication.Activity.AletrWaybillActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.AmendTagDiglog2;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewOdpayActivity extends AppCompatActivity {

    /**
     * Stays null until a successful into calls initList. inrefresh checks it, so a refresh that
     * succeeds after a failed first load still creates and attaches the list.
     */
    private BaseAdapter mAdapter;//订单列表适配器
    /**
     * Title-bar overlay, inflated by baseTop on the first title tap and afterwards only shown or
     * hidden.
     */
    private View viewSelect;
    /**
     * True while the overlay is visible. The title handler toggles it, and the overlay's pay tab
     * and v_blank view clear it.
     */
    private boolean isSelect = false;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    /**
     * Reason id from the last cancel dialog, sent to the delete endpoint as canceled_reason_id.
     */
    private String scause;
    /**
     * Free-text reason from the last cancel dialog, sent as canceled_reason.
     */
    private String fill_cause;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    private int iquantity;
    /**
     * Re-read from SPUtil right before every request rather than trusting this copy, so a token
     * stored while the screen is open is used on the next call.
     */
    private String token;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Read once in onCreate and sent as customer_id by all four requests in this class.
     */
    private String customerId;
    //    商城订单的数据
    private List<Alter_OrderList_Resp.ResultBean.ProductsBean> getGoodsList;
    private double difference;
    /**
     * Next page for load-more. into sets it to 1 and bumps it to 2 on success, and each successful
     * inrefresh sets it to the page it just loaded plus one.
     */
    private int count;
    /**
     * Shared formatter that is replaced each time it is used, so its pattern and locale depend on
     * whichever code ran last; read it only right after assigning it.
     */
    private DecimalFormat df;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_show_string)
    TextView tv_show_string;
    @BindView(R.id.btn_upload)
    Button btn_upload;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * All rows currently shown. Page 1 replaces its contents and later pages append. The row
     * adapter, its buttons and the item-click handler all index into it by list position at the
     * moment they run.
     */
    private List<Alter_OrderList_Resp.ResultBean> resultaddList;
    /**
     * Rows of the most recent successful response only, rebuilt from the response map before being
     * copied into resultaddList.
     */
    private List<Alter_OrderList_Resp.ResultBean> resultList;

    @BindView(R.id.faultrecoad)
    TextView faultrecoad;

    /**
     * Order-type label for the row being bound in getView, placed in front of the order number.
     */
    private String productName;
    /**
     * Order total last read by getView or a button click. Because every row shares this field,
     * each pay handler re-reads it from its own row before use.
     */
    private String total;
    private KProgressHUD kProgressHUD;
    /**
     * Shown by into and both cancel requests and dismissed at the start of each of their
     * callbacks. Paged refresh and load-more use the refresh layout's own indicators instead.
     */
    private KProgressView loadinProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_odhotboom22);
        ButterKnife.bind(this);
        // The layout supplies its own title bar (toptitle, back and iv_next), so the support
        // action bar is hidden.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.payment_pending);
        // The arrow next to the title marks the tap target for the order-type overlay, and baseTop
        // and onViewClicked flip its drawable between up and down.
        iv_next.setVisibility(View.VISIBLE);
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        // Created before into() runs, because into shows it at once.
        loadinProgress = new KProgressView(this, true);
        // Must exist before into() runs, since both load callbacks clear or append to it and the
        // adapter reads it.
        resultaddList = new ArrayList<>();
        // First load of page 1. Only its success builds the adapter; a failure leaves the list
        // unset until a retry or refresh succeeds.
        into();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout Layout) {
                // A refresh asks inrefresh for page 1, whose rows replace the list. count is not
                // reset here, so a failed refresh leaves load-more on the next page.
                inrefresh(Layout, true);
            }
        });

        // Load-more asks inrefresh for page count, and its rows are appended after the ones
        // already shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, false);
            }
        });
    }

    //    顶部订单分类菜单
    private void baseTop() {
        // Inflated without a parent and added through addContentView, so the menu is laid over the
        // whole content as a full-screen overlay instead of inside the list layout.
        viewSelect = (LayoutInflater.from(this).inflate(R.layout.all_order_top, null));
        viewSelect.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Marks the overlay visible so that the next title tap in onViewClicked hides it instead
        // of showing it.
        isSelect = true;
        addContentView(viewSelect, viewSelect.getLayoutParams());
        TextView view = (TextView) viewSelect.findViewById(R.id.tv_all_order);
        TextView view1 = (TextView) viewSelect.findViewById(R.id.tv_Waiting_warehousing);
        TextView view2 = (TextView) viewSelect.findViewById(R.id.tv_pay);
        // The reset loop below walks indexes 0 to 5, so this array must keep exactly six entries;
        // its order does not matter to the loop.
        TextView[] view5 = {view, view2, view1,
                viewSelect.findViewById(R.id.tv_delivered),
                (TextView) viewSelect.findViewById(R.id.tv_pay_freight),
                (TextView) viewSelect.findViewById(R.id.tv_received)
        };
        for (int i = 0; i < 6; i++) {
            view5[i].setBackgroundColor(getResources().getColor(R.color.backGroundColor));
        }
        // The arrow points up while the menu is open, and every path that closes the menu sets it
        // back to down.
        iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_up));
        // The pending-payment tab is highlighted because it matches this screen's payment_pending
        // title, and tapping it only closes the menu.
        view2.setBackgroundColor(getResources().getColor(R.color.white));
        //所有订单
        viewSelect.findViewById(R.id.tv_all_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shopping order list with allOrder "0". The flags start it as a new
                // task kept out of recents, and finish() removes this screen so the tabs replace
                // one another instead of stacking up.
                Intent myIntent = new Intent(NewOdpayActivity.this, NewOdshoppingActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                myIntent.putExtra("allOrder", "0");
                startActivity(myIntent);
                finish();
            }
        });
        //待付款
        viewSelect.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already on this screen, so the tab just closes the overlay and resets the arrow
                // without reloading anything.
                isSelect = false;
                viewSelect.setVisibility(View.GONE);
                iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
            }
        });

        //        待入仓
        viewSelect.findViewById(R.id.tv_Waiting_warehousing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target as the all-orders tab, but with allOrder "3".
                Intent myIntent = new Intent(NewOdpayActivity.this, NewOdshoppingActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                myIntent.putExtra("allOrder", "3");
                startActivity(myIntent);
                finish();
            }
        });
        //        待发货
        viewSelect.findViewById(R.id.tv_delivered).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens NewOdreplaceActivity with no extras, then finishes this screen.
                Intent myIntent = new Intent(NewOdpayActivity.this, NewOdreplaceActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(myIntent);
                finish();
            }
        });
        //我的运单
        viewSelect.findViewById(R.id.tv_pay_freight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waybill screen with typePay "1"; the received tab below opens the same screen
                // with typePay "2".
                Intent myIntent = new Intent(NewOdpayActivity.this, AletrWaybillActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                myIntent.putExtra("typePay", "1");
                startActivity(myIntent);
                finish();
            }
        });
        viewSelect.findViewById(R.id.tv_received).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent myIntent = new Intent(NewOdpayActivity.this, AletrWaybillActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                myIntent.putExtra("typePay", "2");
                startActivity(myIntent);
                finish();
            }
        });

        // The v_blank view closes the menu the same way as the pay tab, leaving this screen and
        // its list untouched.
        viewSelect.findViewById(R.id.v_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = false;
                viewSelect.setVisibility(View.GONE);
                iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
            }
        });
    }

    /**
     * Pull-to-refresh and load-more share this request; a refresh asks for page 1, a
     * load-more for page count, and isrefresh also picks which indicator to finish. Each page asks for 10 orders with order_status_id "0".
     */
    private void inrefresh(final RefreshLayout refreshlayout, final boolean isrefresh) {
        // Example: after into succeeds count is 2, so the first load-more asks for page 2, while a
        // pull-to-refresh always asks for page 1.
        final int page = isrefresh ? 1 : count;
        // Token re-read for this request, as in every other network call here.
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.storefront.example/index.php?route=api/app_order")
                .addParams("customer_id", customerId)
                .addParams("limit", "10")
                .addParams("order_status_id", "0")
                .addParams("page", String.valueOf(page))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    // Raw JSON stored here by parseNetworkResponse. That method returns null, so
                    // onResponse parses this field instead of its argument.
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        // An OkHttp body can be consumed only once, so it is read here and kept
                        // for onResponse instead of being read again.
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(NewOdpayActivity.this, "连接服务器超时");
                        // Each outcome must finish the indicator that started the call, or the
                        // layout keeps showing it; false marks the attempt as failed.
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        //  解析
                        Alter_OrderList_Resp resp = new Gson().fromJson(body, Alter_OrderList_Resp.class);
                        // For this endpoint code 0 means success. The -1 and 2 branches are
                        // handled below, and any other code shows the server's message.
                        if (resp.getCode() == 0) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore(true);
                            }
                            // Orders come back as a map keyed by string, and rows are added in
                            // that map's key iteration order.
                            Map<String, Alter_OrderList_Resp.ResultBean> data = resp.getData();
                            resultList = new ArrayList<>();
                            for (String s : data.keySet()) {
                                resultList.add(data.get(s));
                            }

                            // Page 1 replaces everything shown, so a refresh drops rows from
                            // earlier pages; any other page is appended. Example: with 20 rows
                            // from pages 1 and 2 on screen, a refresh returning 10 rows leaves 10.
                            if (page == 1) {
                                resultaddList.clear();
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }
                            } else {
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }
                            }
                            // Taken from the page actually requested, so a refresh resets paging
                            // to 2 and a successful load-more of page 2 moves it to 3.
                            count = page + 1;
                            // 首次加载失败时列表尚未创建
                            if (mAdapter == null) {
                                initList();
                            }
                            // Needed because the adapter reads resultaddList directly instead of
                            // holding its own copy.
                            mAdapter.notifyDataSetChanged();
                            // ll_error is shown only when no rows are held after this response, so
                            // an empty page 1 brings it up and a non-empty one hides it.
                            if (resultaddList.size() > 0) {
                                ll_error.setVisibility(View.GONE);
                            } else {
                                ll_error.setVisibility(View.VISIBLE);
                            }

                        } else if (resp.getCode() != -1 && resp.getCode() != 2) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Utils.showToastInUI(NewOdpayActivity.this, resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            // For -1 the paged call is not retried here. Apitoken.gettoken is
                            // called and the user is asked to repeat the action, which then reads
                            // the token again.
                            Apitoken.gettoken(NewOdpayActivity.this);
                            Utils.showToastInUI(NewOdpayActivity.this, "由于您长时间没有使用手机，请重试操作");
                        } else if (resp.getCode() == 2) {
                            // Code 2 means there is no more data; rows already shown are kept and
                            // count is left unchanged.
                            Utils.showToastInUI(NewOdpayActivity.this, "没有更多数据了");
                            refreshlayout.finishLoadMore();
                        }
                    }
                });
    }

    private void into() {
        // Paging is reset before the request, and on success count becomes 2 for the next
        // load-more.
        count = 1;
        // Blocking progress view. Both onError and onResponse dismiss it before doing anything
        // else.
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        // Same query as a refresh in inrefresh: same endpoint, status "0", 10 rows, page 1.
        OkHttpUtils.post()
                .url("https://www.storefront.example/index.php?route=api/app_order")
                .addParams("customer_id", customerId)
                .addParams("order_status_id", "0")
                .addParams("limit", "10")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build()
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
                        Utils.showToastInUI(NewOdpayActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object response) {
                        loadinProgress.dismiss();
                        //  解析
                        Alter_OrderList_Resp resp = new Gson().fromJson(body, Alter_OrderList_Resp.class);
                        // Success code 0, as in inrefresh. The failure branches below leave the
                        // previous rows and adapter untouched and only show a toast.
                        if (resp.getCode() == 0) {
                            Map<String, Alter_OrderList_Resp.ResultBean> data = resp.getData();
                            resultList = new ArrayList<>();
                            for (String s : data.keySet()) {
                                resultList.add(data.get(s));
                            }

                            // The list is always replaced, since into serves the first load, the
                            // retry button and the reload after a cancel.
                            resultaddList.clear();
                            for (int i = 0; i < resultList.size(); i++) {
                                resultaddList.add(resultList.get(i));
                            }
                            // Each successful into builds and attaches a new adapter and
                            // item-click listener, which replace the earlier ones.
                            initList();
                            // Incremented after page 1 is stored, leaving count at 2.
                            count++;
                            mAdapter.notifyDataSetChanged();
                            if (resultaddList.size() > 0) {
                                ll_error.setVisibility(View.GONE);
                            } else {
                                ll_error.setVisibility(View.VISIBLE);
                            }

                        } else if (resp.getCode() != -1 && resp.getCode() != 2) {
                            Utils.showToastInUI(NewOdpayActivity.this, resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            // Same handling of -1 as in inrefresh: a call to Apitoken.gettoken and
                            // a request to retry.
                            Apitoken.gettoken(NewOdpayActivity.this);
                            Utils.showToastInUI(NewOdpayActivity.this, "由于您长时间没有使用手机，请重试操作");
                        } else if (resp.getCode() == 2) {
                            Utils.showToastInUI(NewOdpayActivity.this, "没有更多数据了");
                        }
                    }
                });
    }

    /**
     * Builds the order-row adapter and the row click handler over resultaddList and attaches both
     * to mylist. Called by into after every successful load, and by inrefresh only while no
     * adapter exists yet.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            // These fields hold the views of the row bound most recently. Each getView reassigns
            // them before use, and the click listeners read their data from resultaddList by
            // position, not from these fields.
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private MyListview gvnewodcolour;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private TextView tvodhbstate;
            private ImageView ivodhbmall;
            private TextView tvodhbcdnumber;
            private Double dtotal;

            @Override
            public int getCount() {
                // Reads the live list size, so notifyDataSetChanged picks up any rows added or
                // removed.
                return resultaddList == null ? 0 : resultaddList.size();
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
                // ViewHolder通用
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newodhotboom);
                // convertView is passed to CommonViewHolder, so a row may come back carrying an
                // earlier order's text, visibility and listeners; the code below sets again what
                // each status uses.
                rlodhbbase = commonViewHolder.getView(R.id.rl_odhb_base, LinearLayout.class);
//                      编号
                tvodhbnumber = commonViewHolder.getView(R.id.tv_odhb_odnumber, TextView.class);
//                      状态
                tvodhbstate = commonViewHolder.getView(R.id.tv_odhb_state, TextView.class);
//                      商品颜色
                gvnewodcolour = commonViewHolder.getView(R.id.gv_newod_colour, MyListview.class);
//                      商品合计
                tvodhbimmediate = commonViewHolder.getView(R.id.tv_odhb_immediate, TextView.class);
//                      待付款 去付款
                btodhbimmediate = commonViewHolder.getView(R.id.bt_odhb_immediate, Button.class);
//                      取消
                btodhbcancel = commonViewHolder.getView(R.id.bt_odhb_cancel, Button.class);
//                    商城标志
                ivodhbmall = commonViewHolder.getView(R.id.iv_odhb_mall, ImageView.class);


                resultaddList.get(position).getMall();
                // The nested product list is made non-focusable and disabled so that taps on it
                // reach the order row's own item-click listener.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);
//                类型
                String type = resultaddList.get(position).getType();
                // Type "1" is labelled as a purchasing order; "2" and "3" share the transfer label
                // and icon. The same type value later picks the button set inside status "0" and
                // "4".
                switch (type) {
                    case "1":
                        productName = getString(R.string.Purchasing_order);
                        ivodhbmall.setBackgroundResource(R.drawable.od_replace);
                        break;
                    case "2":
                        productName = getString(R.string.Transfer_order);
                        ivodhbmall.setBackgroundResource(R.drawable.od_turn);
                        break;
                    case "3":
                        productName = getString(R.string.Transfer_order);
                        ivodhbmall.setBackgroundResource(R.drawable.od_turn);
                        break;
                    default:
                        break;
                }
                final List<String> order_id = new ArrayList<>();
                order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                // The order number is taken from the first product, and the same get(0) is used by
                // every button below, so each order needs at least one product.
                tvodhbnumber.setText(productName + ":" + resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setTextIsSelectable(true);
                // A long press copies the same order number as plain text labelled "id". Returning
                // false leaves the event unconsumed, so the selectable text can still react to it.
                tvodhbnumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
//                          复制订单号到剪切板
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("id", resultaddList.get(position).getProducts().get(0).getOrder_id());
                        clipboard.setPrimaryClip(mClipData);
                        Utils.showToastInUI(NewOdpayActivity.this, getString(R.string.copy_succes));
                        return false;
                    }
                });


                // d1 collects the product totals and d2 a charge of 2.00 for each unit of picture
                // quantity. Both feed the displayed sum and the price-difference checks below.
                double d1 = 0.00;

                double d2 = 0.00;

                // Example: totals "30" and "20" with picture quantities "1" and "2" give d1 = 50
                // and d2 = (1 + 2) × 2.00 = 6.
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++) {

                    String total = resultaddList.get(position).getProducts().get(i).getTotal();

                    Log.e("321", " d2total  " + ConvertUtil.convertToDouble(total, 0.00));
                    String quantity = resultaddList.get(position).getProducts().get(i).getPicture().getQuantity();
                    double v = ConvertUtil.convertToDouble(total, 0.00);
                    double quantity2 = ConvertUtil.convertToDouble(quantity, 0.00);

                    d2 += quantity2 * 2.00;
                    d1 += v;
                }
                // Takes the larger of new_shipping_fee and post_fee, each parsed with 0.00 as the
                // fallback. Example: "12" and "8" give 12, and with the values above the full
                // amount is 50 + 6 + 12 = 68.
                double post_fee = ConvertUtil.convertToDouble(resultaddList.get(position).getNew_shipping_fee(), 0.00)
                        > ConvertUtil.convertToDouble(resultaddList.get(position).getPost_fee(), 0.00)
                        ?
                        ConvertUtil.convertToDouble(resultaddList.get(position).getNew_shipping_fee(), 0.00)
                        : ConvertUtil.convertToDouble(resultaddList.get(position).getPost_fee(), 0.00);

                // Shows the product count and the full amount d1 + d2 + post_fee, formatted with
                // two decimals; 68 is shown as "68.00". This is the same sum that is later
                // compared with the order total.
                tvodhbimmediate.setText(getString(R.string.altogether) + resultaddList.get(position).getProducts().size() + getString(R.string.goods_total) +
                        getString(R.string.including) + "：¥" + new DecimalFormat("######0.00").format(d1 + d2 + post_fee));
                StringUtils.setTextSize(tvodhbimmediate.getText().toString(), "¥", 1, tvodhbimmediate);

                List<Alter_OrderList_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
                // Each row gets its own GridAdapter over that order's product list.
                gvnewodcolour.setAdapter(new GridAdapter(products));


//                状态ID
                tvodhbstate.setText(resultaddList.get(position).getStatus());

                // status_id chooses the buttons. rlodhbbase is hidden for statuses that offer no
                // action here, and for price differences below 0.01.
                String status_id = resultaddList.get(position).getStatus_id();
                // Shipping method name of the first product, used only under status "4" to choose
                // the logistics button text.
                String name = resultaddList.get(position).getProducts().get(0).getShipping_method().getName();
                switch (status_id) {
                    case "0":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        // Type "1" under status "0" offers full payment or cancellation; other
                        // types are checked for an unpaid price difference instead.
                        if (type.equals("1")) {
//                    待付款
//    去付款和取消支付
                            btodhbimmediate.setText(R.string.Immediate_payment);
                            btodhbcancel.setText(R.string.Cancel_order);
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Pays the whole order: bill is the server's total string as
                                    // received, and type "1" marks a full payment.
                                    total = resultaddList.get(position).getTotal();
                                    List<String> order_id = new ArrayList<>();
                                    order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    Log.e("321", " ----------   支付  " + order_id);
                                    Intent intent = new Intent(NewOdpayActivity.this, AletrpaymentActivity.class);
                                    intent.putExtra("bill", total);
                                    intent.putExtra("type", "1");
                                    // The cast holds because order_id is built as an ArrayList
                                    // just above.
                                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) order_id);
                                    startActivity(intent);
                                    // finish() closes the list, so it is loaded fresh from the
                                    // server when opened again after paying.
                                    finish();
                                }
                            });
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // String.valueOf turns the one-element list into "[id]", and
                                    // incancel strips the brackets before sending it.
                                    String shipment_id1 = resultaddList.get(position).getShipment_id();
                                    List<String> order_id = new ArrayList<>();
                                    order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String s = String.valueOf(order_id);
                                    incancel(s, shipment_id1);
                                }
                            });
                        } else {
//                      待支付
                            total = resultaddList.get(position).getTotal();
//                              合计-支付的金额 = 差价
                            final double priceDifference = (d1 + d2 + post_fee) - ConvertUtil.convertToDouble(total, 0.00);
                            // Differences below one cent, including small remainders left by the
                            // double sums, count as nothing owed.
                            if (priceDifference >= 0.01) {
//                      待支付
                                btodhbcancel.setText("取消拍照");
                                btodhbimmediate.setText("支付拍照");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        total = resultaddList.get(position).getTotal();
                                        // Locale.US fixes the decimal separator as a dot, so a
                                        // difference of 6.5 is sent as "6.50" whatever the device
                                        // locale is.
                                        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                        List<String> order_id = new ArrayList<>();
                                        order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        Log.e("321", " ----------   支付  " + order_id);
                                        Intent intent = new Intent(NewOdpayActivity.this, AletrpaymentActivity.class);
                                        intent.putExtra("bill", df.format(priceDifference));
                                        // Type "4" marks a payment of the difference only, unlike
                                        // type "1", which pays the full total.
                                        intent.putExtra("type", "4");
                                        intent.putStringArrayListExtra("order_id", (ArrayList<String>) order_id);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
//                                        取消拍照
                                        List<String> order_id = new ArrayList<>();
                                        order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String s = String.valueOf(order_id);
                                        // The photo cancellation goes straight to incancelpc
                                        // without the reason dialog used by incancel.
                                        incancelpc(s);
                                    }
                                });
                            } else {
//                                    差价小于0.01的时候
                                rlodhbbase.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case "1":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "2":
                        // Status "2" offers only cancellation, which goes through the same reason
                        // dialog as status "0".
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText(R.string.Cancel_order);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                          取消订单
                                String shipment_id1 = resultaddList.get(position).getShipment_id();
                                List<String> order_id = new ArrayList<>();
                                order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String s = String.valueOf(order_id);
                                incancel(s, shipment_id1);
                            }
                        });
                        break;
                    case "3":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "4":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        if (type.equals("1")) {
                            // Under status "4", type "1" orders are checked for an unpaid
                            // difference using the same sum and 0.01 threshold as status "0".
                            total = resultaddList.get(position).getTotal();
//                              合计-支付的金额 = 差价
                            final double priceDifference = (d1 + d2 + post_fee) - ConvertUtil.convertToDouble(total, 0.00);
                            if (priceDifference >= 0.01) {
                                // Only the difference-payment button is shown, and its click sends
                                // the difference with type "4" as above.
                                btodhbcancel.setVisibility(View.GONE);
                                btodhbimmediate.setText("补交差价");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        total = resultaddList.get(position).getTotal();
                                        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                        List<String> order_id = new ArrayList<>();
                                        order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        Log.e("321", " ----------   支付  " + order_id);
                                        Intent intent = new Intent(NewOdpayActivity.this, AletrpaymentActivity.class);
                                        intent.putExtra("bill", df.format(priceDifference));
                                        intent.putExtra("type", "4");
                                        intent.putStringArrayListExtra("order_id", (ArrayList<String>) order_id);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
//                     差价小于0.01的时候
                                rlodhbbase.setVisibility(View.GONE);
                            }
                        } else {
                            // Other types get cancellation plus a logistics entry button.
                            btodhbcancel.setVisibility(View.VISIBLE);
                            btodhbcancel.setText(R.string.Cancel_order);
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
//                          取消订单
                                    String shipment_id1 = resultaddList.get(position).getShipment_id();
                                    List<String> order_id = new ArrayList<>();
                                    order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String s = String.valueOf(order_id);
                                    incancel(s, shipment_id1);
                                }
                            });
                            // An empty shipping method name shows write_logistics, otherwise
                            // fill_logistics. Both buttons open the same AletrRepairActivity with
                            // pyte "1" and an empty product_id.
                            if (TextUtils.isEmpty(name)) {
                                btodhbimmediate.setText(R.string.write_logistics);
//                            跳到填写物流页面
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> order_id = new ArrayList<>();
                                        order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String s = String.valueOf(order_id);
                                        Intent intent = new Intent(NewOdpayActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "1");
                                        // oderid keeps the "[id]" brackets here, unlike the cancel
                                        // calls, which strip them before sending.
                                        intent.putExtra("oderid", s);
                                        intent.putExtra("product_id", "");
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                btodhbimmediate.setText(R.string.fill_logistics);
//                            跳到填写物流页面
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> order_id = new ArrayList<>();
                                        order_id.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String s = String.valueOf(order_id);
                                        Intent intent = new Intent(NewOdpayActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "1");
                                        intent.putExtra("oderid", s);
                                        intent.putExtra("product_id", "");
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                        break;
                    case "5":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText(R.string.Check_logistics);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                                查看物流
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(NewOdpayActivity.this, AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "6":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "7":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText(R.string.Submit);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Statuses "7", "8", "11" and "12" only show a toast with the row
                                // position and a label; they send no request and open no screen.
                                Utils.showToastInUI(NewOdpayActivity.this, position + getString(R.string.Submit));
                            }
                        });
                        break;
                    case "8":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText(R.string.Pay_freight);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdpayActivity.this, position + "支付运费");
                            }
                        });
                        break;
                    case "9":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "10":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "11":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setText(R.string.Check_logistics);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                          查看物流
                                Utils.showToastInUI(NewOdpayActivity.this, position + getString(R.string.Check_logistics));
                            }
                        });
                        btodhbimmediate.setText(R.string.Confirm_goods);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                              确认收货
                                Utils.showToastInUI(NewOdpayActivity.this, position + getString(R.string.confirm));
                            }
                        });
                        break;
                    case "12":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("评价订单");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
//                                评论订单 ，没有跳转
                                Utils.showToastInUI(NewOdpayActivity.this, position + "评价订单");

                            }
                        });
                        break;
                    case "13":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "14":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "15":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "16":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "17":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Returns the view held by CommonViewHolder, so recycled rows come back through
                // convertView on later calls.
                return commonViewHolder.converView;
            }

        };

        // A row tap opens the order detail screen with the product list, the whole row object and
        // its key fields as extras. The row is looked up when tapped, so it reflects the list as
        // it is at that moment.
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {

                Log.e("321", "---------  shipment_id1 " + resultaddList.get(position).getShipment_id());
                getGoodsList = resultaddList.get(position).getProducts();
                Intent intent = new Intent(NewOdpayActivity.this, AlterOddetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(bundle);
                intent.putExtra("date_added", resultaddList.get(position).getDate_added());
                intent.putExtra("type", resultaddList.get(position).getType());
                intent.putExtra("status_id", resultaddList.get(position).getStatus_id());
                intent.putExtra("total", resultaddList.get(position).getTotal());
                intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());
                intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                intent.putExtra("orderInfo", (Serializable) resultaddList.get(position));
                startActivity(intent);
            }
        });
        mylist.setAdapter(mAdapter);

    }

    /**
     * ButterKnife routes these four ids to this handler when ButterKnife.bind runs in onCreate.
     */
    @OnClick({R.id.tv_back, R.id.toptitle, R.id.btn_upload, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            返回
            case R.id.tv_back:
                finish();
                break;
            case R.id.back:
                finish();
                break;
//          网络信息失败刷新
            case R.id.btn_upload:
                into();
                break;
//          标题下拉菜单
            case R.id.toptitle:
                // The first tap builds the overlay; later taps flip isSelect and show or hide it
                // with the matching arrow.
                if (viewSelect == null) {
                    baseTop();
                } else {
                    isSelect = !isSelect;
                    if (isSelect) {
                        viewSelect.setVisibility(View.VISIBLE);
                        iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_up));
                    } else {
                        viewSelect.setVisibility(View.GONE);
                        iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Cancels the photo step for one order. It strips the brackets from "[id]", posts the id to
     * cancelPicture and, on code 1, reloads page 1 through into.
     */
    private void incancelpc(String order_id) {
        Log.e("321", "-------  " + order_id);
        // Example: "[1024]" becomes "1024"; only the one id built by the caller is expected.
        final String s = order_id.replace("[", "").replace("]", "");
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.storefront.example/index.php?route=api/order/cancelPicture")
                .addParams("customer_id", customerId)
                .addParams("order_id", s)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Alter_OdCancel_Resp>() {
                    @Override
                    public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("321", string);
                        return new Gson().fromJson(string, Alter_OdCancel_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Utils.showToastInUI(NewOdpayActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Alter_OdCancel_Resp response) {
                        loadinProgress.dismiss();
                        // This endpoint uses 1 for success and 0 for failure, unlike the order
                        // list, where 0 means success. Codes other than 1, 0 and -1 only dismiss
                        // the progress view.
                        if (response.getCode() == 1) {
//                                    提交成功
                            Utils.showToastInUI(NewOdpayActivity.this, "取消拍照成功");
                            into();
                        } else if (response.getCode() == 0) {
//                                    提交失败
                            Utils.showToastInUI(NewOdpayActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(NewOdpayActivity.this);
                            Utils.showToastInUI(NewOdpayActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }

    //    提交取消的原因
    private void incancel(final String order_id, final String shipment_id) {
        // Nothing is sent until the dialog reports its input. The callback gets the free-text
        // reason first and the reason id second, stores both in fields and then posts the
        // cancellation.
        final AmendTagDiglog2 diglog = new AmendTagDiglog2(this, new AmendTagDiglog2.OnEditInputFinishedListener2() {
            @Override
            public void editInputFinished2(String fill_cause1, String scause1) {
                fill_cause = fill_cause1;
                scause = scause1;
                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);
                Log.e("321", "-------  " + order_id);
                // Same bracket stripping as incancelpc, turning "[1024]" into "1024".
                final String s = order_id.replace("[", "").replace("]", "");
                loadinProgress.show();
                token = SPUtil.getString(NewOdpayActivity.this, "token");
                // Sends the reason id as canceled_reason_id and the text as canceled_reason,
                // together with the row's shipment id.
                OkHttpUtils.post()
                        .url("https://www.storefront.example/index.php?route=api/order/delete")
                        .addParams("customer_id", customerId)
                        .addParams("order_id", s)
                        .addParams("canceled_reason_id", scause)
                        .addParams("canceled_reason", fill_cause)
                        .addParams("shipment_id", shipment_id)
                        .addParams("api_token", token)
                        .build()
                        .execute(new Callback<Alter_OdCancel_Resp>() {
                            @Override
                            public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                                String string = response.body().string();
                                Log.e("321", string);
                                return new Gson().fromJson(string, Alter_OdCancel_Resp.class);
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                loadinProgress.dismiss();
                                Utils.showToastInUI(NewOdpayActivity.this, "连接服务器超时");
                            }

                            @Override
                            public void onResponse(Alter_OdCancel_Resp response) {
                                loadinProgress.dismiss();
                                // Code 1 reloads page 1 through into, so the cancelled order's new
                                // state comes from the server instead of being edited locally.
                                if (response.getCode() == 1) {
//                                    提交成功
                                    Utils.showToastInUI(NewOdpayActivity.this, "取消订单成功");
                                    into();
                                } else if (response.getCode() == 0) {
//                                    提交失败
                                    Utils.showToastInUI(NewOdpayActivity.this, response.getMsg());
                                } else if (response.getCode() == -1) {
                                    Apitoken.gettoken(NewOdpayActivity.this);
                                    Utils.showToastInUI(NewOdpayActivity.this, "由于您长时间没有使用手机，请重试操作");
                                }
                            }
                        });

            }

        });
        final EditText et = new EditText(this);
        // A new EditText is handed to the dialog before show(); the cancel reasons used above
        // reach this class only through the editInputFinished2 callback.
        diglog.setView(et);
        diglog.show();
    }


    /**
     * Caches one product row's views in the convertView tag, so recycled rows skip the
     * findViewById lookups.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro;
        TextView size;
        TextView price;
        TextView number;
        TextView tv_bill_number;
    }

    /**
     * 订单商品适配器
     */
    private class GridAdapter extends BaseAdapter {

        /**
         * Stored as given at construction, so the adapter shows the same list object held by the
         * order row.
         */
        private List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts;

        public GridAdapter(List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            GridHolder holder;
            // A null convertView inflates a new row and stores its holder in the tag; otherwise
            // the holder from the tag is reused and only the data is bound again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_newodhotboom_ds, null);
                holder = new GridHolder();
                holder.pic = (ImageView) convertView.findViewById(R.id.iv_odhb_map);
                holder.intro = (TextView) convertView.findViewById(R.id.tv_odhb_name);
                holder.size = (TextView) convertView.findViewById(R.id.tv_odhb_size);
                holder.price = (TextView) convertView.findViewById(R.id.tv_odhb_price);
                holder.number = (TextView) convertView.findViewById(R.id.tv_odhb_cdnumber);
                holder.tv_bill_number = (TextView) convertView.findViewById(R.id.tv_bill_number);
                convertView.setTag(holder);
            } else {
                holder = (GridHolder) convertView.getTag();
            }

            // Glide shows the default commodity drawable while the image loads and also if the
            // load fails.
            Glide.with(NewOdpayActivity.this)
                    .load(listProducts.get(position).getPic_url())
                    .placeholder(R.drawable.my_order_details_img_default_commodity)
                    .error(R.drawable.my_order_details_img_default_commodity)
                    .into(holder.pic);
            holder.intro.setText(listProducts.get(position).getTitle());
            holder.size.setText(listProducts.get(position).getOption());
            holder.tv_bill_number.setText(listProducts.get(position).getProduct_id());
            // Default-locale formatter with two fixed decimals: "12.5" is shown as "12.50". 0.00
            // is the fallback passed to ConvertUtil for the price.
            df = new DecimalFormat("######0.00");
            holder.price.setText("¥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.00)));
            // Quantity is shown as the raw string after "x", without parsing.
            holder.number.setText("x" + listProducts.get(position).getQuantity());

            StringUtils.setTextSize(holder.price.getText().toString(), "¥", 1, holder.price);

            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            return convertView;
        }

    }
}
