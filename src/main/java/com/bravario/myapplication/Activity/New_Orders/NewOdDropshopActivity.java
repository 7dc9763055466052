/*
 * Shows a paged list of the customer's orders, filtered by status ids "11,12" and fetched ten per
 * page from the order API, and lets the user act on each order according to its status. onCreate
 * reads the customer id and token from SPUtil, then into() loads page 1 behind a progress HUD and
 * builds the list adapter. Pull-to-refresh and load-more both go through inrefresh, which replaces
 * or extends resultaddList and moves count to the next page. The request paths share
 * resultaddList, count, mAdapter and token, and the row adapter and click listeners read
 * resultaddList by position. Row buttons open payment, tracking, details or receipt screens, or
 * call incancel, which deletes the order and reloads page 1 through into().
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

public class NewOdDropshopActivity extends AppCompatActivity {


    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    /**
     * customerId is read once in onCreate. token is read again before every request, so each call
     * sends whatever SPUtil holds at that moment.
     */
    private String customerId;
    private String token;
    /**
     * Shared by all rows: getView sets it from the order type. For a type other than "1", "2" or
     * "3" it keeps the label of the row bound before.
     */
    private String productName;
    /**
     * Stays null until the first successful load reaches initList().
     */
    private BaseAdapter mAdapter;
    private KProgressHUD kProgressHUD;
    /**
     * resultList is rebuilt from the response map's values on each successful response.
     * resultaddList holds every row on screen, and the adapter, its click listeners and the item
     * click listener all index it by position.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultList;
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultaddList;

    /**
     * The next page to request. into() sets it to 1 and then raises it to 2 on success. inrefresh
     * sets it to the page it sent plus one on success.
     */
    private int count ;

    /**
     * Holds the product list of the tapped order just before a details or tracking screen is
     * started with it.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> getGoodsList;
    private int iquantity;
    /**
     * Rebuilt on every GridAdapter.getView call; see the format worked there.
     */
    private DecimalFormat df;
    /**
     * Set from the order's total when the pay button is tapped, and passed as the "bill" extra.
     */
    private String total;
    private double difference;


    /**
     * The order of steps matters: views must be bound before toptitle is set, and the HUD and
     * resultaddList must exist before into() runs, because its callbacks show and dismiss the HUD
     * and clear the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_odhotboom22);
        ButterKnife.bind(this);
        // The layout supplies its own title text and back views (toptitle, tv_back, back), so the
        // action bar is hidden.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.received_posted);
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        kProgressHUD = new KProgressHUD(this);
        // The HUD is cancellable, so the user can dismiss the spinner while a request is still
        // running. The request itself keeps going.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        resultaddList = new ArrayList<>();
        into();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh asks inrefresh for page 1, whose rows replace the list. count is not
                // reset here, so a failed refresh leaves load-more on the next page.
                inrefresh(refreshlayout,true);
            }
        });
        // Load-more asks for page count, the page after the last one that loaded. For example,
        // after pages 1 and 2 have loaded, count is 3 and page 3 is sent.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout,false);
            }
        });
    }
    /**
     * Requests page count, or page 1 on a refresh. isrefresh also chooses which indicator to close: finishRefresh for
     * pull-to-refresh, finishLoadMore for load-more. Each response branch closes one of them so
     * the indicator stops.
     */
    private void inrefresh(RefreshLayout refreshlayout,boolean isrefresh) {
        // The page is fixed in a final local so the callback compares and advances from the value
        // actually sent, not from count, which another response may have changed meanwhile.
        final int page = isrefresh ? 1 : count;
        // Re-read so a token stored since the last request is the one sent.
        token = SPUtil.getString(this, "token");
        // limit "10" sets the page size and order_status_id "11,12" selects which orders this
        // screen lists. The same parameters are sent by into().
        OkHttpUtils.post()
                .url("https://www.orders.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("limit", "10")
                .addParams("order_status_id","11,12")
                .addParams("page", String.valueOf(page))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    // parseNetworkResponse keeps the raw text here and returns null, so onResponse
                    // ignores its argument and parses body itself.
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure the list and count stay as they were; only a toast
                        // is shown and the indicator is closed as failed.
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(NewOdDropshopActivity.this, "连接服务器超时");
                        if(isrefresh){
                            refreshlayout.finishRefresh(false);
                        }else {
                            refreshlayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(Object o) {
                        // Codes handled: 1 means rows, 0 means a server message, -1 means the
                        // token expired, and 2 means no more data. Any other code only closes the
                        // indicator as failed.
                        Alter_OdHotboomnew_Resp alter_odhotboomnew_resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (alter_odhotboomnew_resp.getCode() == 1) {
                            if(isrefresh){
                                refreshlayout.finishRefresh(true);
                            }else {
                                refreshlayout.finishLoadMore(true);
                            }
                            // The rows come from the map's values, in the order its key set yields
                            // them. The keys themselves are not kept.
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> result = alter_odhotboomnew_resp.getresult();
                            resultList = new ArrayList<>();
                            for (String list : result.keySet()) {
                                resultList.add(result.get(list));
                            }
                            // Page 1 replaces the list and any other page appends to it. For
                            // example, a refresh returning 10 rows leaves 10 rows, then load-more
                            // of page 2 with 10 rows gives 20.
                            if (page==1){
                                resultaddList.clear();
                                for (int i = 0;i<resultList.size();i++){
                                    resultaddList.add(resultList.get(i));
                                }
                            }else {
                                for (int i = 0;i<resultList.size();i++){
                                    resultaddList.add(resultList.get(i));
                                }
                            }
                            // Count moves only on code 1. A failed or empty response leaves it
                            // alone, so the next load-more asks for the same page again.
                            count = page + 1;
                            // mAdapter is null until a load has succeeded once, and initList()
                            // creates it then.
                            if (mAdapter!=null){
                                mAdapter.notifyDataSetChanged();
                            }else {
                                initList();
                            }
                        } else if (alter_odhotboomnew_resp.getCode() == 0) {
                            if(isrefresh){
                                refreshlayout.finishRefresh(false);
                            }else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Utils.showToastInUI(NewOdDropshopActivity.this, alter_odhotboomnew_resp.getMsg());
                        } else if (alter_odhotboomnew_resp.getCode() == -1) {
                            if(isrefresh){
                                refreshlayout.finishRefresh(false);
                            }else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Apitoken.gettoken(NewOdDropshopActivity.this);
                            Utils.showToastInUI(NewOdDropshopActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }else if (alter_odhotboomnew_resp.getCode() == 2) {
                            Utils.showToastInUI(NewOdDropshopActivity.this, "没有更多数据了");
                            if(isrefresh){
                                refreshlayout.finishRefresh(true);
                            }else {
                                // The no-argument finishLoadMore closes load-more as successful.
                                refreshlayout.finishLoadMore();
                            }
                        }else {
                            if(isrefresh){
                                refreshlayout.finishRefresh(false);
                            }else {
                                refreshlayout.finishLoadMore(false);
                            }
                        }
                    }

                });
    }

    /**
     * Loads page 1 from scratch, both on start and after a cancel succeeds. Unlike inrefresh, it
     * drives the HUD instead of the refresh indicator and always builds a fresh adapter through
     * initList().
     */
    private void into() {
        // Reset before the request, so page 1 is sent even if earlier loads had moved count
        // further.
        count = 1;
        kProgressHUD.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.orders.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("order_status_id","11,12")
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
                        // The HUD is dismissed on failure too, or the spinner would stay up.
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(NewOdDropshopActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object o) {
                        // The HUD is dismissed before the code is checked, so every response code
                        // closes it, including codes not handled below.
                        kProgressHUD.dismiss();
                        Alter_OdHotboomnew_Resp alter_odhotboomnew_resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (alter_odhotboomnew_resp.getCode() == 1) {
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> result = alter_odhotboomnew_resp.getresult();
                            resultList = new ArrayList<>();
                            for (String list : result.keySet()) {
                                resultList.add(result.get(list));
                            }
                            // Page 1 always replaces the rows, so after a cancel the list shows
                            // the server's current first page.
                            resultaddList.clear();
                            for (int i = 0;i<resultList.size();i++){
                                resultaddList.add(resultList.get(i));
                            }
                            // initList() replaces mAdapter and sets it on the list. count++ then
                            // moves from 1 to 2, so the next load-more requests page 2.
                            initList();
                            count++;
                            mAdapter.notifyDataSetChanged();
                        } else if (alter_odhotboomnew_resp.getCode() == 0) {
                            Utils.showToastInUI(NewOdDropshopActivity.this, alter_odhotboomnew_resp.getMsg());
                        } else if (alter_odhotboomnew_resp.getCode() == -1) {
                            Apitoken.gettoken(NewOdDropshopActivity.this);
                            Utils.showToastInUI(NewOdDropshopActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }else if (alter_odhotboomnew_resp.getCode() == 2) {
                            Utils.showToastInUI(NewOdDropshopActivity.this, "没有更多数据了");
                        }
                    }

                });
    }

    /**
     * Builds a new row adapter over resultaddList and installs it, together with the item click
     * handler. Each call swaps in a new adapter, so any scroll state tied to the old adapter is
     * dropped.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            // These row views are held in adapter fields and reassigned on every getView call. The
            // click listeners capture position, not these fields, so each listener still acts on
            // its own order.
            private LinearLayout rlodhbbase;
            private EditText tvodhbnumber;
            private TextView tvodhbcdnumber;
            private TextView tvodhbstate;
            private MyListview gvnewodcolour;
            // Reused across rows and recomputed at the start of each row's product loop.
            private Double dtotal;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private ImageView ivodhbmall;

            @Override
            public int getCount() {
                // A null list counts as zero rows.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position, not the order. Callers read resultaddList themselves.
                return position;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Looks up the row views of item_newodhotboom through CommonViewHolder, passing
                // convertView, and returns its converView at the end.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newodhotboom);
                rlodhbbase = commonViewHolder.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = commonViewHolder.getView(R.id.tv_odhb_odnumber, EditText.class);
                tvodhbstate = commonViewHolder.getView(R.id.tv_odhb_state, TextView.class);
                gvnewodcolour = commonViewHolder.getView(R.id.gv_newod_colour, MyListview.class);
                tvodhbimmediate = commonViewHolder.getView(R.id.tv_odhb_immediate, TextView.class);
                btodhbimmediate = commonViewHolder.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = commonViewHolder.getView(R.id.bt_odhb_cancel, Button.class);
                ivodhbmall = commonViewHolder.getView(R.id.iv_odhb_mall, ImageView.class);
                resultaddList.get(position).getMall();

                // The nested product list is made inert so it does not take focus or taps away
                // from the row, leaving the row's own item click to open the order details.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);

                // The order type picks the label prefix and the badge image. Types "2" and "3"
                // share the same badge.
                String type = resultaddList.get(position).getType();

                switch(type){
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
                    default: break;
                }

                List<String> list = new ArrayList<String>();
                Double cddprice;
                // Sum of all product totals in this order
                for (int i = 0;i<resultaddList.get(position).getProducts().size();i++){
                    cddprice = ConvertUtil.convertToDouble(resultaddList.get(position).getProducts().get(i).getTotal(),0.0);
                    if (i > 0){
                        dtotal = dtotal + cddprice;
                    }else {
                        dtotal = cddprice;
                    }
                }

                // Only the first product's order id goes into the list, so its toString shows
                // brackets. For example, label "代购" and id 123 display as "代购 订单号:[123]".
                list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setText(productName+" 订单号:"+list);
                tvodhbnumber.setTextIsSelectable(true);
                // A long press copies the bare order id, without brackets, to the clipboard.
                // Returning false leaves the long click unconsumed.
                tvodhbnumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) { //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);   //创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("id", resultaddList.get(position).getProducts().get(0).getOrder_id());  //将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        Utils.showToastInUI(NewOdDropshopActivity.this, "复制成功");
                        return false;
                    }
                });

                // Shows the product count and the two-decimal sum. For example, 3 products
                // totalling 14.5 show "共3件商品 合计：￥14.50".
                tvodhbimmediate.setText("共"+resultaddList.get(position).getProducts().size()+"件商品 合计：￥"+String.format("%.2f", dtotal));
                List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
                // Each bind gives the nested list a new GridAdapter over this order's products.
                gvnewodcolour.setAdapter(new GridAdapter(products));

                // The status id decides the state label and which buttons show. Each status case
                // sets rlodhbbase visibility, so a recycled row does not keep the previous row's
                // bar state for those statuses.
                String status = resultaddList.get(position).getStatus_id();

                // shipping_method is read from the first product and used only by status "4".
                String shipping_method = resultaddList.get(position).getProducts().get(0).getShipping_method();
                switch (status) {
                    case "0":
                        tvodhbstate.setText("待支付");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("立即支付");
                        btodhbcancel.setText("取消订单");
                        // Pay sends the order total as "bill", type "4" and a one-element order id
                        // list to the payment screen. finish() then closes this list.
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                total = resultaddList.get(position).getTotal();
                                ArrayList<String> orderId = new ArrayList<>();
                                orderId.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                Log.e("321", " ----------   支付  " + orderId);
                                Intent intent = new Intent(NewOdDropshopActivity.this, AletrpaymentActivity.class);
                                intent.putExtra("bill", total);
                                intent.putExtra("type", "4");
                                intent.putStringArrayListExtra("order_id", orderId);
                                startActivity(intent);
                                finish();

                            }
                        });
                        // The id is wrapped in a list and turned to text, so incancel receives a
                        // string such as "[123]" and strips the brackets.
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<String> orderId = new ArrayList<>();
                                orderId.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String orderids = String.valueOf(orderId);
                                incancel(orderids);
                            }
                        });
                        break;
                    case "1":
                        tvodhbstate.setText("支付确认中");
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
                    // For type "1", the cancel button is hidden, the button asks for the price
                    // difference, and this break leaves the switch before the shipping check.
                    // Other types show cancel, and the shipping check below relabels the main
                    // button.
                    case "4":
                        tvodhbstate.setText("待确认");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        if(type.equals("1")){
                            btodhbcancel.setVisibility(View.GONE);
                            btodhbimmediate.setText("补交差价");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Utils.showToastInUI(NewOdDropshopActivity.this, position + "补交差价");
                                }
                            });
                            break;
                        }else {
                            btodhbcancel.setVisibility(View.VISIBLE);
                            btodhbcancel.setText("取消订单");
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    List<String> orderId = new ArrayList<>();
                                    orderId.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String orderids = String.valueOf(orderId);
                                    incancel(orderids);
                                }
                            });
                        }
                        // TextUtils.isEmpty treats both null and "" as empty, giving the fill-in
                        // label. Any other value gives the supplement label.
                        if (TextUtils.isEmpty(shipping_method)){
                            btodhbimmediate.setText("填写物流");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Utils.showToastInUI(NewOdDropshopActivity.this, position + "填写物流");

                                }
                            });
                        }else {
                            btodhbimmediate.setText("补填物流");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Utils.showToastInUI(NewOdDropshopActivity.this, position + "补填物流");

                                }
                            });
                        }
                        break;

                    case "5":
                        tvodhbstate.setText("已发货");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("查看物流");
                        // The tracking button sends this order's product list to
                        // AletrExamineActivity under "serinfo". The Serializable cast needs the
                        // list returned by getProducts to be serializable at run time.
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent =new Intent(NewOdDropshopActivity.this, AletrExamineActivity.class);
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
                            public void onClick(View view) {
                                Utils.showToastInUI(NewOdDropshopActivity.this, position + "提交运送");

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
                            public void onClick(View view) {
                                Utils.showToastInUI(NewOdDropshopActivity.this, position + "支付运费");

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
                    // Here the cancel button is reused for tracking, with the same "serinfo" extra
                    // as status "5". The main button opens AletrEvaluateActivity with the order's
                    // shipment id.
                    case "11":
                        tvodhbstate.setText("打包处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setText("查看物流");
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent =new Intent(NewOdDropshopActivity.this, AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                startActivity(intent);

                            }
                        });
                        btodhbimmediate.setText("确认收货");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String Shipmentid = resultaddList.get(position).getShipment_id();
                                Intent intent = new Intent(NewOdDropshopActivity.this, AletrEvaluateActivity.class);
                                intent.putExtra("Shipment_id",Shipmentid);
                                startActivity(intent);

                            }
                        });
                        break;
                    case "12":
                        tvodhbstate.setText("已完成");
                        rlodhbbase.setVisibility(View.GONE);
                        break;

                }

                return commonViewHolder.converView;
            }
        };

        // Tapping a row opens the details screen with the order's products under "serinfo",
        // several order fields as separate extras, and the whole order as "orderInfo".
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                getGoodsList = resultaddList.get(position).getProducts();
                Intent intent =new Intent(NewOdDropshopActivity.this, AlterOddetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(bundle);
                intent.putExtra("date_added",resultaddList.get(position).getDate_added());
                intent.putExtra("type",resultaddList.get(position).getType());
                intent.putExtra("status_id",resultaddList.get(position).getStatus_id());
                intent.putExtra("total",resultaddList.get(position).getTotal());
                intent.putExtra("shipment_id",resultaddList.get(position).getShipment_id());
                intent.putExtra("New_shipping_fee",resultaddList.get(position).getNew_shipping_fee());
                intent.putExtra("Post_fee",resultaddList.get(position).getPost_fee());
                // putExtra accepts the ResultBean only as a Serializable or Parcelable value.
                intent.putExtra("orderInfo", resultaddList.get(position));
                startActivity(intent);

            }
        });
        // The item click listener is attached before the adapter is set, so rows are tappable from
        // the first draw.
        mylist.setAdapter(mAdapter);
    }

    /**
     * Both back views simply finish this screen.
     */
    @OnClick({R.id.tv_back,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Expects the text form of a one-id list, such as "[123]", and strips the brackets to send
     * "123" as order_id. On success, into() reloads page 1 and resets count.
     */
    private void incancel(String orderids) {

        Log.e("321", "-------  " + orderids);
        String roadorder = orderids.replace("[", "").replace("]", "");
        kProgressHUD.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.orders.example/index.php?route=api/order/delete")
                .addParams("customer_id", customerId)
                .addParams("order_id", roadorder)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Alter_OdCancel_Resp>() {

                    // Here the parsed response comes through the callback's typed result, unlike
                    // the list requests, which keep the raw body in a field.
                    @Override
                    public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String body = response.body().string();
                        Log.e("321", body);
                        return new Gson().fromJson(body, Alter_OdCancel_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(NewOdDropshopActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Alter_OdCancel_Resp o) {
                        kProgressHUD.dismiss();
                        // After a successful cancel, the whole list is reloaded rather than the
                        // one row being removed. Codes other than 1, 0 and -1 only dismiss the
                        // HUD.
                        if (o.getCode() == 1) {
                            Utils.showToastInUI(NewOdDropshopActivity.this, "取消订单成功");
                            into();
                        } else if (o.getCode() == 0) {
                            Utils.showToastInUI(NewOdDropshopActivity.this, o.getMsg());
                        } else if (o.getCode() == -1) {
                            Apitoken.gettoken(NewOdDropshopActivity.this);
                            Utils.showToastInUI(NewOdDropshopActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }

    /**
     * Shows the products of one order inside a row. It inflates item_newodhotboom_ds once per
     * recycled view and keeps the looked-up views in a GridHolder stored as the view's tag.
     */
    private class GridAdapter extends BaseAdapter {
        private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts;

        public GridAdapter(List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts) {
            this.listProducts = listProducts;
        }

        @Override
        public int getCount() {
            // A null product list counts as zero rows.
            return listProducts == null?0:listProducts.size();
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            GridHolder holder = null;
            if (view == null) {
                // Inflated with a null parent, so the item's root layout parameters are not
                // applied against the nested list.
                view = getLayoutInflater().inflate(R.layout.item_newodhotboom_ds, null);
                holder = new GridHolder();
                holder.pic =view.findViewById(R.id.iv_odhb_map);
                holder.intro =view.findViewById(R.id.tv_odhb_name);
                holder.size =view.findViewById(R.id.tv_odhb_size);
                holder.price =view.findViewById(R.id.tv_odhb_price);
                holder.number =view.findViewById(R.id.tv_odhb_cdnumber);
                view.setTag(holder);
            }else{
                holder = (GridHolder) view.getTag();
            }
            // Glide shows default60 while the picture loads and also when the load fails.
            Glide.with(NewOdDropshopActivity.this)
                    .load(listProducts.get(position).getPic_url())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(holder.pic);
            holder.intro.setText(listProducts.get(position).getTitle());
            holder.size.setText(listProducts.get(position).getOption());
            // The pattern "######0.00" always keeps at least one integer digit and exactly two
            // decimals. For example, 5 formats as "5.00" and an unparsable price falls back to
            // 0.0, giving "0.00".
            df=new DecimalFormat("######0.00");
            holder.price.setText("￥"+(df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(),0.0))));
            // The quantity is shown after an "x", such as "x2".
            holder.number.setText("x"+listProducts.get(position).getQuantity());

            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return view;
        }

        /**
         * Caches the five product views of one inflated item so getView skips findViewById on
         * reuse.
         */
        private class GridHolder {
            ImageView pic;
            TextView intro;
            TextView size;
            TextView price;
            TextView number;
        }
    }
}
