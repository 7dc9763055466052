/*
 * Shows the customer's orders in a pull-to-refresh list and lets the user pay an order, pay a
 * balance due, cancel an order or open its details. The list is filtered by an order status read
 * from shared preferences. onCreateView binds the views, reads the customer id and status, sets up
 * the progress dialog and list labels, then calls into() for the first page. Pulls run GetDataTask
 * instead. Every search posts a request bean's JSON as the form field param, and the Gson-parsed
 * rows are kept in the field result, which each adapter built by initList() reads directly.
 */
package com.bravario.myapplication.fragment;

import android.content.Context;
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

/**
 * 我的订单Fragment
 */
public class MeIndentFragment extends Fragment {
    /**
     * Root view inflated in onCreateView; ButterKnife binds the list field against it and it is
     * returned to the fragment manager.
     */
    private View car_idcard;
    Unbinder unbinder;
    /**
     * Assigned by ButterKnife.bind in onCreateView, so it is null before that call and all list
     * setup must come after it.
     */
    @BindView(R.id.listview_travel_list)
    PullToRefreshListView mPullRefreshListView;
    /**
     * Order rows on screen; the adapter reads this field on each getCount and getView, so
     * replacing or appending to it and then notifying the adapter is how the list changes. It is
     * null until the first successful search, which getCount reports as zero rows.
     */
    private List<OdHotboom_Resp.DataBean.ResultBean> result;
    /**
     * Scratch value for a row's balance due, rounded to two places; overwritten by each row drawn
     * and each balance click.
     */
    private double difference;
    /**
     * Recreated before each use with the pattern ######0.00, which prints at least one integer
     * digit and two decimals, e.g. 3.456 becomes "3.46".
     */
    private DecimalFormat df;         //保留2位小数
    private String customerId;        //客户Id
    public String OdStatus;           //订单状态
    /**
     * Page number sent as value in each search: into() and pull-down set it to 1, pull-up adds 1,
     * and GetDataTask's reply uses it to choose between replacing and appending rows.
     */
    private int count;                //加载页数
    private KProgressHUD kProgressHUD;//加载框
    private BaseAdapter mAdapter;
    /**
     * Order id of the row last drawn or clicked; incancel reads this field, so the cancel button
     * sets it just before calling incancel.
     */
    private String orderid;          //订单ID
    private String productName;      //订单标签
    /**
     * Goods of the row last drawn or clicked; the first entry of each order fills the row's
     * picture, name, size, colour and remark.
     */
    private List<OdHotboom_Resp.DataBean.ResultBean.GoodsListBean> getGoodsList; //二级
    /**
     * Order total as text from the server, last written by a drawn row or a pay click; the pay
     * click converts it to a double with 0.0 as fallback.
     */
    private String total;//支付金额
    private int iquantity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; returning the view lets the fragment
        // manager attach it.
        car_idcard = inflater.inflate(R.layout.orderfragment_layout, container, false);
        // Must run before mPullRefreshListView is used, since binding is what assigns it.
        unbinder = ButterKnife.bind(this, car_idcard);
        // customerId goes into every search and cancel request, and OdStatus is sent as
        // order_status_id in every search.
        customerId = SPUtil.getString(getActivity(), "customerid");
        OdStatus = SPUtil.getString(getActivity(), "odstatus");

        /**
         * 加载中。。。
         */
        kProgressHUD = new KProgressHUD(getActivity());
        // Indeterminate spinner over a dimmed screen that the user may cancel; into() and incancel
        // show it and their callbacks dismiss it, while GetDataTask relies on the list's own
        // refresh indicator.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // BOTH enables the pull-down header and the pull-up footer, which lead to the two
        // callbacks of the listener set below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(true, false) addresses only the header, so these four calls set
        // its text for each stage of a pull-down.
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("下拉刷新");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setPullLabel("");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开以刷新");
        // getLoadingLayoutProxy(false, true) addresses only the footer, giving pull-up its own
        // texts.
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
        // The first page is loaded here with the progress dialog; later loads come only from the
        // pull gestures.
        into();
        /**
         * 下拉刷新，上拉加载更多
         */
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            /**
             * 下拉
             */
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullDownToRefresh");
                // Resetting to 1 makes GetDataTask's reply replace the rows instead of appending
                // them.
                count = 1;
                new GetDataTask().execute();
            }

            /**
             * 上拉
             */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                Log.e("TAG", "onPullUpToRefresh");
                // Raised before the task starts because the request reads count when it is built,
                // e.g. after two pull-ups from page 1 the request asks for page 3.
                count += 1;
                new GetDataTask().execute();
            }
        });
        return car_idcard;
    }

    /**
     * 加载
     */
    private void into() {
        // Resets paging so a reload after a cancel starts again from page 1.
        count = 1;
        Gson gson = new Gson();
        OdHotboom_Resp_josn odHotboom_resp_josn = new OdHotboom_Resp_josn();
        odHotboom_resp_josn.setCustomerId(customerId);
        odHotboom_resp_josn.setValue(count);
        // The buy-type filter is sent empty while the status filter comes from preferences.
        odHotboom_resp_josn.setOrder_status_buy("");
        odHotboom_resp_josn.setOrder_status_id(OdStatus);
        // The bean's JSON becomes the single form field param of the POST.
        String str = gson.toJson(odHotboom_resp_josn);
        kProgressHUD.show();
        OkHttpUtils.post().url("https://www.order-service.example/index.php?route=app/order/orders_search")
                .addParams("param", str).build().execute(new Callback<OdHotboom_Resp>() {
            @Override
            public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception {
                // The body is read once here and parsed with Gson into the bean passed to
                // onResponse.
                String json = response.body().string();
                LogUtils.e("js3", json);
                OdHotboom_Resp odHotboom_resp = new Gson().fromJson(json, OdHotboom_Resp.class);
                return odHotboom_resp;
            }

            @Override
            public void onError(Call call, Exception e) {
                // Dismissed before the activity check so the spinner closes on every failure.
                kProgressHUD.dismiss();
                // The page may have been left before the answer; then nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                Utils.showToastInUI(getActivity(), "连接服务器超时");
            }

            @Override
            public void onResponse(OdHotboom_Resp response) {
                kProgressHUD.dismiss();
                OdHotboom_Resp.DataBean data = response.getData();
                int resultCode = data.getResultCode();
                // Only result code 1 replaces the rows; any other code leaves the current list and
                // adapter as they were. initList attaches a new adapter over the new rows and the
                // notify call redraws it.
                if (resultCode == 1) {
                    result = data.getResult();
                    initList();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over the result field, installs the row-click handler and attaches
     * the adapter; it runs after each successful first-page load from into() and after each
     * GetDataTask.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            /**
             * 商品订单View
             */
            private LinearLayout rlodhbbase;    //订单栏
            private TextView tvodhbnumber;      //订单号
            private TextView tvodhbstate;       //订单状态
            private ImageView ivodhbmap;        //商品图片
            private TextView tvodhbname;        //商品名称
            private TextView tvodhbsize;        //商品尺码
            private TextView tvodhbcolor;       //商品颜色
            private TextView tvodhbremark;      //订单备注
            private TextView tvodhbmoney;       //商品金额
            private Button btodhbimmediate;     //立即支付
            private Button btodhbcancel;        //取消订单

            /**
             * 获取List数目
             */
            @Override
            public int getCount() {
                // Null rows count as an empty list, so the adapter can be attached before any data
                // arrives.
                return result == null ? 0 : result.size();
            }

            @Override
            public Object getItem(int position) {
                return result.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The row position doubles as its id.
                return position;
            }

            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                final Context context = parent.getContext();
                // The holder's converView is the row view that getView returns at the end.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, context, R.layout.item_odhotboom);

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

                /**
                 * 商品标签
                 */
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
                // e.g. buy code 2 and order id 1001 show the second label, then the order-number
                // caption and 1001.
                tvodhbnumber.setText(productName + " 订单号：" + result.get(position).getOrderId());
                result.get(position).getOrderStatus();
                difference = result.get(position).getOrder_difference();
                // Formatting to two places and parsing back rounds the shown amount: 3.456 becomes
                // 3.46, while 3.5 prints as 3.5 because joining a double into text drops trailing
                // zeros.
                df = new DecimalFormat("######0.00");
                difference = ConvertUtil.convertToDouble(df.format(difference), 0.0);
                /**
                 * 判断是否需要补交
                 */
                if(result.get(position).getOrderStatus().equals("9")){
                    tvodhbstate.setText(result.get(position).getOrderStatusC() +":" +difference + "元");
                }else{
                    tvodhbstate.setText(result.get(position).getOrderStatusC());
                }
                /**
                 * 二级内容
                 */
                getGoodsList = result.get(position).getGoodsList();
                String goodsImage = getGoodsList.get(0).getGoodsImage();
                // Glide is tied to the host activity; the default image shows both while loading
                // and when loading fails.
                Glide.with(getActivity()).load(goodsImage).placeholder(R.drawable.default60).error(R.drawable.default60).into(ivodhbmap);
                tvodhbname.setText(getGoodsList.get(0).getName());
                // Empty or null size, colour and remark hide their views and non-empty ones show
                // them again; setting visibility in both branches keeps an earlier state of the
                // view from carrying over.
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
                // e.g. 2 goods, total 58.00 and freight 8.00 read as 2 items, total ￥58.00
                // including freight ￥8.00; both amounts are shown as the server's text.
                tvodhbmoney.setText("共" + getGoodsList.size() + "件商品 合计：￥" + total + "（含运费￥" + yunfei +"）");

                /**
                 * 栏目控件显示
                 */
                if (result.get(position).getCancel_button() == 0 && result.get(position).getPay_button() == 0) {
                    rlodhbbase.setVisibility(View.GONE);
                } else {
                    rlodhbbase.setVisibility(View.VISIBLE);
                    /**
                     * 取消订单控件显示
                     */
                    if (result.get(position).getCancel_button() == 1) {
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The id is re-read at click time by position and stored in the
                                // field incancel reads, because drawing later rows overwrites that
                                // field.
                                orderid = result.get(position).getOrderId();
                                incancel();
                            }
                        });
                    } else {
                        btodhbcancel.setVisibility(View.GONE);
                    }
                    /**
                     * 付款控件显示
                     */
                    if (result.get(position).getPay_button() == 1) {
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // With the pay flag set, status "1" opens payment of the order total and
                        // status "9" opens payment of the balance; any other status hides the
                        // button.
                        if (result.get(position).getOrderStatus().equals("1")) {
                            btodhbimmediate.setText("立即支付");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Values are re-read at click time from result, so they
                                    // reflect the list as it is when clicked.
                                    total = result.get(position).getOrderAllCost();
                                    orderid = result.get(position).getOrderId();
                                    df = new DecimalFormat("######0.00");
                                    Intent intent = new Intent(getActivity(), PaymentsActivity.class);
                                    intent.putExtra("order_ids", orderid);
                                    // The total text is sent as a double with 0.0 as fallback;
                                    // this path sends bill_type 2, the balance path sends 5.
                                    intent.putExtra("totalPrice", ConvertUtil.convertToDouble(total, 0.0));
                                    intent.putExtra("totalCount", result.get(position).getGoodsList().size());
                                    intent.putExtra("bill_type", 2);
                                    getActivity().startActivity(intent);
                                }
                            });
                        }else
                            if(result.get(position).getOrderStatus().equals("9")){
                                btodhbimmediate.setText("立即补交");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        difference = result.get(position).getOrder_difference();
                                        df = new DecimalFormat("######0.00");
                                        orderid = result.get(position).getOrderId();
                                        // Same two-place rounding as the row's status text, so the
                                        // amount sent equals the amount shown, e.g. 3.456 is sent
                                        // as 3.46.
                                        difference = ConvertUtil.convertToDouble(df.format(difference), 0.0);
                                        Log.e("str", " ----------   补交  " +difference);
                                        Intent intent = new Intent(getActivity(), PaymentsActivity.class);
                                        intent.putExtra("order_ids", orderid);
                                        // The balance, not the order total, is sent as totalPrice
                                        // here.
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
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有下拉头部，位置需减一
                final int row = position - 1;
                // The goods list goes to the details screen inside a Bundle as a Serializable, so
                // the cast needs the list object to be serializable.
                getGoodsList = result.get(row).getGoodsList();
                Intent intent = new Intent(getActivity(), OdDetailsActivity.class);
                Bundle serializable = new Bundle();
                serializable.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(serializable);
                // The other order fields are passed as separate string extras under these keys.
                intent.putExtra("storeName", result.get(row).getStoreName());
                intent.putExtra("total", result.get(row).getOrderAllCost());
                intent.putExtra("express", result.get(row).getExpress());
                intent.putExtra("express_number", result.get(row).getExpress_number());
                intent.putExtra("yunfei", result.get(row).getYunfei());
                intent.putExtra("orderId", result.get(row).getOrderId());
                intent.putExtra("orderDate", result.get(row).getOrderDate());
                intent.putExtra("receiveAddress", result.get(row).getReceiveAddress());
                intent.putExtra("mailCode", result.get(row).getMailCode());
                intent.putExtra("receiver", result.get(row).getReceiver());
                intent.putExtra("telePhone", result.get(row).getTelePhone());
                intent.putExtra("orderStatusC", result.get(row).getOrderStatusC());
                getActivity().startActivity(intent);
            }
        });
        // Setting the new adapter makes the list draw from the freshly built one.
        mPullRefreshListView.setAdapter(mAdapter);
    }

    /**
     * 取消订单
     */
    private void incancel() {
        // Relies on orderid having been set by the cancel button just before this call.
        Gson gson = new Gson();
        OdCancel_Resp_josn odCancel_resp_josn = new OdCancel_Resp_josn();
        odCancel_resp_josn.setCustomerId(customerId);
        odCancel_resp_josn.setOrderId(orderid);
        // Final so the callback can log the request next to the reply.
        final String str = gson.toJson(odCancel_resp_josn);
        kProgressHUD.show();
        OkHttpUtils.post().url("https://www.order-service.example/index.php?route=app/order/order_cancel")
                .addParams("param", str).build().execute(new Callback<OdCancel_Resp>() {
            @Override
            public OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string();
                Log.e("str", json);
                Log.e("str", " ----------   取消  " + str);
                OdCancel_Resp orderCancel_resp = new Gson().fromJson(json, OdCancel_Resp.class);
                return orderCancel_resp;
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failure only closes the spinner and, if the page is still attached, shows a
                // timeout message; the list is not reloaded.
                kProgressHUD.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Utils.showToastInUI(getActivity(), "连接服务器超时");
            }

            @Override
            public void onResponse(OdCancel_Resp response) {
                kProgressHUD.dismiss();
                // Checked after dismissing, so a reply that arrives after the page is gone ends
                // quietly.
                if (getActivity() == null) {
                    return;
                }
                OdCancel_Resp.DataBean data = response.getData();
                // Only result code 1 counts as cancelled; into() then reloads page 1 so the
                // order's new status and buttons appear.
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

    /**
     * 后台刷新
     */
    private class GetDataTask extends AsyncTask<Void, Void, List<OdHotboom_Resp.DataBean.ResultBean>> {

        /**
         * Builds the same search as into() with the current count, but the HTTP call returns at
         * once and answers through its callback, so this method returns whatever result held
         * before the new page arrives.
         */
        @Override
        protected List<OdHotboom_Resp.DataBean.ResultBean> doInBackground(Void... params) {
            Gson gson = new Gson();
            OdHotboom_Resp_josn odHotboom_resp_josn = new OdHotboom_Resp_josn();
            odHotboom_resp_josn.setCustomerId(customerId);
            odHotboom_resp_josn.setValue(count);
            odHotboom_resp_josn.setOrder_status_buy("");
            odHotboom_resp_josn.setOrder_status_id(OdStatus);
            String str = gson.toJson(odHotboom_resp_josn);
            // No progress dialog here; the pull indicator shows activity until onPostExecute ends
            // it.
            OkHttpUtils.post().url("https://www.order-service.example/index.php?route=app/order/orders_search")
                    .addParams("param", str).build().execute(new Callback<OdHotboom_Resp>() {
                @Override
                public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string();
                    LogUtils.e("js3", json);
                    OdHotboom_Resp odHotboom_resp = new Gson().fromJson(json, OdHotboom_Resp.class);
                    return odHotboom_resp;
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Errors leave the rows and the page counter unchanged; only a timeout message
                    // is shown while the page is attached.
                    if (getActivity() == null) {
                        return;
                    }
                    Utils.showToastInUI(getActivity(), "连接服务器超时");
                }

                @Override
                public void onResponse(OdHotboom_Resp response) {
                    OdHotboom_Resp.DataBean data = response.getData();
                    int resultCode = data.getResultCode();
                    // e.g. with 10 rows shown, a pull-up to page 2 that returns 10 rows leaves 20
                    // rows.
                    if (resultCode == 1) {
                        // Page 1 replaces the rows; a later page is appended to them.
                        if (count == 1 || result == null) {
                            result = data.getResult();
                        } else {
                            result.addAll(data.getResult());
                        }
                        // The page comes after onPostExecute has redrawn the list; redraw it again.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // This is the field's value at return time, normally the rows from before this
            // request's reply.
            return result;
        }

        @Override
        protected void onPostExecute(List<OdHotboom_Resp.DataBean.ResultBean> result) {
            Log.e("str", "---------    " + result);
            // Rebuilds the adapter over the current rows and redraws them.
            initList();
            mAdapter.notifyDataSetChanged();
            // Ends the header or footer refresh animation that the pull started.
            mPullRefreshListView.onRefreshComplete();
            super.onPostExecute(result);
        }
    }
}
