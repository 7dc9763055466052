/*
 * Shows a paged list of the customer's orders with status 11 or 12 from the shop's order API, with
 * buttons on each row that depend on the order's status. onCreateView reads the stored customer id
 * and token, builds the row adapter and calls into for page 1. Pull-to-refresh and load-more both
 * go through inrefresh, which shares the page counter count and the accumulated row list
 * resultaddList with into. Each order row nests a GridAdapter for its products. Cancel buttons
 * call incancel, which on success reloads page 1 through into.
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
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.R;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class New_OdReceivingFragment extends Fragment {

    /**
     * Root view inflated in onCreateView, bound by ButterKnife and returned to the host.
     */
    private View car_idcard;
    private String customerId;
    /**
     * Read again before every request, so each call sends the token stored at that moment.
     */
    private String token;
    /**
     * Shown by into and incancel, and dismissed in both callbacks of each; refresh and load-more
     * use the layout's own animation instead.
     */
    private KProgressHUD kProgressHUD;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    private BaseAdapter mAdapter;
    /**
     * Rows parsed from the latest successful reply only; getCount also reports zero while this is
     * still null.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultList;
    /**
     * Every row shown so far, across pages; the row adapter, its click handlers and the item click
     * listener all index into it by position.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultaddList;
    /**
     * Products of the order last clicked, handed to the next screen as a Serializable extra.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> getGoodsList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. into sets it to 1 and each successful page adds one, so after the
     * first load it is 2 and the next load-more asks for page 2.
     */
    private int count;
    Unbinder unbinder;
    /**
     * Order-type label, written by getView as each row is drawn and shown before the order number.
     */
    private String productName;
    private int iquantity;
    private DecimalFormat df;
    /**
     * Total of the order whose pay button was last pressed, sent on as the bill.
     */
    private String total;
    private double difference;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        car_idcard = inflater.inflate(R.layout.orderfragment_layout22, container, false);
        unbinder = ButterKnife.bind(this, car_idcard);
        // Customer id and token come from SPUtil; every request sends both.
        customerId = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getActivity(), "token");
        kProgressHUD = new KProgressHUD(getActivity());
        // setCancellable(true) lets the user dismiss the spinner while a request is still running.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        resultaddList = new ArrayList<>();
        // The adapter exists before any load, so a refresh after a failed first load has one.
        initList();
        into();
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh asks for page 1, and its reply replaces the list instead of
                // appending to it.
                inrefresh(refreshlayout, true);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for page count and appends its rows unless count is still 1.
                inrefresh(refreshlayout, false);
            }
        });
        return car_idcard;
    }

    //刷新或加载更多
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh) {
        // Re-read so the request uses whatever token is stored now, which may differ from the one
        // read in onCreateView.
        token = SPUtil.getString(getActivity(), "token");
        // Asks for orders with status 11 or 12, ten per page; the page is 1 for a refresh and
        // count for load-more.
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("limit", "10")
                .addParams("order_status_id", "11,12")
                .addParams("page", String.valueOf(isrefresh ? 1 : count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    // Raw reply kept from parseNetworkResponse for onResponse to parse;
                    // parseNetworkResponse returns null, so the data argument is unused.
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        // The body can be read only once, so it is stored here rather than read
                        // again later.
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
                        // Finishing with false tells the layout the refresh or load failed and
                        // ends its animation.
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(Object data) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The reply code chooses the branch: 1 carries rows, 0 carries a message
                        // to show, -1 asks for a new token, 2 means there are no more rows, and
                        // anything else only ends the animation.
                        Alter_OdHotboomnew_Resp resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (resp.getCode() == 1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore(true);
                            }
                            //将map转为列表
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> map = resp.getresult();
                            resultList = new ArrayList<>();
                            for (String key : map.keySet()) {
                                resultList.add(map.get(key));
                            }
                            // A pull-to-refresh, or a load while count is still 1, replaces the
                            // accumulated list, so a pull-to-refresh never duplicates rows. Any
                            // later page is appended after the rows already shown.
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
                            // Trace: first load leaves count 2; load-more asks page 2, appends and
                            // leaves 3; a pull-to-refresh resets to 1 and leaves 2 again.
                            count++;
                            // mAdapter already exists because initList runs in onCreateView before
                            // any reply.
                            mAdapter.notifyDataSetChanged();
                        } else if (resp.getCode() == 0) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Utils.showToastInUI(getActivity(), resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            // Requests a new token and asks the user to try again; the rows shown
                            // stay as they were.
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (resp.getCode() == 2){
                            // On a refresh the server has no rows at all, so the list is emptied
                            // and count reset; on load-more the rows stay and the load ends
                            // without a failure flag.
                            Utils.showToastInUI(getActivity(), "没有更多数据了");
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

    //初次进入加载
    private void into() {
        // Reset first, so page 1 is requested and a later load-more continues from page 2.
        count = 1;
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("order_status_id", "11,12")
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
                        // Dismissed before the activity check, so the spinner is closed even when
                        // the fragment has been left.
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object data) {
                        kProgressHUD.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Alter_OdHotboomnew_Resp resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                        if (resp.getCode() == 1) {
                            //将map转为列表
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> map = resp.getresult();
                            resultList = new ArrayList<>();
                            for (String key : map.keySet()) {
                                resultList.add(map.get(key));
                            }
                            // Clearing before refilling makes this a full replacement, which is
                            // what a reload after a cancel needs.
                            resultaddList.clear();
                            for (int i = 0; i < resultList.size(); i++) {
                                resultaddList.add(resultList.get(i));
                            }
                            // Builds a fresh row adapter over the refilled list and attaches it to
                            // the list view.
                            initList();
                            count++;
                            mAdapter.notifyDataSetChanged();
                        } else if (resp.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (resp.getCode() == 2){
                            Utils.showToastInUI(getActivity(), "没有更多数据了");
                        }
                    }
                });
    }

    //初始化列表
    private void initList() {
        // Draws one order per row of resultaddList, with a status line, an order number, a nested
        // product list, a total and up to two action buttons.
        mAdapter = new BaseAdapter() {


            // View references held in adapter fields and reassigned on every getView call; each
            // click handler reads its order from resultaddList by the captured position when
            // clicked.
            private LinearLayout rlodhbbase;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private TextView tvodhbstate;
            private TextView tvodhbnumber;
            private TextView tvodhbcdnumber;
            private TextView tvodhbimmediate;
            private MyListview gvnewodcolour;
            private Double dtotal;
            private ImageView ivodhbmall;

            @Override
            public int getCount() {
                // Counts the accumulated rows, but reports zero until a first reply has set
                // resultList.
                return resultList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position, not the order; the item click handler reads resultaddList
                // directly.
                return position;
            }

            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Supplies the row view, new or recycled, for item_newodhotboom, whose converView
                // is returned at the end.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, parent.getContext(), R.layout.item_newodhotboom);
                rlodhbbase = commonViewHolder.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = commonViewHolder.getView(R.id.tv_odhb_odnumber, TextView.class);
                tvodhbstate = commonViewHolder.getView(R.id.tv_odhb_state, TextView.class);
                gvnewodcolour = commonViewHolder.getView(R.id.gv_newod_colour, MyListview.class);
                tvodhbimmediate = commonViewHolder.getView(R.id.tv_odhb_immediate, TextView.class);
                btodhbimmediate = commonViewHolder.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = commonViewHolder.getView(R.id.bt_odhb_cancel, Button.class);
                ivodhbmall = commonViewHolder.getView(R.id.iv_odhb_mall, ImageView.class);
                resultaddList.get(position).getMall();
                // The nested product list takes no focus or clicks, so a tap on a row reaches the
                // outer list's item click handler.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);
                // The type picks the label and icon: "1" uses od_replace, "2" and "3" use od_turn.
                final String type = resultaddList.get(position).getType();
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
                // Each order needs at least one product, since the first product's order id and
                // shipping method are read with get(0).
                final List<String> orderIds = new ArrayList<>();
                dtotal = 0.0;
                // Sums each product's total into the row total. Example: totals "12.5" and "3"
                // give 15.5, printed to two places as "15.50".
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++) {
                    dtotal += ConvertUtil.convertToDouble(resultaddList.get(position).getProducts().get(i).getTotal(), 0.0);
                }
                orderIds.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                // The list's toString puts the id in brackets, so a row reads like "代购 订单号:[123]".
                tvodhbnumber.setText(productName + " 订单号:" + orderIds);
                // Example: three products with totals "12.5", "3" and "0" read "共3件商品 合计：￥15.50".
                tvodhbimmediate.setText("共" + resultaddList.get(position).getProducts().size() + "件商品 合计：￥" + String.format("%.2f", dtotal));
                List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
                // A new product adapter is made for every row drawn, over that order's own product
                // list.
                GridAdapter mAdapterGrid = new GridAdapter(products);
                gvnewodcolour.setAdapter(mAdapterGrid);
                final String status_id = resultaddList.get(position).getStatus_id();
                final String shipping_method = resultaddList.get(position).getProducts().get(0).getShipping_method();
                // The status id sets the label, whether the action bar rlodhbbase shows, and which
                // buttons it holds; statuses without actions hide the bar.
                switch (status_id) {
                    case "0":
                        //待支付
                        tvodhbstate.setText("待支付");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("立即支付");
                        btodhbcancel.setText("取消订单");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the payment screen with the order total as "bill", type
                                // "4" and the first product's order id as a one-item list, then
                                // closes the host activity.
                                total = resultaddList.get(position).getTotal();
                                List<String> strings = new ArrayList<String>();
                                strings.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                Log.e("321", " ----------   支付  " + strings);
                                Intent intent = new Intent(getActivity(),AletrpaymentActivity.class);
                                intent.putExtra("bill", total);
                                intent.putExtra("type", "4");
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) strings);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> strings = new ArrayList<String>();
                                strings.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                // The list's toString gives "[id]"; incancel strips the brackets
                                // before sending.
                                String incancel = strings + "";
                                incancel(incancel);
                            }
                        });
                        break;
                    case "1":
                        //支付确认中
                        tvodhbstate.setText("支付确认中");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "2":
                        //处理中
                        tvodhbstate.setText("处理中");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "3":
                        //已订购
                        tvodhbstate.setText("已订购");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "4":
                        //待确认
                        tvodhbstate.setText("待确认");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        //判断是哪种订单（代购）（自助购）
                        if (type.equals("1")) {
                            btodhbcancel.setVisibility(View.GONE);
                            btodhbimmediate.setText("补交差价");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only shows a toast with the row position.
                                    Utils.showToastInUI(getActivity(), position + "补交差价");
                                }
                            });
                            break;
                        } else {
                            btodhbcancel.setVisibility(View.VISIBLE);
                            btodhbcancel.setText("取消订单");
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<String> strings = new ArrayList<String>();
                                    strings.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String incancel = strings + "";
                                    incancel(incancel);
                                }
                            });
                        }
                        // TextUtils.isEmpty treats null and "" alike, so a missing shipping method
                        // offers 填写物流 and any other value 补填物流; both handlers only show a toast.
                        if (TextUtils.isEmpty(shipping_method)) {
                            btodhbimmediate.setText("填写物流");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Utils.showToastInUI(getActivity(), position + "填写物流");
                                }
                            });
                        } else {
                            btodhbimmediate.setText("补填物流");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Utils.showToastInUI(getActivity(), position + "补填物流");
                                }
                            });
                        }
                        break;
                    case "5":
                        //已发货
                        tvodhbstate.setText("已发货");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("查看物流");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes this order's products to AletrExamineActivity under
                                // "serinfo".
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(getActivity(), AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                // putSerializable needs this cast, which throws ClassCastException
                                // if the list's class is not Serializable.
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }
                        });
                        break;
                    case "6":
                        //已到货
                        tvodhbstate.setText("已到货");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "7":
                        //已入库
                        tvodhbstate.setText("已入库");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("提交运送");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only shows a toast with the row position.
                                Utils.showToastInUI(getActivity(), position + "提交运送");
                            }
                        });
                        break;
                    case "8":
                        //待支付运费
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
                        //运单处理中
                        tvodhbstate.setText("运单处理中");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "10":
                        //已打包
                        tvodhbstate.setText("已打包");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "11":
                        //打包处理中
                        tvodhbstate.setText("打包处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("确认收货");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens AletrEvaluateActivity in a new task kept out of recents,
                                // passing the order's shipment id.
                                String shipment_id = resultaddList.get(position).getShipment_id();
                                Intent intent = new Intent(getActivity(), AletrEvaluateActivity.class);
                                int flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
                                intent.setFlags(flags);
                                intent.putExtra("Shipment_id", shipment_id);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "12":
                        //已完成
                        tvodhbstate.setText("已完成");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "13":
                        //部分退款
                        tvodhbstate.setText("部分退款");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "14":
                        //已退款
                        tvodhbstate.setText("已退款");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "15":
                        //超期
                        tvodhbstate.setText("超期");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "16":
                        //包裹退回
                        tvodhbstate.setText("包裹退回");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "17":
                        tvodhbstate.setText("无效订单");
                        // An invalid order shows only the cancel button; the main button is
                        // hidden.
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText("取消订单");
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> strings = new ArrayList<String>();
                                strings.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String incancel = strings + "";
                                incancel(incancel);
                            }
                        });
                        break;
                }
                return commonViewHolder.converView;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        // A tap on a row opens AlterOddetailsActivity with the order's products under "serinfo",
        // its fields as separate extras and the whole row as "orderInfo".
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //点击list
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getGoodsList = resultaddList.get(position).getProducts();
                Intent intent = new Intent(getActivity(), AlterOddetailsActivity.class);
                Bundle bundle = new Bundle();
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
                getActivity().startActivity(intent);
            }
        });
        mylist.setAdapter(mAdapter);
    }

    //取消订单
    private void incancel(String incancel) {
        Log.e("321", "-------  " + incancel);
        // Example: "[123]" becomes "123", the single order id sent to the delete endpoint.
        String replace = incancel.replace("[", "").replace("]", "");
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        // Posts the cancel to the order delete endpoint with the customer id, order id and current
        // token.
        OkHttpUtils.post().url("https://www.shop.example/index.php?route=api/order/delete")
                .addParams("customer_id", customerId)
                .addParams("order_id", replace)
                .addParams("api_token", token)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<Alter_OdCancel_Resp>() {
                    @Override
                    public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("321", string);
                        // Unlike the list requests, this callback parses the reply into
                        // Alter_OdCancel_Resp itself.
                        return new Gson().fromJson(string, Alter_OdCancel_Resp.class);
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
                            // A successful cancel reloads page 1 through into, which replaces the
                            // rows and resets count.
                            into();
                        } else if (response.getCode() == 0) {
                            // Code 0 shows the server's message; the list is not reloaded.
                            Utils.showToastInUI(getActivity(), response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }

    /**
     * Lists one order's products inside its row: picture, title, option, price and quantity.
     */
    private class GridAdapter extends BaseAdapter {
        private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts;

        public GridAdapter(List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts) {
            this.listProducts = listProducts;
        }

        @Override
        public int getCount() {
            // A null product list shows no products.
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
        public View getView(final int position, View view, ViewGroup parent) {
            GridHolder holder;
            // Inflates item_newodhotboom_ds only when no view is recycled and keeps its child
            // views in a GridHolder tag, so reused views skip the lookups.
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.item_newodhotboom_ds, null);
                holder = new GridHolder();
                holder.pic = (ImageView) view.findViewById(R.id.iv_odhb_map);
                holder.intro = (TextView) view.findViewById(R.id.tv_odhb_name);
                holder.size = (TextView) view.findViewById(R.id.tv_odhb_size);
                holder.price = (TextView) view.findViewById(R.id.tv_odhb_price);
                holder.number = (TextView) view.findViewById(R.id.tv_odhb_cdnumber);
                view.setTag(holder);
            } else {
                holder = (GridHolder) view.getTag();
            }

            //加载商品图片
            Glide.with(getActivity())
                    .load(listProducts.get(position).getPic_url())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(holder.pic);
            holder.intro.setText(listProducts.get(position).getTitle());
            holder.size.setText(listProducts.get(position).getOption());
            // The pattern always shows two decimals: a price of "3.5" prints as "￥3.50", and 0.0
            // is passed to ConvertUtil as the default value.
            df = new DecimalFormat("######0.00");
            String format = df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.0));
            holder.price.setText("￥" + format);
            // Quantity is shown with a leading x, as "x2".
            holder.number.setText("x" + listProducts.get(position).getQuantity());
            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return view;
        }
    }

    /**
     * Holds the child views of one product row, stored as the view's tag by GridAdapter.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro;
        TextView size;
        TextView price;
        TextView number;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
