/*
 * Shows the signed-in customer's orders of buy type "4" as a pull-to-refresh list, fetched page by
 * page from the orders_search endpoint with one row per order. into() loads the first page behind
 * a progress HUD. Pull-down and pull-up start a GetDataTask that reloads page 1 or fetches the
 * next page, and both load paths rebuild the adapter through initList() over the shared result
 * list. Rows offer cancel and pay buttons driven by per-order flags: cancel posts to order_cancel
 * and reloads page 1 on success, while pay and row taps open other activities with the order's
 * values as extras. The count field is the page number every request reads, so it must be reset or
 * advanced before each fetch.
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

public class OdStoreFragment extends Fragment {
    /**
     * Rows of the list, shared by the adapter, the load callbacks and the click listeners; null
     * until the first successful response, and grown in place when a later page is appended.
     */
    private List<OdHotboom_Resp.DataBean.ResultBean> result;
    private BaseAdapter mAdapter;
    /**
     * Scratch values rewritten by each getView call, so they hold whatever the last drawn row set;
     * click handlers re-read their own row before using orderid and total.
     */
    private String productName,orderid,total,customerId;
    /**
     * count is sent as value in every orders_search request: 1 for the first load or a pull-down,
     * one higher for each pull-up.
     */
    private int count,iquantity;
    /**
     * Root view inflated in onCreateView and returned to the fragment host.
     */
    private View car_idcard;
    /**
     * Difference amount of the last row handled, rounded to two decimals by formatting it with df
     * and converting it back.
     */
    private double difference;
    private DecimalFormat df;
    /**
     * Goods of the row last drawn or tapped; a row shows only the first element.
     */
    private List<OdHotboom_Resp.DataBean.ResultBean.GoodsListBean> getGoodsList;
    Unbinder unbinder;
    /**
     * Spinner shown during the first-page load and the cancel request; it is cancellable, so the
     * user can close it while the request still runs.
     */
    private KProgressHUD kProgressHUD;
    /**
     * The pull-to-refresh list, bound in onCreateView and used by every method below.
     */
    @BindView(R.id.listview_travel_list)
    PullToRefreshListView mPullRefreshListView;

    /**
     * Binding must happen before the list is touched, and customerId and the HUD must be ready
     * before into() sends the one and shows the other.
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
        // BOTH enables pull-down (page 1 again) and pull-up (next page).
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The proxy for (true,false) addresses only the top loading layout and the proxy for
        // (false,true) only the bottom one, so each block of four labels belongs to one pull
        // direction.
        mPullRefreshListView.getLoadingLayoutProxy(true,false).setLastUpdatedLabel("下拉刷新");
        mPullRefreshListView.getLoadingLayoutProxy(true,false).setPullLabel("");
        mPullRefreshListView.getLoadingLayoutProxy(true,false).setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy(true,false).setReleaseLabel("放开以刷新");
        mPullRefreshListView.getLoadingLayoutProxy(false,true).setLastUpdatedLabel("上拉加载");
        mPullRefreshListView.getLoadingLayoutProxy(false,true).setPullLabel("");
        mPullRefreshListView.getLoadingLayoutProxy(false,true).setRefreshingLabel("正在加载...");
        mPullRefreshListView.getLoadingLayoutProxy(false,true).setReleaseLabel("放开以加载");
        // First-page load; the request runs asynchronously, so the refresh listener below is in
        // place before any answer is handled.
        into();
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG","onPullDownToRefresh");
                // Pull-down goes back to page 1, which GetDataTask's callback then treats as a
                // replace rather than an append.
                count =1;
                GetDataTask getDataTask = new GetDataTask();
                getDataTask.execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG","onPullUpToRefresh");
                // Pull-up advances the page: after pages 1 and 2 are loaded, count becomes 3 and
                // the returned rows are appended.
                count++;
                GetDataTask getDataTask = new GetDataTask();
                getDataTask.execute();
            }
        });
        return car_idcard;
    }
    /**
     * Loads page 1 with the HUD, independently of GetDataTask; it is also called after a
     * successful cancel. Resetting count means a following pull-up asks for page 2.
     */
    private void into() {
        count = 1;
        Gson gson = new Gson();
        OdHotboom_Resp_josn odHotboom_resp_josn = new OdHotboom_Resp_josn();
        odHotboom_resp_josn.setCustomerId(customerId);
        odHotboom_resp_josn.setValue(count);
        odHotboom_resp_josn.setOrder_status_buy("4");
        odHotboom_resp_josn.setOrder_status_id("");
        // The request matches GetDataTask's (buy type "4", empty order_status_id). Gson serializes
        // it and it is sent as the single form field param.
        String str = gson.toJson(odHotboom_resp_josn);
        kProgressHUD.show();
        OkHttpUtils
                .post()
                .url("https://www.orderhub.example/index.php?route=app/order/orders_search")
                .addParams("param",str)
                .build()
                .execute(new Callback<OdHotboom_Resp>() {
                    @Override
                    public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception {
                        // The body is read once as a string, logged, and then mapped onto
                        // OdHotboom_Resp by Gson.
                        String string = response.body().string();
                        LogUtils.e("js3", string);
                        Gson gson = new Gson();
                        return gson.fromJson(string,OdHotboom_Resp.class);
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        // The HUD is closed on both outcomes, so a failed load does not leave the
                        // spinner up.
                        kProgressHUD.dismiss();
                        // The page may have been left before the answer; then nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        Utils.showToastInUI(getActivity(),"连接服务器超时");
                    }

                    @Override
                    public void onResponse(OdHotboom_Resp odHotboom_resp) {
                        kProgressHUD.dismiss();
                        OdHotboom_Resp.DataBean data = odHotboom_resp.getData();
                        // Any other result code leaves the list and adapter as they were.
                        if(data.getResultCode() ==1){
                            result = data.getResult();
                            // initList() creates and attaches a new adapter, so the notify that
                            // follows applies to that fresh adapter.
                            initList();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    /**
     * Builds a new adapter over the shared result list and installs it together with the row-click
     * listener. It runs after every load, so any earlier adapter is dropped.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            // View references for the row being drawn; each getView call reassigns all of them
            // from the row's holder before use.
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private ImageView ivodhbmap;
            private TextView tvodhbname;
            private TextView tvodhbsize;
            private TextView tvodhbcolor;
            private TextView tvodhbremark;
            private TextView tvodhbmoney;
            private Button btodhbcancel;
            private Button btodhbimmediate;
            private TextView tvodhbstate;
            @Override
            public int getCount() {
                // A null list, before the first successful load, yields an empty list instead of
                // failing.
                return result == null ? 0 : result.size();
            }

            @Override
            public Object getItem(int i) {
                return result.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView( final int i, View view, ViewGroup viewGroup) {
                // The holder is built from the passed view and the item layout, and its converView
                // is what getView returns.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.item_odhotboom);
                rlodhbbase = commonViewHolder.getView(R.id.rl_odhb_base,LinearLayout.class);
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

                int ordersstatuss = result.get(i).getOrder_status_buy();
                // Buy types 1 to 4 pick the label shown before the order number. Any other value
                // leaves productName as the previously drawn row set it, or null if no row has set
                // it yet.
                switch (ordersstatuss){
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
                orderid = result.get(i).getOrderId();
                tvodhbnumber.setText(productName+" 订单号："+result.get(i).getOrderId());
                String orderStatus = result.get(i).getOrderStatus();
                difference = result.get(i).getOrder_difference();
                // Rounding example: 5.678 is formatted as "5.68" and converted back to 5.68
                // through ConvertUtil, with 0.00 passed as the default; the status line then ends
                // in ":5.68元".
                df = new DecimalFormat("######0.00");
                difference = ConvertUtil.convertToDouble(df.format(difference),0.00);
                // Status "9" is the difference top-up case, so the amount is appended to the
                // status text. getOrderStatus must not be null here.
                if (result.get(i).getOrderStatus().equals("9")){
                    tvodhbstate.setText(result.get(i).getOrderStatusC()+":"+difference+"元");
                }else {
                    tvodhbstate.setText(result.get(i).getOrderStatusC());
                }
                // Each order must carry at least one goods entry, since get(0) fails on an empty
                // list; only that first entry's image, name, size, colour and remark are shown.
                getGoodsList = result.get(i).getGoodsList();
                String mapinto = getGoodsList.get(0).getGoodsImage();
                // The same default image serves both while loading and on load failure.
                Glide.with(getActivity()).load(mapinto).placeholder(R.drawable.default60).error(R.drawable.default60).into(ivodhbmap);
                tvodhbname.setText(getGoodsList.get(0).getName());

                String size = getGoodsList.get(0).getBuySize();
                // An empty or null size, colour or remark hides its line. The non-empty case sets
                // VISIBLE explicitly because the passed row view may have had the line hidden for
                // an earlier order.
                if (TextUtils.isEmpty(size)){
                    tvodhbsize.setVisibility(View.GONE);
                }else {
                    tvodhbsize.setText("尺码："+getGoodsList.get(0).getBuySize());
                    tvodhbsize.setVisibility(View.VISIBLE);
                }
                String color = getGoodsList.get(0).getBuyColor();
                if (TextUtils.isEmpty(color)){
                    tvodhbcolor.setVisibility(View.GONE);
                }else {
                    tvodhbcolor.setText("颜色："+getGoodsList.get(0).getBuyColor());
                    tvodhbcolor.setVisibility(View.VISIBLE);
                }
                String remark = getGoodsList.get(0).getRemark();
                if (TextUtils.isEmpty(remark)){
                    tvodhbremark.setVisibility(View.GONE);
                }else {
                    tvodhbremark.setText("备注："+getGoodsList.get(0).getRemark());
                    tvodhbremark.setVisibility(View.VISIBLE);
                }

                String yunfei = result.get(i).getYunfei();
                total = result.get(i).getOrderAllCost();
                // Example: two goods, total "120.00" and freight "10" give "共2件商品
                // 合计：￥120.00（含运费￥10）". The total and freight are server strings shown unchanged.
                tvodhbmoney.setText("共"+getGoodsList.size()+"件商品 合计：￥"+ total +"（含运费￥"+yunfei+"）");
                // With both flags 0 the whole button bar is hidden. Otherwise each button is shown
                // for flag 1 and hidden for any other value.
                if (result.get(i).getCancel_button() ==0 && result.get(i).getPay_button() == 0) {
                    rlodhbbase.setVisibility(View.GONE);
                }else {
                    rlodhbbase.setVisibility(View.VISIBLE);
                    if (result.get(i).getCancel_button() ==1){
                        btodhbcancel.setVisibility(View.VISIBLE);
                        // The listener captures the final position i and re-reads the order id on
                        // click, because by then the orderid field may hold another row's id;
                        // incancel reads that field.
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderid = result.get(i).getOrderId();
                                incancel();
                            }
                        });
                    }else {
                        btodhbcancel.setVisibility(View.GONE);
                    }
                    if (result.get(i).getPay_button() ==1){
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // Only status "1" (full payment) and "9" (top-up of the difference) set a
                        // pay action; any other status with pay_button 1 hides the button.
                        if (result.get(i).getOrderStatus().equals("1")){
                            btodhbimmediate.setText("立即支付");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    total = result.get(i).getOrderAllCost();
                                    orderid = result.get(i).getOrderId();
                                    Log.e("str"," ----------   补交  "+total);
                                    Intent intent = new Intent(getActivity(),
                                            PaymentsActivity.class);
                                    intent.putExtra("order_ids", orderid);
                                    // Full payment sends the whole order cost as totalPrice with
                                    // bill_type 2, converting the cost string with 0.00 as the
                                    // default.
                                    intent.putExtra("totalPrice", ConvertUtil.convertToDouble(total, 0.00));
                                    intent.putExtra("totalCount", result.get(i).getGoodsList().size());
                                    intent.putExtra("bill_type", 2);
                                    getActivity().startActivity(intent);
                                }
                            });
                        }else if (result.get(i).getOrderStatus().equals("9")){
                            btodhbimmediate.setText("立即补交");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Recomputed at click time for the same reason as the cancel
                                    // id and rounded as on the status line, then sent with
                                    // bill_type 5.
                                    difference = result.get(i).getOrder_difference();
                                    df = new DecimalFormat("######0.00");
                                    orderid = result.get(i).getOrderId();
                                    difference = ConvertUtil.convertToDouble(df.format(difference),0.00);
                                    Log.e("str"," ----------   补交  "+difference);
                                    Intent intent = new Intent(getActivity(),
                                            PaymentsActivity.class);
                                    intent.putExtra("order_ids", orderid);
                                    intent.putExtra("totalPrice", difference);
                                    intent.putExtra("totalCount", result.get(i).getGoodsList().size());
                                    intent.putExtra("bill_type", 5);
                                    getActivity().startActivity(intent);
                                }
                            });
                        }else {
                            btodhbimmediate.setVisibility(View.GONE);
                        }
                    }else {
                        btodhbimmediate.setVisibility(View.GONE);
                    }
                }
                return commonViewHolder.converView;
            }
        };
        // Set again on every initList call, replacing the previous listener.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the list's header row shifts positions by one
                int j = i - 1;
                // The details screen receives the goods list through a bundle and the order's
                // fields as separate extras.
                getGoodsList = result.get(j).getGoodsList();
                Intent intent = new Intent(getActivity(), OdDetailsActivity.class);
                Bundle bundle = new Bundle();  //the bundle carrying the values to send  绑定 传值的媒介
                // The cast only succeeds when the runtime list object implements Serializable.
                bundle.putSerializable("serinfo", (Serializable) getGoodsList); //put the serializable list into the bundle  把序列化的对象绑定到媒介上
                intent.putExtras(bundle); //put the bundle into the intent  把绑定的内容放到意图上
                intent.putExtra("storeName",result.get(j).getStoreName());
                intent.putExtra("total",result.get(j).getOrderAllCost());
                intent.putExtra("express",result.get(j).getExpress());
                intent.putExtra("express_number",result.get(j).getExpress_number());
                intent.putExtra("yunfei",result.get(j).getYunfei());
                intent.putExtra("orderId",result.get(j).getOrderId());
                intent.putExtra("orderDate",result.get(j).getOrderDate());
                intent.putExtra("receiveAddress",result.get(j).getReceiveAddress());
                intent.putExtra("mailCode",result.get(j).getMailCode());
                intent.putExtra("receiver",result.get(j).getReceiver());
                intent.putExtra("telePhone",result.get(j).getTelePhone());
                intent.putExtra("orderStatusC",result.get(j).getOrderStatusC());
                getActivity().startActivity(intent);
            }
        });
        // Attaching the new adapter replaces the old one, and the list then draws from the current
        // result.
        mPullRefreshListView.setAdapter(mAdapter);
    }

    /**
     * Cancels the order whose id is in the orderid field, so the caller must set that field first.
     * On result code 1 it shows a toast and reloads page 1 through into(), which also drops pages
     * added by pull-up.
     */
    private void incancel() {
        Gson gson = new Gson();
        OdCancel_Resp_josn requestBean = new OdCancel_Resp_josn();
        requestBean.setCustomerId(customerId);
        requestBean.setOrderId(orderid);
        String str = gson.toJson(requestBean);
        kProgressHUD.show();
        OkHttpUtils
                .post()
                .url("https://www.orderhub.example/index.php?route=app/order/order_cancel")
                .addParams("param",str)
                .build()
                .execute(new Callback<OdCancel_Resp>() {
                    @Override
                    public OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("str",string);
                        Log.e("str"," ----------   取消  "+str);
                        return new Gson().fromJson(string, OdCancel_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Utils.showToastInUI(getActivity(),"连接服务器超时");
                    }

                    @Override
                    public void onResponse(OdCancel_Resp odCancel_resp) {
                        kProgressHUD.dismiss();
                        // The activity check precedes both the toast and into(), so a cancel
                        // answered after the page was left causes no reload.
                        if (getActivity() == null) {
                            return;
                        }
                        // Any other result code closes the HUD without a message.
                        if (odCancel_resp.getData().getResultCode() == 1){
                            Utils.showToastInUI(getActivity(),"取消订单成功");
                            into();
                        }
                    }
                });
    }

    /**
     * Used by both pull directions. It reads count when it runs, so the listener must set count
     * before execute(); this path shows no HUD.
     */
    private class GetDataTask extends AsyncTask<Void, Void, List<OdHotboom_Resp.DataBean.ResultBean>> {

        @Override
        protected List<OdHotboom_Resp.DataBean.ResultBean> doInBackground(Void... voids) {
            //数据源加入数据
            Gson gson = new Gson();
            OdHotboom_Resp_josn requestBean = new OdHotboom_Resp_josn();
            requestBean.setCustomerId(customerId);
            // count is sent as it stands, without the reset into() performs.
            requestBean.setValue(count);
            requestBean.setOrder_status_buy("4");
            requestBean.setOrder_status_id("");
            String str = gson.toJson(requestBean);
            // execute with a callback only queues the call, so doInBackground returns at once with
            // result as it stood before this request, and the new page is handled later in
            // onResponse.
            OkHttpUtils
                    .post()
                    .url("https://www.orderhub.example/index.php?route=app/order/orders_search")
                    .addParams("param", str)
                    .build()
                    .execute(new Callback<OdHotboom_Resp>() {
                        @Override
                        public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string();
                            LogUtils.e("js3", string);
                            Gson gson = new Gson();
                            return gson.fromJson(string, OdHotboom_Resp.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // There is no HUD to close on this path. A failure only shows a toast,
                            // and the pull indicator is ended in onPostExecute.
                            if (getActivity() == null) {
                                return;
                            }
                            Utils.showToastInUI(getActivity(), "连接服务器超时");
                        }

                        @Override
                        public void onResponse(OdHotboom_Resp odHotboom_resp) {
                            OdHotboom_Resp.DataBean data = odHotboom_resp.getData();
                            if (data.getResultCode() == 1) {
                                // count 1 (pull-down) replaces the list and a higher count appends
                                // to it: 10 rows from page 1 plus 10 from page 2 give 20. A null
                                // list takes the page as it is, even on a pull-up.
                                if (count > 1 && result != null) {
                                    result.addAll(data.getResult());
                                } else {
                                    result = data.getResult();
                                }
                                // The page comes after onPostExecute has redrawn the list; redraw it again.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A non-1 code leaves result untouched, and the list keeps showing
                                // its earlier rows.
                                return;
                            }
                        }
                    });
            return result;
        }

        @Override
        protected void onPostExecute(List<OdHotboom_Resp.DataBean.ResultBean> strings) {
            // strings is the list from before this request. The adapter is rebuilt over the
            // current result, and the new page's rows appear through the callback's notify.
            Log.e("str", "---------    " + strings);
            //结果返回数据并进行加载
            initList();
            mAdapter.notifyDataSetChanged();
            // Ends the pull indicator started by the gesture, so the list leaves its refreshing
            // state.
            mPullRefreshListView.onRefreshComplete();
            super.onPostExecute(strings);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
