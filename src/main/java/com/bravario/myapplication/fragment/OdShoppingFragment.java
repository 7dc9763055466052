/*
 * Shows the customer's orders (requested with order_status_buy "2") in a pull-to-refresh list,
 * fetched page by page from an order search endpoint. into() loads page 1 behind a progress dialog
 * and builds the adapter through initList(). Pull-down resets the page counter count to 1 and
 * pull-up increments it; both run GetDataTask, whose callback replaces or appends to the shared
 * result list. Each row shows its first goods item, a status line and optional cancel and pay
 * buttons: cancel posts to a cancel endpoint and then reloads page 1, pay opens PaymentsActivity,
 * and a row click opens OdDetailsActivity with that order's fields. The fields orderid, total,
 * difference and getGoodsList are written both while drawing rows and in click handlers, so each
 * handler rereads its values from result before using them.
 */
package com.bravario.myapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.OdDetailsActivity;
import com.bravario.myapplication.Activity.PaymentsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.OdCancel_Resp;
import com.bravario.myapplication.bean.OdCancel_Resp_josn;
import com.bravario.myapplication.bean.OdHotboom_Resp;
import com.bravario.myapplication.bean.OdHotboom_Resp_josn;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OdShoppingFragment extends Fragment {
    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Root view inflated in onCreateView; it is the view returned to the fragment manager.
     */
    private View car_idcard;
    /**
     * Bound by ButterKnife in onCreateView, so it is usable only after that bind call.
     */
    @BindView(R.id.listview_travel_list)
    PullToRefreshListView mPullRefreshListView;
    /**
     * Orders shown by the adapter. Page 1 replies replace the list and later pages extend it. It
     * stays null until the first reply with resultCode 1.
     */
    private List<OdHotboom_Resp.DataBean.ResultBean>result;
    /**
     * Goods of whichever row was last drawn or clicked; getView and the row click listener both
     * overwrite it.
     */
    private List<OdHotboom_Resp.DataBean.ResultBean.GoodsListBean>getGoodsList;
    private BaseAdapter mAdapter;
    /**
     * Page number sent as value in the search request. It is 1 on the first load and on pull-down,
     * and goes up by one on each pull-up.
     */
    private int count;
    /**
     * Read from the shared preference "customerid" and sent with every search and cancel request.
     */
    private String customerId;
    private KProgressHUD kProgressHUD;
    private int iquantity;
    private DecimalFormat df;
    private String total;
    /**
     * Order id read by incancel(). getView writes it for every row drawn, so the cancel click sets
     * it from its own row just before calling incancel.
     */
    private String orderid;
    /**
     * Type label built from order_status_buy and shown before the order number.
     */
    private String productName;
    /**
     * Outstanding amount for status "9" orders, rounded to two decimals through df.
     */
    private double difference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        car_idcard = inflater.inflate(R.layout.orderfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, car_idcard);
        // Read once each time the view is created.
        customerId = SPUtil.getString(getActivity(), "customerid");

        // Single progress dialog shared by into() and incancel(). Each shows it, and it is
        // dismissed in their error and response callbacks. setCancellable lets the user close it
        // early.
        kProgressHUD = new KProgressHUD(getActivity());
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // BOTH enables pull-down at the top and pull-up at the bottom. The label groups below
        // configure the start layouts (true, false) and the end layouts (false, true).
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置PullRefreshListView下来刷新上拉加载的文本标签
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("下拉刷新");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setPullLabel("");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开以刷新");

        mPullRefreshListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");

        // First load of page 1. It runs before the refresh listener is attached and does not go
        // through GetDataTask.
        into();
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                Log.e("TAG", "onPullDownToRefresh");
                // Pull-down restarts at page 1, so the reply replaces result instead of being
                // appended.
                count = 1;
                new GetDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                Log.e("TAG", "onPullUpToRefresh");
                // Pull-up asks for the next page. For example, after page 1 one pull-up sends
                // value 2, and the reply is appended because count is above 1.
                count++;
                new GetDataTask().execute();
            }
        });

        return car_idcard;
    }

    //listview下拉上拉所执行的方法
    private class GetDataTask extends AsyncTask<Void, Void, List<OdHotboom_Resp.DataBean.ResultBean>> {
        /**
         * Builds and sends one page request per pull gesture. The reply arrives later in the
         * callback, so the list returned here is result as it stood when the request was sent.
         */
        @Override
        protected List<OdHotboom_Resp.DataBean.ResultBean> doInBackground(Void... voids) {

            Gson gson = new Gson();
            // Same request body as into(); only the page number, taken from count, differs.
            OdHotboom_Resp_josn odHotboom_resp_josn = new OdHotboom_Resp_josn();
            odHotboom_resp_josn.setCustomerId(customerId);
            odHotboom_resp_josn.setValue(count);
            odHotboom_resp_josn.setOrder_status_buy("2");
            odHotboom_resp_josn.setOrder_status_id("");
            String json = gson.toJson(odHotboom_resp_josn);
            OkHttpUtils
                    .post()
                    .url("https://www.shop-api.example/index.php?route=app/order/orders_search")
                    .addParams("param", json)
                    .build()
                    .execute(new Callback<OdHotboom_Resp>() {
                        @Override
                        public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception
                        {
                            // Reads the whole body as text, logs it, and maps it onto
                            // OdHotboom_Resp with Gson.
                            String string = response.body().string();
                            LogUtils.e("js3", string);
                            Gson gson = new Gson();
                            OdHotboom_Resp odStore_resp = gson.fromJson(string, OdHotboom_Resp.class);
                            return odStore_resp;
                        }

                        @Override
                        public void onError(Call call, Exception e)
                        {
                            // The page may have been left before the answer; then nothing is shown.
                            if (getActivity() == null) {
                                return;
                            }
                            Utils.showToastInUI(getActivity(), "连接服务器超时");
                        }

                        @Override
                        public void onResponse(OdHotboom_Resp cdStore_resp)
                        {
                            // Only resultCode 1 changes the list. Any other code leaves result as
                            // it was and shows no message.
                            OdHotboom_Resp.DataBean data = cdStore_resp.getData();

                            if (data.getResultCode() == 1){
                                // Page 1 replaces the list; later pages from a pull-up are
                                // appended to result.
                                if (count > 1 && result != null) {
                                    result.addAll(data.getResult());
                                } else {
                                    result = data.getResult();
                                }
                                // The page comes after onPostExecute has redrawn the list; redraw it again.
                                mAdapter.notifyDataSetChanged();

                            }
                        }
                    });
            // Returns result before the reply above has arrived; onPostExecute receives this
            // value.
            return result;
        }

        @Override
        protected void onPostExecute(List<OdHotboom_Resp.DataBean.ResultBean> aVoid) {
            Log.e("str","---------    "+aVoid);
            // 停止刷新
            if (mAdapter == null) {
                initList();
            }
            mAdapter.notifyDataSetChanged();
            // Ends the pull animation as soon as the request is sent, not when its reply comes in.
            mPullRefreshListView.onRefreshComplete();
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Loads page 1 behind the progress dialog. On resultCode 1 it replaces result and rebuilds the
     * adapter. It runs at start and after a successful cancel.
     */
    private void into() {

        // Resets paging, so a later pull-up asks for page 2.
        count = 1;
        Gson gson = new Gson();
        OdHotboom_Resp_josn odStore_resp_josn = new OdHotboom_Resp_josn();
        odStore_resp_josn.setCustomerId(customerId);
        odStore_resp_josn.setValue(count);
        odStore_resp_josn.setOrder_status_buy("2");
        odStore_resp_josn.setOrder_status_id("");
        String json = gson.toJson(odStore_resp_josn);
        kProgressHUD.show();
        OkHttpUtils
                .post()
                .url("https://www.shop-api.example/index.php?route=app/order/orders_search")
                .addParams("param", json)
                .build()
                .execute(new Callback<OdHotboom_Resp>() {
                    @Override
                    public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception
                    {
                        String string = response.body().string();
                        LogUtils.e("js3", string);
                        Gson gson = new Gson();
                        OdHotboom_Resp odStore_resp = gson.fromJson(string, OdHotboom_Resp.class);

                        return odStore_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e)
                    {
                        // The dialog is dismissed before the activity check, so it closes even
                        // when the page has been left.
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(OdHotboom_Resp cdStore_resp)
                    {
                        kProgressHUD.dismiss();
                        OdHotboom_Resp.DataBean data = cdStore_resp.getData();

                        if (data.getResultCode() == 1){
                            // Page 1 replaces result outright, dropping any pages appended by
                            // earlier pull-ups.
                            result = data.getResult();
                            initList();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Creates a new adapter over result and a row click listener, then sets the adapter on the
     * list. Each call replaces the previous adapter, including one built by GetDataTask.
     */
    @SuppressLint("SetTextI18n")
    private void initList() {
        // Row views are kept in adapter fields and bound again on each getView call, so they refer
        // only to the row being drawn at that moment.
        mAdapter = new BaseAdapter() {

            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private ImageView ivodhbmap;
            private TextView tvodhbname;
            private TextView tvodhbsize;
            private TextView tvodhbcolor;
            private TextView tvodhbremark;
            private TextView tvodhbmoney;
            private Button btodhbimmediate;
            private Button btodhbcancel;

            @Override
            public int getCount() {
                // A null result, before any successful load, gives an empty list.
                return result == null ? 0 : result.size();
            }

            @Override
            public Object getItem(int position) {
                return result.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // The row comes from CommonViewHolder, given convertView and item_odhotboom; its
                // converView is what getView returns.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_odhotboom);
                rlodhbbase = commonViewHolder.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = commonViewHolder.getView(R.id.tv_odhb_number, TextView.class);
                tvodhbstate = commonViewHolder.getView(R.id.tv_odhb_state, TextView.class);
                ivodhbmap = commonViewHolder.getView(R.id.iv_odhb_map, ImageView.class);
                tvodhbname = commonViewHolder.getView(R.id.tv_odhb_name, TextView.class);
                tvodhbsize = commonViewHolder.getView(R.id.tv_odhb_size, TextView.class);
                tvodhbcolor = commonViewHolder.getView(R.id.tv_odhb_color, TextView.class);
                tvodhbremark = commonViewHolder.getView(R.id.tv_odhb_remark, TextView.class);
                tvodhbmoney = commonViewHolder.getView(R.id.tv_odhb_money, TextView.class);
                btodhbimmediate = commonViewHolder.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = commonViewHolder.getView(R.id.bt_odhb_cancel, Button.class);
                // Maps order_status_buy values 1 to 4 to a type label. For any other value,
                // productName keeps the label of the last row drawn with a known value.
                switch (result.get(position).getOrder_status_buy()) {
                    case 1:
                        productName = "代购";
                        break;
                    case 2:
                        productName = "自助购";
                        break;
                    case 3:
                        productName = " 代寄";
                        break;
                    case 4:
                        productName = "商城";
                        break;
                }
                orderid = result.get(position).getOrderId();
                tvodhbnumber.setText(productName+" 订单号："+result.get(position).getOrderId());
                String orderStatus = result.get(position).getOrderStatus();

                // Rounds through text with two decimals. For example, 3.14159 formats as "3.14"
                // and converts back to 3.14, which the status line then shows.
                difference = result.get(position).getOrder_difference();
                df = new DecimalFormat("######0.00");
                difference = ConvertUtil.convertToDouble(df.format(difference),0);
                // Status "9" appends the amount to the status text, for example the label followed
                // by ":3.14元"; other statuses show the label alone.
                if (result.get(position).getOrderStatus().equals("9")){
                    tvodhbstate.setText(result.get(position).getOrderStatusC()+":" + difference+"元");
                }else {
                    tvodhbstate.setText(result.get(position).getOrderStatusC());
                }

                getGoodsList = result.get(position).getGoodsList();

                // Only the first goods item is shown, so each order needs at least one goods entry
                // or get(0) throws.
                String goodsImage = getGoodsList.get(0).getGoodsImage();
                Glide.with(getActivity()).load(goodsImage).placeholder(R.drawable.default60).error(R.drawable.default60).into(ivodhbmap);

                tvodhbname.setText(getGoodsList.get(0).getName());
                // The size, colour and remark lines each hide when their text is empty, and
                // otherwise show with a prefix and are made visible.
                if (TextUtils.isEmpty(getGoodsList.get(0).getBuySize())) {
                    tvodhbsize.setVisibility(View.GONE);
                } else {
                    tvodhbsize.setVisibility(View.VISIBLE);
                    tvodhbsize.setText("尺码："+getGoodsList.get(0).getBuySize());
                }
                if (TextUtils.isEmpty(getGoodsList.get(0).getBuyColor())) {
                    tvodhbcolor.setVisibility(View.GONE);
                } else {
                    tvodhbcolor.setVisibility(View.VISIBLE);
                    tvodhbcolor.setText("颜色："+getGoodsList.get(0).getBuyColor());
                }
                if (TextUtils.isEmpty(getGoodsList.get(0).getRemark())) {
                    tvodhbremark.setVisibility(View.GONE);
                } else {
                    tvodhbremark.setVisibility(View.VISIBLE);
                    tvodhbremark.setText("备注："+getGoodsList.get(0).getRemark());
                }


                final String yunfei = result.get(position).getYunfei();
                total = result.get(position).getOrderAllCost();
                // The count is the number of goods entries, not item quantities. For example, two
                // entries with total 100 and yunfei 10 read 共2件商品 合计：￥100（含运费￥10）.
                tvodhbmoney.setText("共" + getGoodsList.size() + "件商品 合计：￥" + total + "（含运费￥" + yunfei + "）");

                int cancel_button = result.get(position).getCancel_button();
                int pay_button = result.get(position).getPay_button();
                // The button bar hides only when both flags are 0. Otherwise it shows, and each
                // button appears only when its own flag is 1.
                if (cancel_button == 0 && pay_button == 0) {
                    rlodhbbase.setVisibility(View.GONE);
                } else {
                    rlodhbbase.setVisibility(View.VISIBLE);
                    if (cancel_button == 1) {
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rereads the id from this row, since orderid holds the last row
                                // drawn and incancel reads that field.
                                orderid = result.get(position).getOrderId();
                                incancel();
                                }
                        });
                    } else {
                        btodhbcancel.setVisibility(View.GONE);

                    }
                    if (pay_button == 1) {
                        btodhbimmediate.setVisibility(View.VISIBLE);

                        // Status "1" pays the full order total with bill_type 2. Status "9" pays
                        // only the outstanding difference with bill_type 5. With pay_button 1 and
                        // any other status, the pay button is hidden.
                        if (result.get(position).getOrderStatus().equals("1")){
                            btodhbimmediate.setText("立即支付");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Rereads the total from this row instead of trusting the
                                    // shared field. The text is converted to a double for
                                    // totalPrice.
                                    total = result.get(position).getOrderAllCost();
                                    orderid = result.get(position).getOrderId();
                                    Log.e("str"," ----------   补交  "+total);
                                    Intent intent = new Intent(getActivity(), PaymentsActivity.class);
                                    intent.putExtra("order_ids", orderid);
                                    double aDouble = ConvertUtil.convertToDouble(total, 0);
                                    intent.putExtra("totalPrice", aDouble);
                                    intent.putExtra("totalCount", result.get(position).getGoodsList().size());
                                    intent.putExtra("bill_type", 2);
                                    getActivity().startActivity(intent);
                                }
                            });

                        }
                        else if (result.get(position).getOrderStatus().equals("9")){
                            btodhbimmediate.setText("立即补交");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the same two-decimal rounding as the status line, so
                                    // the amount sent to payment matches what the row showed.
                                    difference = result.get(position).getOrder_difference();
                                    df = new DecimalFormat("######0.00");
                                    orderid = result.get(position).getOrderId();
                             difference = ConvertUtil.convertToDouble(df.format(difference),0);
                                    Log.e("str"," ----------   补交  "+difference);
                                    Intent intent = new Intent(getActivity(), PaymentsActivity.class);
                                    intent.putExtra("order_ids", orderid);
                                    intent.putExtra("totalPrice", difference);
                                    intent.putExtra("totalCount", result.get(position).getGoodsList().size());
                                    intent.putExtra("bill_type", 5);
                                    getActivity().startActivity(intent);
                                }
                            });
                        }
                        else {
                            btodhbimmediate.setVisibility(View.GONE);
                        }


                    } else {
                        btodhbimmediate.setVisibility(View.GONE);
                    }

                }


                return commonViewHolder.converView;
            }

        };

        // A row click opens the details screen with that order's goods and delivery fields.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The clicked position is one ahead of the result index, so position-1 picks the
                // order. For example, a click at position 1 opens result.get(0).
                getGoodsList = result.get(position-1).getGoodsList();
                Intent intent = new Intent(getActivity(), OdDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(bundle);
                intent.putExtra("storeName",result.get(position-1).getStoreName());
                intent.putExtra("total",result.get(position-1).getOrderAllCost());
                intent.putExtra("express",result.get(position-1).getExpress());
                intent.putExtra("express_number",result.get(position-1).getExpress_number());
                intent.putExtra("yunfei",result.get(position-1).getYunfei());
                intent.putExtra("orderId",result.get(position-1).getOrderId());
                intent.putExtra("orderDate",result.get(position-1).getOrderDate());
                intent.putExtra("receiveAddress",result.get(position-1).getReceiveAddress());
                intent.putExtra("mailCode",result.get(position-1).getMailCode());
                intent.putExtra("receiver",result.get(position-1).getReceiver());
                intent.putExtra("telePhone",result.get(position-1).getTelePhone());
                intent.putExtra("orderStatusC",result.get(position-1).getOrderStatusC());

                getActivity().startActivity(intent);
            }
        });
        // Setting the adapter here makes the list redraw from the current result.
        mPullRefreshListView.setAdapter(mAdapter);

    }

    /**
     * Cancels the order whose id is in orderid, so the caller must set that field first. On
     * resultCode 1 it shows a success toast and reloads page 1 through into(), which also resets
     * count.
     */
    private void incancel() {
        Gson gson = new Gson();
        OdCancel_Resp_josn odCancel_resp_josn = new OdCancel_Resp_josn();
        odCancel_resp_josn.setCustomerId(customerId);
        odCancel_resp_josn.setOrderId(orderid);
        final String json = gson.toJson(odCancel_resp_josn);
        kProgressHUD.show();
        OkHttpUtils
                .post()
                .url("https://www.shop-api.example/index.php?route=app/order/order_cancel")
                .addParams("param", json)
                .build()
                .execute(new Callback<OdCancel_Resp>() {
                    @Override
                    public OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("str", string);
                        // Logs the request body next to the reply, so the two can be matched.
                        Log.e("str", " ----------   取消  " + json);
                        Gson gson = new Gson();

                        OdCancel_Resp odCancel_resp = gson.fromJson(string, OdCancel_Resp.class);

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
                    public void onResponse(OdCancel_Resp odCancel_resp) {
                        kProgressHUD.dismiss();
                        // Both the toast and the reload need the activity, so nothing more happens
                        // once the page has been left.
                        if (getActivity() == null) {
                            return;
                        }
                        OdCancel_Resp.DataBean data = odCancel_resp.getData();

                        // Any other resultCode leaves the list unchanged and shows no message.
                        if (data.getResultCode() == 1) {
                            Utils.showToastInUI(getActivity(), "取消订单成功");
                            into();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
