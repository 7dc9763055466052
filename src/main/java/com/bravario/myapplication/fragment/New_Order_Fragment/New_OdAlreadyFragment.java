/*
 * Shows a paged list of the stored customer's orders, requested with order_status_id 7, and lets
 * the user pick orders and send them on to the transport screen. into() loads the first page and
 * inrefresh() serves pull-to-refresh and load-more, using count as the next page number. Both
 * flatten the server's result map into resultaddList, which backs the row adapter and all
 * selection logic. Checking rows or the all-check box runs calculate(), which sums the product
 * weights of checked rows, rebuilds the order-id and row lists, and enables the bottom button that
 * hands them to the next activity. Views are bound and the adapter built in onCreateView before
 * any request runs.
 */
package com.bravario.myapplication.fragment.New_Order_Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrtTransport2Activity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.bean.Alter_OdHotboomnew_Resp;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds its list, selection totals and paging counter as fields, so every callback and click
 * handler works on the same shared state.
 */
public class New_OdAlreadyFragment extends Fragment {

    /**
     * The ButterKnife fields below are filled by ButterKnife.bind in onCreateView and refer to
     * views of the current fragment view only.
     */
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.all_waybill_chekbox)
    CheckBox allWaybillChekbox;
    @BindView(R.id.tv_waybill_price)
    TextView tvWaybillPrice;
    @BindView(R.id.tv_waybill_delete)
    TextView tvWaybillDelete;
    @BindView(R.id.bt_waybill_use)
    Button btWaybillUse;
    @BindView(R.id.ll_waybill_bottom)
    LinearLayout llWaybillBottom;
    Unbinder unbinder;
    /**
     * Shown by into and incancel and dismissed in both of their callbacks, error or success.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Re-read from preferences before each request, so every call sends the latest stored value
     * instead of the one read at creation.
     */
    private String token;
    private List<OdHotboom_Resp.DataBean.ResultBean> result;
    private String orderid;
    private String customerId;
    private BaseAdapter mAdapter;
    private View car_idcard;
    private String productName;
    /**
     * Next page to request. into sets it to 1 and raises it to 2 on success; each successful
     * load-more sends it and then raises it again. For example, after the first load it is 2, the
     * next load-more asks for page 2 and leaves 3.
     */
    private int count;
    /**
     * Values of the latest response map only, rebuilt on every successful reply.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultList;
    private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> getGoodsList;
    /**
     * Accumulated rows across pages; the row adapter, selection checks and calculate all read this
     * list.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultaddList;

    /**
     * Sum of the weights of all products in checked rows, rebuilt from zero by calculate and shown
     * in grams.
     */
    private double totalPrice = 0.00;
    private double difference;
    private int totalCount = 0;
    /**
     * Order id of the first product of each checked row, replaced with a new ArrayList by
     * calculate; the button handler casts it to ArrayList, which holds because every assignment
     * creates one.
     */
    private List<String> listcartid = new ArrayList<>();
    /**
     * The checked rows themselves, rebuilt by calculate and sent to the transport screen.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> listisproduct = new ArrayList<>();
    private DecimalFormat df;
    private String total;
    /**
     * totalPrice formatted with two decimals; passed as the "weight" extra when the bottom button
     * is pressed.
     */
    private String stotalPrice;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        car_idcard = inflater.inflate(R.layout.waybillfragment_layout22, container, false);
        // Binds the annotated fields; they stay null until this runs, so no field view may be used
        // before it.
        unbinder = ButterKnife.bind(this, car_idcard);
        // The customer id is read once here and reused by every request.
        customerId = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getActivity(), "token");
        //初始化
        kProgressHUD = new KProgressHUD(getActivity());
        // Cancellable, so the user can dismiss the loading overlay before the reply arrives.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        resultaddList = new ArrayList<>();
        // The adapter exists before any load, so a refresh after a failed first load has one.
        initList();
        into();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // inrefresh asks for page 1, and its reply replaces the list.
                inrefresh(refreshlayout, true);
            }

        });
        // Load-more passes false, so inrefresh requests page count and appends to the list.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, false);
            }
        });
        return car_idcard;
    }
    /**
     * Serves both gestures: isrefresh picks page 1 or page count, decides whether the reply
     * replaces or extends resultaddList, and decides whether finishRefresh or finishLoadMore
     * closes the spinner. It sends an empty type, while into sends "1".
     */
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh) {
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("limit","10")
                .addParams("order_status_id", "7")
                .addParams("page", String.valueOf(isrefresh ? 1 : count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    // The callback's own field carries the raw text from parseNetworkResponse to
                    // onResponse; parseNetworkResponse returns null, so the Object passed to
                    // onResponse is not used.
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {

                        // A response body can be read only once, so it is kept as a string here
                        // and parsed later.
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
                        //传true--成功   传false--失败
                        if (isrefresh) {
                            // Closing the spinner with false marks the gesture as failed without
                            // touching the current list.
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
                        // The code field selects the branch: 1 is data, 0 a server message, -1 a
                        // token renewal and 2 no more data; any other code neither shows a message
                        // nor finishes the spinner.
                        Alter_OdHotboomnew_Resp fromJson = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (fromJson.getCode() == 1) {
                            //传true--成功   传false--失败
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore(true);
                            }
                            // The server returns orders as a map keyed by string; only the values
                            // are kept, in the map's key iteration order.
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> map = fromJson.getresult();
                            resultList = new ArrayList<>();
                            Set<String> strings = map.keySet();
                            for (String key : strings) {
                                Alter_OdHotboomnew_Resp.ResultBean resultBean = map.get(key);
                                resultList.add(resultBean);
                            }
                            //刷新
                            if (isrefresh || count == 1) {
                                count = 1;
                                resultaddList.clear();
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }
                                // The old selections vanish with the old rows, so the all-check
                                // box is cleared and calculate resets the totals, lists and
                                // button.
                                allWaybillChekbox.setChecked(false);
                                calculate();
                            } else {//往后分页
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }
                            }
                            // Runs for both replace and append, so after a refresh count is 2 and
                            // the next load-more asks for page 2.
                            count++;
                            mAdapter.notifyDataSetChanged();
                        } else if (fromJson.getCode() == 0) {
                            //传true--成功   传false--失败
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Utils.showToastInUI(getActivity(), fromJson.getMsg());

                        } else if (fromJson.getCode() == -1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            // Asks for a new token and tells the user to retry; nothing is
                            // reloaded automatically.
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (fromJson.getCode() == 2) {
                            Utils.showToastInUI(getActivity(), "没有更多数据了");
                            if (isrefresh) {
                                count = 1;
                                resultaddList.clear();
                                allWaybillChekbox.setChecked(false);
                                calculate();
                                mAdapter.notifyDataSetChanged();
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore();
                            }
                        }
                    }
                });
    }
    /**
     * First-page load, also rerun after a successful cancel. It resets count to 1 before sending,
     * so count stays 1 if this call fails.
     */
    private void into() {
        count = 1;
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type","1")
                .addParams("order_status_id", "7")
                .addParams("limit","10")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {

                        body = response.body().string();
                        LogUtils.e("321", "--------   body333 " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The overlay is dismissed before the detached check so it closes even
                        // when the fragment has left its activity.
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
                        // Same code dispatch as inrefresh, without any spinner handling since this
                        // load is not started by a gesture.
                        Alter_OdHotboomnew_Resp fromJson = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (fromJson.getCode() == 1) {
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> map = fromJson.getresult();
                            resultList = new ArrayList<>();
                            Set<String> strings = map.keySet();
                            for (String key : strings) {
                                Alter_OdHotboomnew_Resp.ResultBean resultBean = map.get(key);
                                resultList.add(resultBean);
                            }
                            // Replaces the list but leaves the all-check box and totals as they
                            // were.
                            resultaddList.clear();
                            for (int i = 0; i < resultList.size(); i++) {
                                resultaddList.add(resultList.get(i));
                            }
                            // Builds a fresh adapter and sets it on the list again, so mAdapter
                            // refers to the new adapter before notifyDataSetChanged runs.
                            initList();
                            count++;
                            mAdapter.notifyDataSetChanged();
                        } else if (fromJson.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), fromJson.getMsg());

                        } else if (fromJson.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (fromJson.getCode() == 2) {
                            Utils.showToastInUI(getActivity(), "没有更多数据了");
                        }
                    }
                });
    }
    /**
     * Builds the row adapter over resultaddList and the row click that opens the order details;
     * called from onCreateView and again after each first-page load.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            // These view fields are overwritten on every getView call, so they only hold the last
            // bound row's views; click listeners use the captured position rather than these
            // fields.
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private TextView tvodhbimmediate;
            private MyListview gvnewodcolour;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private ImageView ivodhbmall;
            private CheckBox cbayhbchekbox;
            private TextView tvodhbcdnumber;
            private Double dtotal;
            @Override
            public int getCount() {
                return resultaddList == null ? 0 : resultaddList.size();
            }
            @Override
            public Object getItem(int position) {
                // Returns the position rather than the row, so callers must index resultaddList
                // themselves.
                return position;
            }
            @Override
            public long getItemId(int position) {
                return position;
            }
            @SuppressLint("SetTextI18n")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // CommonViewHolder reuses convertView when one is given, so every view below must
                // be set for each row to avoid leftover state.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newayhotboom);
                cbayhbchekbox = commonViewHolder.getView(R.id.cb_ayhb_chekbox, CheckBox.class);
                rlodhbbase = commonViewHolder.getView(R.id.rl_ayhb_base, LinearLayout.class);
                tvodhbnumber = commonViewHolder.getView(R.id.tv_ayhb_odnumber, TextView.class);
                tvodhbstate = commonViewHolder.getView(R.id.tv_ayhb_state, TextView.class);
                gvnewodcolour = commonViewHolder.getView(R.id.gv_ayhb_colour, MyListview.class);
                tvodhbimmediate = commonViewHolder.getView(R.id.tv_ayhb_immediate, TextView.class);
                btodhbimmediate = commonViewHolder.getView(R.id.bt_ayhb_immediate, Button.class);
                btodhbcancel = commonViewHolder.getView(R.id.bt_ayhb_cancel, Button.class);
                ivodhbmall = commonViewHolder.getView(R.id.iv_ayhb_mall, ImageView.class);
                //已入库
                tvodhbstate.setText("已入库");

                // The checkbox mirrors the row's isChoosed flag; a click writes the new state back
                // to the row and then runs checkGroup.
                cbayhbchekbox.setChecked(resultaddList.get(position).isChoosed());
                cbayhbchekbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured when this row was bound.
                        Alter_OdHotboomnew_Resp.ResultBean resultBean = resultaddList.get(position);
                        CheckBox checkBox = (CheckBox) v;
                        resultBean.setChoosed(checkBox.isChecked());
                        checkGroup(position, checkBox.isChecked());
                    }
                });

                String mall = resultaddList.get(position).getMall();
                // The nested product list is made non-focusable and disabled so it does not take
                // the focus or clicks meant for the outer row.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);

                // Types "1", "2" and "3" choose the label and icon; any other type keeps the label
                // from the last bound row, since productName is a field.
                switch (resultaddList.get(position).getType()) {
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
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++) {
                    String total = resultaddList.get(position).getProducts().get(i).getTotal();
                    dtotal = ConvertUtil.convertToDouble(total, 0D);
                    if (i > 0) {
                        dtotal = dtotal + dtotal;
                    }
                }
                // The row needs at least one product; printing a one-element list adds brackets,
                // so an id 123 shows as "[123]".
                String orderid = resultaddList.get(position).getProducts().get(0).getOrder_id();
                list.add(orderid);
                tvodhbnumber.setText(productName + " 订单号:" + list);
                List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
                // Weights and quantities are summed over all products, with unparsable values
                // counted as 0; for weights "100" and "50.5" and quantities "2" and "1" the line
                // shows 3 items and 150.5 g.
                double weight = 0d;
                int totalzj = 0;
                for (int i = 0; i < products.size(); i++) {
                    String weight2 = products.get(i).getWeight();
                    weight += ConvertUtil.convertToDouble(weight2, 0d);

                    String quantity = products.get(i).getQuantity();
                    totalzj += ConvertUtil.convertToInt(quantity, 0);
                }
                tvodhbimmediate.setText("共" + totalzj + "件商品 预估重量：" + weight + "g");
                // A new product adapter is made on every bind, holding the row's own product list.
                GridAdapter gridAdapter = new GridAdapter(products);
                gvnewodcolour.setAdapter(gridAdapter);

                return commonViewHolder.converView;
            }
        };
        // Sends the row's product list, several of its fields and the whole row to the details
        // screen; the cast requires the product list to be Serializable at run time.
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getGoodsList = resultaddList.get(position).getProducts();
                Intent intent = new Intent(getActivity(), AlterOddetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(bundle);
                String date_added = resultaddList.get(position).getDate_added();
                String type = resultaddList.get(position).getType();
                String status_id = resultaddList.get(position).getStatus_id();
                String total = resultaddList.get(position).getTotal();
                String shipment_id = resultaddList.get(position).getShipment_id();
                String new_shipping_fee = resultaddList.get(position).getNew_shipping_fee();
                String post_fee = resultaddList.get(position).getPost_fee();
                intent.putExtra("date_added",date_added);
                intent.putExtra("type",type);
                intent.putExtra("status_id",status_id);
                intent.putExtra("total",total);
                intent.putExtra("shipment_id",shipment_id);
                intent.putExtra("New_shipping_fee",new_shipping_fee);
                intent.putExtra("Post_fee",post_fee);
                intent.putExtra("orderInfo", resultaddList.get(position));
                // getActivity is only non-null while the fragment is attached, which holds for
                // clicks on its own list.
                getActivity().startActivity(intent);
            }
        });
        mylist.setAdapter(mAdapter);
    }
    /**
     * Strips square brackets from the id text, so "[42]" is sent as "42", then asks the server to
     * cancel that order.
     */
    private void incancel(String orderid) {
        Log.e("321", "-------  " + orderid);
        String replace = orderid.replace("[", "");
        String replace2 = replace.replace("]", "");
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/delete")
                .addParams("customer_id", customerId)
                .addParams("order_id", replace2)
                .addParams("api_token", token)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<Alter_OdCancel_Resp>() {
                    // Unlike the list requests, this callback parses the JSON here and hands
                    // onResponse the typed object.
                    @Override
                    public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String s = response.body().string();
                        Log.e("321", s);
                        Gson gson = new Gson();
                        return gson.fromJson(s, Alter_OdCancel_Resp.class);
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
                    public void onResponse(Alter_OdCancel_Resp response) {
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 1) {
                            Utils.showToastInUI(getActivity(), "取消订单成功");
                            // A successful cancel reloads the first page so the cancelled order
                            // leaves the list.
                            into();
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * The all-check box applies its new state to every row; the bottom button starts the transport
     * screen with the formatted weight, the collected order ids, type "2" and the checked rows
     * wrapped by Alter_OrderList_Resp.orders.
     */
    @OnClick({R.id.all_waybill_chekbox, R.id.bt_waybill_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_waybill_chekbox:
                doCheckAll();
                break;
            case R.id.bt_waybill_use:
                Intent intent = new Intent(getActivity(), AletrtTransport2Activity.class);
                intent.putExtra("weight", stotalPrice);
                intent.putExtra("str2", "");
                intent.putExtra("type", "2");
                intent.putStringArrayListExtra("order_id", (ArrayList<String>) listcartid);
                Bundle bundle = new Bundle();
                bundle.putSerializable("listisproduct", Alter_OrderList_Resp.orders((Serializable) listisproduct));
                intent.putExtras(bundle);
                startActivity(intent);

                break;
        }
    }


    /**
     * The box has already toggled by the time its click handler runs, so its current state is
     * copied into every row. With no rows it only shows a toast and skips the recalculation.
     */
    private void doCheckAll() {
        for (int i = 0; i < resultaddList.size(); i++) {
            resultaddList.get(i).setChoosed(allWaybillChekbox.isChecked()); // 将每项的选中状态设为全选框的状态
        }
        if (resultaddList.size() == 0) {
            Utils.showToastInUI(getActivity(), "暂无可选订单");
        } else {
            mAdapter.notifyDataSetChanged();//通知数据已经改变
            calculate();
        }

    }
    /**
     * Rebuilds every total from the rows' isChoosed flags. For example, with two checked rows
     * whose products weigh "100" and "20", and "30.5", the total is 150.5, shown as "150.50", the
     * count is 2 and two order ids are collected. Each checked row must have at least one product
     * for its order id.
     */
    private void calculate() {
        totalCount = 0;
        totalPrice = 0.00;
        listcartid = new ArrayList<>();
        listisproduct = new ArrayList<>();
        for (int i = 0; i < resultaddList.size(); i++) {
            if (resultaddList.get(i).isChoosed()) {
                Alter_OdHotboomnew_Resp.ResultBean resultBean = resultaddList.get(i);
                listisproduct.add(resultBean);
                List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> resultBeans = resultaddList.get(i).getProducts();
                totalCount++;
                for (int j = 0; j < resultBeans.size(); j++) {
                    String weight = resultBeans.get(j).getWeight();
                    double dweight = ConvertUtil.convertToDouble(weight, 0D);
                    totalPrice = 0.00 + totalPrice + dweight;
                }
                String order_id = resultaddList.get(i).getProducts().get(0).getOrder_id();

                listcartid.add(order_id);
            }

        }
        // The pattern gives at least one integer digit and exactly two decimals, so 0.5 becomes
        // "0.50".
        df = new DecimalFormat("######0.00");
        stotalPrice = df.format(totalPrice);
        // tvWaybillDelete shows the weight total and tvWaybillPrice shows the checked-row count.
        tvWaybillDelete.setText("合计：" + stotalPrice + "g");
        tvWaybillPrice.setText("全选" + "(" + totalCount + ")");

        inif();
    }
    /**
     * The bottom button is enabled, with the red background, only when at least one row is
     * checked.
     */
    private void inif() {
        if (totalCount == 0) {
            btWaybillUse.setBackgroundResource(R.drawable.noredlogin_button);
            btWaybillUse.setEnabled(false);
        } else {
            btWaybillUse.setBackgroundResource(R.drawable.redlogin_button);
            btWaybillUse.setEnabled(true);
        }

    }

    /**
     * 组item的选中事件
     *
     * @param position
     * @param isChecked
     */
    public void checkGroup(int position, boolean isChecked) {
        List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
        for (int i = 0; i < products.size(); i++) {
            products.get(i).setChoosed(isChecked);
        }
        //判断是否全选中
        if (isAllCheck()) {
            allWaybillChekbox.setChecked(true);
        } else {
            allWaybillChekbox.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
        calculate();
    }
    /**
     * 校验全选 按钮是否该被选中
     *
     * @return
     */
    private boolean isAllCheck() {
        for (Alter_OdHotboomnew_Resp.ResultBean resultBean : resultaddList) {
            if (!resultBean.isChoosed()) {
                return false;
            }
        }
        return true;
    }
    /**
     * Caches one product row's views in the row's tag, so findViewById runs only when a row view
     * is first inflated.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro;
        TextView size;
        TextView number;
        TextView price;
    }
    /**
     * Lists the products of one order; it keeps the list reference it is given and reads it on
     * each bind.
     */
    private class GridAdapter extends BaseAdapter {
        private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts;
        public GridAdapter(List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts) {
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
            if (null == convertView) {
                // Inflates with a null parent, so the layout's own root layout parameters are not
                // applied.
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
            // Shows the default image while loading and when the load fails.
            Glide.with(getActivity()).load(listProducts.get(position).getPic_url()).placeholder(R.drawable.default60).error(R.drawable.default60).into(holder.pic);
            holder.intro.setText(listProducts.get(position).getTitle());
            holder.size.setText(listProducts.get(position).getOption());
            // Reuses the shared df field with the same two-decimal pattern as calculate;
            // unparsable prices show as "0.00".
            df = new DecimalFormat("######0.00");
            String price = df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.0));
            holder.price.setText("￥" + price);
            holder.number.setText("x" + listProducts.get(position).getQuantity());
            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }
    }

}
