/*
 * Shows the customer's orders as a paged list, where each row lists its products, a computed total
 * and actions chosen by the order's status. onCreateView builds the adapter and then into() loads
 * page 1 behind a progress HUD. Pull-to-refresh and load-more go through inrefresh(), which
 * replaces or appends rows in resultaddList and advances count, the number of the next page to ask
 * for. The row adapter reads resultaddList on every getView, and the inner GridAdapter lists the
 * products of one order inside its row. A cancel action opens a reason dialog in incancel(), posts
 * the cancellation and reloads page 1 on success, while other actions start activities with the
 * order's fields as extras.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrExamineActivity;
import com.bravario.myapplication.Activity.AletrOdpictureActivity;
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
 * Fragment that holds all list state in its fields; every network callback writes into those
 * fields only after checking that the fragment still has an activity.
 */
public class New_OdReplaceFragment extends Fragment
{
    /**
     * ButterKnife binds both views in onCreateView, so they stay null until bind runs, and nothing
     * may touch them before that.
     */
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private View car_idcard;
    private String token;
    private String customerId;
    private BaseAdapter mAdapter;
    /**
     * Page number that the next load-more asks for. into() sets it to 1 and each successful page
     * raises it by one, so right after page 1 it holds 2.
     */
    private int count;
    private List<OdHotboom_Resp.DataBean.ResultBean> result;
    private int iquantity;
    private KProgressHUD kProgressHUD;
    /**
     * Free text and reason id last entered in the cancel dialog; incancel() posts them as
     * canceled_reason and canceled_reason_id.
     */
    private String fill_cause;
    private String scause;
    private String orderid;
    /**
     * Kept in a field so that the dialog's own button listener can dismiss the dialog it belongs
     * to.
     */
    private NormalAlertDialog dialog3;
    /**
     * Formatter shared by the row adapter, the product adapter and the difference dialog; each
     * user assigns a new instance just before formatting, so no user relies on an earlier setting.
     */
    private DecimalFormat df;
    /**
     * Scratch copy of an order's own total; each row binding and click handler assigns it from
     * resultaddList right before reading it.
     */
    private String total;
    private double difference;
    /**
     * Label for the order type, set by the Type switch in getView just before it is written into
     * the order-number text.
     */
    private String productName;
    /**
     * Products of the row last opened; it is passed on to the next activity as a Serializable
     * bundle extra.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> getGoodsList;
    /**
     * Rows of the latest page only, rebuilt from the response map on each successful reply before
     * being copied into resultaddList.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultList;
    /**
     * All rows on screen. The list adapter reads this list directly, so it must exist before
     * initList() runs and is cleared and refilled in place rather than replaced.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultaddList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false, so the inflated view is returned from this method and the
        // fragment attaches it to the container itself.
        car_idcard = inflater.inflate(R.layout.orderfragment_layout22, container,false);
        // Binding has to come before the listeners below, because they are set on refreshLayout,
        // which is null until bind runs.
        unbinder = ButterKnife.bind(this, car_idcard);
        // Customer id and token come from shared preferences; customerId is read once here, while
        // token is read again before each request.
        customerId = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getActivity(), "token");
        // A single HUD is shared by into() and incancel(); each request shows it, and each of
        // their callbacks dismisses it as its first step.
        kProgressHUD = new KProgressHUD(getActivity());
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Created once here and never reassigned, so every adapter that initList() builds reads
        // this same list object.
        resultaddList = new ArrayList<>();
        // The adapter exists before any load, so a refresh after a failed first load has one.
        initList();
        // Loads page 1 with the HUD on screen; the refresh indicators are not involved in this
        // first load.
        into();

        // Both listeners route into inrefresh(), which must finish the indicator that started the
        // call on every outcome, or the indicator keeps spinning.
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                // A refresh asks for page 1 and its reply replaces the rows. count is reset only
                // when that reply arrives.
                inrefresh(refreshlayout, true);
            }
        });
        // Load-more asks for the page number held in count and appends the rows of that page to
        // those already shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout)
            {
                inrefresh(refreshlayout, false);
            }
        });
        return car_idcard;
    }



    /**
     * Fetches page 1 for a refresh or the page held in count for load-more, and ends the matching
     * indicator on every outcome.
     */
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh)
    {
        // Read again so that the token stored most recently is the one sent with this request.
        token = SPUtil.getString(getActivity(), "token");

        // Same request as into() except for the page: 1 on a refresh and count on load-more. limit
        // asks for ten orders per page, and order_status_id sends the status filter as one
        // comma-separated string.
        OkHttpUtils.post()//
                .url("https://api.shop.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("limit", "10")
                .addParams("order_status_id", "2,3,5,6")
                .addParams("page", String.valueOf(isrefresh ? 1 : count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback()
                {
                    // Holds the raw reply text between parseNetworkResponse and onResponse. This
                    // callback returns null from parsing, so onResponse ignores its argument and
                    // parses body itself.
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception
                    {
                        // A response body can be read only once, so its text is saved in the field
                        // and the same string is logged.
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);

                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e)
                    {
                        // The page may have been left before the answer; then nothing is shown.
                        if (getActivity() == null)
                        {
                            return;
                        }
                        Log.e("321", "------- e " + e);

                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                        // Each branch finishes the indicator that started this call with false, so
                        // it stops and shows a failed state.
                        if (isrefresh)
                        {
                            refreshlayout.finishRefresh(false);
                        } else
                        {
                            refreshlayout.finishLoadMore(false);
                        }

                    }

                    @Override
                    public void onResponse(Object o)
                    {
                        if (getActivity() == null)
                        {
                            return;
                        }
                        Gson gson = new Gson();
                        // The code in date picks the branch below: 1 carries data, 0 carries a
                        // server message, -1 triggers a token renewal, 2 means no more data, and
                        // any other value only fails the indicator.
                        Alter_OdHotboomnew_Resp date = gson.fromJson(body, Alter_OdHotboomnew_Resp.class);


                        if (date.getCode() == 1)
                        {
                            if (isrefresh)
                            {
                                // Success is reported to the indicator before the rows change, so
                                // it stops even if the update below takes a moment.
                                refreshlayout.finishRefresh(true);
                            } else
                            {
                                refreshlayout.finishLoadMore(true);
                            }
                            // Rows arrive as a map; only its values are kept, in the map's
                            // iteration order, and the keys are dropped.
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> map1 = date.getresult();

                            resultList = new ArrayList<>();
                            for (String key : map1.keySet())
                            {
                                resultList.add(map1.get(key));
                            }

                            // Page 1 replaces the rows and any later page appends. A refresh
                            // always asks for page 1, so it always discards the old rows.
                            if (isrefresh || count == 1)
                            {
                                count = 1;
                                resultaddList.clear();
                                for (int i = 0; i < resultList.size(); i++)
                                {

                                    resultaddList.add(resultList.get(i));
                                }
                            } else
                            {
                                for (int i = 0; i < resultList.size(); i++)
                                {

                                    resultaddList.add(resultList.get(i));
                                }
                            }
                            // Worked trace: into() leaves count at 2; a load-more sends page 2,
                            // appends and sets count to 3; a refresh then sends page 1, resets
                            // count to 1, replaces the rows and leaves count at 2.
                            count++;

                            // The adapter reads resultaddList directly, so a notify is enough to
                            // redraw; no new adapter is built here, unlike in into().
                            mAdapter.notifyDataSetChanged();
                        } else if (date.getCode() == 0)
                        {
                            // Code 0 fails the indicator and shows the server's own message; count
                            // and the rows stay as they were.
                            if (isrefresh)
                            {
                                refreshlayout.finishRefresh(false);
                            } else
                            {
                                refreshlayout.finishLoadMore(false);
                            }
                            Utils.showToastInUI(getActivity(), date.getMsg());
                        } else if (date.getCode() == -1)
                        {
                            if (isrefresh)
                            {
                                refreshlayout.finishRefresh(false);
                            } else
                            {
                                refreshlayout.finishLoadMore(false);
                            }
                            // Code -1 renews the token through Apitoken and asks the user to try
                            // again; the rows and count are left unchanged, so the next pull
                            // repeats the same page.
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (date.getCode() == 2)
                        {
                            Utils.showToastInUI(getActivity(), "没有更多数据了");
                            // Code 2 means no further page. The indicator that started the request
                            // is finished, and count is not advanced; on a refresh page 1 is empty,
                            // so the rows are cleared and count goes back to 1.
                            if (isrefresh)
                            {
                                count = 1;
                                resultaddList.clear();
                                mAdapter.notifyDataSetChanged();
                                refreshlayout.finishRefresh(true);
                            } else
                            {
                                refreshlayout.finishLoadMore();
                            }
                        } else if (isrefresh)
                        {
                            refreshlayout.finishRefresh(false);
                        } else
                        {
                            refreshlayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Loads page 1 on first show and after a successful cancel, behind the HUD. It resets count to
     * 1 before sending, replaces every row on code 1 and leaves count at 2; unlike inrefresh it
     * finishes no refresh indicator.
     */
    private void into()
    {

        // The reset must come first, because the page parameter below is built from count.
        count = 1;
        kProgressHUD.show();
        // Read again so that a token stored since onCreateView is the one sent.
        token = SPUtil.getString(getActivity(), "token");

        OkHttpUtils.post()//
                .url("https://api.shop.example/index.php?route=api/order/get")
                .addParams("customer_id", customerId)
                .addParams("type", "")
                .addParams("order_status_id", "2,3,5,6")
                .addParams("limit", "10")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback()
                {
                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception
                    {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);

                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e)
                    {
                        // Dismissed before the activity check so the HUD is closed even when the
                        // fragment has already lost its activity.
                        kProgressHUD.dismiss();
                        if (getActivity() == null)
                        {
                            return;
                        }
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object o)
                    {
                        // Same order as in onError: the HUD closes first, then the callback stops
                        // if the fragment has no activity.
                        kProgressHUD.dismiss();
                        if (getActivity() == null)
                        {
                            return;
                        }
                        Gson gson = new Gson();
                        Alter_OdHotboomnew_Resp date = gson.fromJson(body, Alter_OdHotboomnew_Resp.class);


                        if (date.getCode() == 1)
                        {
                            // Only the map's values become rows, in iteration order, as in
                            // inrefresh.
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> map1 = date.getresult();

                            resultList = new ArrayList<>();
                            for (String key : map1.keySet())
                            {
                                resultList.add(map1.get(key));
                            }

                            // Cleared in place so that the list object the adapters read stays the
                            // same instance.
                            resultaddList.clear();
                            for (int i = 0; i < resultList.size(); i++)
                            {

                                resultaddList.add(resultList.get(i));
                            }
                            // initList() builds a fresh adapter and sets it on the list, which
                            // also registers the item click listener again; the notify below then
                            // targets that new adapter.
                            initList();
                            // After page 1 count becomes 2, so the next load-more asks for page 2.
                            count++;
                            mAdapter.notifyDataSetChanged();
                        } else if (date.getCode() == 0)
                        {
                            // Codes 0, -1 and 2 only show a message, and -1 also renews the token;
                            // the rows already shown are kept.
                            Utils.showToastInUI(getActivity(), date.getMsg());
                        } else if (date.getCode() == -1)
                        {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (date.getCode() == 2)
                        {

                            Utils.showToastInUI(getActivity(), "没有更多数据了");

                        }
                    }
                });

    }

    /**
     * Builds the order-row adapter and the item click listener and attaches both to mylist. It is
     * called from onCreateView and again after each successful into(); each call replaces mAdapter
     * with a new adapter over the same resultaddList.
     */
    private void initList()
    {

        mAdapter = new BaseAdapter()
        {
            // Views of the row being bound. getView reassigns all of them on each call, so they
            // are valid only during that call; click listeners capture position and locals instead
            // of these fields.
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private MyListview gvnewodcolour;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private ImageView ivodhbmall;
            private ImageView ivodhbexplain;
            private TextView tvodhbcdnumber;
            private ImageView ivodhbpicture;

            @Override
            public int getCount()
            {
                // Returns 0 while the list is null; otherwise the row count equals the size of
                // resultaddList.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int i)
            {

                // Returns the position itself rather than the order; callers read the order from
                // resultaddList by position.
                return i;
            }

            @Override
            public long getItemId(int i)
            {
                return i;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent)
            {
                // CommonViewHolder supplies the row view built from item_newodhotboom, and the
                // lookups below fetch its children by id for this binding.
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(view, parent.getContext(), R.layout.item_newodhotboom);
                rlodhbbase = holder.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = holder.getView(R.id.tv_odhb_odnumber, TextView.class);
                tvodhbstate = holder.getView(R.id.tv_odhb_state, TextView.class);
                gvnewodcolour = holder.getView(R.id.gv_newod_colour, MyListview.class);
                tvodhbimmediate = holder.getView(R.id.tv_odhb_immediate, TextView.class);
                btodhbimmediate = holder.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = holder.getView(R.id.bt_odhb_cancel, Button.class);
                ivodhbmall = holder.getView(R.id.iv_odhb_mall, ImageView.class);
                ivodhbexplain = holder.getView(R.id.iv_odhb_explain, ImageView.class);

                ivodhbpicture = holder.getView(R.id.iv_odhb_picture, ImageView.class);

                resultaddList.get(position).getMall();


                // The nested product list is made non-focusable and non-clickable so that it does
                // not take taps or focus away from the outer row.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);

                // Type chooses the order-type label and icon; only 1, 2 and 3 are handled here,
                // and 1 also gates the price-difference paths further down.
                final String Type = resultaddList.get(position).getType();

                switch (Type)
                {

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

                // dtot sums the products' own totals and double1 sums the charges for picture
                // quantities; both start at zero for each row.
                double dtot = 0;
                double double1 = 0;
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++)
                {
                    final String total = resultaddList.get(position).getProducts().get(i).getTotal();
                    Log.e("321", " d2total  " + ConvertUtil.convertToDouble(total, 0));
                    // Quantity is 0 when a product has no picture entries; otherwise it comes from
                    // the first picture entry only.
                    String quantity = "0";
                    if (resultaddList.get(position).getProducts().get(i).getPicture().size() != 0)
                    {
                        quantity = resultaddList.get(position).
                                getProducts().get(i).getPicture().get(0).getQuantity();
                    }

                    double d = ConvertUtil.convertToDouble(total, 0);
                    // Each picture quantity is charged at 2 per unit, the same rate GridAdapter
                    // shows beside each product.
                    double d2 = ConvertUtil.convertToDouble(quantity, 0) * 2;
                    dtot = d + dtot;
                    double1 = d2 + double1;
                }
                double shipping_fee = ConvertUtil.convertToDouble(resultaddList.get(position).getNew_shipping_fee(), 0);
                double post_fee = ConvertUtil.convertToDouble(resultaddList.get(position).getPost_fee(), 0);


                // Worked example: product totals 10 and 5.5, a first-picture quantity of 3 on the
                // first product only, new shipping fee 8 and post fee 12 give dtot 15.5, double1 6
                // and the larger fee 12, so finalDtotal1 is 33.5.
                final double finalDtotal1 = dtot + double1 + (shipping_fee > post_fee ? shipping_fee : post_fee);

                // Shows the product count and finalDtotal1 as computed; the double is joined as
                // text directly, so 33.5 prints as 33.5 with one decimal.
                tvodhbimmediate.setText("共" + resultaddList.get(position).getProducts().size() + "件商品" + " 合计：￥" + finalDtotal1);

                // One-element list holding the first product's order id; its string form adds
                // brackets, so order id 123 prints as [123]. Every row needs at least one product,
                // because get(0) is read here.
                List<String> products = new ArrayList<>();
                products.add(resultaddList.get(position).getProducts().get(0).getOrder_id());


                tvodhbnumber.setText(productName + " " + "订单号:" + products);

                final String status_id = resultaddList.get(position).getStatus_id();

                total = resultaddList.get(position).getTotal();
                // The explain icon shows only for type 1 orders in status 4 whose computed total
                // exceeds the order's own total; with 33.5 against a total of 30 it shows.
                if (finalDtotal1 > ConvertUtil.convertToDouble(total, 0) && status_id.equals("4") && Type.equals("1"))
                {
                    ivodhbexplain.setVisibility(View.VISIBLE);
                } else
                {
                    ivodhbexplain.setVisibility(View.GONE);
                }

                // Opens a notice with the difference in two decimals, so 33.5 minus 30 reads 3.50.
                // This formatter takes no locale argument, while the payment path in status 4
                // fixes Locale.US.
                ivodhbexplain.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        total = resultaddList.get(position).getTotal();

                        double d2 = finalDtotal1 - ConvertUtil.convertToDouble(total, 0);
                        df = new DecimalFormat("######0.00");
                        dialog3 = new NormalAlertDialog.Builder(getActivity())
                                .setHeight(0.23f)
                                .setWidth(0.65f)
                                .setTitleVisible(true)
                                .setTitleText("补交差价")
                                .setTitleTextColor(R.color.black)
                                .setContentText("你好！该商品的运费或价格与实际购买价格不一致，你需要补交" + df.format(d2) + "元，系统收到您的补款后会立即为您订购。")
                                .setContentTextColor(R.color.black)
                                .setContentTextSize(13)
                                .setSingleMode(true)
                                .setSingleButtonText("知道了")
                                .setSingleButtonTextColor(R.color.bgblue)
                                .setCanceledOnTouchOutside(true)
                                .setSingleListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        dialog3.dismiss();
                                    }
                                }).build();
                        dialog3.show();
                    }

                });

                // Each row gets its own product adapter, built with the row's status and type.
                List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> goodslist = resultaddList.get(position).getProducts();


                GridAdapter goodsGridAdapter = new GridAdapter(goodslist, status_id, Type);
                gvnewodcolour.setAdapter(goodsGridAdapter);


                // Only the first product's shipping method decides which of the two logistics
                // labels status 4 shows.
                final String shipping_method = resultaddList.get(position).getProducts().get(0).getShipping_method();

                // Status codes are compared as strings. Each case sets the status label, shows or
                // hides the action row and its buttons, and attaches listeners that read
                // resultaddList by the captured position when clicked.
                switch (status_id)
                {

                    // Status 0 offers both payment and cancellation.
                    case "0":

                        tvodhbstate.setText("待支付");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("立即支付");
                        btodhbcancel.setText("取消订单");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                // Pay sends the order's own total as bill, type 4 and the one-id
                                // list as order_id, then finishes the host activity after starting
                                // the payment screen.
                                total = resultaddList.get(position).getTotal();
                                List<String> products = new ArrayList<>();
                                products.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                Log.e("321", " ----------   支付  " + products);
                                Intent intent = new Intent(getActivity(), AletrpaymentActivity.class);
                                intent.putExtra("bill", total);
                                intent.putExtra("type", "4");
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) products);
                                startActivity(intent);

                                getActivity().finish();
                            }
                        });
                        btodhbcancel.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {

                                // Cancel passes the bracketed string form of the one-id list;
                                // incancel() strips the brackets before posting.
                                final String shipment_id = resultaddList.get(position).getShipment_id();


                                List<String> products = new ArrayList<>();
                                products.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String listString = String.valueOf(products);

                                incancel(listString, shipment_id);                        }
                        });

                        break;

                    // Status 2 hides the pay button and offers cancellation plus the picture view.
                    case "2":
                        tvodhbstate.setText("处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        ivodhbpicture.setVisibility(View.VISIBLE);
                        btodhbcancel.setText("取消订单");
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {

                                final String shipment_id = resultaddList.get(position).getShipment_id();


                                List<String> products = new ArrayList<>();
                                products.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                String listString = String.valueOf(products);

                                incancel(listString, shipment_id);                        }
                        });
                        ivodhbpicture.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                // The products list is cast to Serializable for the bundle, so the
                                // list instance must be Serializable at run time, or the cast
                                // throws ClassCastException.
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(getActivity(), AletrOdpictureActivity.class);
                                //用Bundle携带数据
                                Bundle bundle = new Bundle();
                                // The picture screen gets the products as serinfo plus the order's
                                // date, type, status, total, shipment id and both fees as separate
                                // string extras.
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                intent.putExtra("date_added", resultaddList.get(position).getDate_added());
                                intent.putExtra("type", resultaddList.get(position).getType());
                                intent.putExtra("status_id", resultaddList.get(position).getStatus_id());
                                intent.putExtra("total", resultaddList.get(position).getTotal());
                                intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());
                                intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                                intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                                getActivity().startActivity(intent);
                            }
                        });

                        break;

                    // Status 3 shows only the picture icon; both buttons are hidden.
                    case "3":
                        tvodhbstate.setText("已订购");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        ivodhbpicture.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setVisibility(View.GONE);
                        ivodhbpicture.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(getActivity(), AletrOdpictureActivity.class);
                                //用Bundle携带数据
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
                                getActivity().startActivity(intent);
                            }
                        });


                        break;


                    // Status 5 shows a logistics button and the picture icon, and hides cancel.
                    case "5":
                        tvodhbstate.setText("已发货");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        ivodhbpicture.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("查看物流");

                        btodhbimmediate.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                // The logistics screen receives only the products list, under the
                                // same serinfo key.
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(getActivity(), AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);

                                getActivity().startActivity(intent);
                            }
                        });
                        ivodhbpicture.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(getActivity(), AletrOdpictureActivity.class);
                                //用Bundle携带数据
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
                                getActivity().startActivity(intent);
                            }
                        });

                        break;


                    // Statuses 7, 8, 11 and 12 show buttons whose handlers only show a toast with
                    // the row position and the action name.
                    case "7":
                        tvodhbstate.setText("已入库");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("提交运送");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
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
                        btodhbimmediate.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                Utils.showToastInUI(getActivity(), position + "支付运费");
                            }
                        });

                        break;
                    // Status 11 shows both buttons, with the cancel button carrying a different
                    // label and handler.
                    case "11":
                        tvodhbstate.setText("打包处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);

                        btodhbcancel.setText("查看物流");
                        btodhbcancel.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                Utils.showToastInUI(getActivity(), position + "查看物流");
                            }
                        });
                        btodhbimmediate.setText("确认收货");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                Utils.showToastInUI(getActivity(), position + "确认收货");
                            }
                        });
                        break;


                    // Status 4 splits by type. For type 1 a difference of at least 0.01 offers to
                    // pay it, and a smaller one hides the whole action row; for other types cancel
                    // is offered with a logistics button.
                    case "4":
                        tvodhbstate.setText("待确认");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);

                        if (Type.equals("1"))
                        {
                            total = resultaddList.get(position).getTotal();
                            // tot uses finalDtotal1 as computed for this row, so with 33.5 and a
                            // total of 30 it is 3.5.
                            double tot = finalDtotal1 - ConvertUtil.convertToDouble(total, 0);
                            // A difference below 0.01, including residue such as 1e-14 left by
                            // double arithmetic, does not offer a payment.
                            if (tot >= 0.01)
                            {
                                btodhbcancel.setVisibility(View.GONE);
                                btodhbimmediate.setText("补交差价");


                                btodhbimmediate.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        total = resultaddList.get(position).getTotal();
                                        // Locale.US fixes the decimal point, so a difference of
                                        // 3.5 is sent as 3.50 whatever the device locale is.
                                        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                        List<String> products = new ArrayList<>();
                                        products.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                        Log.e("321", " ----------   支付  " + products);
                                        Intent intent = new Intent(getActivity(), AletrpaymentActivity.class);

                                        // tot was fixed when the row was bound; the click sends
                                        // that value and does not recompute it.
                                        intent.putExtra("bill", df.format(tot));
                                        intent.putExtra("type", "4");
                                        intent.putStringArrayListExtra("order_id", (ArrayList<String>) products);
                                        startActivity(intent);

                                        getActivity().finish();
                                    }
                                });
                            } else
                            {
                                rlodhbbase.setVisibility(View.GONE);
                            }
                        } else
                        {
                            btodhbcancel.setVisibility(View.VISIBLE);
                            btodhbcancel.setText("取消订单");
                            btodhbcancel.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {

                                    final String shipment_id = resultaddList.get(position).getShipment_id();


                                    List<String> products = new ArrayList<>();
                                    products.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                    String listString = String.valueOf(products);

                                    incancel(listString, shipment_id);                        }
                            });

                            // TextUtils.isEmpty treats null and an empty string alike, so both get
                            // the first label; both branches start the same activity with the same
                            // extras and differ only in button text.
                            if (TextUtils.isEmpty(shipping_method))
                            {


                                btodhbimmediate.setText("填写物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {

                                        List<String> products = new ArrayList<>();
                                        products.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String listString = String.valueOf(products);
                                        Intent intent = new Intent(getActivity(), AletrRepairActivity.class);
                                        // The order id goes over in its bracketed form, [123] for
                                        // id 123, and product_id is sent empty.
                                        intent.putExtra("pyte", "1");
                                        intent.putExtra("oderid", listString);//订单号
                                        intent.putExtra("product_id", "");
                                        startActivity(intent);
                                    }
                                });
                            } else
                            {
                                btodhbimmediate.setText("补填物流");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        List<String> products = new ArrayList<>();
                                        products.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        String listString = String.valueOf(products);
                                        Intent intent = new Intent(getActivity(), AletrRepairActivity.class);
                                        intent.putExtra("pyte", "1");
                                        intent.putExtra("oderid", listString);//订单号
                                        intent.putExtra("product_id", "");
                                        startActivity(intent);
                                    }
                                });

                            }
                        }

                        break;

                    // Statuses 9, 10, 1, 13, 14, 15, 16 and 17 only set the label and hide the
                    // action row.
                    case "9":
                        tvodhbstate.setText("运单处理中");
                        rlodhbbase.setVisibility(View.GONE);

                        break;
                    case "10":
                        tvodhbstate.setText("已打包");
                        rlodhbbase.setVisibility(View.GONE);
                        break;


                    case "6":
                        tvodhbstate.setText("已到货");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        ivodhbpicture.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setVisibility(View.GONE);
                        ivodhbpicture.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(getActivity(), AletrOdpictureActivity.class);
                                //用Bundle携带数据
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
                                getActivity().startActivity(intent);
                            }
                        });

                        break;


                    case "12":
                        tvodhbstate.setText("已完成");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("评价订单");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {

                                Utils.showToastInUI(getActivity(), position + "评价订单");
                            }
                        });
                        break;


                    case "1":
                        tvodhbstate.setText("支付确认中");
                        rlodhbbase.setVisibility(View.GONE);
                        break;


                    case "14":
                        tvodhbstate.setText("已退款");
                        rlodhbbase.setVisibility(View.GONE);
                        break;


                    case "13":
                        tvodhbstate.setText("部分退款");
                        rlodhbbase.setVisibility(View.GONE);
                        break;

                    case "17":
                        tvodhbstate.setText("无效订单");
                        rlodhbbase.setVisibility(View.GONE);
                        break;


                    case "16":
                        tvodhbstate.setText("包裹退回");
                        rlodhbbase.setVisibility(View.GONE);
                        break;


                    case "15":
                        tvodhbstate.setText("超期");
                        rlodhbbase.setVisibility(View.GONE);

                        break;
                }

                // The holder's row view is returned with every child already updated for this
                // position.
                return holder.converView;
            }

        };
        // Opens the order details with the same extras as the picture screen plus the whole order
        // under orderInfo.
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
            {


                getGoodsList = resultaddList.get(position).getProducts();
                Intent intent = new Intent(getActivity(), AlterOddetailsActivity.class);
                //用Bundle携带数据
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
                // This overload needs the order object to be Serializable or Parcelable; the
                // details screen receives it alongside the separate fields.
                intent.putExtra("orderInfo", resultaddList.get(position));
                getActivity().startActivity(intent);
            }
        });
        // The adapter just built replaces any earlier one on the list.
        mylist.setAdapter(mAdapter);

    }

    /**
     * Asks for a cancel reason and posts the cancellation of one order. listString is the
     * bracketed form of a one-id list and shipment_id is sent unchanged; nothing is posted until
     * the dialog calls back, and on code 1 the list reloads from page 1 through into().
     */
    private void incancel(String listString, final String shipment_id)
    {
        final AmendTagDiglog2 diglog = new AmendTagDiglog2(getActivity(), new AmendTagDiglog2.OnEditInputFinishedListener2()
        {
            @Override
            public void editInputFinished2(String fill_cause1, String scause1)
            {
                // scause is posted as the reason id and fill_cause as the free text.
                fill_cause = fill_cause1;
                scause = scause1;
                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);
                Log.e("321", "-------  " + listString);
                // Brackets are stripped, so [123] becomes 123; a longer list such as [1, 2] would
                // become 1, 2, with the space kept.
                String orderIds = listString.replace("[", "").replace("]", "");
                kProgressHUD.show();
                // Read again so the token sent is the one stored most recently.
                token = SPUtil.getString(getActivity(), "token");
                OkHttpUtils.post()
                        .url("https://api.shop.example/index.php?route=api/order/delete")
                        .addParams("customer_id", customerId)
                        .addParams("order_id", orderIds)
                        .addParams("canceled_reason_id", scause)
                        .addParams("canceled_reason", fill_cause)
                        .addParams("shipment_id", shipment_id)
                        .addParams("api_token", token)
                        .build()
                        .execute(new Callback<Alter_OdCancel_Resp>()
                        {
                            // This typed callback maps the JSON in parseNetworkResponse, so
                            // onResponse receives the parsed object directly.
                            @Override
                            public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception
                            {
                                String json = response.body().string();
                                Log.e("321", json);
                                Gson gson = new Gson();

                                return gson.fromJson(json, Alter_OdCancel_Resp.class);
                            }

                            @Override
                            public void onError(Call call, Exception e)
                            {
                                // The HUD is dismissed before the activity check, so it closes
                                // even after the fragment has been left.
                                kProgressHUD.dismiss();
                                if (getActivity() == null)
                                {
                                    return;
                                }
                                Utils.showToastInUI(getActivity(), "连接服务器超时");
                            }

                            @Override
                            public void onResponse(Alter_OdCancel_Resp response)
                            {
                                kProgressHUD.dismiss();
                                if (getActivity() == null)
                                {
                                    return;
                                }
                                // Code 1 reloads page 1 so the list shows the order's new state; 0
                                // shows the server message, -1 renews the token and asks for a
                                // retry, and other codes do nothing.
                                if (response.getCode() == 1)
                                {
                                    Utils.showToastInUI(getActivity(), "取消订单成功");
                                    into();
                                } else if (response.getCode() == 0)
                                    Utils.showToastInUI(getActivity(), response.getMsg());
                                else if (response.getCode() == -1)
                                {
                                    Apitoken.gettoken(getActivity());
                                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                                }
                            }
                        });
            }
        });
        // A new EditText is handed to the dialog as its view before it is shown.
        EditText editText = new EditText(getActivity());
        diglog.setView(editText);
        diglog.show();
    }


    /**
     * Lists one order's products inside its row: picture, title, option, quantities and price. It
     * keeps the row's type, and type 1 enables the struck-through old price when the new price is
     * higher.
     */
    private class GridAdapter extends BaseAdapter
    {
        private List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts;
        private String status;

        public GridAdapter(List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> listProducts, String status, String type)
        {
            this.listProducts = listProducts;
            this.status = status;
            Type = type;
        }

        /**
         * Assigned by the constructor above; only getView reads it.
         */
        private String Type;

        @Override
        public int getCount()
        {
            return listProducts == null ? 0 : listProducts.size();
        }

        @Override
        public Object getItem(int i)
        {
            return i;
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public View getView(final int i, final View view, final ViewGroup viewGroup)
        {
            final GridHolder holder;

            // view1 is the view returned: a fresh inflation when nothing is recycled, otherwise
            // the recycled view whose GridHolder is stored in its tag.
            View view1 = view;
            if (view == null)
            {
                view1 = getActivity().getLayoutInflater().inflate(R.layout.item_newodhotboom_ds, null);
                holder = new GridHolder();
                holder.pic = view1.findViewById(R.id.iv_odhb_map);
                holder.intro = view1.findViewById(R.id.tv_odhb_name);
                holder.size = view1.findViewById(R.id.tv_odhb_size);
                holder.price = view1.findViewById(R.id.tv_odhb_price);
                holder.price1 = view1.findViewById(R.id.tv_odhb_price1);
                holder.number = view1.findViewById(R.id.tv_odhb_cdnumber);
                holder.rlaffirmodds = view1.findViewById(R.id.rl_affirmodds);
                holder.tvaffirmoddsnumber = view1.findViewById(R.id.tv_affirmodds_number);
                holder.tvaffirmoddsprice = view1.findViewById(R.id.tv_affirmodds_price);

                // The holder is stored in the tag so that a recycled view reaches its children
                // without another findViewById.
                view1.setTag(holder);
            } else
            {
                holder = (GridHolder) view.getTag();
            }

            // The placeholder shows while the picture loads, and the same drawable stands in when
            // the load fails.
            Glide.with(getActivity())
                    .load(listProducts.get(i).getPic_url())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(holder.pic);
            holder.intro.setText(listProducts.get(i).getTitle());
            holder.size.setText(listProducts.get(i).getOption());

            holder.rlaffirmodds.setVisibility(View.VISIBLE);
            // Example: a first-picture quantity of 3 shows x3 and ￥6.00, the same 2-per-unit
            // charge counted into the row total; with no pictures or a quantity of 0 both texts
            // are emptied.
            String quantity = "0";
            if (listProducts.get(i).getPicture().size() != 0)
            {
                quantity = listProducts.get(i).getPicture().get(0).getQuantity();
            }
            int iquantity = ConvertUtil.convertToInt(quantity, 0);
            if (TextUtils.isEmpty(quantity) || quantity.equals("0"))
            {
                holder.tvaffirmoddsnumber.setText("");
                holder.tvaffirmoddsprice.setText("");

            } else
            {
                holder.tvaffirmoddsnumber.setText("x" + quantity);
                holder.tvaffirmoddsprice.setText("￥" + iquantity * 2 + ".00");

            }

            // Two fixed decimals, so a price of 20 prints as 20.00.
            df = new DecimalFormat("######0.00");
            // The product's own quantity, separate from the picture quantity shown above.
            holder.number.setText("x" + listProducts.get(i).getQuantity());

            // Example: price 20 and new price 25 on a type 1 order show ￥20.00 struck through and
            // ￥25.00 in price1; in every other case only the price shows, without strike-through,
            // and price1 is hidden.
            if (Type.equals("1") && ConvertUtil.convertToDouble(listProducts.get(i).getNew_price(), 0) > ConvertUtil.convertToDouble(listProducts.get(i).getPrice(), 0))
            {
                holder.price.setText("￥" + df.format(ConvertUtil.convertToDouble(listProducts.get(i).getPrice(), 0)));
                // Strike-through is added to the paint flags already set.
                holder.price.getPaint().setFlags(holder.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                holder.price1.setVisibility(View.VISIBLE);
                holder.price1.setText("￥" + df.format(ConvertUtil.convertToDouble(listProducts.get(i).getNew_price(), 0)));
            } else
            {
                holder.price.setText("￥" + df.format(ConvertUtil.convertToDouble(listProducts.get(i).getPrice(), 0)));
                // Clearing the flags is needed because a recycled view may still carry the
                // strike-through. Other flags on the paint are kept.
                holder.price.getPaint().setFlags(holder.price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);//设置普通字
                holder.price1.setVisibility(View.GONE);
            }


            holder.pic.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                }
            });
            return view1;
        }

        /**
         * Caches the views of one product row so that a recycled view skips the lookups.
         */
        private class GridHolder
        {
            ImageView pic;
            TextView intro;
            TextView size;
            TextView price;
            TextView price1;
            TextView number;
            RelativeLayout rlaffirmodds;
            TextView tvaffirmoddsnumber;
            TextView tvaffirmoddsprice;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

    }
}
