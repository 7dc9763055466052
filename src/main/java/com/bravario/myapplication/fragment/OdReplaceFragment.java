/*
 * Shows the signed-in customer's orders of buy type 3 in a pull-to-refresh list and lets the user
 * cancel an order, pay or top it up, or open its details. onCreateView binds the views, reads the
 * customer id and calls into(). into() posts page 1 to orders_search and, when the answer arrives,
 * builds the adapter over the shared result field. Pulling down resets count to 1 and pulling up
 * increments it; GetDataTask then posts that page, and its callback replaces or extends result. A
 * cancel button writes orderid before incancel reads it, and a successful cancel calls into()
 * again to reload from page 1.
 */
package com.bravario.myapplication.fragment;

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

//代寄
public class OdReplaceFragment extends Fragment {
    //将具体Fragment关联的最顶层View传递过来，进行绘制
    private View car_idcard;
    /**
     * Spinner shown by into() and incancel() and dismissed in each of their callbacks;
     * pull-to-refresh loads do not show it.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Injected by ButterKnife.bind in onCreateView, so it stays null until that call.
     */
    @BindView(R.id.listview_travel_list)
    PullToRefreshListView mPullRefreshListView;
    /**
     * Read once from SPUtil in onCreateView and sent with every list and cancel request.
     */
    private String customerId;
    private BaseAdapter mAdapter;
    /**
     * Order id passed from a cancel button's click to incancel, which reads this field rather than
     * taking a parameter; getView also overwrites it for each row it binds.
     */
    private String orderid;
    private List<OdHotboom_Resp.DataBean.ResultBean.GoodsListBean> getGoodsList;
    private String productName;
    /**
     * Page number sent as the request value: 1 for into() and pull-down, raised by one on each
     * pull-up, e.g. two pull-ups after the first load request page 3.
     */
    private int count;
    /**
     * Orders the adapter reads on every getCount and getView call; new data reaches the list by
     * replacing or extending this field and then calling notifyDataSetChanged.
     */
    private List<OdHotboom_Resp.DataBean.ResultBean> result;
    private String total;
    private double difference;
    Unbinder unbinder;
    private DecimalFormat df;
    private int iquantity;

    /**
     * Steps run in a fixed order: ButterKnife.bind fills mPullRefreshListView, and the customer id
     * and spinner must exist before into() builds and sends the first request; the refresh
     * listener is attached last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        car_idcard = inflater.inflate(R.layout.orderfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, car_idcard);
        customerId = SPUtil.getString(getActivity(), "customerid");

        kProgressHUD = new KProgressHUD(getActivity());
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // BOTH enables the pull-down header and the pull-up footer; the proxy calls with (true,
        // false) label the header and those with (false, true) label the footer.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // 下拉刷新的文本设置
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("下拉刷新");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setPullLabel("");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开以刷新");

        // 上拉加载的文本设置
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
        // Loads page 1 with the spinner; mAdapter stays null until this answer arrives or a
        // pull-to-refresh runs initList.
        into();

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullDownToRefresh");
                // Pull-down restarts paging, so GetDataTask's callback replaces result instead of
                // appending to it.
                count = 1;
                new GetDataTask().execute();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullUpToRefresh");
                // Pull-up asks for the next page; with count above 1 the callback appends that
                // page to result.
                count = count + 1;
                new GetDataTask().execute();
            }
        });

        return car_idcard;
    }

    /**
     * Requests page 1 and, on resultCode 1, rebuilds the adapter over the new result; used for the
     * first load and after a successful cancel.
     */
    private void into() {

        count = 1;
        Gson gson = new Gson();
        OdHotboom_Resp_josn odhotboom_resp_josn = new OdHotboom_Resp_josn();
        odhotboom_resp_josn.setCustomerId(customerId);
        odhotboom_resp_josn.setValue(count);
        // Filters the search to buy type 3, the code getView labels 代寄.
        odhotboom_resp_josn.setOrder_status_buy("3");
        odhotboom_resp_josn.setOrder_status_id("");
        String str = gson.toJson(odhotboom_resp_josn);

        kProgressHUD.show();
        // The whole request is one JSON string sent as the form field param.
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=app/order/orders_search")
                .addParams("param", str)
                .build()
                .execute(new Callback<OdHotboom_Resp>() {
                    @Override
                    public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception {
                        String b = response.body().string();
                        LogUtils.e("js3", b);
                        Gson gson = new Gson();
                        return gson.fromJson(b, OdHotboom_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        // The page may have been left before the answer; then nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(OdHotboom_Resp response) {
                        // The spinner is dismissed whatever the result code; a code other than 1
                        // leaves the list unchanged.
                        kProgressHUD.dismiss();
                        OdHotboom_Resp.DataBean data = response.getData();
                        if (data.getResultCode() == 1) {
                            result = data.getResult();
                            // initList creates a fresh adapter and sets it on the list, so the
                            // notify that follows acts on that new adapter.
                            initList();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    /**
     * Builds a new adapter over the result field, sets the item click handler and attaches the
     * adapter to the list; each call replaces the previous adapter.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            // View references are held on the adapter, not per row; getView reassigns every one
            // from the current row's holder before use, so they point only at the row being bound.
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
                // Returns 0 while result is null, so the list can be attached before any page has
                // arrived.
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
            public View getView(final int position, View convertView, ViewGroup parent) {

                // convertView is passed to CommonViewHolder for reuse; because a bound view may
                // have shown another order, the branches below set visibility both ways.
                final CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_odhotboom);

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

                // Maps the buy type to the label shown before the order number: 1 代购, 2 自助购, 3 代寄,
                // 4 商城; any other code keeps the label set for the previously bound row, since
                // productName is a field.
                int order_status_buy = result.get(position).getOrder_status_buy();
                switch (order_status_buy) {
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
                // Overwritten for every bound row; a cancel click sets it again from its own
                // position before incancel runs.
                orderid = result.get(position).getOrderId();
                tvodhbnumber.setText(productName + " 订单号：" + result.get(position).getOrderId());
                result.get(position).getOrderStatus();
                difference = result.get(position).getOrder_difference();
                // Rounds to two decimals by formatting and parsing back, with 0.00 passed as
                // ConvertUtil's default: 3.456 becomes "3.46" and then 3.46, while 5.0 becomes
                // "5.00" and then 5.0, so the text shows 5.0元.
                df = new DecimalFormat("######0.00");
                difference = ConvertUtil.convertToDouble(df.format(difference), 0.00);
                // Status 9 appends the amount to the status text, e.g. ":3.46元"; other statuses
                // show the status text alone.
                if (result.get(position).getOrderStatus().equals("9")) {
                    tvodhbstate.setText(result.get(position).getOrderStatusC() + ":" + difference + "元");
                } else {
                    tvodhbstate.setText(result.get(position).getOrderStatusC());
                }

                getGoodsList = result.get(position).getGoodsList();
                // Only the first goods entry is shown, so each order needs at least one; the same
                // default image is used as placeholder and on load error.
                String goodsImage = getGoodsList.get(0).getGoodsImage();
                Glide.with(getActivity()).load(goodsImage).placeholder(R.drawable.default60).error(R.drawable.default60).into(ivodhbmap);
                tvodhbname.setText(getGoodsList.get(0).getName());
                // The size, colour and remark rows collapse when the value is null or empty.
                if (TextUtils.isEmpty(getGoodsList.get(0).getBuySize())) {
                    tvodhbsize.setVisibility(View.GONE);
                } else {
                    tvodhbsize.setVisibility(View.VISIBLE);
                    tvodhbsize.setText("尺码：" + getGoodsList.get(0).getBuySize());
                }
                if (TextUtils.isEmpty(getGoodsList.get(0).getBuyColor())) {
                    tvodhbcolor.setVisibility(View.GONE);
                } else {
                    tvodhbcolor.setVisibility(View.VISIBLE);
                    tvodhbcolor.setText("颜色：" + getGoodsList.get(0).getBuyColor());
                }
                if (TextUtils.isEmpty(getGoodsList.get(0).getRemark())) {
                    tvodhbremark.setVisibility(View.GONE);
                } else {
                    tvodhbremark.setVisibility(View.VISIBLE);
                    tvodhbremark.setText("备注：" + getGoodsList.get(0).getRemark());
                }
                String yunfei = result.get(position).getYunfei();
                total = result.get(position).getOrderAllCost();
                // The count is the number of goods entries, not a sum of quantities; e.g. two
                // entries, total 120 and yunfei 10 read 共2件商品 合计：￥120（含运费￥10）.
                tvodhbmoney.setText("共" + getGoodsList.size() + "件商品 合计：￥" + total + "（含运费￥" + yunfei + "）");

                // With both flags at 0 the whole button bar is hidden; otherwise each button shows
                // only when its own flag is 1.
                if (result.get(position).getCancel_button() == 0 && result.get(position).getPay_button() == 0) {
                    rlodhbbase.setVisibility(View.GONE);
                } else {
                    rlodhbbase.setVisibility(View.VISIBLE);
                    if (result.get(position).getCancel_button() == 1) {
                        btodhbcancel.setVisibility(View.VISIBLE);
                        // Set again on every bind so the listener captures this row's position; it
                        // refreshes orderid from that position because by click time the field may
                        // hold another row's id.
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderid = result.get(position).getOrderId();
                                incancel();
                            }
                        });
                    } else {
                        btodhbcancel.setVisibility(View.GONE);
                    }
                    if (result.get(position).getPay_button() == 1) {
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // Status 1 pays the full order cost as bill type 2, and status 9 pays the
                        // rounded difference as bill type 5; any other status hides the pay button
                        // even when pay_button is 1.
                        if (result.get(position).getOrderStatus().equals("1")) {
                            btodhbimmediate.setText("立即支付");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    total = result.get(position).getOrderAllCost();
                                    orderid = result.get(position).getOrderId();
                                    Log.e("str", " ----------   补交  " + total);
                                    Intent intent = new Intent(getActivity(), PaymentsActivity.class);
                                    intent.putExtra("order_ids", orderid);
                                    // The cost string is parsed with 0.0 passed as the default;
                                    // totalCount is the number of goods entries.
                                    intent.putExtra("totalPrice", ConvertUtil.convertToDouble(total, 0.0));
                                    intent.putExtra("totalCount", result.get(position).getGoodsList().size());
                                    intent.putExtra("bill_type", 2);
                                    getActivity().startActivity(intent);
                                }
                            });
                        } else if (result.get(position).getOrderStatus().equals("9")) {
                            btodhbimmediate.setText("立即补交");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Recomputes the rounded difference from this row at click
                                    // time, since the difference field holds the value of the last
                                    // bound row.
                                    difference = result.get(position).getOrder_difference();
                                    df = new DecimalFormat("######0.00");
                                    orderid = result.get(position).getOrderId();
                                    difference = ConvertUtil.convertToDouble(df.format(difference), 0.00);
                                    Log.e("str", " ----------   补交  " + difference);
                                    Intent intent = new Intent(getActivity(), PaymentsActivity.class);
                                    intent.putExtra("order_ids", orderid);
                                    intent.putExtra("totalPrice", difference);
                                    intent.putExtra("totalCount", result.get(position).getGoodsList().size());
                                    intent.putExtra("bill_type", 5);
                                    getActivity().startActivity(intent);
                                }
                            });
                        } else {
                            btodhbimmediate.setVisibility(View.GONE);
                        }
                    } else {
                        btodhbimmediate.setVisibility(View.GONE);
                    }
                }
                return commonViewHolder.converView;
            }
        };
        // Set again each time initList runs.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Click positions run one ahead of result indexes, so the first order arrives as i
                // = 1 and maps to index 0.
                int positions = i - 1;
                getGoodsList = result.get(positions).getGoodsList();
                Intent intent = new Intent(getActivity(), OdDetailsActivity.class);
                Bundle bundle = new Bundle();
                //传递实现序列化的数据
                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(bundle);
                // The detail page gets the order's header fields as separate extras alongside the
                // goods bundle.
                intent.putExtra("storeName", result.get(positions).getStoreName());
                intent.putExtra("total", result.get(positions).getOrderAllCost());
                intent.putExtra("express", result.get(positions).getExpress());
                intent.putExtra("express_number", result.get(positions).getExpress_number());
                intent.putExtra("yunfei", result.get(positions).getYunfei());
                intent.putExtra("orderId", result.get(positions).getOrderId());
                intent.putExtra("orderDate", result.get(positions).getOrderDate());
                intent.putExtra("receiveAddress", result.get(positions).getReceiveAddress());
                intent.putExtra("mailCode", result.get(positions).getMailCode());
                intent.putExtra("receiver", result.get(positions).getReceiver());
                intent.putExtra("telePhone", result.get(positions).getTelePhone());
                intent.putExtra("orderStatusC", result.get(positions).getOrderStatusC());
                getActivity().startActivity(intent);
            }
        });
        mPullRefreshListView.setAdapter(mAdapter);
    }
    /**
     * Cancels the order whose id is in the orderid field, so callers must set that field first; on
     * resultCode 1 it shows a toast and reloads page 1 through into(), which also resets count.
     */
    private void incancel() {
        Gson gson = new Gson();
        OdCancel_Resp_josn od_cancel_ressp_josn = new OdCancel_Resp_josn();
        od_cancel_ressp_josn.setCustomerId(customerId);
        od_cancel_ressp_josn.setOrderId(orderid);
        final String str = gson.toJson(od_cancel_ressp_josn);

        kProgressHUD.show();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=app/order/order_cancel")
                .addParams("param", str)
                .build()
                .execute(new Callback<OdCancel_Resp>() {
                    @Override
                    public OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String b = response.body().string();
                        Log.e("str", b);
                        Log.e("str", " ----------   取消  " + str);
                        Gson gson = new Gson();
                        return gson.fromJson(b, OdCancel_Resp.class);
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
                    public void onResponse(OdCancel_Resp response) {
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // Any other result code only dismisses the spinner and changes nothing.
                        if (response.getData().getResultCode() == 1) {
                            Utils.showToastInUI(getActivity(), "取消订单成功");
                            into();
                        }
                    }
                });
    }
    /**
     * Runs a pull-to-refresh load: doInBackground builds and queues the request, then returns the
     * current result at once; onPostExecute rebuilds the adapter and ends the refresh animation,
     * and the request callback later merges the page into result.
     */
    private class GetDataTask extends AsyncTask<Void, Void, List<OdHotboom_Resp.DataBean.ResultBean>> {

        @Override
        protected List<OdHotboom_Resp.DataBean.ResultBean> doInBackground(Void... params) {
            Gson gson = new Gson();
            OdHotboom_Resp_josn odhotboom_resp_josn = new OdHotboom_Resp_josn();
            odhotboom_resp_josn.setCustomerId(customerId);
            // Uses the count set by the listener before execute: 1 after pull-down, higher after
            // pull-up.
            odhotboom_resp_josn.setValue(count);
            odhotboom_resp_josn.setOrder_status_buy("3");
            odhotboom_resp_josn.setOrder_status_id("");
            String str = gson.toJson(odhotboom_resp_josn);

        // execute with a callback queues the request and returns without waiting for the answer.
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=app/order/orders_search")
                    .addParams("param", str)
                .build()
                        .execute(new Callback<OdHotboom_Resp>() {
                            @Override
                            public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception {
                                String b = response.body().string();
                                LogUtils.e("js3", b);
                                Gson gson = new Gson();
                                return gson.fromJson(b, OdHotboom_Resp.class);
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                // No spinner was shown for this load, so an error only shows a
                                // toast.
                                if (getActivity() == null) {
                                    return;
                                }
                                Utils.showToastInUI(getActivity(), "连接服务器超时");
                            }

                            @Override
                            public void onResponse(OdHotboom_Resp response) {
                                OdHotboom_Resp.DataBean data = response.getData();
                                if (data.getResultCode() == 1) {
                                    // Appends only when paging past page 1 onto an existing list;
                                    // with count 2 but result still null, e.g. after a failed
                                    // first load, the page becomes the whole list.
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
        // Returns whatever result held before this page arrives; onPostExecute only logs it.
        return result;
    }

    @Override
    protected void onPostExecute(List<OdHotboom_Resp.DataBean.ResultBean> result) {
        Log.e("str", "---------    " + result);
        // Call onRefreshComplete when the list has been refreshed.
        initList();
        mAdapter.notifyDataSetChanged();
        // Ends the header or footer animation here, before the queued page has been merged.
        mPullRefreshListView.onRefreshComplete();
        super.onPostExecute(result);
    }
}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
