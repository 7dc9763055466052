/*
 * Shows the customer's pending orders (order status ids 0 and 4) as a paged, pull-to-refresh list.
 * Each row gets actions that depend on the order's type and status, such as paying, paying a photo
 * fee, cancelling, filling in logistics or viewing logistics. into() loads page 1 and builds the
 * adapter, and inrefresh() serves refresh and load-more. Both fill the shared resultaddList and
 * move the page counter count forward. Cancel actions post to the server and then call into() to
 * reload. Pay actions open the payment screen and close this one, and the details and
 * logistics-form screens report back through onActivityResult, which also reloads through into().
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
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.AmendTagDiglog2;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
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
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class NewOdhotboomActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Stays null until the first successful order response calls initList(); into() replaces it
     * with a new adapter on every successful load.
     */
    private BaseAdapter mAdapter;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    /**
     * Holds only the rows of the latest response, rebuilt on each success and then copied into
     * resultaddList.
     */
    private List<Alter_OrderList_Resp.ResultBean> resultList;
    /**
     * Read from SPUtil again before every request, so each call uses whatever token is stored at
     * that moment.
     */
    private String token;
    private KProgressHUD kProgressHUD;
    private String productName;
    private String customerId;
    /**
     * The next page to request: into() sets it to 1 and raises it to 2 on success, and each
     * successful inrefresh() sets it to one past the page it fetched.
     */
    private int count;
    /**
     * The product list of the row last tapped, handed to the details or logistics screen as a
     * Serializable extra.
     */
    private List<Alter_OrderList_Resp.ResultBean.ProductsBean> getGoodsList;
    /**
     * The list the adapter actually shows; page-1 loads replace its contents, later pages are
     * appended, and all click listeners read it at click time by position.
     */
    private List<Alter_OrderList_Resp.ResultBean> resultaddList;
    /**
     * fill_cause and scause keep the text and id of the last cancel reason entered in the cancel
     * dialog.
     */
    private String fill_cause;
    private String scause;
    /**
     * Shared by the payment click listeners and GridAdapter, each of which assigns a new
     * DecimalFormat just before using it.
     */
    private DecimalFormat df;
    /**
     * Overwritten with the server total of whichever row was last bound or clicked.
     */
    private String total;
    private double difference;
    private int iquantity;
    /**
     * Request code for the logistics form; onActivityResult matches it in its case 0.
     */
    private int requestCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_odhotboom22);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Registers this screen with the app-wide activity manager.
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(getString(R.string.Pending_Orders));
        // Both values come from SharedPreferences-backed storage and are sent as customer_id and
        // api_token with every request below.
        customerId = SPUtil.getString(NewOdhotboomActivity.this, "customerid");
        token = SPUtil.getString(NewOdhotboomActivity.this, "token");
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Created before into() runs, because the response callbacks clear and fill it and the
        // adapter's getCount reads it.
        resultaddList = new ArrayList<>();
        // First load: page 1 with the progress HUD shown, and the adapter is built once it
        // succeeds.
        into();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh asks inrefresh for page 1, whose rows replace the list. count is not
                // reset here, so a failed refresh leaves load-more on the next page.
                inrefresh(refreshlayout, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for page count, which the last successful load left at the next
                // unfetched page.
                inrefresh(refreshlayout, false);
            }
        });
    }

    /**
     * Shared by pull-to-refresh (isrefresh true) and load-more (false). A refresh asks
     * for page 1, a load-more for page count, and the flag also chooses which finish call ends
     * the layout's animation.
     */
    private void inrefresh(final RefreshLayout refreshlayout, final boolean isrefresh) {
        // Example: after into() succeeds count is 2, so a load-more requests page 2 and on success
        // sets count to 3; a refresh always requests page 1.
        final int page = isrefresh ? 1 : count;
        token = SPUtil.getString(NewOdhotboomActivity.this, "token");
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?route=api/app_order")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("limit", "10")
                .addParams("order_status_id", "0,4")
                .addParams("page", String.valueOf(page))
                .addParams("api_token", token)
                .build().execute(new Callback() {
            // Each request gets its own callback instance, so body holds only this response's text
            // between parseNetworkResponse and onResponse.
            private String body;

            @Override
            public Object parseNetworkResponse(Response response) throws Exception {
                // The raw body is read and kept here and parsed with Gson later in onResponse; the
                // value returned from this method is ignored.
                body = response.body().string();
                LogUtils.e("321", "--------   body " + body);
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e("321", "------- e " + e);
                Utils.showToastInUI(NewOdhotboomActivity.this, "连接服务器超时");
                if (isrefresh) {
                    refreshlayout.finishRefresh(false);
                } else {
                    refreshlayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(Object response) {
                Alter_OrderList_Resp resp = new Gson().fromJson(body, Alter_OrderList_Resp.class);
                // Code 0 is success: the layout animation is ended as successful before the rows
                // are merged.
                if (resp.getCode() == 0) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(true);
                    } else {
                        refreshlayout.finishLoadMore(true);
                    }
                    Map<String, Alter_OrderList_Resp.ResultBean> data = resp.getData();
                    // The response data is a map keyed by string; its values are collected in the
                    // map's key iteration order.
                    resultList = new ArrayList<>();
                    Set<String> strings = data.keySet();
                    for (String mString : strings) {
                        Alter_OrderList_Resp.ResultBean resultBean = data.get(mString);
                        resultList.add(resultBean);
                    }
                    // Page 1 replaces every shown row, so a refresh drops pages loaded earlier;
                    // any other page is appended after the current rows.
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

                    // Moves the counter only after a successful load, so a failed load-more
                    // retries the same page next time.
                    count = page + 1;
                    // 首次加载失败时列表尚未创建
                    if (mAdapter == null) {
                        initList();
                    }
                    // Redraws the list from resultaddList with the merged rows.
                    mAdapter.notifyDataSetChanged();
                } else if (resp.getCode() != -1 && resp.getCode() != 2) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(false);
                    } else {
                        refreshlayout.finishLoadMore(false);
                    }
                    Utils.showToastInUI(NewOdhotboomActivity.this, resp.getMsg());
                } else if (resp.getCode() == -1) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(false);
                    } else {
                        refreshlayout.finishLoadMore(false);
                    }
                    Apitoken.gettoken(NewOdhotboomActivity.this);
                    Utils.showToastInUI(NewOdhotboomActivity.this, "由于您长时间没有使用手机，请重试操作");
                } else if (resp.getCode() == 2) {
                    Utils.showToastInUI(NewOdhotboomActivity.this, "没有更多数据了");
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    private void into() {
        // Restarts paging at page 1, so a reload after a cancel or a returned result always begins
        // from the top.
        count = 1;
        // The HUD stays up until onError or onResponse dismisses it, and it is dismissed before
        // any code is checked.
        kProgressHUD.show();
        token = SPUtil.getString(NewOdhotboomActivity.this, "token");
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?route=api/app_order")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("order_status_id", "0,4")
                .addParams("limit", "10")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build().execute(new Callback() {
            private String body;

            @Override
            public Object parseNetworkResponse(Response response) throws Exception {
                body = response.body().string();
                LogUtils.e("321", "--------   body " + body);
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                kProgressHUD.dismiss();
                LogUtils.e("321", "------- e " + e);
                Utils.showToastInUI(NewOdhotboomActivity.this, "连接服务器超时");
            }

            @Override
            public void onResponse(Object response) {
                kProgressHUD.dismiss();
                Alter_OrderList_Resp resp = new Gson().fromJson(body, Alter_OrderList_Resp.class);
                if (resp.getCode() == 0) {
                    Map<String, Alter_OrderList_Resp.ResultBean> data = resp.getData();
                    resultList = new ArrayList<>();
                    Set<String> strings = data.keySet();
                    for (String mString : strings) {
                        Alter_OrderList_Resp.ResultBean resultBean = data.get(mString);
                        resultList.add(resultBean);
                    }
                    // into() always replaces the shown rows, even when the list was paged further.
                    resultaddList.clear();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultaddList.add(resultList.get(i));
                    }
                    // Builds a new adapter and sets it on the ListView each time, so rows are
                    // rebuilt from scratch.
                    initList();
                    // The next load-more will ask for page 2.
                    count = count + 1;
                    mAdapter.notifyDataSetChanged();
                } else if (resp.getCode() != -1 && resp.getCode() != 2) {
                    Utils.showToastInUI(NewOdhotboomActivity.this, resp.getMsg());
                } else if (resp.getCode() == -1) {
                    Apitoken.gettoken(NewOdhotboomActivity.this);
                    Utils.showToastInUI(NewOdhotboomActivity.this, "由于您长时间没有使用手机，请重试操作");
                } else if (resp.getCode() == 2) {
                    Utils.showToastInUI(NewOdhotboomActivity.this, "没有更多数据了");
                }
            }
        });
    }

    private void initList() {
        // Builds one row per order in resultaddList and wires the row's action buttons from the
        // order's type and status.
        mAdapter = new BaseAdapter() {
            // These fields are reassigned on every getView call, so they always point at the views
            // of the row being bound at that moment.
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private MyListview gvnewodcolour;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private ImageView ivodhbmall;
            private Double dtotal;

            @Override
            public int getCount() {
                // Returns 0 while resultaddList is null.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId both return the position itself; callers look up the order
                // in resultaddList instead.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // CommonViewHolder reuses convertView when given one, so the views may still show
                // another order's state until the code below resets them.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newodhotboom);
                convertView = commonViewHolder.converView;

                rlodhbbase = commonViewHolder.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = commonViewHolder.getView(R.id.tv_odhb_odnumber, TextView.class);
                tvodhbstate = commonViewHolder.getView(R.id.tv_odhb_state, TextView.class);
                gvnewodcolour = commonViewHolder.getView(R.id.gv_newod_colour, MyListview.class);
                tvodhbimmediate = commonViewHolder.getView(R.id.tv_odhb_immediate, TextView.class);
                btodhbimmediate = commonViewHolder.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = commonViewHolder.getView(R.id.bt_odhb_cancel, Button.class);
                ivodhbmall = commonViewHolder.getView(R.id.iv_odhb_mall, ImageView.class);

                String mall = resultaddList.get(position).getMall();
                // The nested product list is made non-focusable, non-clickable and disabled so
                // that it does not handle touches or focus meant for the outer row.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);

                final String type = resultaddList.get(position).getType();
                // Type "1" gets the purchasing label and icon, while "2" and "3" share the
                // transfer label and icon; productName is an activity field, so any other type
                // keeps the label of the last row bound.
                switch (type) {
                    case "1"://采购
                        productName = getString(R.string.Purchasing_order);
                        ivodhbmall.setBackgroundResource(R.drawable.icon_dai);
                        break;
                    case "2"://转运
                        productName = getString(R.string.Transfer_order);
                        ivodhbmall.setBackgroundResource(R.drawable.icon_zhuan);
                        break;
                    case "3":
                        productName = getString(R.string.Transfer_order);
                        ivodhbmall.setBackgroundResource(R.drawable.icon_zhuan);
                        break;
                }

                final List<String> sList = new ArrayList<>();
                // The order number shown is the order_id of the first product, so each order is
                // expected to hold at least one product.
                sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setText(productName + "：" + sList.get(0));
                tvodhbnumber.setTextIsSelectable(true);
                // A long press copies the same first-product order_id to the clipboard; returning
                // false leaves the event unconsumed for other handlers.
                tvodhbnumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("id", resultaddList.get(position).getProducts().get(0).getOrder_id()));
                        Utils.showToastInUI(NewOdhotboomActivity.this, "复制成功");
                        return false;
                    }
                });
                // Row total = sum of product totals + 2 for each unit of picture quantity + the
                // larger shipping fee. Example: products with totals "10.00" and "5.50", picture
                // quantities "1" and "0", and fees new "3" and post "8" give 15.5 + 2 + 8 = 25.50.
                double dtotal = 0.00;//金额
                double quantity2 = 0;
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++) {
                    String total2 = resultaddList.get(position).getProducts().get(i).getTotal();
                    String quantity = resultaddList.get(position).getProducts().get(i).getPicture().getQuantity();

                    // Both strings go through ConvertUtil with 0 passed as the default value.
                    double d2total = ConvertUtil.convertToDouble(total2, 0);
                    double d2quntity = ConvertUtil.convertToDouble(quantity, 0);

                    Log.e("321", " d2total  " + d2total);

                    // Each product adds its picture quantity times 2, so 3 pictures add 6.00 to
                    // the total.
                    quantity2 = quantity2 + d2quntity * 2;
                    Log.e("321", " quantity2  " + quantity2);

                    dtotal = dtotal + d2total;
                    Log.e("321", " dtotal  " + dtotal);

                }
                dtotal = dtotal + quantity2;
                Log.e("321", " quantity2   22 " + quantity2);
                Log.e("321", " dtotal   22 " + dtotal);

                // Takes whichever of new_shipping_fee and post_fee is larger; if they are equal,
                // post_fee is used.
                double post_fee = ConvertUtil.convertToDouble(resultaddList.get(position).getNew_shipping_fee(), 0) > ConvertUtil.convertToDouble(resultaddList.get(position).getPost_fee(), 0) ? ConvertUtil.convertToDouble(resultaddList.get(position).getNew_shipping_fee(), 0) : ConvertUtil.convertToDouble(resultaddList.get(position).getPost_fee(), 0);
                dtotal = dtotal + post_fee;
                // Shows the product count and the computed total with two decimals, for example 2
                // products and 25.5 become "共2件商品 合计：￥25.50".
                tvodhbimmediate.setText("共" + resultaddList.get(position).getProducts().size() + "件商品 合计：￥" + String.format("%.2f", dtotal));
                List<Alter_OrderList_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
                // Each bind gives the nested list a new GridAdapter over this order's products.
                gvnewodcolour.setAdapter(new GridAdapter(products));
                String status_id = resultaddList.get(position).getStatus_id();
                // The shipping method name of the first product decides later whether the
                // logistics button reads "fill in" or "add".
                String name = resultaddList.get(position).getProducts().get(0).getShipping_method().getName();
                // Because rows are recycled, each status case sets the action bar's visibility
                // and, where it shows, the button texts and listeners.
                switch (status_id) {
                    case "0"://待支付
                        tvodhbstate.setText("待支付");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        // Unpaid purchasing orders pay the full server total; other unpaid orders
                        // go through the photo-fee difference check below.
                        if (type.equals("1")) {//采购
                            btodhbimmediate.setText("立即支付");
                            btodhbcancel.setText("取消订单");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The total is read again at click time from resultaddList by
                                    // position, not from the value seen when the row was bound.
                                    total = resultaddList.get(position).getTotal();
                                    List<String> sList = new ArrayList<>();
                                    sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    Log.e("321", " ----------   支付  " + sList);
                                    Intent intent = new Intent(NewOdhotboomActivity.this, AletrpaymentActivity.class);
                                    intent.putExtra("bill", total);
                                    intent.putExtra("type", "1");
                                    // The order id travels as a one-element string array list
                                    // under "order_id", with type "1" for a full order payment.
                                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) sList);
                                    startActivity(intent);
                                    // The list closes after the payment screen opens, so coming
                                    // back leads elsewhere and no reload happens here.
                                    finish();
                                }
                            });

                            btodhbcancel.setOnClickListener(new View.OnClickListener() {     //取消订单
                                @Override
                                public void onClick(View v) {
                                    String shipment_id = resultaddList.get(position).getShipment_id();
                                    List<String> sList = new ArrayList<>();
                                    sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    // String.valueOf on the list gives a bracketed string such as
                                    // "[123]"; incancel strips the brackets before sending.
                                    String orderids = String.valueOf(sList);
                                    // A missing shipment id is sent as an empty string, not null.
                                    if (shipment_id == null) {
                                        shipment_id = "";
                                    }
                                    incancel(orderids, shipment_id);
                                }
                            });
                        } else {
                            total = resultaddList.get(position).getTotal();
                            // Difference between the locally computed row total and the server
                            // total. Example: computed 25.50 and server "23.50" give 2.00, which
                            // is what the pay button charges.
                            double bjtotal = dtotal - ConvertUtil.convertToDouble(total, 0);
                            Log.e("321", " ----------   bjtotal  " + bjtotal);
                            // Only a difference of at least 0.01 shows the photo pay and cancel
                            // buttons; anything smaller hides the whole action bar.
                            if (bjtotal >= 0.01) {
                                btodhbcancel.setText("取消拍照");
                                btodhbimmediate.setText("支付拍照");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        total = resultaddList.get(position).getTotal();
                                        // Locale.US symbols make the bill use a dot as the decimal
                                        // separator whatever the device locale, for example 2.0
                                        // becomes "2.00".
                                        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                        List<String> sList = new ArrayList<>();
                                        sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        Log.e("321", " ----------   支付  " + sList);
                                        Intent intent = new Intent(NewOdhotboomActivity.this, AletrpaymentActivity.class);
                                        intent.putExtra("bill", df.format(bjtotal));
                                        // Type "4" marks a difference payment, as opposed to type
                                        // "1" for a full order payment.
                                        intent.putExtra("type", "4");
                                        intent.putStringArrayListExtra("order_id", (ArrayList<String>) sList);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> sList = new ArrayList<>();
                                        sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String orderids = String.valueOf(sList);
                                        // Cancels the photo service for this order, not the order
                                        // itself.
                                        incancelpc(orderids);
                                    }
                                });
                            } else {
                                rlodhbbase.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // While payment is being confirmed, no action is offered.
                    case "1"://支付确认中
                        tvodhbstate.setText("支付确认中");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    // Orders in processing can only be cancelled, through the same reason dialog
                    // as unpaid orders.
                    case "2"://处理中
                        tvodhbstate.setText("处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText("取消订单");
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shipment_id = resultaddList.get(position).getShipment_id();//集运单号
                                List<String> sList = new ArrayList<>();
                                sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String orderids = String.valueOf(sList);
                                if (shipment_id == null) {
                                    shipment_id = "";
                                }
                                incancel(orderids, shipment_id);
                            }
                        });
                        break;
                    case "3"://已订购
                        tvodhbstate.setText("已订购");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "4"://待确认
                        tvodhbstate.setText("待确认");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // For purchasing orders awaiting confirmation, the same difference rule as
                        // status 0 applies: a gap of at least 0.01 shows actions and a smaller one
                        // hides the bar.
                        if (type.equals("1")) {//采购
                            total = resultaddList.get(position).getTotal();
                            double bjtotal = dtotal - ConvertUtil.convertToDouble(total, 0);
                            if (bjtotal >= 0.01) {
                                // A cancel_picture value of exactly "1" allows paying or
                                // cancelling the photo fee; any other value, including null,
                                // offers only the single pay-the-difference button.
                                if (resultaddList.get(position).getCancel_picture() != null && resultaddList.get(position).getCancel_picture().equals("1")) {
                                    btodhbcancel.setVisibility(View.VISIBLE);
                                    btodhbcancel.setText("取消拍照");
                                    btodhbimmediate.setText("支付拍照");
                                    btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            total = resultaddList.get(position).getTotal();
                                            df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                            List<String> sList = new ArrayList<>();
                                            sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                            Log.e("321", " ----------   支付  " + sList);
                                            Intent intent = new Intent(NewOdhotboomActivity.this, AletrpaymentActivity.class);
                                            intent.putExtra("bill", df.format(bjtotal));
                                            intent.putExtra("type", "4");
                                            intent.putStringArrayListExtra("order_id", (ArrayList<String>) sList);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });

                                    btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            List<String> sList = new ArrayList<>();
                                            sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                            String orderids = String.valueOf(sList);
                                            incancelpc(orderids);
                                        }
                                    });
                                } else {
                                    btodhbcancel.setVisibility(View.GONE);
                                    btodhbimmediate.setText("补交差价");
                                    btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            total = resultaddList.get(position).getTotal();
                                            df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                            List<String> sList;
                                            sList = new ArrayList<>();
                                            sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                            Log.e("321", " ----------   支付  " + sList);
                                            Intent intent = new Intent(NewOdhotboomActivity.this, AletrpaymentActivity.class);
                                            // The amount is the difference bjtotal captured when
                                            // the row was bound, not a value recomputed at click
                                            // time.
                                            intent.putExtra("bill", df.format(bjtotal));
                                            intent.putExtra("type", "4");
                                            intent.putStringArrayListExtra("order_id", (ArrayList<String>) sList);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }

                            } else {
                                rlodhbbase.setVisibility(View.GONE);
                            }
                        } else {
                            // Non-purchasing orders awaiting confirmation can be cancelled and
                            // also get a logistics button.
                            btodhbcancel.setVisibility(View.VISIBLE);
                            btodhbcancel.setText("取消订单");
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String shipment_id = resultaddList.get(position).getShipment_id();//集运单号
                                    final List<String> sList = new ArrayList<>();
                                    sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String orderids = String.valueOf(sList);
                                    if (shipment_id == null) {
                                        shipment_id = "";
                                    }
                                    incancel(orderids, shipment_id);
                                }
                            });
                            // An empty or null shipping method name on the first product shows
                            // "fill in logistics"; otherwise "add logistics". Both open the same
                            // form with the same extras.
                            if (TextUtils.isEmpty(name)) {
                                btodhbimmediate.setText("填写物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final List<String> sList = new ArrayList<>();
                                        sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String orderids = String.valueOf(sList);
                                        Intent intent = new Intent(NewOdhotboomActivity.this, AletrRepairActivity.class);
                                        // The form receives "pyte" "1", the bracketed order id
                                        // string such as "[123]" under "oderid", and an empty
                                        // product_id.
                                        intent.putExtra("pyte", "1");
                                        intent.putExtra("oderid", orderids);
                                        intent.putExtra("product_id", "");
                                        // Started with requestCode 0, so onActivityResult handles
                                        // its result in case 0 and reloads when the form returns
                                        // Code 1.
                                        startActivityForResult(intent, requestCode);
                                    }
                                });
                            } else {
                                btodhbimmediate.setText("补填物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final List<String> sList = new ArrayList<>();
                                        sList.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String orderids = String.valueOf(sList);
                                        Intent intent = new Intent(NewOdhotboomActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "1");
                                        intent.putExtra("oderid", orderids);
                                        intent.putExtra("product_id", "");
                                        startActivityForResult(intent, requestCode);
                                    }
                                });
                            }
                        }
                        break;
                    case "5"://已发货
                        tvodhbstate.setText("已发货");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("查看物流");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shipped orders pass their whole product list to the logistics
                                // view screen; this list stays open.
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(NewOdhotboomActivity.this, AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                // The product list is put into a Bundle as a Serializable under
                                // "serinfo"; the receiving screen is expected to cast it back.
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });

                        break;
                    case "6"://已到货
                        tvodhbstate.setText("已到货");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "7"://已入库
                        tvodhbstate.setText("已入库");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("提交运送");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // This click only shows a toast with the row position and the
                                // button label; no request is made.
                                Utils.showToastInUI(NewOdhotboomActivity.this, position + "提交运送");
                            }
                        });
                        break;
                    case "8"://待支付运费
                        tvodhbstate.setText("待支付运费");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("支付运费");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This click also only shows a toast with the position and label.
                                Utils.showToastInUI(NewOdhotboomActivity.this, position + "支付运费");
                            }
                        });
                        break;
                    case "9"://运单处理中
                        tvodhbstate.setText("运单处理中");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "10"://已打包
                        tvodhbstate.setText("已打包");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "11"://打包处理中
                        tvodhbstate.setText("打包处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // In this status the secondary button reads "view logistics" and the main
                        // one "confirm receipt"; both clicks only show a toast.
                        btodhbcancel.setText("查看物流");
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdhotboomActivity.this, position + "查看物流");
                            }
                        });
                        btodhbimmediate.setText("确认收货");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdhotboomActivity.this, position + "确认收货");
                            }
                        });
                        break;
                    case "12"://已完成
                        tvodhbstate.setText("已完成");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("评价订单");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The review button only shows a toast with the position and
                                // label.
                                Utils.showToastInUI(NewOdhotboomActivity.this, position + "评价订单");
                            }
                        });
                        break;
                    case "13"://部分退款
                        tvodhbstate.setText("部分退款");
                        // Statuses 13 to 17 show their label and hide the action bar.
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "14"://已退款
                        tvodhbstate.setText("已退款");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "15"://超期
                        tvodhbstate.setText("超期");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "16"://包裹退回
                        tvodhbstate.setText("包裹退回");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "17"://无效订单
                        tvodhbstate.setText("无效订单");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                }

                return commonViewHolder.converView;
            }
        };
        // Tapping a row opens the order details screen with the order's fields as separate extras
        // plus the whole order under "orderInfo".
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("321", "---------  shipment_id1 " + resultaddList.get(position).getShipment_id());
                getGoodsList = resultaddList.get(position).getProducts();
                Intent intent = new Intent(NewOdhotboomActivity.this, AlterOddetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(bundle);
                intent.putExtra("date_added", resultaddList.get(position).getDate_added());
                intent.putExtra("type", resultaddList.get(position).getType());
                intent.putExtra("status_id", resultaddList.get(position).getStatus_id());
                intent.putExtra("total", resultaddList.get(position).getTotal());
                intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());//集运单号
                // The details screen gets both shipping fees as raw strings, not the larger one
                // picked for the row total.
                intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());//快递费用
                intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                intent.putExtra("orderInfo", (Serializable) resultaddList.get(position));
                // Request code 100 ties the details screen to case 100 in onActivityResult, which
                // reloads the list when the result is OK.
                startActivityForResult(intent, 100);
                Log.e("321", "------- zou ");
            }
        });
        // The listener is set before the adapter, and both are replaced each time initList runs.
        mylist.setAdapter(mAdapter);
    }


    /**
     * Lists the products of one order inside its row: image, title, option, product id, price and
     * quantity.
     */
    private class GridAdapter extends BaseAdapter {
        private List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts;

        public GridAdapter(List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts) {
            this.listProducts = listProducts;
        }

        @Override
        public int getCount() {
            // Returns 0 when the order has no product list.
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
            GridHolder hodler;

            // Inflates the item layout only when no view is recycled; otherwise it reuses the
            // GridHolder stored in the view's tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_newodhotboom_ds, null);
                hodler = new GridHolder();
                hodler.pic = convertView.findViewById(R.id.iv_odhb_map);
                hodler.intro = convertView.findViewById(R.id.tv_odhb_name);
                hodler.size = convertView.findViewById(R.id.tv_odhb_size);
                hodler.price = convertView.findViewById(R.id.tv_odhb_price);
                hodler.number = convertView.findViewById(R.id.tv_odhb_cdnumber);
                hodler.tv_bill_number = (TextView) convertView.findViewById(R.id.tv_bill_number);
                convertView.setTag(hodler);
            } else {
                hodler = (GridHolder) convertView.getTag();
            }

            // Glide shows default60 while loading and also when the load fails.
            Glide.with(NewOdhotboomActivity.this)
                    .load(listProducts.get(position).getPic_url())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(hodler.pic);
            hodler.intro.setText(listProducts.get(position).getTitle());
            hodler.size.setText(listProducts.get(position).getOption());
            hodler.tv_bill_number.setText(listProducts.get(position).getProduct_id());
            String Prices = listProducts.get(position).getPrice();
            // This format uses the device locale's symbols, unlike the Locale.US formats used for
            // payment amounts. Example: a price "12.5" shows as "￥12.50" with a dot separator.
            df = new DecimalFormat("######0.00");
            double dprice = ConvertUtil.convertToDouble(Prices, 0);
            hodler.price.setText("￥" + (df.format(dprice)));
            // Quantity is shown as given by the server with an "x" prefix, for example "x2".
            hodler.number.setText("x" + listProducts.get(position).getQuantity());
            hodler.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return convertView;
        }

    }

    /**
     * Caches the views of one product item so that recycled views skip findViewById.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro, size, price, number, tv_bill_number;
    }

    /**
     * Both the back text and the back icon close the screen.
     */
    @OnClick({R.id.tv_back, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Posts a photo-service cancel for one order; success reloads the whole list from page 1.
     */
    private void incancelpc(String orderids) {///取消拍照
        Log.e("321", "-------  " + orderids);
        // Strips the brackets from the list string, so "[123]" becomes "123" before being sent as
        // order_id.
        String replace = orderids.replace("[", "").replace("]", "");
        kProgressHUD.show();
        token = SPUtil.getString(NewOdhotboomActivity.this, "token");
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?route=api/order/cancelPicture")
                .addParams("customer_id", customerId)
                .addParams("order_id", replace)
                .addParams("api_token", token)
                .build().execute(new Callback<Alter_OdCancel_Resp>() {
            @Override
            public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                String string = response.body().string();
                Log.e("321", string);
                // This endpoint's body is parsed straight into Alter_OdCancel_Resp, so onResponse
                // receives the bean.
                return new Gson().fromJson(string, Alter_OdCancel_Resp.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                kProgressHUD.dismiss();
                Utils.showToastInUI(NewOdhotboomActivity.this, "连接服务器超时");
            }

            @Override
            public void onResponse(Alter_OdCancel_Resp response) {
                kProgressHUD.dismiss();
                // Here code 1 means success and code 0 carries an error message, the reverse of
                // the order-list endpoint; other codes besides -1 are not handled.
                if (response.getCode() == 1) {
                    Utils.showToastInUI(NewOdhotboomActivity.this, "取消拍照成功");
                    into();
                } else if (response.getCode() == 0) {
                    Utils.showToastInUI(NewOdhotboomActivity.this, response.getMsg());
                } else if (response.getCode() == -1) {
                    Apitoken.gettoken(NewOdhotboomActivity.this);
                    Utils.showToastInUI(NewOdhotboomActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }

    /**
     * Asks for a cancel reason first; the order delete request is only posted once the dialog
     * reports its input.
     */
    private void incancel(String orderids, String shipment_id) {
        AmendTagDiglog2 diglog = new AmendTagDiglog2(NewOdhotboomActivity.this, new AmendTagDiglog2.OnEditInputFinishedListener2() {
            @Override
            public void editInputFinished2(String fill_cause, String scause) {
                // The dialog's values are also kept in the activity fields, although the request
                // below uses the callback parameters.
                NewOdhotboomActivity.this.fill_cause = fill_cause;
                NewOdhotboomActivity.this.scause = scause;
                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);
                Log.e("321", "-------  " + orderids);
                // Same bracket stripping as in incancelpc: "[123]" becomes "123".
                String replace = orderids.replace("[", "").replace("]", "");
                kProgressHUD.show();
                token = SPUtil.getString(NewOdhotboomActivity.this, "token");
                OkHttpUtils
                        .post()
                        .url("https://shop.example/index.php?route=api/order/delete")
                        .addParams("customer_id", customerId)
                        .addParams("order_id", replace)
                        .addParams("canceled_reason_id", scause)
                        .addParams("canceled_reason", fill_cause)
                        .addParams("shipment_id", shipment_id)
                        .addParams("api_token", token)
                        .build().execute(new Callback<Alter_OdCancel_Resp>() {
                    @Override
                    public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("321", string);
                        return new Gson().fromJson(string, Alter_OdCancel_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(NewOdhotboomActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Alter_OdCancel_Resp response) {
                        kProgressHUD.dismiss();
                        if (response.getCode() == 1) {
                            Utils.showToastInUI(NewOdhotboomActivity.this, "取消订单成功");
                            // A successful cancel reloads the list from page 1 so the cancelled
                            // order disappears.
                            into();
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(NewOdhotboomActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(NewOdhotboomActivity.this);
                            Utils.showToastInUI(NewOdhotboomActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
            }
        });
        // The dialog is given a new EditText as its view before it is shown.
        diglog.setView(new EditText(NewOdhotboomActivity.this));
        diglog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results from the details screen (code 100) and the logistics form (code 0, the
        // value of the requestCode field).
        switch (requestCode) {
            case 100://订单详情
                // -1 is the value of Activity.RESULT_OK, so the list reloads only when the details
                // screen reports success.
                if (resultCode == -1) {
                    into();
                }
                break;
            case 0://填写物流
                Log.e("321", "------- 进来了 ");
                if (data != null) {
                    // The form reports through a "Code" int extra; a missing extra reads as 0, and
                    // only 1 triggers a reload.
                    int code = data.getIntExtra("Code", 0);
                    Log.e("321", "------- Code " + code);
                    if (code == 1) {
                        into();
                    }
                }
                break;
            default:
                break;
        }
    }
}
