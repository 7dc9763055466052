/*
 * Shows the customer's orders from the shop API in a pull-to-refresh list, ten orders per page,
 * with per-order actions such as paying, cancelling, filling in shipping details and viewing
 * logistics. onCreateView reads the stored customer id and token, builds the row adapter with
 * initList and calls into() for page 1. Pull-to-refresh and load-more then go through inrefresh,
 * which uses the count field as the next page number. Every loaded page is kept in resultaddList,
 * which the row adapter reads by position; the list is changed in place and then followed by
 * notifyDataSetChanged. Each row recomputes the order's total from its products and fees, compares
 * it with the server total, and uses the status and type codes to pick the label and which buttons
 * appear. A successful cancel, or a started screen returning Code 1, reloads everything through
 * into().
 */
package com.bravario.myapplication.fragment.New_Order_Fragment;

import android.content.Intent;
import android.graphics.Paint;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrEvaluateActivity;
import com.bravario.myapplication.Activity.AletrExamineActivity;
import com.bravario.myapplication.Activity.AletrRepairActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.AmendTagDiglog2;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.bean.Alter_OdHotboomnew_Resp;
import com.bravario.myapplication.http.Apitoken;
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
import com.wevey.selector.dialog.NormalAlertDialog;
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

/**
 *
 * 新的我的订单--全部订单
 *
 */

public class New_OdHotboomFragment extends Fragment {

    /**
     * ButterKnife fills this field and mylist during the bind call in onCreateView. Both stay null
     * until then, so nothing may touch them earlier.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private View rootView;

    /**
     * Read once in onCreateView and sent as customer_id with every request. Unlike token, it is
     * not read again before each call.
     */
    private String customerId;

    /**
     * Page number that the next load-more asks for. into() sets it to 1 and raises it to 2 once
     * page 1 arrives, and each successful inrefresh raises it again. Example: after into() it is
     * 2, a load-more asks for page 2 and leaves 3, and a pull-to-refresh asks for page 1 and
     * leaves 2.
     */
    private int count;

    /**
     * Read again from SPUtil before every request, so a token stored after this fragment was
     * created is the one that gets sent.
     */
    private String token;
    /**
     * Shown by into() and by both cancel requests. Each callback dismisses it before checking
     * getActivity(), so it does not stay up after a failure or after the page was left.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Kept in a field so that the dialog's own single-button listener can reach and dismiss it.
     */
    private NormalAlertDialog dialog3;
    /**
     * Created again before each use with the pattern "######0.00", which always prints at least
     * one integer digit and exactly two decimals (7.5 becomes "7.50", 0.456 becomes "0.46"). The
     * payment paths pass Locale.US symbols, so the amount sent always uses a dot as the separator.
     */
    private DecimalFormat df;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    /**
     * Holds only the page parsed most recently and is rebuilt on each success. The rows actually
     * shown come from resultaddList.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultList;

    /**
     * Replaced each time initList runs. Refresh and load-more notify whichever adapter is current.
     */
    private BaseAdapter mAdapter;
    /**
     * Products of the order that was tapped last. This list is cast to Serializable and handed to
     * the next screen.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> getGoodsList;

    /**
     * Shared text of an order's server total. getView and the click handlers both write it, so
     * each click handler reads it again from resultaddList instead of relying on what it held
     * before.
     */
    private String total;

    /**
     * Reason id and free text returned by the cancel dialog, stored here just before the delete
     * request is sent.
     */
    private String scause;
    private String fill_cause;

    /**
     * All rows the list shows, across every loaded page. It is created once in onCreateView, and
     * after that it is only cleared and refilled, never replaced, because the adapter reads this
     * field directly.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultaddList;
    /**
     * Used for both startActivityForResult calls. onActivityResult reloads only for this value, 0.
     */
    private int requestCode = 0;
    /**
     * Row label prefix ("代购", "自助购" or " 代寄"), chosen from the order type in getView and placed in
     * front of the order number.
     */
    private String productName;
    private int iquantity;
    private double difference;

    /**
     * The order of steps matters: views are bound first, then the customer id and token are read,
     * then the HUD, the list and the adapter are set up, then page 1 is requested, and only after
     * that are the pull listeners attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.orderfragment_layout22, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        customerId = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getActivity(), "token");
        // The HUD is cancellable, so the user can dismiss the spinner while a request is still
        // running. The callbacks still run when it arrives.
        kProgressHUD = new KProgressHUD(getActivity());
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Must exist before into() is called, because the success callback clears this list and
        // fills it.
        resultaddList = new ArrayList<>();
        // The adapter exists before any load, so a refresh after a failed first load has one.
        initList();
        // First load of page 1, with the HUD showing. If this fails, count stays 1 and the first
        // load-more fetches page 1 again.
        into();
        // Pull-to-refresh always asks for page 1 (isrefresh true). Load-more below asks for page
        // count.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, false);
            }
        });
        return rootView;
    }

    /**
     * 刷新加载更多
     *
     * @param refreshlayout
     * @param isrefresh
     */
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh) {
        // Sends the same query as into(), but the page is 1 for a refresh and count for a
        // load-more, and the result ends the matching SmartRefreshLayout animation with a success
        // flag instead of using the HUD.
        token = SPUtil.getString(getActivity(), "token");
        // The filter type is sent empty and the page size is fixed at 10, matching into().
        OkHttpUtils
                .post()
                .url("https://www.shop-api.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("limit", "10")
                .addParams("page", String.valueOf(isrefresh ? 1 : count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {

                    // Raw response text saved by parseNetworkResponse and parsed later in
                    // onResponse. The callback returns null, so the argument passed to onResponse
                    // is ignored.
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The page may have been left before the answer; then nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                        // The animation that started this request has to be ended either way,
                        // otherwise the refresh header or the load footer keeps spinning.
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(Object o) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The code field picks the branch: 1 means data, 0 means a server message,
                        // -1 means the token needs renewing, 2 means no more data. Any other code
                        // only stops the animation.
                        Alter_OdHotboomnew_Resp alter_odhotboom_resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (alter_odhotboom_resp.getCode() == 1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore(true);
                            }
                            // Keys are dropped and the values are copied in the map's iteration
                            // order, which becomes the order of the rows.
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> resultmap = alter_odhotboom_resp.getresult();
                            resultList = new ArrayList<>();
                            for (String key : resultmap.keySet()) {
                                Alter_OdHotboomnew_Resp.ResultBean ResultBean = resultmap.get(key);
                                resultList.add(ResultBean);
                            }
                            // A pull-to-refresh, or a load while count is still 1, replaces the
                            // list. Any later page is appended.
                            if (isrefresh || count == 1) {
                                // Set to 1 here so that the count++ below leaves 2, the page the
                                // next load-more must request.
                                count = 1;
                                resultaddList.clear();
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }
                            } else {
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }
                            }
                            // Example: the list was loaded by into() and count is 2. A load-more
                            // asks for page 2, appends it, and count becomes 3. A pull-to-refresh
                            // afterwards resets count to 1, replaces the rows, and leaves 2.
                            count++;
                            // Refresh and load-more only notify the adapter.
                            mAdapter.notifyDataSetChanged();
                        } else if (alter_odhotboom_resp.getCode() == 0) {
                            // With code 0 the animation is reported as failed and the server's own
                            // message is shown. The rows already loaded stay as they are.
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Utils.showToastInUI(getActivity(), alter_odhotboom_resp.getMsg());
                        } else if (alter_odhotboom_resp.getCode() == -1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            // With code -1 the token renewal is started through Apitoken and the
                            // user is asked to retry. This request is not repeated automatically.
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (alter_odhotboom_resp.getCode() == 2) {
                            // With code 2 the server has no orders for the page that was asked
                            // for.
                            Utils.showToastInUI(getActivity(), "没有更多数据了");
                            if (isrefresh) {
                                // Page 1 has no orders, so the old rows go too.
                                count = 1;
                                resultaddList.clear();
                                mAdapter.notifyDataSetChanged();
                                refreshlayout.finishRefresh(true);
                            } else {
                                // For a load-more, finishLoadMore() is called with no success flag
                                // and the rows already loaded are kept.
                                refreshlayout.finishLoadMore();
                            }
                        } else if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * 全部
     */
    private void into() {
        // Full reload from page 1. It is also used after cancels and after a returned Code 1, so
        // count is reset here first.
        count = 1;
        // Unlike inrefresh, this load shows the blocking HUD instead of a pull animation.
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils
                .post()
                .url("https://www.shop-api.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("limit", "10")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body22 " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Dismissed before the getActivity() check so that the HUD is closed even
                        // if the page was left.
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object o) {
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // The body saved by parseNetworkResponse is parsed with the same response
                        // class and branches on the same codes as inrefresh.
                        Alter_OdHotboomnew_Resp alter_odhotboom_resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (alter_odhotboom_resp.getCode() == 1) {
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> resultbean = alter_odhotboom_resp.getresult();
                            resultList = new ArrayList<>();
                            for (String key : resultbean.keySet()) {
                                Alter_OdHotboomnew_Resp.ResultBean ResultBean = resultbean.get(key);
                                resultList.add(ResultBean);
                            }
                            // Page 1 replaces every row, including rows from later pages appended
                            // earlier.
                            resultaddList.clear();
                            for (int i = 0; i < resultList.size(); i++) {
                                resultaddList.add(resultList.get(i));
                            }
                            // Builds a new adapter, sets it on the list and registers the item
                            // click again. mAdapter then refers to the new adapter, and
                            // notifyDataSetChanged goes to it.
                            initList();
                            // count goes from 1 to 2, so the first load-more asks for page 2.
                            count++;
                            mAdapter.notifyDataSetChanged();
                        } else if (alter_odhotboom_resp.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), alter_odhotboom_resp.getMsg());
                        } else if (alter_odhotboom_resp.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (alter_odhotboom_resp.getCode() == 2) {
                            Utils.showToastInUI(getActivity(), "没有更多数据了");
                        }
                    }
                });
    }

    /**
     * 全部列表为中的适配器
     */
    private void initList() {
        // Row adapter over resultaddList. The view fields below are reassigned on every getView
        // call, so they always refer to the row being bound. Each click listener captures its
        // position and reads the order from resultaddList when the click happens.
        mAdapter = new BaseAdapter() {
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private TextView tvodhbcdnumber;
            private MyListview gvnewodcolour;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private ImageView ivodhbmall;
            private ImageView ivodhbexplain;

            @Override
            public int getCount() {
                // The row count follows resultaddList, which is why callers refill that list and
                // then call notifyDataSetChanged.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int i) {
                // Returns the position itself rather than an order. Code that needs an order reads
                // resultaddList by position.
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The ListView may hand back a row that showed another order, so every branch
                // below sets the texts, visibility and listeners it depends on.
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newodhotboom);
                rlodhbbase = holder.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = holder.getView(R.id.tv_odhb_odnumber, TextView.class);
                tvodhbstate = holder.getView(R.id.tv_odhb_state, TextView.class);
                gvnewodcolour = holder.getView(R.id.gv_newod_colour, MyListview.class);
                tvodhbimmediate = holder.getView(R.id.tv_odhb_immediate, TextView.class);
                btodhbimmediate = holder.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = holder.getView(R.id.bt_odhb_cancel, Button.class);
                ivodhbmall = holder.getView(R.id.iv_odhb_mall, ImageView.class);
                ivodhbexplain = holder.getView(R.id.iv_odhb_explain, ImageView.class);

                resultaddList.get(position).getMall();

                // The nested product list is made inert so that it does not take the touch or
                // focus the outer row needs for its item click.
                gvnewodcolour.setFocusable(false);//没有焦点的
                gvnewodcolour.setClickable(false);//不能点击的
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);

                // Type code: 1 is 代购, 2 is 自助购, 3 is 代寄. Any other value sets no icon and does not
                // change productName. A null type makes the switch throw NullPointerException.
                String Type = resultaddList.get(position).getType();//代购 1自购2 代寄3
                switch (Type) {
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
                        break;
                }

                // d2total sums each product's total. d1total adds twice the quantity of each
                // product's first picture entry, or 0 for a product with no pictures. Text that
                // cannot be converted counts as 0.0.
                double d1total = 0.0;
                double d2total = 0.0;
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++) {
                    String d2 = resultaddList.get(position).getProducts().get(i).getTotal();
                    Log.e("321", " d2total  " + ConvertUtil.convertToDouble(d2, 0.0));
                    String quantity = "0";

                    // Only the first picture entry counts, and a product with an empty picture
                    // list keeps quantity "0".
                    if (resultaddList.get(position).getProducts().get(i).getPicture().size() != 0) {
                        quantity = resultaddList.get(position).getProducts().get(i).getPicture().get(0).getQuantity();
                    }
                    double dlastmone = ConvertUtil.convertToDouble(d2, 0.0);
                    double vd4 = ConvertUtil.convertToDouble(quantity, 0.0);

                    d2total += (dlastmone);
                    d1total += 2 * vd4;
                }
                // The larger of the two fees is used, compared as numbers. When they are equal, or
                // New_shipping_fee is not larger, Post_fee is taken. Example: new "15" and post
                // "10" give "15".
                boolean aBoolean = ConvertUtil.convertToDouble(resultaddList.get(position).getNew_shipping_fee(), 0.0) > ConvertUtil.convertToDouble(resultaddList.get(position).getPost_fee(), 0.0);
                String isvatifdate = "";
                if (aBoolean) {
                    isvatifdate = resultaddList.get(position).getNew_shipping_fee();
                } else {
                    isvatifdate = resultaddList.get(position).getPost_fee();
                }

                // Example: product totals "30" and "20", the first with picture quantity "3", and
                // a fee of 15 give 50 + 6 + 15 = 71.0.
                double finalDtotal1 = d2total + d1total + ConvertUtil.convertToDouble(isvatifdate, 0.0);
                // The total is printed with Java's default double text, so 71 shows as "71.0"
                // rather than "71.00".
                tvodhbimmediate.setText("共" + resultaddList.get(position).getProducts().size() + "件商品" + " 合计：￥" + finalDtotal1);

                // Needs at least one product, because get(0) throws IndexOutOfBoundsException on
                // an empty list. The number is shown through the list's text form, for example
                // "[1234]".
                List<Object> listtotal = new ArrayList<>();
                listtotal.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setText(productName + " 订单号:" + listtotal);

                // The status decides the buttons below. The shipping method of the first product
                // decides, for a non-代购 order in status 4, which of the two logistics labels is
                // shown.
                String status = resultaddList.get(position).getStatus_id();
                String shipping_method = resultaddList.get(position).getProducts().get(0).getShipping_method();

                total = resultaddList.get(position).getTotal();
                // The difference icon appears only when the recomputed total is above the server
                // total, the status is "4" and the type is "1". Every other case hides it.
                if (finalDtotal1 > ConvertUtil.convertToDouble(total, 0.0)) {
                    if (status.equals("4")) {//待确认
                        if (Type.equals("1")) {//代购
                            ivodhbexplain.setVisibility(View.VISIBLE);
                        } else {
                            ivodhbexplain.setVisibility(View.GONE);
                        }
                    } else {
                        ivodhbexplain.setVisibility(View.GONE);
                    }
                } else {
                    ivodhbexplain.setVisibility(View.GONE);
                }
                // The listener is set whether or not the icon is visible. On a click it works out
                // the difference again from the current server total.
                ivodhbexplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//确认差价的提示
                        total = resultaddList.get(position).getTotal();
                        // Example: a computed 71.0 against a server total of "65" gives 6.0, which
                        // the dialog shows as "6.00".
                        double bjtotal = finalDtotal1 - ConvertUtil.convertToDouble(total, 0.0);
                        df = new DecimalFormat("######0.00");
                        dialog3 = new NormalAlertDialog.Builder(getActivity())
                                .setHeight(0.23f)
                                .setWidth(0.65f)
                                .setTitleVisible(true)
                                .setTitleText("补交差价")
                                .setTitleTextColor(R.color.black)
                                .setContentText("你好！该商品的运费或价格与实际购买价格不一致，你需要补交" + df.format(bjtotal) + "元，系统收到您的补款后会立即为您订购。")
                                .setContentTextColor(R.color.black)
                                .setContentTextSize(13)
                                .setSingleMode(true)
                                .setSingleButtonText("知道了")
                                .setSingleButtonTextColor(R.color.bgblue)
                                .setCanceledOnTouchOutside(true)
                                .setSingleListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog3.dismiss();
                                    }
                                }).build();
                        dialog3.show();
                    }
                });

                // Each order row gets a fresh GridAdapter over its own product list, built with
                // the row's status and type.
                List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts = resultaddList.get(position).getProducts();
                gvnewodcolour.setAdapter(new GridAdapter(listProducts, status, Type));

                // Status codes map to a label and to the action row. Codes 1, 3, 6–10 and 12–20
                // show only the label and hide the buttons.
                switch (status) {
                    case "0"://待支付
                        tvodhbstate.setText("待支付");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        // For an order that is not 代购, the two buttons are offered only when the
                        // computed total is at least one cent above the server total.
                        if (!Type.equals("1")) {
                            total = resultaddList.get(position).getTotal();
                            double bjtotal = finalDtotal1 - ConvertUtil.convertToDouble(total, 0.0);
                            // A difference under 0.01 counts as none. For example, 65.004 against
                            // 65 gives 0.004, and the button row is hidden.
                            if (bjtotal >= 0.01) {
                                btodhbcancel.setText("取消拍照");
                                btodhbimmediate.setText("支付拍照");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        total = resultaddList.get(position).getTotal();
                                        // Locale.US symbols make the bill text use a dot separator
                                        // whatever the device locale, for example "6.00".
                                        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                        ArrayList list = new ArrayList<>();
                                        list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        Log.e("321", " ----------   支付  " + list);
                                        Intent it = new Intent(getActivity(), AletrpaymentActivity.class);
                                        // Bill type "4" carries only the difference computed when
                                        // the row was bound, not the order total.
                                        it.putExtra("bill", df.format(bjtotal));
                                        it.putExtra("type", "4");
                                        it.putStringArrayListExtra("order_id", list);
                                        startActivity(it);
                                        // The host activity is finished after the payment screen
                                        // starts, so going back does not return to this list.
                                        getActivity().finish();
                                    }
                                });
                                btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        List<Object> list = new ArrayList<>();
                                        list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        // The list's text form, for example "[1234]", is what gets
                                        // passed on. incancelpc strips the brackets before sending
                                        // it.
                                        String orderid = String.valueOf(list);
                                        incancelpc(orderid);
                                    }
                                });
                            } else {
                                // No difference for a non-代购 order waiting for payment, so neither
                                // button is offered.
                                rlodhbbase.setVisibility(View.GONE);
                            }
                        } else {
                            // A 代购 order is paid in full: the bill is the server total string
                            // unchanged, with type "1".
                            btodhbimmediate.setText("立即支付");
                            btodhbcancel.setText("取消订单");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    total = resultaddList.get(position).getTotal();
                                    ArrayList list = new ArrayList<>();
                                    list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    Log.e("321", " ----------   支付  " + list);
                                    Intent it = new Intent(getActivity(), AletrpaymentActivity.class);
                                    it.putExtra("bill", total);
                                    it.putExtra("type", "1");
                                    it.putStringArrayListExtra("order_id", list);
                                    startActivity(it);
                                    getActivity().finish();
                                }
                            });
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {//取消订单
                                    // Only opens the reason dialog. The delete request is sent
                                    // once the dialog reports its choice.
                                    String shipment_id = resultaddList.get(position).getShipment_id();
                                    List<Object> list = new ArrayList<>();
                                    list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String orderid = String.valueOf(list);
                                    incancel(orderid, shipment_id);
                                }
                            });
                        }
                        break;
                    case "1":
                        tvodhbstate.setText("支付确认中");
                        // Payment being confirmed: the status is shown with no actions.
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "2"://处理中
                        tvodhbstate.setText("处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        // While an order is being processed it can only be cancelled. The pay
                        // button is hidden because the recycled row may still show it.
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText("取消订单");
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {//取消订单
                                String shipment_id = resultaddList.get(position).getShipment_id();
                                List<Object> list = new ArrayList<>();
                                list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String orderid = String.valueOf(list);
                                incancel(orderid, shipment_id);
                            }
                        });
                        break;
                    case "3"://已订购
                        tvodhbstate.setText("已订购");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "4"://待确认
                        tvodhbstate.setText("待确认");
                        // Waiting for confirmation: 代购 orders deal with a price difference, other
                        // orders with logistics details.
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        if (Type.equals("1")) {//代购
                            total = resultaddList.get(position).getTotal();
                            double bjtotal = finalDtotal1 - ConvertUtil.convertToDouble(total, 0.0);
                            if (bjtotal >= 0.01) {
                                // A cancel_picture of "1" offers both 取消拍照 and 支付拍照. Any other
                                // value offers only 补交差价. Both paths pay the same difference with
                                // type "4".
                                if (resultaddList.get(position).getCancel_picture().equals("1")) {
                                    btodhbcancel.setVisibility(View.VISIBLE);
                                    btodhbcancel.setText("取消拍照");
                                    btodhbimmediate.setText("支付拍照");
                                    btodhbimmediate.setOnClickListener(new View.OnClickListener() {//购物补款
                                        @Override
                                        public void onClick(View view) {
                                            total = resultaddList.get(position).getTotal();
                                            df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                            ArrayList list = new ArrayList<>();
                                            list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                            Log.e("321", " ----------   支付  " + list);
                                            Intent it = new Intent(getActivity(), AletrpaymentActivity.class);
                                            it.putExtra("bill", df.format(bjtotal));
                                            it.putExtra("type", "4");
                                            it.putStringArrayListExtra("order_id", list);
                                            startActivity(it);
                                            getActivity().finish();
                                        }
                                    });
                                    btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            List<Object> list = new ArrayList<>();
                                            list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                            String orderid = String.valueOf(list);
                                            incancelpc(orderid);
                                        }
                                    });
                                } else {
                                    // The cancel button is hidden here because only a payment is
                                    // offered in this state.
                                    btodhbcancel.setVisibility(View.GONE);
                                    btodhbimmediate.setText("补交差价");
                                    btodhbimmediate.setOnClickListener(new View.OnClickListener() {//购物补款
                                        @Override
                                        public void onClick(View view) {
                                            total = resultaddList.get(position).getTotal();
                                            df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                            ArrayList list = new ArrayList<>();
                                            list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                            Log.e("321", " ----------   支付  " + list);
                                            Intent it = new Intent(getActivity(), AletrpaymentActivity.class);
                                            it.putExtra("bill", df.format(bjtotal));
                                            it.putExtra("type", "4");
                                            it.putStringArrayListExtra("order_id", list);
                                            startActivity(it);
                                            getActivity().finish();
                                        }
                                    });
                                }
                            } else {
                                // 代购 order with no difference of a cent or more: both buttons are
                                // hidden.
                                rlodhbbase.setVisibility(View.GONE);
                            }

                        } else {
                            // Orders that are not 代购 in status 4 can be cancelled with a reason
                            // and can have logistics entered.
                            btodhbcancel.setVisibility(View.VISIBLE);
                            btodhbcancel.setText("取消订单");
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {//取消订单
                                    String shipment_id = resultaddList.get(position).getShipment_id();
                                    List<Object> list = new ArrayList<>();
                                    list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String orderid = String.valueOf(list);
                                    incancel(orderid, shipment_id);
                                }
                            });
                            // An empty or null shipping method shows 填写物流, and any other value
                            // shows 补填物流. Both launch the same screen with the same extras; only
                            // the label differs.
                            if (TextUtils.isEmpty(shipping_method)) {//填写物流
                                btodhbimmediate.setText("填写物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {//填写物流
                                    @Override
                                    public void onClick(View view) {
                                        List<Object> list = new ArrayList<>();
                                        list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String orderid = String.valueOf(list);
                                        Intent it = new Intent(getActivity(), AletrRepairActivity.class);
                                        it.putExtra("pyte", "1");
                                        it.putExtra("oderid", orderid);
                                        it.putExtra("product_id", "");
                                        // Started for a result with requestCode 0, so
                                        // onActivityResult reloads the list if the screen returns
                                        // Code 1.
                                        startActivityForResult(it, requestCode);
                                    }
                                });
                            } else {
                                btodhbimmediate.setText("补填物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {//补填物流
                                    @Override
                                    public void onClick(View view) {
                                        List<Object> list = new ArrayList<>();
                                        list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String orderid = String.valueOf(list);
                                        Intent it = new Intent(getActivity(), AletrRepairActivity.class);
                                        it.putExtra("pyte", "1");
                                        it.putExtra("oderid", orderid);
                                        it.putExtra("product_id", "");
                                        startActivityForResult(it, requestCode);
                                    }
                                });
                            }
                        }
                        break;
                    case "5"://已发货
                        tvodhbstate.setText("已发货");
                        // Shipped orders offer 修改物流 on the cancel button and 查看物流 on the pay
                        // button.
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setText("修改物流");
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {//修改物流
                            @Override
                            public void onClick(View view) {
                                List<Object> list = new ArrayList<>();
                                list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String orderid = String.valueOf(list);
                                Intent it = new Intent(getActivity(), AletrRepairActivity.class);
                                it.putExtra("pyte", "1");
                                it.putExtra("oderid", orderid);
                                it.putExtra("product_id", "");
                                // Started without a result, so changing the logistics here does
                                // not reload the list.
                                startActivity(it);
                            }
                        });
                        btodhbimmediate.setText("查看物流");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {//查看物流
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent it = new Intent(getActivity(), AletrExamineActivity.class);
                                it.putExtra("courier_id", "");
                                Bundle mBundle = new Bundle();
                                // The cast succeeds only if the product list object is
                                // Serializable. The receiving screen reads it under "serinfo".
                                mBundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                it.putExtras(mBundle);
                                getActivity().startActivity(it);
                            }
                        });

                        break;
                    case "6"://已到货
                        tvodhbstate.setText("已到货");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "7"://已入库
                        tvodhbstate.setText("已入库");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "8"://待支付运费
                        tvodhbstate.setText("待支付运费");
                        rlodhbbase.setVisibility(View.GONE);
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
                        // 打包处理中 shows only a confirm-receipt button, which opens the evaluate
                        // screen for the order's shipment.
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("确认收货");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String shipment_id = resultaddList.get(position).getShipment_id();
                                Log.e("321", "--------   321  " + shipment_id);
                                Intent it = new Intent(getActivity(), AletrEvaluateActivity.class);
                                // NEW_TASK starts the screen in its own task, and
                                // EXCLUDE_FROM_RECENTS keeps it out of the recent-apps list.
                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                it.putExtra("Shipment_id", shipment_id);
                                startActivity(it);
                            }
                        });
                        break;
                    case "12"://已完成
                        tvodhbstate.setText("已完成");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "13"://部分退款
                        tvodhbstate.setText("部分退款");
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
                    case "18"://直接邮寄
                        tvodhbstate.setText("直接邮寄");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "19"://已支付运费
                        tvodhbstate.setText("已支付运费");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "20":
                        tvodhbstate.setText("订单已取消");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    // Any other status sets no label and no button state, so the row keeps
                    // whatever its previous binding left.
                    default:
                        break;
                }
                return holder.converView;
            }
        };
        // A row tap opens the order detail screen with the product list and the order's fields as
        // extras, read from resultaddList at tap time.
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//这里点击的item
                getGoodsList = resultaddList.get(position).getProducts();
                Intent it = new Intent(getActivity(), AlterOddetailsActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("serinfo", (Serializable) getGoodsList);
                it.putExtras(mBundle);
                it.putExtra("date_added", resultaddList.get(position).getDate_added());
                it.putExtra("type", resultaddList.get(position).getType());
                it.putExtra("status_id", resultaddList.get(position).getStatus_id());
                it.putExtra("total", resultaddList.get(position).getTotal());
                it.putExtra("shipment_id", resultaddList.get(position).getShipment_id());
                it.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                it.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                it.putExtra("orderInfo", resultaddList.get(position));
                it.putExtra("Await_confirm_id", resultaddList.get(position).getAwait_confirm_id());
                it.putExtra("Await_confirm_reason", resultaddList.get(position).getAwait_confirm_reason());
                // The detail screen is started with requestCode 0, so a result carrying Code 1
                // reloads the list through into().
                startActivityForResult(it, requestCode);
            }
        });
        mylist.setAdapter(mAdapter);
    }

    /**
     * 取消拍照
     */
    private void incancelpc(String orderid) {
        // The id arrives in list text form, and the brackets are removed. For example "[1234]"
        // becomes "1234", and with two ids "[12, 34]" becomes "12, 34".
        Log.e("321", "-------  " + orderid);
        String orderidshizhi = orderid.replace("[", "");
        String orderids = orderidshizhi.replace("]", "");

        // The HUD blocks the screen until the cancel answer arrives, and both callbacks dismiss
        // it.
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils
                .post()
                .url("https://www.shop-api.example/index.php?route=api/order/cancelPicture")
                .addParams("customer_id", customerId)
                .addParams("order_id", orderids)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Alter_OdCancel_Resp>() {
                    // Unlike the list loads, this callback parses inside parseNetworkResponse and
                    // hands the typed bean to onResponse.
                    @Override
                    public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String string2 = response.body().string();
                        Log.e("321", string2);
                        Gson gson = new Gson();
                        Alter_OdCancel_Resp alter_hb_cancel_resp = gson.fromJson(string2, Alter_OdCancel_Resp.class);
                        return alter_hb_cancel_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Alter_OdCancel_Resp alter_hb_cancel_resp) {
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // Success reloads from page 1 through into(), so rows loaded from later
                        // pages are dropped.
                        if (alter_hb_cancel_resp.getCode() == 1) {
                            Utils.showToastInUI(getActivity(), "取消拍照成功");
                            into();
                        } else if (alter_hb_cancel_resp.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), alter_hb_cancel_resp.getMsg());
                        } else if (alter_hb_cancel_resp.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }

    /**
     * 取消订单
     */
    private void incancel(String orderid, String shipment_id) {
        // Nothing is sent until the dialog calls editInputFinished2. Closing the dialog without
        // that call leaves the order as it is.
        AmendTagDiglog2 diglog = new AmendTagDiglog2(getActivity(), new AmendTagDiglog2.OnEditInputFinishedListener2() {
            @Override
            public void editInputFinished2(String name, String tag) {
                // name goes out as canceled_reason and tag as canceled_reason_id.
                fill_cause = name;
                scause = tag;
                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);
                Log.e("321", "-------  " + orderid);
                // Same bracket stripping as in incancelpc, for example "[1234]" becomes "1234".
                String orderidshizhi = orderid.replace("[", "");
                String orderids = orderidshizhi.replace("]", "");
                kProgressHUD.show();
                token = SPUtil.getString(getActivity(), "token");
                OkHttpUtils
                        .post()
                        .url("https://www.shop-api.example/index.php?route=api/order/delete")
                        .addParams("customer_id", customerId)
                        .addParams("order_id", orderids)
                        .addParams("canceled_reason_id", scause)
                        .addParams("canceled_reason", fill_cause)
                        .addParams("shipment_id", shipment_id)
                        .addParams("api_token", token)
                        .build()
                        .execute(new Callback<Alter_OdCancel_Resp>() {
                            @Override
                            public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                                String string2 = response.body().string();
                                Log.e("321", string2);
                                Gson gson = new Gson();
                                Alter_OdCancel_Resp alter_hb_cancel_resp = gson.fromJson(string2, Alter_OdCancel_Resp.class);
                                return alter_hb_cancel_resp;
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                kProgressHUD.dismiss();
                                if (getActivity() == null) {
                                    return;
                                }
                                Utils.showToastInUI(getActivity(), "连接服务器超时");
                            }

                            @Override
                            public void onResponse(Alter_OdCancel_Resp alter_hb_cancel_resp) {
                                kProgressHUD.dismiss();
                                if (getActivity() == null) {
                                    return;
                                }
                                // A successful cancel reloads the whole list through into(). Code
                                // 0 shows the server's message, and code -1 starts the token
                                // renewal.
                                if (alter_hb_cancel_resp.getCode() == 1) {
                                    Utils.showToastInUI(getActivity(), "取消订单成功");
                                    into();
                                } else if (alter_hb_cancel_resp.getCode() == 0) {
                                    Utils.showToastInUI(getActivity(), alter_hb_cancel_resp.getMsg());
                                } else if (alter_hb_cancel_resp.getCode() == -1) {
                                    Apitoken.gettoken(getActivity());
                                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                                }
                            }
                        });
            }
        });
        // A plain EditText is handed to the dialog as its view before it is shown.
        EditText et = new EditText(getActivity());
        diglog.setView(et);
        diglog.show();
    }

    /**
     * gridView中的控件
     */
    private class GridHolder {
        /**
         * Caches the product row's views in the row's tag so that a reused row skips the
         * findViewById calls.
         */
        TextView intro, size, price, price1, number;
        ImageView pic;
    }

    /**
     * gridView中的适配器
     */
    private class GridAdapter extends BaseAdapter {

        /**
         * Type controls how the price is shown: only 代购 orders can show a struck-through old price
         * next to a new one.
         */
        private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts;
        private String status;
        private String Type;

        public GridAdapter(List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts, String status, String type) {
            this.listProducts = listProducts;
            this.status = status;
            this.Type = type;
        }

        @Override
        public int getCount() {
            // A null product list shows no rows instead of throwing.
            return listProducts == null ? 0 : listProducts.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView is inflated and given a new holder. A reused row takes its holder
            // from the tag.
            GridHolder holder = null;
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.item_newodhotboom_ds, null);
                holder = new GridHolder();
                holder.pic = (ImageView) convertView.findViewById(R.id.iv_odhb_map);
                holder.intro = (TextView) convertView.findViewById(R.id.tv_odhb_name);
                holder.size = (TextView) convertView.findViewById(R.id.tv_odhb_size);
                holder.price = (TextView) convertView.findViewById(R.id.tv_odhb_price);
                holder.price1 = (TextView) convertView.findViewById(R.id.tv_odhb_price1);
                holder.number = (TextView) convertView.findViewById(R.id.tv_odhb_cdnumber);

                convertView.setTag(holder);
            } else {
                holder = (GridHolder) convertView.getTag();
            }
            // default60 is shown while the image loads and also when loading fails.
            Glide.with(getActivity()).load(listProducts.get(position).getPic_url())
                    .placeholder(R.drawable.default60).error(R.drawable.default60).into(holder.pic);
            holder.intro.setText(listProducts.get(position).getTitle());//商品名
            holder.size.setText(listProducts.get(position).getOption());//商品尺寸
            df = new DecimalFormat("######0.00");

            // Example for type "1": price "100" and new_price "120" show "￥100.00" struck through
            // and "￥120.00" beside it. When new_price is not larger, only "￥100.00" is shown,
            // plain.
            if (Type.equals("1")) {
                double newprice = ConvertUtil.convertToDouble(listProducts.get(position).getNew_price(), 0.0);
                double oldprice = ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.0);
                if (newprice > oldprice) {
                    holder.price.setText("￥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.0)));//商品price
                    // setFlags replaces every paint flag. The other branches reset the flags to 0,
                    // so a reused row does not keep the strike-through.
                    holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.price1.setVisibility(View.VISIBLE);
                    holder.price1.setText("￥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getNew_price(), 0.0)));//商品price
                } else {
                    holder.price.setText("￥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.0)));//商品price
                    holder.price.getPaint().setFlags(0);
                    holder.price1.setVisibility(View.GONE);
                }
            } else {
                holder.price.setText("￥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.0)));//商品price
                holder.price.getPaint().setFlags(0);
                holder.price1.setVisibility(View.GONE);
            }
            // The quantity is shown as the raw server text after an "x", for example "x2".
            holder.number.setText("x" + listProducts.get(position).getQuantity());//数量
            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            return convertView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Matches only requestCode 0, whatever the resultCode. A null Intent, or one without a Code
     * extra (which reads as 0), leaves the list as it is. A Code of 1 reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            Log.e("321", "------- 进来了 ");
            if (data != null) {
                int aCode = data.getIntExtra("Code", 0);
                Log.e("321", "------- Code " + aCode);
                if (aCode == 1) {
                    into();
                }
            }
        }
    }
}
