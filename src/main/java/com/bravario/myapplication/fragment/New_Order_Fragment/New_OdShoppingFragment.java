/*
 * Shows the customer's orders as a paged list that loads ten at a time and supports
 * pull-to-refresh and load-more. into() loads the first page when the view is created and again
 * after a cancel succeeds or a child screen returns Code 1; inrefresh() handles the refresh and
 * load-more gestures. Both turn the server's keyed result into rows in the shared resultaddList
 * and use count to track the next page. The outer adapter draws one row per order, nests a
 * GridAdapter for that order's products, and picks the row's buttons from its status and type.
 * Those buttons open payment or logistics screens, or cancel through incancel and incancelpc.
 */
package com.bravario.myapplication.fragment.New_Order_Fragment;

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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrRepairActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.AmendTagDiglog2;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.bean.Alter_OdHotboomnew_Resp;
import com.bravario.myapplication.bean.OdHotboom_Resp;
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

public class New_OdShoppingFragment extends Fragment {

    /**
     * Request code used by both startActivityForResult calls. onActivityResult compares against
     * the literal 0, so changing only this value stops the reload after a child screen returns.
     */
    private int requestCode = 0;
    private View car_idcard;
    private KProgressHUD kProgressHUD;
    private String productName;
    /**
     * Next page number to request. into() sets it to 1, and each successful load adds one. For
     * example, after the first page it is 2, so load-more asks for page 2.
     */
    private int count;
    /**
     * Holds the total of whichever order was read last. Rows and click handlers share it, so each
     * handler reads its own row's total again before using it.
     */
    private String total;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseAdapter mAdapter;
    Unbinder unbinder;


    private List<OdHotboom_Resp.DataBean.ResultBean> result;
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultList;
    private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> getGoodsList;
    private String token;
    private int iquantity;
    private String customerId;
    private String orderid;
    /**
     * Rebuilt before each use. The payment handlers create it with US symbols, while GridAdapter
     * creates it with the device's default locale.
     */
    private DecimalFormat df;
    /**
     * Rows that every adapter built by initList renders. It is assigned only in onCreateView;
     * loads clear and refill it rather than replacing it.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultaddList;
    private double difference;
    /**
     * Reason text and reason id from the last cancel dialog. They are written in incancel just
     * before the delete request that sends them.
     */
    private String fill_cause;
    private String scause;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        car_idcard = inflater.inflate(R.layout.orderfragment_layout22, container, false);
        unbinder = ButterKnife.bind(this, car_idcard);


        // The customer id is read once per view creation. The token is read again before every
        // request, so a value stored since the last call is the one sent.
        customerId = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getActivity(), "token");
        // One cancellable spinner, shown by into(), incancelpc() and incancel(). Each of their
        // callbacks dismisses it first, before the detached-page check, so it does not stay up
        // after the page is left.
        kProgressHUD = new KProgressHUD(getActivity());
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDetailsLabel("加载中，请稍后...")
                .setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);

        resultaddList = new ArrayList<>();
        // The adapter exists before any load, so a refresh after a failed first load has one.
        initList();
        // First load: it shows the spinner and requests page 1.
        into();



        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh asks for page 1, and inrefresh replaces the list with it.
                inrefresh(refreshlayout, true);

            }
        });
        // Load-more sends the current count as the page number.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, false);
            }
        });

        return car_idcard;

    }

    /**
     * Serves both gestures without the spinner, sending an empty type instead of "1". isrefresh
     * picks page 1 or count and chooses whether finishRefresh or finishLoadMore ends the
     * animation. The response code then decides between success with rows, failure, a token
     * renewal, or end of data.
     */
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh) {
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId).addParams("type", "")
                .addParams("limit", "10").addParams("order_status_id", "0,4")
                .addParams("page", String.valueOf(isrefresh ? 1 : count)).addParams("api_token", token)
                .build().execute(new Callback() {
            // parseNetworkResponse runs before onResponse and keeps the raw text here, returning
            // null. onResponse therefore parses this field, not its argument.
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
                // The parsed code selects the branch: 1 for rows, 0 for a server message, -1 for
                // an expired token, and 2 for no more data.
                Alter_OdHotboomnew_Resp odHotboom_resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                if (odHotboom_resp.getCode() == 1) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(true);
                    } else {
                        refreshlayout.finishLoadMore(true);
                    }

                    // The result arrives as a map keyed by string. Its values are copied into
                    // resultList in the map's key iteration order.
                    Map<String, Alter_OdHotboomnew_Resp.ResultBean> map = odHotboom_resp.getresult();

                    resultList = new ArrayList<>();
                    Set<String> keySet = map.keySet();
                    for (String key : keySet) {
                        resultList.add(map.get(key));
                    }

                    // A pull-to-refresh, or a load while count is still 1, brings page 1, which
                    // replaces the list. Later pages are appended.
                    if (isrefresh || count == 1) {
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

                    // Runs only after rows arrived. A failed load leaves count unchanged, so the
                    // next load-more asks for the same page again. For example, count 2 becomes 3
                    // after page 2 loads.
                    count++;

                    mAdapter.notifyDataSetChanged();
                } else if (odHotboom_resp.getCode() == 0) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(false);
                    } else {
                        refreshlayout.finishLoadMore(false);
                    }

                    Utils.showToastInUI(getActivity(), odHotboom_resp.getMsg());
                } else if (odHotboom_resp.getCode() == -1) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(false);
                    } else {
                        refreshlayout.finishLoadMore(false);
                    }
                    // Asks for a new token and tells the user to retry; the failed request itself
                    // is not sent again.
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                } else if (odHotboom_resp.getCode() == 2) {
                    Utils.showToastInUI(getActivity(), "没有更多数据了");
                    // Code 2 marks the end of the list. finishLoadMore() without an argument
                    // counts as success. On a refresh page 1 is empty, so the old rows go too.
                    if (isrefresh) {
                        count = 1;
                        resultaddList.clear();
                        mAdapter.notifyDataSetChanged();
                        refreshlayout.finishRefresh(true);
                    } else {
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
     * Resets count to 1 before sending, so even if this load fails, the next load-more asks for
     * page 1 and takes inrefresh's replacing branch. On code 1 the list is replaced and count
     * becomes 2. Codes 0, -1 and 2 only show a toast and leave the current rows as they are.
     */
    private void into() {
        count = 1;
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        LogUtils.e("3211", "--------   kProgressHUD1 执行了");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId).addParams("type", "1")
                .addParams("order_status_id", "0,4")
                .addParams("limit", "10").addParams("page", String.valueOf(count))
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
                if (getActivity() == null) {
                    return;
                }
                LogUtils.e("3211", "--------   kProgressHUD2 执行了");


                Log.e("321", "------- e " + e);
                Utils.showToastInUI(getActivity(), "连接服务器超时");
            }

            @Override
            public void onResponse(Object o) {
                kProgressHUD.dismiss();
                if (getActivity() == null) {
                    return;
                }
                LogUtils.e("3211", "--------   kProgressHUD3 执行了");

                Alter_OdHotboomnew_Resp odHotboom_resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                if (odHotboom_resp.getCode() == 1) {


                    Map<String, Alter_OdHotboomnew_Resp.ResultBean> map = odHotboom_resp.getresult();

                    resultList = new ArrayList<>();
                    Set<String> keySet = map.keySet();
                    for (String key : keySet) {
                        resultList.add(map.get(key));
                    }
                    // Builds a fresh adapter and item listener, both bound to the same
                    // resultaddList, and sets them on the list before the rows are filled. The
                    // notify below then draws the new rows.
                    initList();
                    resultaddList.clear();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultaddList.add(resultList.get(i));
                    }
                    count++;

                    mAdapter.notifyDataSetChanged();

                } else if (odHotboom_resp.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), odHotboom_resp.getMsg());
                } else if (odHotboom_resp.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                } else if (odHotboom_resp.getCode() == 2) {
                    Utils.showToastInUI(getActivity(), "没有更多数据了");

                }


            }
        });
    }


    /**
     * Builds the outer adapter that draws one row per order and the item click handler that opens
     * an order's details, then attaches both to the list.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {

            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private MyListview gvnewodcolour;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private TextView tvodhbcdnumber;
            private ImageView ivodhbmall;
            // Shared across getView calls. The product loop sets it anew for each row.
            private Double dtotal;

            @Override
            public int getCount() {
                // The count follows resultaddList directly, so clearing or filling that list and
                // calling notifyDataSetChanged is all a reload needs.
                return (resultaddList == null) ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position, not the order. Handlers read resultaddList at that
                // position themselves.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;

            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // CommonViewHolder hands back a reused row when one exists. For that reason each
                // status case below sets the button bar's visibility and texts again.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newodhotboom);
                rlodhbbase = commonViewHolder.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = commonViewHolder.getView(R.id.tv_odhb_odnumber, TextView.class);
                tvodhbstate = commonViewHolder.getView(R.id.tv_odhb_state, TextView.class);
                gvnewodcolour = commonViewHolder.getView(R.id.gv_newod_colour, MyListview.class);
                tvodhbimmediate = commonViewHolder.getView(R.id.tv_odhb_immediate, TextView.class);
                btodhbimmediate = commonViewHolder.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = commonViewHolder.getView(R.id.bt_odhb_cancel, Button.class);
                ivodhbmall = commonViewHolder.getView(R.id.iv_odhb_mall, ImageView.class);

                String mall = resultaddList.get(position).getMall();

                // The nested product list is made unfocusable and disabled so it does not take
                // focus or touches meant for the outer row. A tap on the row still reaches the
                // item click handler.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);


                String type = resultaddList.get(position).getType();

                // The order type picks the label shown before the order number and the row icon.
                // productName is a field, so it holds whatever the last drawn row set.
                switch (type) {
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
                List<String> list = new ArrayList<>();


                // Sum of the totals of all products in this order
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++) {

                    double itemTotal = ConvertUtil.convertToDouble(resultaddList.get(position).getProducts().get(i).getTotal(), 0.00d);
                    // The first product assigns the sum, which drops the previous row's value;
                    // later products add to it. For example, product totals "30" and "12.5" give
                    // 42.5.
                    dtotal = (i > 0) ? dtotal + itemTotal : itemTotal;

                }
                // Reads the first product's order id, so every order must have at least one
                // product. The list prints with brackets, for example "订单号:[123]".
                list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                tvodhbnumber.setText(productName + " 订单号:" + list);

                // Formats with two decimals, so 42.5 shows as "42.50".
                tvodhbimmediate.setText("共" + resultaddList.get(position).getProducts().size() + "件商品 合计：￥" + String.format("%.2f", dtotal));
                List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> data = resultaddList.get(position).getProducts();
                // Each bind creates a new GridAdapter holding this row's product list.
                gvnewodcolour.setAdapter(new GridAdapter(data));
                String status_id = resultaddList.get(position).getStatus_id();

                // The first product's shipping method decides, for status 4 orders of types other
                // than 1, whether the button reads fill-in or re-fill logistics.
                String shipping_method = resultaddList.get(position).getProducts().get(0).getShipping_method();

                switch (status_id) {
                    case "0":
                        tvodhbstate.setText("待支付");

                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        // Type 1 orders awaiting payment pay the full order total, sent with type
                        // "1", and can cancel through the reason dialog.
                        if (type.equals("1")) {

                            btodhbimmediate.setText("立即支付");
                            btodhbcancel.setText("取消订单");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Reads the total of this row at click time, since the shared
                                    // field may belong to another row by then.
                                    total = resultaddList.get(position).getTotal();

                                    List<String> list = new ArrayList<>();
                                    list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                    Log.e("321", " ----------   支付  " + list);

                                    Intent intent = new Intent(getActivity(), AletrpaymentActivity.class);
                                    intent.putExtra("bill", total);
                                    intent.putExtra("type", "1");
                                    // Sends the single order id as a string list extra; the list
                                    // is created here as an ArrayList.
                                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) list);
                                    startActivity(intent);
                                    // Closes the host activity after starting payment, so going
                                    // back does not return to this list.
                                    getActivity().finish();

                                }
                            });
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String shipment_id = resultaddList.get(position).getShipment_id();
                                    List<String> list = new ArrayList<>();
                                    list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    // Gives a bracketed string such as "[123]". The cancel method
                                    // strips the brackets before sending.
                                    String oderid = String.valueOf(list);
                                    incancel(oderid, shipment_id);
                                }
                            });

                        } else {
                            // Other types awaiting payment pay only the difference between the
                            // product totals and the order total.
                            total = resultaddList.get(position).getTotal();

                            // Worked case: products summing to 120.50 against an order total of
                            // 100.00 give 20.50, so both buttons show. If the two amounts are
                            // equal, the result is 0, which is below 0.01, so the bar is hidden
                            // and break leaves the whole status switch.
                            double bjtotal = dtotal - ConvertUtil.convertToDouble(total, 0.00d);
                            if (bjtotal < 0.01) {
                                rlodhbbase.setVisibility(View.GONE);
                                break;
                            }
                            btodhbcancel.setText("取消拍照");
                            btodhbimmediate.setText("支付拍照");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    total = resultaddList.get(position).getTotal();
                                    // US symbols keep the decimal point a dot whatever the device
                                    // locale, so 20.5 is sent as "20.50".
                                    df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                    List<String> list = new ArrayList<>();
                                    list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                    Log.e("321", " ----------   支付  " + list);

                                    Intent intent = new Intent(getActivity(), AletrpaymentActivity.class);
                                    intent.putExtra("bill", df.format(bjtotal));
                                    // Unlike the full-total payment above, this sends the
                                    // difference with type "4".
                                    intent.putExtra("type", "4");
                                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) list);
                                    startActivity(intent);
                                    getActivity().finish();

                                }
                            });
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    List<String> list = new ArrayList<>();
                                    list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String oderid = String.valueOf(list);
                                    // Cancels the photo step for this order through incancelpc,
                                    // which reloads the list on success.
                                    incancelpc(oderid);


                                }
                            });
                        }
                        break;
                    case "1":
                        tvodhbstate.setText("支付确认中");
                        // Orders with status 1 have no actions, so the bar is hidden.
                        rlodhbbase.setVisibility(View.GONE);
                        break;

                    // Status 2 offers only cancellation with a reason.
                    case "2":
                        tvodhbstate.setText("处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setText("取消订单");
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shipment_id = resultaddList.get(position).getShipment_id();
                                List<String> list = new ArrayList<>();
                                list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String oderid = String.valueOf(list);
                                incancel(oderid, shipment_id);
                            }
                        });
                        break;
                    case "3":
                        tvodhbstate.setText("已订购");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    // Status 4: type 1 orders depend on the price difference and the
                    // cancel_picture flag; other types get cancel plus a logistics entry.
                    case "4":
                        tvodhbstate.setText("待确认");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        if (type.equals("1")) {

                            total = resultaddList.get(position).getTotal();

                            // Same difference check as for status 0. A difference below 0.01 hides
                            // the bar and ends the switch.
                            double bjtotal = dtotal - ConvertUtil.convertToDouble(total, 0.00d);
                            if (bjtotal < 0.01) {
                                rlodhbbase.setVisibility(View.GONE);
                                break;
                            }
                            // cancel_picture equal to "1" selects the photo pay and cancel pair;
                            // any other value shows only a button to pay the difference. The value
                            // must not be null here, as equals is called on it.
                            if (resultaddList.get(position).getCancel_picture().equals("1")) {
                                btodhbcancel.setVisibility(View.VISIBLE);
                                btodhbcancel.setText("取消拍照");
                                btodhbimmediate.setText("支付拍照");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        total = resultaddList.get(position).getTotal();

                                        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                        List<String> list = new ArrayList<>();
                                        list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                        Log.e("321", " ----------   支付  " + list);

                                        Intent intent = new Intent(getActivity(), AletrpaymentActivity.class);
                                        intent.putExtra("bill", df.format(bjtotal));
                                        intent.putExtra("type", "4");
                                        intent.putStringArrayListExtra("order_id", (ArrayList<String>) list);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                });
                                btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> list = new ArrayList<>();
                                        list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String oderid = String.valueOf(list);
                                        incancelpc(oderid);

                                    }
                                });
                            } else {
                                // Only the pay-difference button remains, so cancel is hidden.
                                btodhbcancel.setVisibility(View.GONE);
                                btodhbimmediate.setText("补交差价");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        total = resultaddList.get(position).getTotal();

                                        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                        List<String> list = new ArrayList<>();
                                        list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                        Log.e("321", " ----------   支付  " + list);

                                        Intent intent = new Intent(getActivity(), AletrpaymentActivity.class);
                                        intent.putExtra("bill", df.format(bjtotal));
                                        intent.putExtra("type", "4");
                                        intent.putStringArrayListExtra("order_id", (ArrayList<String>) list);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                });
                            }

                        } else {
                            // For types other than 1, status 4 offers cancel with a reason plus a
                            // logistics entry.
                            btodhbcancel.setVisibility(View.VISIBLE);
                            btodhbcancel.setText("取消订单");
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String shipment_id = resultaddList.get(position).getShipment_id();
                                    List<String> list = new ArrayList<>();
                                    list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String oderid = String.valueOf(list);
                                    incancel(oderid, shipment_id);
                                }
                            });
                            // No shipping method on the first product means logistics was never
                            // entered; otherwise the user can add more.
                            if (TextUtils.isEmpty(shipping_method)) {
                                btodhbimmediate.setText("填写物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> list = new ArrayList<>();
                                        list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String oderid = String.valueOf(list);
                                        Intent intent = new Intent(getActivity(), AletrRepairActivity.class);
                                        // Both logistics buttons send the same extras: "pyte" "1",
                                        // the bracketed order string and an empty product id. The
                                        // result comes back through onActivityResult with request
                                        // code 0.
                                        intent.putExtra("pyte", "1");
                                        intent.putExtra("oderid", oderid);
                                        intent.putExtra("product_id", "");
                                        startActivityForResult(intent, requestCode);
                                    }
                                });
                            } else {
                                btodhbimmediate.setText("补填物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> list = new ArrayList<>();
                                        list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String oderid = String.valueOf(list);
                                        Intent intent = new Intent(getActivity(), AletrRepairActivity.class);
                                        intent.putExtra("pyte", "1");
                                        intent.putExtra("oderid", oderid);
                                        intent.putExtra("product_id", "");
                                        startActivityForResult(intent, requestCode);
                                    }
                                });
                            }

                        }
                        break;
                    // Statuses 5, 7, 8, 11 and 12 show buttons whose handlers only show a toast
                    // with the row position and the button's label.
                    case "5":
                        tvodhbstate.setText("已发货");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("查看物流");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(getActivity(), position + "查看物流");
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
                                Utils.showToastInUI(getActivity(), position + "提交运送");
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
                                Utils.showToastInUI(getActivity(), position + "支付运费");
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
                        btodhbcancel.setText("查看物流");
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(getActivity(), position + "查看物流");
                            }
                        });
                        btodhbimmediate.setText("确认收货");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(getActivity(), position + "确认收货");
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
                                Utils.showToastInUI(getActivity(), position + "评价订单");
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
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                }


                // Returns the reused or newly inflated row from the holder.
                return commonViewHolder.converView;
            }
        };
        // A row tap passes the products, the order object and its main fields to the details
        // screen. A result with Code 1 reloads this list through onActivityResult.
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getGoodsList = resultaddList.get(position).getProducts();
                Intent intent = new Intent(getActivity(), AlterOddetailsActivity.class);
                Bundle bundle = new Bundle();
                // The products list must be Serializable at run time, or this cast throws.
                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(bundle);
                intent.putExtra("date_added", resultaddList.get(position).getDate_added());
                intent.putExtra("type", resultaddList.get(position).getType());
                intent.putExtra("status_id", resultaddList.get(position).getStatus_id());
                intent.putExtra("total", resultaddList.get(position).getTotal());
                intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());
                intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                intent.putExtra("orderInfo", resultaddList.get(position));
                intent.putExtra("Await_confirm_id", resultaddList.get(position).getAwait_confirm_id());
                intent.putExtra("Await_confirm_reason", resultaddList.get(position).getAwait_confirm_reason());
                startActivityForResult(intent, requestCode);


            }
        });
        mylist.setAdapter(mAdapter);

    }

    /**
     * Strips the brackets from a string such as "[123]" to get "123", then posts the cancel-photo
     * request. On code 1 it reloads from page 1 with into(); code 0 shows the server message, and
     * -1 renews the token.
     */
    private void incancelpc(String s) {

        Log.e("321", "-------  " + s);
        String orderid = s.replace("[", "").replace("]", "");
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/cancelPicture")
                .addParams("customer_id", customerId)
                .addParams("order_id", orderid)
                .addParams("api_token", token)
                .build().execute(new com.zhy.http.okhttp.callback.Callback<Alter_OdCancel_Resp>() {
            @Override
            public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                String string = response.body().string();
                Log.e("321", string);
                Alter_OdCancel_Resp odCancel_resp = new Gson().fromJson(string, Alter_OdCancel_Resp.class);
                return odCancel_resp;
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
            public void onResponse(Alter_OdCancel_Resp odCancel_resp) {
                kProgressHUD.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (odCancel_resp.getCode() == 1) {
                    Utils.showToastInUI(getActivity(), "取消拍照成功");
                    into();
                } else if (odCancel_resp.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), odCancel_resp.getMsg());
                } else if (odCancel_resp.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }

    /**
     * No request is sent until the reason dialog reports its input. Then fill goes out as
     * canceled_reason and s as canceled_reason_id, together with the stripped order id and the
     * shipment id. A code 1 answer reloads from page 1.
     */
    private void incancel(String oderid, String shipment_id) {

        AmendTagDiglog2 builder = null;
        builder = new AmendTagDiglog2(getActivity(), new AmendTagDiglog2.OnEditInputFinishedListener2() {
            @Override
            public void editInputFinished2(String fill, String s) {
                fill_cause = fill;
                scause = s;
                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);
                Log.e("321", "-------  " + oderid);
                // Turns "[123]" into "123", the bare order id the server receives.
                String orderid = oderid.replace("[", "").replace("]", "");
                kProgressHUD.show();
                token = SPUtil.getString(getActivity(), "token");
                OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/delete")
                        .addParams("customer_id", customerId)
                        .addParams("order_id", orderid)
                        .addParams("canceled_reason_id", scause)
                        .addParams("canceled_reason", fill_cause)
                        .addParams("shipment_id", shipment_id)
                        .addParams("api_token", token)
                        .build().execute(new com.zhy.http.okhttp.callback.Callback<Alter_OdCancel_Resp>() {
                    @Override
                    public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("321", string);
                        Alter_OdCancel_Resp odCancel_resp = new Gson().fromJson(string, Alter_OdCancel_Resp.class);
                        return odCancel_resp;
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
                    public void onResponse(Alter_OdCancel_Resp odCancel_resp) {
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        if (odCancel_resp.getCode() == 1) {
                            Utils.showToastInUI(getActivity(), "取消订单成功");
                            // A successful cancel reloads page 1, which replaces all rows and
                            // resets count.
                            into();
                        } else if (odCancel_resp.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), odCancel_resp.getMsg());
                        } else if (odCancel_resp.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });

            }
        });
        // The dialog gets an input view first and is shown afterwards; the listener above runs
        // later, when the user finishes.
        builder.setView(new EditText(getActivity()));
        builder.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Caches one product row's five views in the row's tag, so reused rows skip the findViewById
     * calls.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro;
        TextView size;
        TextView price;
        TextView number;
    }

    /**
     * Draws the products of a single order inside its outer row. It keeps the list reference it
     * was given and reads product data from it on every bind.
     */
    private class GridAdapter extends BaseAdapter {

        private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts;

        public GridAdapter(List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> data) {

            this.listProducts = data;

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

            GridHolder holder;
            // Inflates and fills a holder only for a new row; reused rows fetch the holder from
            // the tag.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_newodhotboom_ds, null);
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
            // Shows the same default image while the picture loads and if it fails.
            Glide.with(getActivity()).load(listProducts.get(position).getPic_url()).placeholder(R.drawable.default60).error(R.drawable.default60).into(holder.pic);
            holder.intro.setText(listProducts.get(position).getTitle());
            holder.size.setText(listProducts.get(position).getOption());
            // Uses the default locale's symbols, so the price separator follows the device; 12.5
            // shows as "￥12.50" with a dot separator.
            df = new DecimalFormat("######0.00");
            holder.price.setText("￥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.00d)));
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
     * Both child screens use request code 0. A returned Code of 1 reloads the list from page 1; a
     * missing extra defaults to 0, and no data means no reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 0) {
            Log.e("321", "------- 进来了 ");
            if (data != null) {
                int Code = data.getIntExtra("Code", 0);
                Log.e("321", "------- Code " + Code);
                if (Code == 1) {
                    into();
                }
            }
        }

    }
}
