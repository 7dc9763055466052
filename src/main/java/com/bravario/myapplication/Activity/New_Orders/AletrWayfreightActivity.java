/*
 * Shows a paged, pull-to-refresh list of the customer's shipments that the server returns for
 * status_id 8, and lets the user act on each one. into() loads page 1 on start and after a cancel,
 * inrefresh() handles the refresh and load-more gestures, and both post to the same shipment
 * endpoint ten rows at a time. Every response goes into resultaddList, which backs the row adapter
 * built in initList(). count holds the next page to request and stotal1 the server's total; the
 * load-more check compares the two. Row buttons open the payment, tracking and evaluation screens,
 * or open a cancel dialog whose request reloads page 1 when it succeeds.
 */
package com.bravario.myapplication.Activity.New_Orders;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrEvaluateActivity;
import com.bravario.myapplication.Activity.AletrExamineActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterwaydetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.AmendTagDiglog3;
import com.bravario.myapplication.bean.AletrWayListResp;
import com.bravario.myapplication.bean.Aletr_waymine_Resp;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.bean.Custom_field;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyGridView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One instance owns all paging state, so the gesture callbacks and the cancel callback all change
 * the same count, stotal1 and resultaddList.
 */
public class AletrWayfreightActivity extends AppCompatActivity {
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    /**
     * Fed by mAdapter, so it shows nothing until a page-1 load succeeds and initList() attaches an
     * adapter.
     */
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    /**
     * Drives both pull-to-refresh and load-more. Each request started from it ends in
     * finishRefresh or finishLoadMore on the error path and on response codes 1, 0 and -1, which
     * stops the spinner.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built by initList() and replaced by a new instance on each successful page-1 load. A
     * load-more notifies whichever instance is current.
     */
    private BaseAdapter mAdapter;
    /**
     * Only the rows of the most recent response. Its contents are always copied into
     * resultaddList, and the list never displays it directly.
     */
    private List<Aletr_waymine_Resp.ResultBean> result;
    /**
     * Every row shown so far, in page order. A page-1 load clears it first and later pages append,
     * so its size is the number of rows loaded.
     */
    private List<Aletr_waymine_Resp.ResultBean> resultaddList;
    /**
     * Created once in onCreate. into() and the cancel request show it, and their error or response
     * callback dismisses it.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Total shipment count as the server sends it. It is set on every page-1 load, and the
     * load-more check divides it by pages loaded.
     */
    private String stotal1;
    /**
     * Next page number to request. It is 1 after into() starts and before any page has loaded, 2
     * after page 1 loads, and it goes up by one after each later page. For example, with two pages
     * loaded it is 3 and page 3 is requested next.
     */
    private int count;
    /**
     * Read once in onCreate and sent as customer_id with every request.
     */
    private String customerId;
    /**
     * Read again right before each request, so the value currently in SPUtil is sent instead of
     * the one read at start.
     */
    private String token;
    private DecimalFormat df;
    /**
     * Total of the row whose pay button was last tapped. It is sent to the payment screen as
     * "bill".
     */
    private String total;
    /**
     * Free-text reason from the cancel dialog (its first callback argument), sent as
     * canceled_reason.
     */
    private String fill_cause;
    /**
     * Reason id from the cancel dialog (its second callback argument), sent as canceled_reason_id.
     */
    private String scause;
    private String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_waybill22);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Registers this screen with the app-wide activity stack.
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("待支付运费");
        // Both values come from SPUtil under the keys "customerid" and "token".
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        // Configured once here and reused by into() and incancel(). setCancellable(true) lets the
        // user close it while a request is still running.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Created before into() runs, because into()'s callback clears this list and fills it.
        resultaddList = new ArrayList<>();
        // Fires the first page-1 request. The gesture listeners below only change how later loads
        // start.
        into();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh takes inrefresh's page-1 branch, which replaces the list instead of
                // appending. count is kept, so a failed refresh does not turn the next load-more
                // into a page-1 reload.
                inrefresh(refreshlayout, true);
            }
        });
        // Load-more either requests page count or, when stotal1 is already covered, stops with a
        // message. See inrefresh().
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, false);
            }
        });
    }

    /**
     * isrefresh tells which indicator to finish: finishRefresh for a pull, finishLoadMore for a
     * load-more. The first branch replaces the list with page 1. The second appends page count,
     * but only while the server total exceeds the rows already loaded.
     */
    private void inrefresh(final RefreshLayout refreshlayout, final boolean isrefresh) {
        // count == 1 means no page has loaded yet; then even a load-more gesture reloads page 1 and
        // replaces the list rather than appending. A pull-to-refresh always reloads page 1.
        if (count == 1 || isrefresh) {
            // Read again so the request sends the token as SPUtil holds it now.
            token = SPUtil.getString(this, "token");
            // Same endpoint, status filter and page size as into(), so a refresh rebuilds the same
            // list that into() showed.
            OkHttpUtils.post().url("https://www.parcelhub.example/index.php?route=api/shipment")
                    .addParams("customer_id", customerId)
                    .addParams("limit", "10")
                    .addParams("status_id", "8")
                    .addParams("page", "1")
                    .addParams("api_token", token)
                    .build()
                    .execute(new Callback() {
                        // Each callback instance keeps its own raw body, so a second request in
                        // flight cannot overwrite this one.
                        private String body;

                        @Override
                        public Object parseNetworkResponse(Response response) throws Exception {
                            // The okhttputils library calls parseNetworkResponse before
                            // onResponse. The body stream can be read only once, so it is stored
                            // here as a string and parsed in onResponse. The null return is
                            // ignored.
                            body = response.body().string();
                            LogUtils.e("321", "--------   body " + body);
                            return null;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // A network failure closes whichever indicator the gesture opened and
                            // marks it unsuccessful. count and the list stay as they were.
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Log.e("321", "------- e " + e);
                            Utils.showToastInUI(AletrWayfreightActivity.this, "连接服务器超时");
                        }

                        @Override
                        public void onResponse(Object o) {
                            // The response code decides the branch: 1 is success, 0 shows the
                            // server's msg, and -1 hands off to Apitoken.gettoken.
                            Aletr_waymine_Resp aletr_waymine_resp = new Gson().fromJson(body, Aletr_waymine_Resp.class);
                            int ncode = aletr_waymine_resp.getCode();
                            if (ncode == 1) {
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(true);
                                } else {
                                    refreshlayout.finishLoadMore(true);
                                }
                                // Page 1 also refreshes stotal1, so the load-more limit follows
                                // the server's latest count.
                                result = aletr_waymine_resp.getResult();
                                stotal1 = aletr_waymine_resp.getTotal();
                                // Clearing before copying makes a refresh replace the rows instead
                                // of appending a second copy of page 1.
                                resultaddList.clear();
                                for (int i = 0; i < result.size(); i++) {
                                    resultaddList.add(result.get(i));
                                }
                                // Builds and attaches a new adapter over resultaddList. The notify
                                // call below then goes to that new instance.
                                initList();
                                // count moves to page 2 only on success, so a failed page is
                                // requested again with the same number on the next gesture.
                                count = 2;
                                // At this point mAdapter always exists, because initList() ran
                                // just above.
                                mAdapter.notifyDataSetChanged();
                            } else if (aletr_waymine_resp.getCode() == 0) {
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(false);
                                } else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                // Code 0 shows the server's own msg. Nothing is reloaded, and
                                // count stays as it was.
                                Utils.showToastInUI(AletrWayfreightActivity.this, aletr_waymine_resp.getMsg());
                            } else if (aletr_waymine_resp.getCode() == -1) {
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(false);
                                } else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                // Code -1 passes the context to Apitoken.gettoken and asks the
                                // user to retry. This screen makes no new request itself.
                                Apitoken.gettoken(AletrWayfreightActivity.this);
                                Utils.showToastInUI(AletrWayfreightActivity.this, "由于您长时间没有使用手机，请重试操作");
                            }
                        }
                    });
        } else {
            // once the loaded pages of 10 cover the total there is nothing more to fetch
            if (ConvertUtil.convertToInt(stotal1, 0) <= (count - 1) * 10) {
                // stotal1 comes from the latest page-1 load. For example, with a total of 25 and
                // count 3 (two pages loaded), 25 > 20, so page 3 is fetched. With count 4 or a
                // total of 20, loading stops.
                Utils.showToastInUI(this, "没有更多数据了");
                // Called without a success flag. The toast has already told the user that nothing
                // more will come.
                refreshlayout.finishLoadMore();
            } else {
                // This branch is only reached after a page has loaded (count >= 2), so mAdapter
                // already exists when the response arrives.
                token = SPUtil.getString(this, "token");
                // page is the current count. For example, right after page 1 loads count is 2, so
                // page 2 is requested.
                OkHttpUtils.post().url("https://www.parcelhub.example/index.php?route=api/shipment")
                        .addParams("customer_id", customerId)
                        .addParams("limit", "10")
                        .addParams("status_id", "8")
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
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(false);
                                } else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                Log.e("321", "------- e " + e);
                                Utils.showToastInUI(AletrWayfreightActivity.this, "连接服务器超时");
                            }

                            @Override
                            public void onResponse(Object o) {
                                // The same code branches apply as in the page-1 branch. Only the
                                // success path differs: it appends instead of replacing.
                                Aletr_waymine_Resp aletr_waymine_resp = new Gson().fromJson(body, Aletr_waymine_Resp.class);
                                int ncode = aletr_waymine_resp.getCode();
                                if (ncode == 1) {
                                    if (isrefresh) {
                                        refreshlayout.finishRefresh(true);
                                    } else {
                                        refreshlayout.finishLoadMore(true);
                                    }
                                    // stotal1 is not updated here. The limit check keeps using the
                                    // total from the last page-1 load.
                                    result = aletr_waymine_resp.getResult();
                                    // Appends to the existing rows. Scroll position is kept,
                                    // because the same adapter is only notified.
                                    for (int j = 0; j < result.size(); j++) {
                                        resultaddList.add(result.get(j));
                                    }
                                    // Advanced only after a page lands. A failed page therefore
                                    // keeps the same count and is requested again on the next
                                    // gesture.
                                    count++;
                                    mAdapter.notifyDataSetChanged();
                                } else if (aletr_waymine_resp.getCode() == 0) {
                                    if (isrefresh) {
                                        refreshlayout.finishRefresh(false);
                                    } else {
                                        refreshlayout.finishLoadMore(false);
                                    }
                                    Utils.showToastInUI(AletrWayfreightActivity.this, aletr_waymine_resp.getMsg());
                                } else if (aletr_waymine_resp.getCode() == -1) {
                                    if (isrefresh) {
                                        refreshlayout.finishRefresh(false);
                                    } else {
                                        refreshlayout.finishLoadMore(false);
                                    }
                                    // As in the page-1 branch, only the token hand-off and a
                                    // prompt follow. The page is not retried automatically.
                                    Apitoken.gettoken(AletrWayfreightActivity.this);
                                    Utils.showToastInUI(AletrWayfreightActivity.this, "由于您长时间没有使用手机，请重试操作");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Initial load, also run again after a cancel succeeds. It resets count to 1, refetches page 1
     * and records stotal1.
     */
    private void into() {
        // The token is read again as well, so a reload after cancelling sends the current value.
        token = SPUtil.getString(this, "token");
        // Resets paging before the request. Until it succeeds, even a load-more gesture takes the
        // page-1 branch of inrefresh().
        count = 1;
        // The full-screen HUD is used here instead of the refresh indicator, because neither the
        // first load nor the post-cancel reload comes from a gesture.
        kProgressHUD.show();
        // The page param is count, which was just set to 1, so this always asks for the first ten
        // rows.
        OkHttpUtils.post().url("https://www.parcelhub.example/index.php?route=api/shipment")
                .addParams("customer_id", customerId)
                .addParams("status_id", "8")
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
                        // A failure leaves count at 1. The next refresh or load-more gesture then
                        // fetches page 1.
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrWayfreightActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object o) {
                        // Dismissed before parsing, so the HUD closes whatever code comes back.
                        kProgressHUD.dismiss();
                        Aletr_waymine_Resp aletr_waymine_resp = new Gson().fromJson(body, Aletr_waymine_Resp.class);
                        if (aletr_waymine_resp.getCode() == 1) {
                            result = aletr_waymine_resp.getResult();
                            // Every page-1 load records the total, a pull-to-refresh included.
                            stotal1 = aletr_waymine_resp.getTotal();
                            // Clearing first means a reload after a cancel drops the removed
                            // shipment along with the old pages.
                            resultaddList.clear();
                            for (int j = 0; j < result.size(); j++) {
                                resultaddList.add(result.get(j));
                            }
                            // A new adapter is attached, and the item click listener is set again
                            // on each success.
                            initList();
                            // Moves count from 1 to 2, so the next load-more asks for page 2.
                            count++;
                            mAdapter.notifyDataSetChanged();
                        } else if (aletr_waymine_resp.getCode() == 0) {
                            Utils.showToastInUI(AletrWayfreightActivity.this, aletr_waymine_resp.getMsg());
                        } else if (aletr_waymine_resp.getCode() == -1) {
                            Apitoken.gettoken(AletrWayfreightActivity.this);
                            Utils.showToastInUI(AletrWayfreightActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });

    }


    /**
     * Builds a fresh anonymous adapter over resultaddList, then wires row clicks and attaches it.
     * The page-1 success paths call it, and later pages only notify the adapter it built.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            // These hold the views of the row being bound. Each getView call overwrites them.
            // Click listeners therefore capture the final position and read the bean from
            // resultaddList at click time.
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private MyGridView gvwayfreight;
            private TextView tvwayfreightprice;
            private TextView tvwayfreightnumber;
            private TextView tvodhbimmediate;
            private Double dtotal;

            @Override
            public int getCount() {
                // Reads the shared list live, so appends show up on the next notifyDataSetChanged
                // without the adapter being rebuilt.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position itself, not the bean. Callers that need the row data go to
                // resultaddList.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public View getView(final int position, View converView, ViewGroup parent) {
                // CommonViewHolder reuses converView when it can. Any visibility set in an earlier
                // case therefore carries over unless the current case sets it again.
                CommonViewHolder vh = CommonViewHolder.getCommonViewHolder(converView, parent.getContext(), R.layout.item_wayfreight);
                rlodhbbase = vh.getView(R.id.rl_bill_base, LinearLayout.class);
                tvodhbnumber = vh.getView(R.id.tv_bill_odnumber, TextView.class);
                tvodhbstate = vh.getView(R.id.tv_bill_state, TextView.class);
                btodhbimmediate = vh.getView(R.id.bt_bill_immediate, Button.class);
                btodhbcancel = vh.getView(R.id.bt_bill_cancel, Button.class);

                gvwayfreight = vh.getView(R.id.gv_wayfreight, MyGridView.class);
                tvwayfreightprice = vh.getView(R.id.tv_wayfreight_price, TextView.class);
                tvwayfreightnumber = vh.getView(R.id.tv_wayfreight_number, TextView.class);
                ArrayList<String> list2 = new ArrayList<>();
                list2.add(resultaddList.get(position).getOrder_id());

                // The visible label is the shipment id. Making it selectable and adding a
                // long-press both let the user copy it.
                tvodhbnumber.setText(" 包裹编号:" + resultaddList.get(position).getOrder_shipment_id());
                tvodhbnumber.setTextIsSelectable(true);
                // A long press copies the shipment id as plain text labelled "id" to the system
                // clipboard.
                tvodhbnumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setPrimaryClip(ClipData.newPlainText("id", resultaddList.get(position).getOrder_shipment_id()));
                        Utils.showToastInUI(AletrWayfreightActivity.this, "复制成功");
                        // Returning false leaves the long press unconsumed, so the TextView's own
                        // selection handling can still run.
                        return false;
                    }
                });

                // Shows the row's total with a currency sign, and the next line shows its order
                // count. Both values are printed as the server sent them.
                tvwayfreightprice.setText("￥" + resultaddList.get(position).getTotal());
                tvwayfreightnumber.setText("共" + resultaddList.get(position).getOrder_total() + "个订单" + "  " + "国际运费：");

                // The products go into the row's grid, which GridAdapter caps at four cells.
                List<Aletr_waymine_Resp.ResultBean.ProductsBean> products = resultaddList.get(position).getProducts();
                Log.e("321", "---  Products " + products);
                gvwayfreight.setAdapter(new GridAdapter(products));
                // The grid is switched off as a control (not focusable, clickable, pressed or
                // enabled), so it does not respond to touches itself.
                gvwayfreight.setFocusable(false);
                gvwayfreight.setClickable(false);
                gvwayfreight.setPressed(false);
                gvwayfreight.setEnabled(false);
                // status_id picks the state text, whether the action bar rl_bill_base is shown,
                // and which buttons do what. A value with no case leaves the row's text and
                // buttons as the inflated or recycled view had them.
                String status_id = resultaddList.get(position).getStatus_id();
                switch (status_id) {
                    case "0":
                        tvodhbstate.setText("待支付订单商品费用");
                        rlodhbbase.setVisibility(View.GONE);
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
                        rlodhbbase.setVisibility(View.GONE);
                        // Only the immediate button is made visible here, and the bar that holds
                        // it is hidden.
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        tvodhbstate.setText("已发货");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "6":
                        tvodhbstate.setText("已到货");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "7":
                        // The submit button in status 7 only shows a toast with the row position.
                        // It starts no request.
                        rlodhbbase.setVisibility(View.VISIBLE);
                        tvodhbstate.setText("已入库");
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("提交运送");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(AletrWayfreightActivity.this, position + "提交运送");

                            }
                        });

                        break;
                    case "8":
                        // This is the status the list requests, so it is the case most rows take:
                        // the pay button is shown and the cancel button hidden.
                        rlodhbbase.setVisibility(View.VISIBLE);
                        tvodhbstate.setText("待支付运费");
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("支付运费");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The total is stored in a field and read again at click time from
                                // resultaddList, so it matches the row that was tapped.
                                total = resultaddList.get(position).getTotal();
                                ArrayList<String> list3 = new ArrayList<>();
                                list3.add(resultaddList.get(position).getOrder_shipment_id());

                                Log.e("321", " ----------   支付  " + list3);
                                Intent intent = new Intent(AletrWayfreightActivity.this, AletrpaymentActivity.class);
                                intent.putExtra("bill", total);
                                intent.putExtra("type", "2");
                                // The key "order_id" carries a one-item list holding the shipment
                                // id, not getOrder_id. type "2" goes with it.
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) list3);
                                startActivity(intent);
                                // This screen finishes after the payment screen starts, so going
                                // back does not return to this list.
                                finish();
                            }
                        });
                        break;
                    case "9":
                        tvodhbstate.setText("运单处理中");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText("取消订单");
                        btodhbcancel.setVisibility(View.VISIBLE);
                        // Status 9 and status 18 both cancel the shipment id through incancel(),
                        // which asks for a reason first.
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shipment_id = resultaddList.get(position).getOrder_shipment_id();
                                incancel(shipment_id);
                            }
                        });
                        break;
                    case "10":
                        tvodhbstate.setText("已打包");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "11":
                        tvodhbstate.setText("已寄送");
                        // Status 11 shows both buttons: the cancel button becomes a tracking link
                        // and the immediate button becomes a receipt confirmation.
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setText("查看物流");
                        // Opens the tracking screen with type "1" plus the courier id, the
                        // tracking number and the shipment id. Their keys differ in case from the
                        // key the evaluation screen uses.
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String courier_id = resultaddList.get(position).getShipping_courier_id();
                                String tracking_number = resultaddList.get(position).getTracking_number();
                                String shipment_id = resultaddList.get(position).getOrder_shipment_id();
                                Intent intent = new Intent(AletrWayfreightActivity.this, AletrExamineActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("courier_id", courier_id);
                                intent.putExtra("Tracking_number", tracking_number);
                                intent.putExtra("shipment_id", shipment_id);
                                startActivity(intent);
                            }
                        });
                        btodhbimmediate.setText("确认收货");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shipment_id = resultaddList.get(position).getOrder_shipment_id();
                                Intent intent = new Intent(AletrWayfreightActivity.this, AletrEvaluateActivity.class);
                                // Starts the evaluation screen in a new task, kept out of the
                                // recents list, with the shipment id under "Shipment_id".
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent.putExtra("Shipment_id", shipment_id);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "12":
                        tvodhbstate.setText("已完成");
                        rlodhbbase.setVisibility(View.GONE);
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
                    case "18":
                        tvodhbstate.setText("直接邮寄");
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText("取消订单");
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shipment_id = resultaddList.get(position).getOrder_shipment_id();
                                incancel(shipment_id);
                            }
                        });
                        break;
                    case "19":
                        tvodhbstate.setText("已支付运费");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "20":
                        tvodhbstate.setText("包裹已取消");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                }
                // Returns the view the holder inflated or reused, which now shows this position's
                // data.
                return vh.converView;
            }

        };
        // Set again on each initList() call, so only the latest listener is active. Row clicks
        // still work while the adapter is being replaced.
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns only the position, so the bean is read from resultaddList
                // directly. It is passed whole as a Serializable under "serinfo", in the class the
                // details screen reads (the row carries the same fields).
                AletrWayListResp.ResultBean resultBean = new Gson().fromJson(new Gson().toJson(resultaddList.get(position)), AletrWayListResp.ResultBean.class);
                Intent intent = new Intent(AletrWayfreightActivity.this, AlterwaydetailsActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("serinfo", resultBean);
                intent.putExtras(bundle3);
                startActivity(intent);
            }
        });
        // Attaching a new adapter makes the ListView redraw from resultaddList as it is now.
        mylist.setAdapter(mAdapter);
    }


    /**
     * Fills one row's product grid: an image and an order id per product, with at most four cells.
     */
    private class GridAdapter extends BaseAdapter {
        /**
         * The products list of one bean, held by reference. A null list gives an empty grid.
         */
        private List<Aletr_waymine_Resp.ResultBean.ProductsBean> listProducts;

        public GridAdapter(List<Aletr_waymine_Resp.ResultBean.ProductsBean> listproducts) {
            this.listProducts = listproducts;
        }

        @Override
        public int getCount() {
            // Caps the grid at four cells. For example, 6 products give 4 cells, 2 give 2, and
            // null gives 0.
            return listProducts == null ? 0 : listProducts.size() >= 4 ? 4 : listProducts.size();
        }

        @Override
        public Object getItem(int position) {
            // Like the row adapter, this returns the position rather than the product.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            GridHolder holder = null;
            // Inflates item_freight only when there is no view to reuse, and keeps its two child
            // views in a GridHolder stored as the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_freight, null);
                holder = new GridHolder();
                holder.pic = (ImageView) convertView.findViewById(R.id.iv_freight_img);
                holder.odid = (TextView) convertView.findViewById(R.id.tv_freight_odid);
                convertView.setTag(holder);
            } else {
                // A reused cell gets its child views from the tag instead of looking them up
                // again.
                holder = (GridHolder) convertView.getTag();
            }
            // custom_field is a JSON string, and its pic_url is read by parsing it into
            // Custom_field.
            String custom_field = listProducts.get(position).getCustom_field();
            Gson gson = new Gson();
            Custom_field custom_field1 = gson.fromJson(custom_field, Custom_field.class);
            String pic_url = custom_field1.getPic_url();
            if (listProducts.size() != 0) {
                // With an empty or null pic_url the local way_img drawable is shown. Otherwise the
                // URL is loaded. Both use default60 as placeholder and error image.
                if (TextUtils.isEmpty(pic_url)) {
                    // Glide.with(activity) ties the load to this activity's lifecycle.
                    Glide.with(AletrWayfreightActivity.this).load(R.drawable.way_img).placeholder(R.drawable.default60).error(R.drawable.default60).into(holder.pic);
                } else {
                    Glide.with(AletrWayfreightActivity.this).load(pic_url).placeholder(R.drawable.default60).error(R.drawable.default60).into(holder.pic);
                }
                // Each cell is labelled with its own product's order id.
                holder.odid.setText(listProducts.get(position).getOrder_id());
            }


            return convertView;
        }
    }

    /**
     * Caches a cell's image and text view, so reused cells skip findViewById.
     */
    private class GridHolder {
        ImageView pic;
        TextView odid;
    }

    /**
     * Asks for a cancel reason in an AmendTagDiglog3, then posts it with shipment_id to the cancel
     * endpoint. On success the whole list reloads through into().
     */
    private void incancel(final String shipment_id) {
        final AmendTagDiglog3 diglog = new AmendTagDiglog3(this, new AmendTagDiglog3.OnEditInputFinishedListener3() {
            @Override
            public void editInputFinished3(String newsCause, String cancelcause) {
                // The dialog's first argument becomes canceled_reason and its second becomes
                // canceled_reason_id. Keep this mapping if the dialog's argument order changes.
                fill_cause = newsCause;
                scause = cancelcause;
                // The HUD covers the request. Both onError and onResponse dismiss it.
                kProgressHUD.show();
                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);
                // Read again because the dialog can stay open for some time after the screen
                // loaded.
                token = SPUtil.getString(AletrWayfreightActivity.this, "token");
                OkHttpUtils.post().url("https://www.parcelhub.example/index.php?route=api/shipment/cancel")
                        .addParams("customer_id", customerId)
                        .addParams("canceled_reason_id", scause)
                        .addParams("canceled_reason", fill_cause)
                        .addParams("shipment_id", shipment_id)
                        .addParams("api_token", token)
                        .build()
                        .execute(new Callback<Alter_OdCancel_Resp>() {
                            // Unlike the list requests, this callback parses in
                            // parseNetworkResponse and passes the typed response straight to
                            // onResponse.
                            @Override
                            public Alter_OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
                                String string = response.body().string();
                                Log.e("321", string);

                                Gson gson = new Gson();
                                Alter_OdCancel_Resp alter_odCancel_resp = gson.fromJson(string, Alter_OdCancel_Resp.class);
                                return alter_odCancel_resp;
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                // A failed cancel changes nothing locally, and the row stays as it
                                // was.
                                kProgressHUD.dismiss();
                                Utils.showToastInUI(AletrWayfreightActivity.this, "连接服务器超时");
                            }

                            @Override
                            public void onResponse(Alter_OdCancel_Resp response) {
                                kProgressHUD.dismiss();
                                // Code 1 reloads from page 1. That resets count and stotal1 and
                                // replaces resultaddList, so the list reflects the cancel.
                                if (response.getCode() == 1) {
                                    Utils.showToastInUI(AletrWayfreightActivity.this, "取消包裹成功成功");
                                    into();
                                } else if (response.getCode() == 0) {
                                    Utils.showToastInUI(AletrWayfreightActivity.this, response.getMsg());
                                } else if (response.getCode() == -1) {
                                    // Code -1 is handled as in the list requests: a hand-off to
                                    // Apitoken.gettoken and a prompt to retry.
                                    Apitoken.gettoken(AletrWayfreightActivity.this);
                                    Utils.showToastInUI(AletrWayfreightActivity.this, "由于您长时间没有使用手机，请重试操作");
                                }
                            }
                        });
            }
        });
        // The dialog gets a plain EditText as its view before it is shown.
        diglog.setView(new EditText(this));
        diglog.show();
    }


    /**
     * ButterKnife binds this handler to both views, the icon and the text.
     */
    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both ids fall through to the same finish(), so either one closes the screen.
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
        }
    }


}
