/*
 * Shows a customer's orders as a paged list with pull-to-refresh. Each row's buttons can start
 * payment, cancel the order, or open a shipping or detail screen. onCreateView reads the customer
 * id and token from SPUtil, builds the row adapter and loads page 1 through into(). It then wires
 * pull-down and pull-up to inrefresh(). Both loaders post the same parameters with order_status_id
 * 11, parse the reply with Gson, and copy the result map's values into resultaddList, the one list
 * every adapter reads. Cancelling goes through incancel(), which reloads page 1 with into() when
 * it succeeds.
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

/**
 * The list state lives in fields here, shared by the two loaders, the row adapter and the click
 * listeners. Any change to how resultaddList or count is updated affects all of them.
 */
public class New_OdDropshopFragment extends Fragment {

    /**
     * Inflated once in onCreateView and returned as the fragment's view. ButterKnife binds mylist
     * and refreshLayout from it.
     */
    private View rootView;
    Unbinder unbinder;
    /**
     * count is the next page number to request. into() and a refresh's reply reset it to 1, and each
     * successful load adds 1. So after the first load it is 2, and the first load-more asks for
     * page 2.
     */
    private int iquantity, count;
    /**
     * A scratch list rebuilt from the reply's map on every successful load. Its contents are then
     * copied into resultaddList, which the rows read.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultList;
    private BaseAdapter mAdapter;
    /**
     * The list backing the row adapter. It is created once in onCreateView and afterwards only
     * cleared and refilled in place, so the adapter and the click listeners always see the same
     * object.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultaddList;
    /**
     * Holds the products of the row last tapped. It is passed on as a Serializable extra, so the
     * list object must be Serializable at runtime or the cast throws ClassCastException.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> getGoodsList;
    private double difference;
    /**
     * into() and incancel() show this. Their callbacks dismiss it before checking getActivity(),
     * so it closes even when the fragment has been left.
     */
    private KProgressHUD kProgressHUD;
    /**
     * total is read from the row when a pay button is tapped. customerId is read once in
     * onCreateView. token is read again from SPUtil before each request.
     */
    private String total, customerId, token;
    /**
     * Reassigned for each product row in GridAdapter.getView before it formats the price.
     */
    private DecimalFormat df;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    /**
     * Set by the type switch in getView for each row bound. Because it is a field, a type other
     * than "1", "2" or "3" leaves whatever the previously bound row set.
     */
    private String productName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        rootView = inflater.inflate(R.layout.orderfragment_layout22, container, false);
        // Binding must come before initList(), which calls mylist.setOnItemClickListener and
        // mylist.setAdapter.
        unbinder = ButterKnife.bind(this,rootView);

        // Both values come from shared preferences under the keys "customerid" and "token". They
        // are sent with every request in this class.
        customerId = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getActivity(), "token");
        // The spinner is cancellable, so the user can dismiss it while a request is still running.
        // The request itself goes on, and its callback still updates the list.
        kProgressHUD = new KProgressHUD(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...").setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);
        resultaddList = new ArrayList<>();
        // The adapter exists before any load, so a refresh after a failed first load has one.
        initList();
        // Loads the first page with the spinner showing. A successful reply leaves count at 2,
        // ready for the first load-more.
        into();
        // Pull-down refresh always asks for page 1 and, on success, replaces the whole list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, true);
            }
        });
        // Pull-up load-more asks for the page stored in count and appends the reply's rows.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, false);
            }
        });
        return rootView;
    }

    /**
     * Loads one page for the refresh layout and reports success or failure back to it through
     * finishRefresh or finishLoadMore, chosen by isrefresh. For example, after into() succeeds
     * count is 2. A load-more then sends page "2", and on success count becomes 3. A refresh sends
     * page "1" whatever count holds.
     */
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh) {
        // Reads the token again instead of reusing the field, so a token saved to preferences
        // since the last request is sent.
        token = SPUtil.getString(getActivity(), "token");
        //刷新逻辑
        OkHttpUtils.post().url("https://www.orderhub.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("limit", "10")
                .addParams("order_status_id", "11")
                .addParams("page", String.valueOf(isrefresh ? 1 : count))
                .addParams("api_token", token)
                .build().execute(new Callback() {
            // parseNetworkResponse stores the raw reply text here and returns null. onResponse
            // therefore reads this field, not its data argument.
            private String body;

            @Override
            public Object parseNetworkResponse(Response response) throws Exception {
                // OkHttp's ResponseBody.string() consumes the body, so it is read exactly once
                // here and kept for onResponse.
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
                // The layout's animation must be ended the same way it was started. A failed
                // refresh ends the refresh and a failed load-more ends the load-more.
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
                // The numeric code picks the branch: 1 gives rows, 0 gives a server message, -1
                // asks for a new token, and 2 means no more pages.
                Alter_OdHotboomnew_Resp alter_OdHotboomnew_Resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                if (alter_OdHotboomnew_Resp.getCode() == 1) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(true);
                    } else {
                        refreshlayout.finishLoadMore(true);
                    }
                    // The orders arrive as a map of string keys to orders. Rows follow the map's
                    // iteration order, and the keys themselves are dropped.
                    Map<String, Alter_OdHotboomnew_Resp.ResultBean> map1 = alter_OdHotboomnew_Resp.getresult();
                    resultList = new ArrayList<>();
                    for (String key : map1.keySet()) {
                        resultList.add(map1.get(key));
                    }
                    // A refresh, or page 1, replaces the whole list and any later page is
                    // appended, so the rows of page 2, 3, and so on stack up below.
                    if (isrefresh || count == 1) {
                        // Setting count to 1 here means the count++ below leaves it at 2 after
                        // every successful refresh. The next load-more then asks for page 2.
                        count = 1;
                        resultaddList.clear();
                        for (int j = 0; j < resultList.size(); j++) {
                            resultaddList.add(resultList.get(j));
                        }
                    } else {
                        for (int j = 0; j < resultList.size(); j++) {
                            resultaddList.add(resultList.get(j));
                        }
                    }
                    // Only a successful load moves count forward. A failed load-more asks for the
                    // same page again next time.
                    count++;
                    // resultaddList was changed in place, so notifying the current adapter is
                    // enough to redraw the rows.
                    mAdapter.notifyDataSetChanged();
                } else if (alter_OdHotboomnew_Resp.getCode() == 0) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(false);
                    } else {
                        refreshlayout.finishLoadMore(false);
                    }
                    Utils.showToastInUI(getActivity(), alter_OdHotboomnew_Resp.getMsg());
                } else if (alter_OdHotboomnew_Resp.getCode() == -1) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(false);
                    } else {
                        refreshlayout.finishLoadMore(false);
                    }
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                } else if (alter_OdHotboomnew_Resp.getCode() == 2) {
                    // Code 2 means there are no more pages. A refresh then empties the list.
                    Utils.showToastInUI(getActivity(), "没有更多数据了");
                    if (isrefresh) {
                        count = 1;
                        resultaddList.clear();
                        mAdapter.notifyDataSetChanged();
                        refreshlayout.finishRefresh(true);
                    } else {
                        // A load-more that gets code 2 ends the animation without a success flag
                        // and leaves count unchanged.
                        refreshlayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Loads page 1 with the spinner showing, replaces the whole list, and builds a new adapter.
     * onCreateView calls it, and so does a successful cancel.
     */
    private void into() {
        // count is reset before the request so that page "1" is sent. A success then raises it to
        // 2.
        count = 1;
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post().url("https://www.orderhub.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("order_status_id", "11")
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
                // Dismissed before the activity check, so the spinner never stays up after the
                // reply, even when the fragment has gone.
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
                Alter_OdHotboomnew_Resp alter_OdHotboomnew_Resp = new Gson().fromJson(body, Alter_OdHotboomnew_Resp.class);
                // Unlike inrefresh, a success here always clears resultaddList and refills it from
                // this reply.
                if (alter_OdHotboomnew_Resp.getCode() == 1) {
                    Map<String, Alter_OdHotboomnew_Resp.ResultBean> map1 = alter_OdHotboomnew_Resp.getresult();
                    resultList = new ArrayList<>();
                    for (String key : map1.keySet()) {
                        resultList.add(map1.get(key));
                    }

                    resultaddList.clear();
                    for (int j = 0; j < resultList.size(); j++) {
                        resultaddList.add(resultList.get(j));
                    }
                    // Creates a fresh adapter and sets it on mylist again, replacing the one built
                    // in onCreateView. It reads the same resultaddList.
                    initList();
                    // After the first page, count becomes 2 so the next load-more requests page 2.
                    count++;
                    mAdapter.notifyDataSetChanged();
                } else if (alter_OdHotboomnew_Resp.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), alter_OdHotboomnew_Resp.getMsg());
                } else if (alter_OdHotboomnew_Resp.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                } else if (alter_OdHotboomnew_Resp.getCode() == 2) {
                    Utils.showToastInUI(getActivity(), "没有更多数据了");
                }

            }
        });
    }

    /**
     * Builds the adapter that turns each order in resultaddList into a row. It also sets the
     * row-tap handler that opens the details screen and attaches both to mylist. It runs from
     * onCreateView and again after each successful into().
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            // These hold the current row's child views. getView reassigns them at its start, and
            // the click listeners never read them; they read resultaddList at the captured
            // position instead.
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber, tvodhbstate, tvodhbimmediate, tvodhbcdnumber;
            private ImageView ivodhbmall;
            private Button btodhbimmediate, btodhbcancel;
            private MyListview gvnewodcolour;
            private Double dtotal;

            @Override
            public int getCount() {
                // A null list counts as zero rows, though resultaddList is created in onCreateView
                // before this adapter exists.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position, not the order. Code that needs the order reads
                // resultaddList.get(position) directly.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // CommonViewHolder supplies the row view from item_newodhotboom, returned at the
                // end as ch.converView, and looks up its children by id.
                CommonViewHolder ch = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newodhotboom);
                rlodhbbase = ch.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = ch.getView(R.id.tv_odhb_odnumber, TextView.class);
                tvodhbstate = ch.getView(R.id.tv_odhb_state, TextView.class);
                gvnewodcolour = ch.getView(R.id.gv_newod_colour, MyListview.class);
                tvodhbimmediate = ch.getView(R.id.tv_odhb_immediate, TextView.class);
                btodhbimmediate = ch.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = ch.getView(R.id.bt_odhb_cancel, Button.class);
                ivodhbmall = ch.getView(R.id.iv_odhb_mall, ImageView.class);

                resultaddList.get(position).getMall();
                // The inner product list is made non-focusable, non-clickable and disabled. In a
                // ListView, a focusable child can stop the row from getting item clicks, so taps
                // here still reach mylist's OnItemClickListener.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);

                // The order type picks the label used in the order-number line and the icon. Types
                // "2" and "3" share the same drawable.
                String type = resultaddList.get(position).getType();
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
                // dtotal is the sum of the product totals in this order. Index 0 resets it so a
                // recycled adapter field does not carry the last row's sum. For example, totals
                // "12.5" and "7.5" give 20.0, shown as "合计：￥20.00".
                for (int j = 0; j < resultaddList.get(position).getProducts().size(); j++) {
                    // Each product's total string is converted with 0.0 passed as the fallback
                    // value.
                    double total = ConvertUtil.convertToDouble(resultaddList.get(position).getProducts().get(j).getTotal(), 0.0);
                    if (j > 0) {
                        dtotal = total + dtotal;
                    } else {
                        dtotal = total;
                    }
                }
                // Every order must have at least one product, because get(0) supplies the order id
                // here. The list's toString adds brackets, so id 1001 shows as "代购 订单号:[1001]".
                list.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setText(productName + " 订单号:" + list);
                tvodhbimmediate.setText("共" + resultaddList.get(position).getProducts().size() + "件商品 合计：￥" + String.format("%.2f", dtotal));
                final List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
                // A new GridAdapter is built for this order's products each time the row is bound.
                gvnewodcolour.setAdapter(new GridAdapter(products));

                String status_id = resultaddList.get(position).getStatus_id();
                // The shipping method comes from the first product only. Status "4" uses it to
                // choose between two button labels.
                String shipping_method = resultaddList.get(position).getProducts().get(0).getShipping_method();

                // Each status sets the state text and then either hides the button bar or sets the
                // buttons' visibility, labels and listeners. Rows are reused, so a visible case
                // sets every button it shows.
                switch (status_id) {
                    case "0":
                        tvodhbstate.setText("待支付");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("立即支付");
                        btodhbcancel.setText("取消订单");
                        // Opens payment with the order's total as "bill" and payment type "4". It
                        // then finishes the host activity, so that screen is no longer on the back
                        // stack.
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                total = resultaddList.get(position).getTotal();
                                List<String> list1 = new ArrayList<>();
                                list1.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                Log.e("321", " ----------   支付  " + list1);
                                Intent intent = new Intent(getActivity(), AletrpaymentActivity.class);
                                intent.putExtra("bill", total);
                                intent.putExtra("type", "4");
                                // The cast holds because list1 is created as an ArrayList.
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) list1);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> list1 = new ArrayList<>();
                                list1.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                // String.valueOf wraps the id in brackets, for example "[1001]".
                                // incancel strips them again before sending.
                                String stringList = String.valueOf(list1);
                                incancel(stringList);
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
                    case "4":
                        tvodhbstate.setText("待确认");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // Type "1" at this status shows a single price-difference button. The
                        // break inside this branch skips the shipping section below.
                        if (type.equals("1")) {
                            btodhbcancel.setVisibility(View.GONE);
                            btodhbimmediate.setText("补交差价");
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
                                    List<String> list1 = new ArrayList<>();
                                    list1.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String stringList = String.valueOf(list1);
                                    incancel(stringList);
                                }
                            });
                        }
                        // Other types reach this point. The shipping method decides the main
                        // button's label: an empty or null value shows the fill-in label,
                        // otherwise the add-more label. Both handlers only show a toast with the
                        // position.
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
                        tvodhbstate.setText("已发货");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("查看物流");
                        // Sends this order's product list to AletrExamineActivity under the key
                        // "serinfo".
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(getActivity(), AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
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
                        // Same as the status "0" payment button, but with payment type "2". The
                        // host activity is finished here too.
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                total = resultaddList.get(position).getTotal();
                                List<String> list1 = new ArrayList<>();
                                list1.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                Log.e("321", " ----------   支付  " + list1);
                                Intent intent = new Intent(getActivity(), AletrpaymentActivity.class);
                                intent.putExtra("bill", total);
                                intent.putExtra("type", "2");
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) list1);
                                startActivity(intent);
                                getActivity().finish();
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
                        // This status shows both buttons. The cancel button is relabelled to open
                        // shipping details, and the main button confirms receipt, which so far
                        // only shows a toast.
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setText("查看物流");
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(getActivity(), AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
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
                        rlodhbbase.setVisibility(View.VISIBLE);
                        // This status hides the main button and keeps only cancellation.
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText("取消订单");
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> list1 = new ArrayList<>();
                                list1.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String stringList = String.valueOf(list1);
                                incancel(stringList);
                            }
                        });
                        break;
                }
                return ch.converView;
            }
        };
        // Tapping a row opens AlterOddetailsActivity. It passes the products as "serinfo", several
        // single fields of the order as extras, and the whole order as "orderInfo".
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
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
        // Setting the adapter last means the list shows whatever resultaddList holds at this
        // moment.
        mylist.setAdapter(mAdapter);
    }

    /**
     * Cancels orders given as a bracketed list string. "[1001]" becomes "1001", and "[1, 2]" would
     * become "1, 2". Unlike the loaders, this typed callback parses the reply inside
     * parseNetworkResponse.
     */
    private void incancel(String paststring) {
        Log.e("321", "-------  " + paststring);
        String sub = paststring.replace("[", "").replace("]", "");

        // The spinner covers the request. On success, into() shows it again while page 1 reloads.
        kProgressHUD.show();
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post().url("https://www.orderhub.example/index.php?route=api/order/delete")
                .addParams("customer_id", customerId)
                .addParams("order_id", sub)
                .addParams("api_token", token)
                .build().execute(new Callback<Alter_OdCancel_Resp>() {

            @Override
            public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                String body = response.body().string();
                Log.e("321", body);
                Alter_OdCancel_Resp alter_OdHotboom_Resp = new Gson().fromJson(body, Alter_OdCancel_Resp.class);
                return alter_OdHotboom_Resp;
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
                // Success reloads from page 1, so any pages added by load-more are dropped and
                // count goes back to 2.
                if (response.getCode() == 1) {
                    Utils.showToastInUI(getActivity(), "取消订单成功");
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
     * Caches one product row's child views in convertView's tag, so a reused view skips the
     * findViewById calls.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro;
        TextView price;
        TextView number;
        TextView size;
    }

    /**
     * Lists the products of one order inside a row. It reads the list it is given directly,
     * without copying it.
     */
    private class GridAdapter extends BaseAdapter {
        private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts;

        public GridAdapter(List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> products) {
            listProducts = products;
        }

        @Override
        public int getCount() {
            // A null product list shows no rows.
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
            // New views are inflated with a null parent and tagged with their holder. A reused
            // view reads its holder back from the tag.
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

            // Glide loads the product picture and shows default60 both while loading and when
            // loading fails.
            Glide.with(getActivity())
                    .load(listProducts.get(position).getPic_url())
                    .placeholder(R.drawable.default60).error(R.drawable.default60) //默认图片和加载错误图片
                    .into(holder.pic);
            holder.intro.setText(listProducts.get(position).getTitle());
            holder.size.setText(listProducts.get(position).getOption());
            // The pattern gives exactly two decimals and at least one integer digit, so 7.5 shows
            // as "￥7.50" and a missing price shows as "￥0.00".
            df = new DecimalFormat("######0.00");
            holder.price.setText("￥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0.0)));
            // The quantity is shown as given with an "x" prefix, so 2 shows as "x2".
            holder.number.setText("x" + listProducts.get(position).getQuantity());
            // setOnClickListener also makes the image clickable, so a tap on the picture is
            // consumed by this empty handler.
            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }

    }
}
