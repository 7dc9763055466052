/*
 * Shows the customer's orders for order_status_id 11 as a paged list with pull-to-refresh. From a
 * row the user can pay, view logistics, confirm receipt, open details or cancel the order.
 * onCreate reads the customer id and token, then into() loads page 1 and builds the row adapter
 * through initList(). Later pulls and load-mores go through inrefresh(), which replaces or appends
 * to resultaddList, the list every adapter reads. count holds the next page to request, and each
 * row nests a GridAdapter for its products; a successful cancel in incancel() reloads from page 1
 * through into().
 */
package com.bravario.myapplication.Activity.New_Orders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrEvaluateActivity;
import com.bravario.myapplication.Activity.AletrExamineActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.bean.Alter_OdHotboomnew_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * ButterKnife fills the annotated view fields in onCreate, so they are null until bind() has run.
 */
@SuppressWarnings("unchecked")
public class NewOdAlreadyActivity extends AppCompatActivity {

    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    /**
     * Receives the adapter built in initList(); its item click opens the order details screen.
     */
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Both of its listeners call inrefresh(), one for refresh and one for load-more, with the flag
     * telling which indicator to finish.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page number to request. into() sets it to 1 and raises it to 2 on success; inrefresh()
     * sets it to page + 1 on success. For example, a load-more of page 2 leaves 3.
     */
    private int count;
    private double difference;
    /**
     * Replaced with a new "######0.00" format each time GridAdapter binds a product row.
     */
    private DecimalFormat df;
    private String customerId;
    private int iquantity;
    private String productName;
    /**
     * Set from the tapped order just before the payment screen is started.
     */
    private String total;
    /**
     * Rows of the latest response only, rebuilt from the response's result map on each successful
     * load.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultList;
    /**
     * The list every order-row adapter reads. It is created once in onCreate and afterwards only
     * cleared and refilled, so an adapter built earlier still sees the current rows.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultaddList;
    /**
     * Stays null until the first successful load calls initList(); inrefresh() checks for null
     * before notifying it.
     */
    private BaseAdapter mAdapter;
    /**
     * Products of the last tapped row, cast to Serializable and passed to the screen that is
     * started.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> getGoodsList;
    /**
     * Re-read from preferences before each request, not only in onCreate.
     */
    private String token;
    /**
     * Spinner shown by into() and incancel() and dismissed in both of their callbacks; inrefresh()
     * uses the refresh layout's indicators instead.
     */
    private KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_odhotboom22);
        // Binding must come before any use of the annotated views, such as toptitle below.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("已提交运送");
        // Sent as customer_id by every request in this screen.
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        // Built before into() runs, since into() shows it at once.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Created before into(), whose callback clears and fills it.
        resultaddList = new ArrayList<>();
        into();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh asks inrefresh for page 1, whose rows replace the list. count is not
                // reset here, so a failed refresh leaves load-more on the next page.
                inrefresh(refreshlayout, true);
            }
        });
        // Load-more requests page count, the page after the last successful one.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, false);
            }
        });
    }


    /**
     * Loads one page for both pull-to-refresh (isrefresh true) and load-more (false). A refresh
     * asks for page 1, a load-more for page count, and the flag also decides which indicator of
     * the refresh layout is finished. It relies on mAdapter
     * already being created by a successful into(), since it only notifies the adapter and never
     * builds it. The parameters must match into(), or a refresh would show a different set of
     * orders than the first load.
     */
    private void inrefresh(final RefreshLayout refreshlayout, final boolean isrefresh) {
        // Refresh asks for page 1, load-more for count. After into() succeeds count is 2, so the
        // first load-more fetches page 2.
        final int page = isrefresh ? 1 : count;
        // Reading the token again picks up whatever value is now stored, for example after a code
        // -1 response started a token fetch.
        token = SPUtil.getString(this, "token");
        // Ten orders per page, filtered to status 11 with an empty type, as in into().
        OkHttpUtils.post()
                .url("https://www.orders-portal.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("limit", "10")
                .addParams("order_status_id", "11")
                .addParams("page", String.valueOf(page))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    // Holds the raw response text between parseNetworkResponse and onResponse.
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                         // The body is kept in the field and null is returned, so onResponse
                         // ignores its argument and parses body itself.
                         body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;
                    }


                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(NewOdAlreadyActivity.this, "连接服务器超时");
                        // A false flag shows the indicator as failed; count is left as it was, so
                        // the same page is asked for again.
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                    }


                    @Override
                    public void onResponse(Object response) {
                        // The code field chooses the branch: 1 data, 0 server message, -1 token
                        // expired, 2 no more data.
                        Alter_OdHotboomnew_Resp alter_odHbResp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (alter_odHbResp.getCode() == 1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore(true);
                            }
                            // Each value of the result map becomes one row, in the map's key
                            // iteration order.
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> result = alter_odHbResp.getresult();
                            resultList = new ArrayList<>();
                            for (String key : result.keySet()) {
                                resultList.add(result.get(key));
                            }
                            // Page 1 replaces the shown rows and any later page appends. With 10
                            // rows shown, a page-2 reply of 10 gives 20 rows, while a refresh
                            // reply of 3 gives 3.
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
                            // Only a successful reply advances the page, so after page 2 succeeds
                            // the next load-more asks for page 3.
                            count = page + 1;
                            // 首次加载失败时列表尚未创建
                            if (mAdapter == null) {
                                initList();
                            }
                            // Redraws the order rows from the updated resultaddList.
                            mAdapter.notifyDataSetChanged();

                        } else if (alter_odHbResp.getCode() == 0) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Utils.showToastInUI(NewOdAlreadyActivity.this, alter_odHbResp.getMsg());
                        } else if (alter_odHbResp.getCode() == -1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Apitoken.gettoken(NewOdAlreadyActivity.this);
                            Utils.showToastInUI(NewOdAlreadyActivity.this, "由于您长时间没有使用手机，请重试操作");
                        } else if (alter_odHbResp.getCode() == 2) {
                            Utils.showToastInUI(NewOdAlreadyActivity.this, "没有更多数据了");
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                                resultaddList.clear();
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                refreshlayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * First load of page 1. It runs from onCreate and again after a successful cancel, under the
     * full-screen spinner rather than the refresh indicators, and builds a new adapter on success.
     */
    private void into() {
        // Resets paging, so a reload after a cancel starts again at page 1.
        count = 1;
        kProgressHUD.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.orders-portal.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("order_status_id", "11")
                .addParams("limit", "10")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    private String body;

                    // Same scheme as in inrefresh(): the text is kept in body and the returned
                    // null is ignored.
                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                         body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The spinner is dismissed on failure and on every response code, so it
                        // never stays on screen.
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(NewOdAlreadyActivity.this, "连接服务器超时");
                    }


                    @Override
                    public void onResponse(Object response) {
                        kProgressHUD.dismiss();
                        // Parsed here from the text kept in parseNetworkResponse.
                        Alter_OdHotboomnew_Resp alter_odHbResp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (alter_odHbResp.getCode() == 1) {


                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> result = alter_odHbResp.getresult();
                            resultList = new ArrayList<>();
                            for (String key : result.keySet()) {
                                resultList.add(result.get(key));
                            }
                            // The first page always replaces whatever rows were shown before.
                            resultaddList.clear();
                            for (int i = 0; i < resultList.size(); i++) {
                                resultaddList.add(resultList.get(i));
                            }
                            // A new adapter is created and set on the list on every successful
                            // load, so a reload after a cancel replaces the earlier adapter.
                            initList();
                            // count goes from 1 to 2, so the next load-more asks for page 2.
                            count++;
                            mAdapter.notifyDataSetChanged();

                        } else if (alter_odHbResp.getCode() == 0) {

                            // Code 0 shows the server's message and leaves the list as it was.
                            Utils.showToastInUI(NewOdAlreadyActivity.this, alter_odHbResp.getMsg());
                        } else if (alter_odHbResp.getCode() == -1) {

                            // The token is refreshed and the user is asked to retry; nothing is
                            // reloaded automatically.
                            Apitoken.gettoken(NewOdAlreadyActivity.this);
                            Utils.showToastInUI(NewOdAlreadyActivity.this, "由于您长时间没有使用手机，请重试操作");
                        } else if (alter_odHbResp.getCode() == 2) {

                            // Code 2 shows only a toast. mAdapter stays null, so a later
                            // successful refresh builds it through inrefresh().
                            Utils.showToastInUI(NewOdAlreadyActivity.this, "没有更多数据了");
                        }
                    }
                });

    }

    /**
     * Builds the order-row adapter over resultaddList and the row-click handler, then attaches the
     * adapter to mylist.
     */
    private  void  initList(){
        mAdapter = new BaseAdapter() {
            // These fields hold the views of the row being bound and are overwritten on every
            // getView call.
            private LinearLayout rlodhbbase;
            private TextView tvodhbcdnumber;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private ImageView ivodhbmall;
            // Running sum of product totals, kept as a field between getView calls.
            private Double dtotal;
            private MyListview gvnewodcolour;


            @Override
            public int getCount() {
                // Row count follows resultaddList, so clearing it and notifying empties the
                // screen.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position, not the order; click handlers index resultaddList
                // directly.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled row views are reused, so each status case sets the visibility of the
                // buttons it shows.
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newodhotboom);
                rlodhbbase = holder.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = holder.getView(R.id.tv_odhb_odnumber, TextView.class);
                tvodhbstate = holder.getView(R.id.tv_odhb_state, TextView.class);
                gvnewodcolour = holder.getView(R.id.gv_newod_colour, MyListview.class);
                tvodhbimmediate = holder.getView(R.id.tv_odhb_immediate, TextView.class);
                btodhbimmediate = holder.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = holder.getView(R.id.bt_odhb_cancel, Button.class);
                ivodhbmall = holder.getView(R.id.iv_odhb_mall, ImageView.class);
                resultaddList.get(position).getMall();
                // The nested product list cannot take focus or clicks, so taps on it reach the
                // outer list's item click listener.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);

                // The order type picks the label prefix and the icon; types "2" and "3" share one
                // icon.
                String odType = resultaddList.get(position).getType();
                switch (odType) {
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
                }


                List<String> passProducts = new ArrayList<>();

                // Sum the totals of all products in the order
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++) {
                    Double itemTotal = ConvertUtil.convertToDouble(resultaddList.get(position).getProducts().get(i).getTotal(), 0.0);
                    // The first product starts the sum and later ones add to it. Totals that
                    // cannot be parsed fall back to 0.0. For example, "12.5" and "7.5" give 20.0.
                    // The result is shown to two places (20.00), as the product rows are.
                    dtotal = i > 0 ? dtotal + itemTotal : itemTotal;

                }
                // Only the first product's order_id is shown. The list's toString adds brackets,
                // so id 42 displays as "代购 订单号:[42]".
                passProducts.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setText(productName + " 订单号:" + passProducts);
                // Lets the user select the order number text.
                tvodhbnumber.setTextIsSelectable(true);
                tvodhbnumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("id", resultaddList.get(position).getProducts().get(0).getOrder_id());
// 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        Utils.showToastInUI(NewOdAlreadyActivity.this, "复制成功");
                        // Returning false leaves the long press unconsumed, so the selectable text
                        // still gets it.
                        return false;
                    }
                });
                // For two products totalling 12.5 and 7.5 this reads "共2件商品 合计：￥20.00".
                tvodhbimmediate.setText("共" + resultaddList.get(position).getProducts().size() + "件商品 合计：￥" + String.format("%.2f", dtotal));
                final List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
                // Each bind gives the nested list a new GridAdapter over this order's products.
                gvnewodcolour.setAdapter(new GridAdapter(products));
                String status_id = resultaddList.get(position).getStatus_id();
                // The first product's shipping method decides whether status 4 shows "填写物流" or
                // "补填物流".
                String shipping_method = resultaddList.get(position).getProducts().get(0).getShipping_method();

                // The status id sets the state label, whether the button bar is visible, and what
                // each button does.
                switch (status_id) {
                    case "0":
                        tvodhbstate.setText("待支付");
                        // Status 0: both buttons, pay now and cancel.
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("立即支付");
                        btodhbcancel.setText("取消订单");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The total is read when the button is clicked, so it matches the
                                // row at that moment.
                                total = resultaddList.get(position).getTotal();
                                ArrayList<String> idStrings = new ArrayList<>();
                                idStrings.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                Log.e("321", " ----------   支付  " + idStrings);
                                Intent payment = new Intent(NewOdAlreadyActivity.this, AletrpaymentActivity.class);
                                payment.putExtra("bill", total);
                                // The payment screen receives the bill, type "4" and a one-item
                                // list with this order's id.
                                payment.putExtra("type", "4");
                                payment.putStringArrayListExtra("order_id", idStrings);
                                startActivity(payment);
                                // This screen closes once payment starts.
                                finish();
                            }
                        });
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The list prints as "[42]", and incancel() strips the brackets
                                // before sending.
                                List<String> incancel = new ArrayList<>();
                                incancel.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String s = String.valueOf(incancel);
                                incancel(s);
                            }
                        });
                        break;
                    case "1":
                        tvodhbstate.setText("支付确认中");
                        // Statuses that hide the whole bar leave the buttons inside it untouched.
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "2":
                        tvodhbstate.setText("处理中");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "3":
                        tvodhbstate.setText("已订购");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "4":
                        tvodhbstate.setText("待确认");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // In status 4, type-1 orders get only a "补交差价" button; other types get
                        // cancel plus a logistics button.
                        if (odType.equals("1")) {
                            btodhbcancel.setVisibility(View.GONE);
                            btodhbimmediate.setText("补交差价");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Utils.showToastInUI(NewOdAlreadyActivity.this, position + "补交差价");
                                }
                            });

                        } else {
                            btodhbcancel.setVisibility(View.VISIBLE);
                            btodhbcancel.setText("取消订单");
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<String> incancel = new ArrayList<>();
                                    incancel.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String s = String.valueOf(incancel);
                                    incancel(s);
                                }
                            });
                            // TextUtils.isEmpty is true for null and for "", so either shows
                            // "填写物流".
                            if (TextUtils.isEmpty(shipping_method)) {
                                btodhbimmediate.setText("填写物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Utils.showToastInUI(NewOdAlreadyActivity.this, position + "填写物流");
                                    }
                                });
                            } else {
                                btodhbimmediate.setText("补填物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Utils.showToastInUI(NewOdAlreadyActivity.this, position + "补填物流");
                                    }
                                });
                            }
                        }

                        break;
                    case "5":
                        tvodhbstate.setText("已发货");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        // Status 5: opens the logistics screen with this order's products under
                        // "serinfo".
                        btodhbimmediate.setText("查看物流");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(NewOdAlreadyActivity.this, AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "6":
                        tvodhbstate.setText("已到货");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "7":
                        tvodhbstate.setText("已入库");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("提交运送");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Utils.showToastInUI(NewOdAlreadyActivity.this, position + "提交运送");
                            }
                        });
                        break;
                    case "8":
                        tvodhbstate.setText("待支付运费");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("支付运费");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdAlreadyActivity.this, position + "支付运费");
                            }
                        });
                        break;
                    case "9":
                        tvodhbstate.setText("运单处理中");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "10":
                        tvodhbstate.setText("已打包");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "11":
                        tvodhbstate.setText("打包处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // Status 11 uses the cancel button to view logistics and the main button
                        // to confirm receipt.
                        btodhbcancel.setText("查看物流");
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(NewOdAlreadyActivity.this, AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        btodhbimmediate.setText("确认收货");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The shipment id is read at click time and passed as
                                // "Shipment_id".
                                String shipment_id = resultaddList.get(position).getShipment_id();
                                Intent intent = new Intent(NewOdAlreadyActivity.this, AletrEvaluateActivity.class);
                                intent.putExtra("Shipment_id", shipment_id);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "12":
                        tvodhbstate.setText("已完成");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("评价订单");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdAlreadyActivity.this, position + "评价订单");
                            }
                        });
                        break;
                    case "13":
                        tvodhbstate.setText("部分退款");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "14":
                        tvodhbstate.setText("已退款");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "15":
                        tvodhbstate.setText("超期");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "16":
                        tvodhbstate.setText("包裹退回");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "17":
                        tvodhbstate.setText("无效订单");
                        // Status 17 hides the main button and shows only cancel.
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText("取消订单");
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> incancel = new ArrayList<>();
                                incancel.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String s = String.valueOf(incancel);
                                incancel(s);
                            }
                        });
                        break;
                }


                // Returns the view held by the holder, which may be the recycled convertView.
                return holder.converView;
            }
        };
        // A row tap opens the details screen with the order's products, several order fields, and
        // the whole order object under "orderInfo".
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                getGoodsList = resultaddList.get(position).getProducts();
                Intent intent = new Intent(NewOdAlreadyActivity.this, AlterOddetailsActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the product list instance to be Serializable for the bundle.
                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(bundle);
                intent.putExtra("date_added", resultaddList.get(position).getDate_added());
                intent.putExtra("type", resultaddList.get(position).getType());
                intent.putExtra("status_id", resultaddList.get(position).getStatus_id());
                intent.putExtra("total", resultaddList.get(position).getTotal());
                intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());
                intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                // This putExtra overload takes a Serializable or Parcelable, so the order bean
                // must be one of those.
                intent.putExtra("orderInfo", resultaddList.get(position));
                startActivity(intent);

            }
        });
        mylist.setAdapter(mAdapter);
    }

    /**
     * Both back controls close the screen.
     */
    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }



    /**
     * Lists one order's products inside an order row. The list is given by the constructor and
     * used as is.
     */
    private class GridAdapter extends BaseAdapter {

        public GridAdapter(List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts) {
            this.listProducts = listProducts;
        }

        private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts;

        @Override
        public int getCount() {
            // A null product list shows no rows instead of failing.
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
            GridHolder holder;
            // A new view and holder are made only when no recycled view is given; otherwise the
            // holder is taken from its tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_newodhotboom_ds,
                        null);
                holder = new GridHolder();
                holder.pic = (ImageView) convertView.findViewById(R.id.iv_odhb_map);
                holder.intro = (TextView) convertView.findViewById(R.id.tv_odhb_name);
                holder.size = (TextView) convertView.findViewById(R.id.tv_odhb_size);
                holder.price = (TextView) convertView.findViewById(R.id.tv_odhb_price);
                holder.number = (TextView) convertView.findViewById(R.id.tv_odhb_cdnumber);
                convertView.setTag(holder);
            } else {
                holder = (GridHolder) convertView.getTag();
            }
            // The product picture loads with default60 shown while loading and used if loading
            // fails.
            Glide.with(NewOdAlreadyActivity.this)
                    .load(listProducts.get(position).getPic_url())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(holder.pic);
            holder.intro.setText(listProducts.get(position).getTitle());
            holder.size.setText(listProducts.get(position).getOption());
            // The price keeps two decimals: "12.5" shows "￥12.50", and a price that cannot be
            // parsed falls back to 0.0 and shows "￥0.00".
            df = new DecimalFormat("######0.00");
            holder.price.setText("￥" +
                    df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.0)));
            // The quantity is prefixed with "x", for example "x2".
            holder.number.setText("x" + listProducts.get(position).getQuantity());

            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            return convertView;
        }
    }

    /**
     * Caches the five views of one product row, stored in the row view's tag.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro;
        TextView size;
        TextView price;
        TextView number;
    }

    /**
     * Cancels one order. The argument is a bracketed list string such as "[42]"; the brackets are
     * removed so "42" is sent as order_id to the delete route.
     */
    private void incancel(String route) {
        Log.e("321", "-------  " + route);
        String s = route.replace("[", "");
        String replace = s.replace("]", "");
        token = SPUtil.getString(this, "token");
        kProgressHUD.show();
        OkHttpUtils.post()
                .url("https://www.orders-portal.example/index.php?route=api/order/delete")
                .addParams("customer_id", customerId)
                .addParams("order_id", replace)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Alter_OdCancel_Resp>() {

                    @Override
                    public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String s1 = response.body().string();
                        Log.e("321", s1);
                        // Unlike the list requests, this callback is typed and hands the parsed
                        // object straight to onResponse.
                        Alter_OdCancel_Resp alter_odCancelResp = new Gson().fromJson(s1, Alter_OdCancel_Resp.class);
                        return alter_odCancelResp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The spinner is dismissed on failure and on every response, as in into().
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(NewOdAlreadyActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Alter_OdCancel_Resp response) {
                        kProgressHUD.dismiss();
                        // After a successful cancel, into() reloads page 1 and rebuilds the
                        // adapter.
                        if (response.getCode() == 1) {
                            Utils.showToastInUI(NewOdAlreadyActivity.this, "取消订单成功");
                            into();

                        } else if (response.getCode() == 0) {
                            // Code 0 shows the server's message; the list is left as it was.
                            Utils.showToastInUI(NewOdAlreadyActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            // Code -1 refreshes the token and asks the user to retry; the cancel
                            // is not sent again automatically.
                            Apitoken.gettoken(NewOdAlreadyActivity.this);
                            Utils.showToastInUI(NewOdAlreadyActivity.this, "由于您长时间没有使用手机，请重试操作");

                        }
                    }
                });
    }
}
