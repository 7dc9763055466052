/*
 * Shows a customer's orders as a paged list fetched from a server, ten orders per request,
 * filtered by a status list picked from the "allOrder" intent extra. into() loads page 1 behind a
 * progress view and rebuilds the adapter, while inrefresh() serves pull-to-refresh and load-more
 * and appends to or replaces resultaddList. Both the row adapter and the nested GridAdapter read
 * that list by position, and the field count carries the next page number between these two
 * loaders. Each row's buttons are set by the order's status_id and type, and lead to payment,
 * picture, logistics or detail screens, or to incancel(), which posts a cancellation and then
 * calls into() again. A dropdown panel built by baseTop() switches to other order screens by
 * starting them and finishing this one.
 */
package com.bravario.myapplication.Activity.New_Orders;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrExamineActivity;
import com.bravario.myapplication.Activity.AletrOdpictureActivity;
import com.bravario.myapplication.Activity.AletrRepairActivity;
import com.bravario.myapplication.Activity.AletrWaybillActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.Activity.photoViewActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.AmendTagDiglog2;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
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
 * Fields here are shared by the network callbacks, the row adapter and click handlers, so a value
 * written while binding one row can still be seen by a later handler.
 */
public class NewOdshoppingActivity extends AppCompatActivity {

    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.btn_upload)
    Button btn_upload;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * The dropdown status panel; it stays null until the title is first tapped, when baseTop()
     * inflates it.
     */
    private View view;
    /**
     * True while the dropdown panel is showing. selectView() flips it, and the handlers that close
     * the panel set it back to false.
     */
    private boolean isSelect = false;
    private NormalAlertDialog dialog3;
    private DecimalFormat df;
    /**
     * The next page number to request. into() sets it to 1 and then to 2 on success, and
     * inrefresh() sets it to page + 1 on success, so a failed request leaves it unchanged.
     */
    private int count;
    private double difference;
    /**
     * Scratch value that getView and several click handlers overwrite with a row's total, so it
     * holds whichever row last wrote it.
     */
    private String total;
    /**
     * Created by initList() on the first successful load; it stays null until then, which is why
     * inrefresh() checks it before notifying.
     */
    private BaseAdapter mAdapter;
    @BindView(R.id.tv_show_string)
     TextView tv_show_string;
    private KProgressView loadinProgress;
    /**
     * The rows of the page just received, rebuilt from the response map on each success.
     */
    private List<Alter_OrderList_Resp.ResultBean> resultList;
    /**
     * Every row currently shown; both adapters and all row click handlers index into it by
     * position.
     */
    private List<Alter_OrderList_Resp.ResultBean> resultaddList;
    private String customerId;
    private String token;
    /**
     * Comma-separated status ids sent with each list request; it is empty for the all-orders view.
     */
    private String order_status_id;
    /**
     * The free-text reason and the reason id last returned by the cancel dialog, sent as
     * canceled_reason and canceled_reason_id.
     */
    private String fill_cause;
    private String scause;

    /**
     * Photo URLs gathered from the products of the row being bound, and read by checkPhoto().
     */
    private List<String> photoList;

    private RelativeLayout llContentView;

    /**
     * Products of the row last acted on, passed on as the Serializable "serinfo" extra.
     */
    private List<Alter_OrderList_Resp.ResultBean.ProductsBean> getGoodsList;
    private KProgressHUD kProgressHUD;
    /**
     * Label for the order number, set by the type switch in getView; a type other than 1, 2 or 3
     * keeps the label from the row bound before it.
     */
    private String productName;
    private int iquantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_odhotboom22);
        ButterKnife.bind(this);
        // The action bar is hidden; the layout's toptitle, back and tv_back views act as the
        // header.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        iv_next.setVisibility(View.VISIBLE);
        // The caller must supply the "allOrder" extra: getStringExtra returns null when it is
        // absent, and calling equals on null throws.
        if (getIntent().getStringExtra("allOrder").equals("3")) {
            // "3" selects statuses 2, 3, 5 and 6 as one comma string under the pending title; any
            // other value sends an empty status list under the All title.
            order_status_id = "2,3,5,6";
            toptitle.setText(R.string.warehousing_pending);
        } else {
            order_status_id = "";
            toptitle.setText(R.string.All);
        }


        // The token is read here and again before every request, so a token saved to SPUtil after
        // a -1 response is used by the next call.
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        loadinProgress = new KProgressView(this, true);
        // Created before the first request so that the callbacks and getCount() never see it as
        // null.
        resultaddList = new ArrayList<>();
        // First load of page 1, with the progress view shown.
        into();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh asks inrefresh for page 1, whose rows replace the list. count is not
                // reset here, so a failed refresh leaves load-more on the next page.
                inrefresh(refreshLayout, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more asks for page count, the page after the last one loaded; after into()
                // succeeds that is page 2.
                inrefresh(refreshLayout, false);

            }
        });


    }

    /**
     * Builds the status dropdown on first use, lays it over the whole content with addContentView,
     * highlights the tab of the current screen and wires each tab. Tabs for other screens start
     * that screen and finish this one, and the tab of the current screen only closes the panel.
     */
    private void baseTop() {
        // Inflated with no parent, so the layout params are set on the view by hand before it is
        // added.
        view = LayoutInflater.from(this).inflate(R.layout.all_order_top, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The panel is visible as soon as it is added, so the flag starts true and the arrow
        // points up.
        isSelect = true;
        addContentView(view, view.getLayoutParams());

        TextView tvAllOrder = view.findViewById(R.id.tv_all_order);
        TextView tvPay = view.findViewById(R.id.tv_pay);
        TextView tvWaitingWarehousing = view.findViewById(R.id.tv_Waiting_warehousing);
        TextView tvDelivered = view.findViewById(R.id.tv_delivered);
        TextView tvPayFreight = view.findViewById(R.id.tv_pay_freight);
        TextView tvReceived = view.findViewById(R.id.tv_received);
        // All six tabs are first reset to the background colour; only the tab of the current
        // screen is then painted white.
        TextView[] sumTv = new TextView[]{tvAllOrder, tvPay, tvWaitingWarehousing, tvDelivered, tvPayFreight, tvReceived};
        for (int i = 0; i < 6; i++) {
            sumTv[i].setBackgroundColor(getResources().getColor(R.color.backGroundColor));
        }
        iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_up));
        if (getIntent().getStringExtra("allOrder").equals("3")) {
            tvWaitingWarehousing.setBackgroundColor(getResources().getColor(R.color.white));

        } else {
            tvAllOrder.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // On the pending screen, "All" relaunches this activity with "0", which onCreate treats as
        // the all-orders filter; on the all-orders screen it only closes the panel.
        view.findViewById(R.id.tv_all_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("allOrder").equals("3")) {
                    Intent intent = new Intent(NewOdshoppingActivity.this, NewOdshoppingActivity.class);
                    // Each tab starts its screen with NEW_TASK and EXCLUDE_FROM_RECENTS and then
                    // finishes this activity, so only one order-list screen stays open.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("allOrder", "0");
                    startActivity(intent);
                    finish();
                } else {
                    view.setVisibility(View.GONE);
                    isSelect = false;
                    iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
                }
            }
        });
        view.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewOdshoppingActivity.this, NewOdpayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                finish();

            }
        });
        // The mirror of the "All" tab: on the pending screen it closes the panel, and otherwise it
        // relaunches this activity with "3".
        view.findViewById(R.id.tv_Waiting_warehousing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("allOrder").equals("3")) {
                    view.setVisibility(View.GONE);
                    isSelect = false;
                    iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
                } else {
                    Intent intent = new Intent(NewOdshoppingActivity.this, NewOdshoppingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("allOrder", "3");
                    startActivity(intent);
                    finish();
                }
            }
        });
        view.findViewById(R.id.tv_delivered).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewOdshoppingActivity.this, NewOdreplaceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                finish();

            }
        });
        view.findViewById(R.id.tv_pay_freight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewOdshoppingActivity.this, AletrWaybillActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The two freight tabs open the same waybill screen and differ only by typePay,
                // "1" here and "2" for the received tab.
                intent.putExtra("typePay", "1");
                startActivity(intent);
                finish();

            }
        });
        view.findViewById(R.id.tv_received).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

                Intent intent = new Intent(NewOdshoppingActivity.this, AletrWaybillActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("typePay", "2");
                startActivity(intent);
                finish();
            }
        });
        // Tapping the blank area below the tabs closes the panel in the same way as choosing the
        // current tab.
        view.findViewById(R.id.v_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
                isSelect = false;
                iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
            }
        });
    }

    /**
     * Title taps toggle the dropdown, btn_upload reloads from page 1 through into(), and both back
     * views finish the activity.
     */
    @OnClick({R.id.toptitle, R.id.btn_upload, R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toptitle:
                selectView();
                break;
            case R.id.btn_upload:
                into();
                break;
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
        }
    }


    /**
     * The first call builds the panel, which is then already visible. Later calls flip isSelect
     * with ^= and show or hide the panel by its new value. For example, isSelect true becomes
     * false and the panel hides; handlers that close the panel set isSelect false, so the next
     * title tap shows it.
     */
    private void selectView() {
        if (view == null) {
            baseTop();
        } else if (isSelect ^= true) {
            view.setVisibility(View.VISIBLE);
            iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_up));

        } else {
            view.setVisibility(View.GONE);
            iv_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
        }
    }


    /**
     * Loads one page, page 1 for pull to refresh when isrefresh is true or page count for
     * load-more when it is false. It does not show the progress view, only the refresh layout's indicators.
     */
    private void inrefresh(final RefreshLayout refreshlayout, final boolean isrefresh) {
        // For example, after into() succeeds count is 2, so load-more asks for page 2 and on
        // success sets count to 3, while a refresh always asks for page 1.
        final int page = isrefresh ? 1 : count;
        token = SPUtil.getString(this, "token");
        // Same request as into(): ten rows per page, filtered by order_status_id, with the current
        // token.
        OkHttpUtils.post()
                .url("https://www.orders-portal.example/index.php?route=api/app_order")
                .addParams("customer_id", customerId)
                .addParams("limit", "10")
                .addParams("order_status_id", order_status_id)
                .addParams("page", String.valueOf(page))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    // parseNetworkResponse keeps the raw text in body and returns null, so
                    // onResponse parses body itself and ignores its argument.
                    private String body;

                    @Override
                    public Object parseNetworkResponse(final Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;
                    }


                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("321", "------- e " + e);
                        // On a network error only the indicator is stopped as failed; the list,
                        // count and page stay as they were.
                        Utils.showToastInUI(NewOdshoppingActivity.this, getString(R.string.server_connection_timeout));
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {

                            refreshlayout.finishLoadMore(false);

                        }
                    }

                    @Override
                    public void onResponse(Object response) {

                        // The response code picks the branch: 0 carries data, -1 asks for a new
                        // token, 2 means no more rows, and any other code shows the server's
                        // message.
                        Alter_OrderList_Resp alter_orderList_resp = new Gson().fromJson(body, Alter_OrderList_Resp.class);
                        if (alter_orderList_resp.getCode() == 0) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore(true);
                            }
                            // The data arrives as a map, and rows are added in the order its key
                            // set iterates.
                            Map<String, Alter_OrderList_Resp.ResultBean> result = alter_orderList_resp.getData();
                            resultList = new ArrayList<>();
                            for (String key : result.keySet()) {
                                resultList.add(result.get(key));
                            }

                            // Page 1 replaces everything shown; any later page is appended after
                            // the rows already loaded.
                            if (page == 1) {
                                resultaddList.clear();
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }
                            } else {
                                for (int i = 0; i < resultList.size(); i++) {
                                    resultaddList.add(resultList.get(i));
                                }

                            }
                            count = page + 1;

                            // 首次加载失败时列表尚未创建
                            if (mAdapter == null) {
                                initList();
                            }
                            // The adapter reads resultaddList directly, so notifying it is enough
                            // to show the new rows.
                            mAdapter.notifyDataSetChanged();
                            // ll_error is shown only when no rows are loaded at all, not when a
                            // later page comes back empty.
                            if (resultaddList.size() > 0) {
                                ll_error.setVisibility(View.GONE);
                            } else {
                                ll_error.setVisibility(View.VISIBLE);
                            }

                        } else if (alter_orderList_resp.getCode() == -1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Apitoken.gettoken(NewOdshoppingActivity.this);

                            Utils.showToastInUI(NewOdshoppingActivity.this, getString(R.string.try_again));
                        }else if(alter_orderList_resp.getCode() == 2){
                            Utils.showToastInUI(NewOdshoppingActivity.this, getString(R.string.No_more));
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore();
                            }

                        } else {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }

                            Utils.showToastInUI(NewOdshoppingActivity.this, alter_orderList_resp.getMsg());

                        }
                    }
                });
    }

    /**
     * Full reload of page 1 behind the progress view; on success it replaces the rows, builds a
     * new adapter and leaves count at 2. It does not touch the refresh layout's indicators, so it
     * works without any pull gesture.
     */
    private void into() {
        Log.e("321", "  customerId  " + customerId);
        count = 1;// 请求下一页数据，初始化变量
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.orders-portal.example/index.php?route=api/app_order")
                .addParams("customer_id", customerId)
                .addParams("order_status_id", order_status_id)
                .addParams("limit", "10")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {
                    private String body;

                    @Override
                    public Object parseNetworkResponse(final Response response) throws Exception {
                        body = response.body().string();

                        LogUtils.e("321", "--------   body33 " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error the previous rows stay on screen and count stays at
                        // 1.
                        loadinProgress.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(NewOdshoppingActivity.this, getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void onResponse(Object response) {
                        // The progress view is dismissed before parsing, so it closes whatever
                        // code the server returns.
                        loadinProgress.dismiss();

                        Alter_OrderList_Resp alter_orderList_resp = new Gson().fromJson(body, Alter_OrderList_Resp.class);
                        if (alter_orderList_resp.getCode() == 0) {

                            Map<String, Alter_OrderList_Resp.ResultBean> result = alter_orderList_resp.getData();
                            resultList = new ArrayList<>();
                            for (String key : result.keySet()) {
                                resultList.add(result.get(key));
                            }

                            //下拉刷新初始化数据
                            resultaddList.clear();

                            for (int i = 0; i < resultList.size(); i++) {
                                resultaddList.add(resultList.get(i));
                            }

                            // A new adapter is created on every successful reload and set on the
                            // list, replacing the previous one.
                            initList();

                            // count goes from 1 to 2, so the next load-more asks for the second
                            // page.
                            count++;

                            mAdapter.notifyDataSetChanged();
                            if (resultaddList.size() > 0) {
                                ll_error.setVisibility(View.GONE);
                            } else {
                                ll_error.setVisibility(View.VISIBLE);
                            }

                        } else if (alter_orderList_resp.getCode() == -1) {
                            // As in inrefresh, a -1 code refreshes the token and asks the user to
                            // retry, with no automatic retry.
                            Apitoken.gettoken(NewOdshoppingActivity.this);

                            Utils.showToastInUI(NewOdshoppingActivity.this, getString(R.string.try_again));
                        }else if(alter_orderList_resp.getCode() == 2){
                            Utils.showToastInUI(NewOdshoppingActivity.this, getString(R.string.No_more));

                        }  else {
                            Utils.showToastInUI(NewOdshoppingActivity.this, alter_orderList_resp.getMsg());

                        }


                    }
                });
    }

    /**
     * Builds the row adapter over resultaddList and the row click listener, then attaches both to
     * mylist. getItem returns the position, not the order, so every handler reads resultaddList
     * itself.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // These view references are adapter fields overwritten on each getView; they are only
            // meaningful during a single getView call, and the listeners capture position instead.
            private LinearLayout rlodhbbase;
            private TextView tvodhbnumber;
            private TextView tvodhbstate;
            private MyListview gvnewodcolour;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private ImageView ivodhbmall;
            private ImageView ivodhbpicture;
            private ImageView ivodhbexplain;

            private TextView tvodhbcdnumber;
            private Button bt_check_photo;


            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Rows are recycled through CommonViewHolder, so a status branch that leaves a
                // button's visibility or text alone keeps whatever the previous row bound there.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newodhotboom);
                rlodhbbase = commonViewHolder.getView(R.id.rl_odhb_base, LinearLayout.class);
                tvodhbnumber = commonViewHolder.getView(R.id.tv_odhb_odnumber, TextView.class);
                tvodhbstate = commonViewHolder.getView(R.id.tv_odhb_state, TextView.class);
                gvnewodcolour = commonViewHolder.getView(R.id.gv_newod_colour, MyListview.class);
                tvodhbimmediate = commonViewHolder.getView(R.id.tv_odhb_immediate, TextView.class);
                btodhbimmediate = commonViewHolder.getView(R.id.bt_odhb_immediate, Button.class);
                btodhbcancel = commonViewHolder.getView(R.id.bt_odhb_cancel, Button.class);
                bt_check_photo = commonViewHolder.getView(R.id.bt_check_photo, Button.class);

                ivodhbmall = commonViewHolder.getView(R.id.iv_odhb_mall, ImageView.class);
                ivodhbexplain = commonViewHolder.getView(R.id.iv_odhb_explain, ImageView.class);

                ivodhbpicture = commonViewHolder.getView(R.id.iv_odhb_picture, ImageView.class);


                resultaddList.get(position).getMall();
                // The nested product list is made inert so that taps on it fall through to the
                // outer row's item click listener.
                gvnewodcolour.setFocusable(false);
                gvnewodcolour.setClickable(false);
                gvnewodcolour.setPressed(false);
                gvnewodcolour.setEnabled(false);

                // Hidden by default; it is shown again below only if some product of this order
                // has a picture URL.
                bt_check_photo.setVisibility(View.GONE);

                String type = resultaddList.get(position).getType();//1采购订单，2 转移订单，3。调转
                // Types 2 and 3 share the transfer label and icon; any other value leaves both as
                // the previous row set them.
                switch (type) {
                    case "1":
                        productName = getString(R.string.Purchasing_order);
                        ivodhbmall.setBackgroundResource(R.drawable.icon_dai);
                        break;
                    case "2":
                        productName = getString(R.string.Transfer_order);
                        ivodhbmall.setBackgroundResource(R.drawable.icon_zhuan);
                        break;
                    case "3":
                        productName = getString(R.string.Transfer_order);
                        ivodhbmall.setBackgroundResource(R.drawable.icon_zhuan);
                        break;
                }

                double d2total;
                double quantity2;
                double dtotal = 0;
                double quantity=0;
                //商品图片
                photoList = new ArrayList<>();

                // photoList is a field that is rebuilt for each row bound. Case "31" reads it for
                // this same row; the row's button puts its own list back before checkPhoto.
                for (int i = 0; i < resultaddList.get(position).getProducts().size(); i++) {
                    // Each product adds its total plus twice its picture quantity; convertToDouble
                    // turns an unparsable value into 0.
                    String total = resultaddList.get(position).getProducts().get(i).getTotal();
                    String quantity1 = resultaddList.get(position).getProducts().get(i).getPicture().getQuantity();
                    d2total = ConvertUtil.convertToDouble(total, 0);
                    quantity2 = ConvertUtil.convertToDouble(quantity1, 0);
                    Log.e("321", " d2total  " + d2total);
                    // Worked example: products with totals "10.00" and "5.50" and picture
                    // quantities "3" and "0" give quantity 6 and dtotal 15.5.
                    quantity += quantity2*2;
                    Log.e("321", " quantity2  " + quantity);
                    dtotal += d2total;
                    for (int j = 0; j < resultaddList.get(position).getProducts().get(i).getPicture().getUrl().size(); j++) {
                        bt_check_photo.setVisibility(View.VISIBLE);

                        photoList.add(resultaddList.get(position).getProducts().get(i).getPicture().getUrl().get(j).toString());

                    }
                    Log.e("321", " dtotal  " + dtotal);


                }
                // Continuing the example, dtotal becomes 15.5 + 6 = 21.5 before shipping is added.
                dtotal+=quantity;

                Log.e("321", " quantity2   22 " + quantity);
                Log.e("321", " dtotal   22 " + dtotal);
                // The photos of this row, for its button.
                final List<String> photos = photoList;
                bt_check_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoList = photos;
                        checkPhoto();
                    }
                });
//判断是否使用下单时的运费
                double newShipFee = ConvertUtil.convertToDouble(resultaddList.get(position).getNew_shipping_fee(), 0);
                double oldShipFee = ConvertUtil.convertToDouble(resultaddList.get(position).getPost_fee(), 0);
                // The larger of new_shipping_fee and post_fee is used; with "8" and "6" that is 8,
                // and finalDtotal is 21.5 + 8 = 29.5, shown as "29.50" with the product count.
                double finalShipFee = newShipFee > oldShipFee ? newShipFee : oldShipFee;
                double finalDtotal = dtotal+finalShipFee;
                tvodhbimmediate.setText(getString(R.string.altogether) + " " + resultaddList.get(position).getProducts().size() + " " + getString(R.string.goods_total) + "：¥" + String.format("%.2f" , finalDtotal));
                Log.e("321", " dtotal   33 " + finalDtotal);
                StringUtils.setTextSize(tvodhbimmediate.getText().toString(), "¥", 1, tvodhbimmediate);
                List<String> dataoid = new ArrayList<>();
                // The order number is taken from the first product, so every order must have at
                // least one product; get(0) on an empty list throws.
                dataoid.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setText(productName + "：" + resultaddList.get(position).getProducts().get(0).getOrder_id());
                tvodhbnumber.setTextIsSelectable(true);
                // Long press copies the order id to the clipboard; returning false lets the view's
                // own long-click handling, such as text selection, still run.
                tvodhbnumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("id", resultaddList.get(position).getProducts().get(0).getOrder_id());
                        cmb.setPrimaryClip(mClipData);
                        Utils.showToastInUI(NewOdshoppingActivity.this, getString(R.string.copy_succes));
                        return false;
                    }
                });
                String status = resultaddList.get(position).getStatus_id();

                total = resultaddList.get(position).getTotal();
                double allTotal = ConvertUtil.convertToDouble(total, 0);
                // The explain icon appears only for purchase orders (type "1") in status "4" whose
                // computed total exceeds the server's total, for example 29.50 against 25.00.
                if (finalDtotal > allTotal && status.equals("4") && type.equals("1")) {
                    ivodhbexplain.setVisibility(View.VISIBLE);
                } else {
                    ivodhbexplain.setVisibility(View.GONE);
                }
                // The difference is recomputed when the icon is tapped from the captured
                // finalDtotal and the row's current total; in the example 29.50 - 25.00 gives
                // "4.50" in the dialog text.
                ivodhbexplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        total = resultaddList.get(position).getTotal();
                        double bjtotal = finalDtotal - ConvertUtil.convertToDouble(total, 0);
                        df = new DecimalFormat("######0.00");
                        dialog3 = new NormalAlertDialog.Builder(NewOdshoppingActivity.this)
                                .setHeight(0.23f)
                                .setWidth(0.65f)
                                .setTitleVisible(true)
                                .setTitleText("补交差价")
                                .setTitleTextColor(R.color.black)
                                .setContentText("你好！该商品的运费或价格与实际购买价格不一致，你需要补交" + df.format(bjtotal) + "元，系统收到您的补款后会立即为您订购。")
                                .setContentTextColor(R.color.black)
                                .setContentTextSize(13)
                                .setSingleMode(true)
                                .setSingleButtonText("知道了")
                                .setSingleButtonTextColor(R.color.bgblue)
                                .setCanceledOnTouchOutside(true)
                                .setSingleListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog3.dismiss();

                                    }
                                }).build();
                        dialog3.show();
                    }
                });
                final List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts = resultaddList.get(position).getProducts();
                // The row position is passed along so that the product adapter's click handlers
                // can read this order from resultaddList.
                gvnewodcolour.setAdapter(new GridAdapter(listProducts, status, type, position));
                tvodhbstate.setText(resultaddList.get(position).getStatus());

                // The first product's shipping method name only decides, in status "4" for
                // non-purchase orders, whether the logistics button offers to write or to fill
                // logistics.
                String Canclereason = listProducts.get(0).getShipping_method().getName();
                // Each status decides whether the button row rlodhbbase shows and what the two
                // buttons say and do; an unlisted status changes nothing, so the row keeps the
                // state of the view it was recycled from.
                switch (status) {
                    case "4":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        if (type.equals("1")) {
                            total = resultaddList.get(position).getTotal();
                            // The pay-difference button uses the server's increase_pay, not the
                            // finalDtotal - total figure shown in the explain dialog; values under
                            // 0.01 hide the whole button row.
                            double bjtotal = ConvertUtil.convertToDouble(resultaddList.get(position).getIncrease_pay(), 0);
                            Log.e("321", "------    finalDtotal " + finalDtotal);
                            Log.e("321", "------    total " + total);
                            Log.e("321", "------    bjtotal " + bjtotal);
                            if (bjtotal >= 0.01) {

                                btodhbcancel.setVisibility(View.GONE);
                                btodhbimmediate.setText("补交差价");
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Formatting with Locale.US keeps a decimal point in the
                                        // bill amount, so 4.5 becomes "4.50" whatever the device
                                        // locale.
                                        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                        Log.e("321", "------    df.format(bjtotal) " + df.format(bjtotal) );

                                        final List<String> dataoid = new ArrayList<>();
                                        dataoid.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                        Log.e("321", " ----------   支付  " + dataoid);
                                        Intent intent = new Intent(NewOdshoppingActivity.this, AletrpaymentActivity.class);
                                        intent.putExtra("bill", df.format(bjtotal));
                                        intent.putExtra("type", "4");
                                        // The cast holds because dataoid was created as an
                                        // ArrayList.
                                        intent.putStringArrayListExtra("order_id", (ArrayList<String>) dataoid);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                rlodhbbase.setVisibility(View.GONE);
                            }

                        } else {
                            btodhbcancel.setVisibility(View.VISIBLE);
                            btodhbcancel.setText(R.string.Cancel_order);
                            btodhbcancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String shipmentid = resultaddList.get(position).getShipment_id();

                                    List<String> dataoid = new ArrayList<>();
                                    dataoid.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                    // String.valueOf on the list gives the id in brackets, for
                                    // example "[123]"; incancel strips the brackets before
                                    // sending.
                                    String orderid = String.valueOf(dataoid);
                                    incancel(orderid, shipmentid);
                                }
                            });
                            if (TextUtils.isEmpty(Canclereason)) {
                                btodhbimmediate.setText(R.string.write_logistics);
                                // Opens the repair screen with request code 0 and the bracketed
                                // order id; onActivityResult reloads page 1 when it returns
                                // RESULT_OK.
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> dataoid = new ArrayList<>();
                                        dataoid.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                        String orderids = String.valueOf(dataoid);
                                        Intent intent = new Intent(NewOdshoppingActivity.this, AletrRepairActivity.class);
                                        intent.putExtra("pyte", "1");
                                        intent.putExtra("oderid", orderids);
                                        intent.putExtra("product_id", "");
                                        startActivityForResult(intent, 0);


                                    }
                                });
                            } else {
                                btodhbimmediate.setText(R.string.fill_logistics);
                                btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        }
                        break;
                    case "0":


                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText(R.string.Immediate_payment);
                        btodhbcancel.setText(R.string.Cancel_order);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //立即下单
                                total = String.format(Locale.US, "%.2f",ConvertUtil.convertToDouble(resultaddList.get(position).getTotal(), 0)+ConvertUtil.convertToDouble(resultaddList.get(position).getIncrease_pay(),0));
                                final List<String> dataoid = new ArrayList<>();
                                dataoid.add(resultaddList.get(position).getProducts().get(0).getOrder_id());
                                Log.e("321", " ----------   支付  " + dataoid);
                                Intent intent = new Intent(NewOdshoppingActivity.this, AletrpaymentActivity.class);
                                intent.putExtra("bill", total);
                                intent.putExtra("type", "4");
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) dataoid);
                                startActivity(intent);
                                // This screen is finished after the payment screen starts.
                                finish();
                            }
                        });
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shipmentid = resultaddList.get(position).getShipment_id();
                                List<String> dataoid = new ArrayList<>();
                                dataoid.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                String orderid = String.valueOf(dataoid);

                                incancel(orderid, shipmentid);
                            }
                        });
                        break;
                    case "1":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "8":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText(R.string.Pay_freight);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdshoppingActivity.this, position + "支付运费");
                            }
                        });
                        break;
                    case "7":
                        rlodhbbase.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText(R.string.Submit);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdshoppingActivity.this, position + "提交运送");
                            }
                        });
                        break;
                    case "2":
                        // For status "2" the button row is shown only for purchase orders, but
                        // both buttons are set up for every type.
                        if (resultaddList.get(position).getType().equals("1")) {
                            rlodhbbase.setVisibility(View.VISIBLE);
                        } else {
                            rlodhbbase.setVisibility(View.GONE);
                        }
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // photo is parsed as an integer here, so it must be numeric; a count above
                        // zero shows the photo-details label, otherwise the apply-pictures label.
                        if (Integer.parseInt(resultaddList.get(position).getPhoto()) > 0) {
                            btodhbimmediate.setText(R.string.photos_details);
                        } else {
                            btodhbimmediate.setText(R.string.Apply_pictures);
                        }
                        ivodhbpicture.setVisibility(View.GONE);
                        btodhbcancel.setText(R.string.Cancel_order);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shipmentid = resultaddList.get(position).getShipment_id();
                                List<String> dataoid = new ArrayList<>();
                                dataoid.add(resultaddList.get(position).getProducts().get(0).getOrder_id());

                                String orderid = String.valueOf(dataoid);

                                incancel(orderid, shipmentid);
                            }
                        });
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Both picture buttons send the same set of extras to
                                // AletrOdpictureActivity: the products as "serinfo" plus the
                                // order's date, type, status, total, shipment id and both shipping
                                // fees.
                                getGoodsList = resultaddList.get(position).getProducts();

                                Intent intent = new Intent(NewOdshoppingActivity.this, AletrOdpictureActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);

                                intent.putExtra("date_added", resultaddList.get(position).getDate_added());

                                intent.putExtra("type", resultaddList.get(position).getType());
                                intent.putExtra("status_id", resultaddList.get(position).getStatus_id());//订单状态
                                intent.putExtra("total", resultaddList.get(position).getTotal());//总支付价
                                intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());//物流单号
                               intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                                intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                                startActivity(intent);
                            }
                        });
                        break;
                    case "12":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText("评价订单");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdshoppingActivity.this, position + "评价订单");
                            }
                        });
                        break;
                    case "17":
                        // Statuses "13" to "17" replace the server's status text with a fixed
                        // label and hide the button row.
                        tvodhbstate.setText("无效订单");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "20":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "15":
                        tvodhbstate.setText("超期");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    // Case "31" reads photoList, which was filled for this same row earlier in
                    // getView.
                    case "31":
                        // With photos, both action buttons are hidden but the row stays, leaving
                        // bt_check_photo as the only visible action; without photos the whole row
                        // is hidden.
                        if (photoList.size() > 0) {
                            btodhbimmediate.setVisibility(View.GONE);
                            btodhbcancel.setVisibility(View.GONE);
                        } else {
                            rlodhbbase.setVisibility(View.GONE);
                        }
                        break;
                    case "3":
                        if (resultaddList.get(position).getType().equals("1")) {
                            rlodhbbase.setVisibility(View.VISIBLE);
                        } else {
                            rlodhbbase.setVisibility(View.GONE);
                        }
                        ivodhbpicture.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        // Unlike status "2", the label here depends on photo being exactly "1",
                        // not on its numeric value.
                        if (resultaddList.get(position).getPhoto().equals("1")) {
                            btodhbcancel.setText(R.string.photos_details);
                        } else {
                            btodhbcancel.setText(R.string.Apply_pictures);
                        }

                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getGoodsList = resultaddList.get(position).getProducts();

                                Intent intent = new Intent(NewOdshoppingActivity.this, AletrOdpictureActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                intent.putExtra("date_added", resultaddList.get(position).getDate_added());

                                intent.putExtra("type", resultaddList.get(position).getType());
                                intent.putExtra("status_id", resultaddList.get(position).getStatus_id());//订单状态
                                intent.putExtra("total", resultaddList.get(position).getTotal());//总支付价
                                intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());//物流单号
                                intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                                intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                                startActivity(intent);
                            }
                        });
                        break;
                    case "5":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        if (resultaddList.get(position).getPhoto().equals("1")) {
                            btodhbcancel.setText(R.string.photos_details);
                        } else {
                            btodhbcancel.setText(R.string.Apply_pictures);
                        }
                        ivodhbpicture.setVisibility(View.GONE);

                        // The first product's tracking decides the action: with a tracking number
                        // the button opens the logistics view; without one it opens the details
                        // screen.
                        if (resultaddList.get(position).getProducts().get(0).getTracking().length() > 0) {
                            btodhbimmediate.setText(R.string.Check_logistics);
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getGoodsList = resultaddList.get(position).getProducts();

                                    Intent intent = new Intent(NewOdshoppingActivity.this, AletrExamineActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            btodhbimmediate.setText(R.string.fill_logistics);
                            btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getGoodsList = resultaddList.get(position).getProducts();

                                    Intent intent = new Intent(NewOdshoppingActivity.this, AlterOddetailsActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                    intent.putExtras(bundle);
                                    intent.putExtra("date_added", resultaddList.get(position).getDate_added());

                                    intent.putExtra("type", resultaddList.get(position).getType());
                                    intent.putExtra("status_id", resultaddList.get(position).getStatus_id());//订单状态
                                    intent.putExtra("total", resultaddList.get(position).getTotal());//总支付价
                                    intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());//物流单号
                                    intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                                    intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                                    intent.putExtra("orderInfo", (Serializable) resultaddList.get(position));
                                    // Uses request code 0, so a RESULT_OK from the details screen
                                    // reloads the list through onActivityResult.
                                    startActivityIfNeeded(intent, 0);
                                }
                            });
                        }
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getGoodsList = resultaddList.get(position).getProducts();

                                Intent intent = new Intent(NewOdshoppingActivity.this, AletrOdpictureActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);

                                intent.putExtra("date_added", resultaddList.get(position).getDate_added());

                                intent.putExtra("type", resultaddList.get(position).getType());
                                intent.putExtra("status_id", resultaddList.get(position).getStatus_id());//订单状态
                                intent.putExtra("total", resultaddList.get(position).getTotal());//总支付价
                                intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());//物流单号
                               intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                                intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                                startActivity(intent);
                            }
                        });
                        break;

                    case "16":
                        tvodhbstate.setText("包裹退回");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "6":
                        rlodhbbase.setVisibility(View.GONE);
                        ivodhbpicture.setVisibility(View.GONE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbimmediate.setText(R.string.Check_logistics);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getGoodsList = resultaddList.get(position).getProducts();
                                Intent intent = new Intent(NewOdshoppingActivity.this, AletrExamineActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "9":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "10":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "11":

                        rlodhbbase.setVisibility(View.GONE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        // In status "11" the cancel button is relabelled as the logistics action
                        // and the main button as goods confirmation, each showing a toast with the
                        // row position.
                        btodhbcancel.setText(R.string.Check_logistics);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdshoppingActivity.this, position + "查看物流");
                            }
                        });
                        btodhbimmediate.setText(R.string.Confirm_goods);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(NewOdshoppingActivity.this, position + "确认收货");
                            }
                        });
                        break;
                    case "14":
                        tvodhbstate.setText("已退款");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "13":
                        tvodhbstate.setText("部分退款");
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                }


                return commonViewHolder.converView;
            }


        };
        //条目点击事件
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Tapping a row opens the order details with the same extras as the picture screen
                // plus the whole order as "orderInfo", using request code 0 so that a RESULT_OK
                // reloads the list.
                getGoodsList = resultaddList.get(position).getProducts();
                Intent intent = new Intent(NewOdshoppingActivity.this, AlterOddetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                intent.putExtras(bundle);

                intent.putExtra("date_added", resultaddList.get(position).getDate_added());

                intent.putExtra("type", resultaddList.get(position).getType());
                intent.putExtra("status_id", resultaddList.get(position).getStatus_id());//订单状态
                intent.putExtra("total", resultaddList.get(position).getTotal());//总支付价
                intent.putExtra("shipment_id", resultaddList.get(position).getShipment_id());//物流单号
                intent.putExtra("New_shipping_fee", resultaddList.get(position).getNew_shipping_fee());
                intent.putExtra("Post_fee", resultaddList.get(position).getPost_fee());
                intent.putExtra("orderInfo", (Serializable) resultaddList.get(position));
                startActivityIfNeeded(intent, 0);
            }
        });
        mylist.setAdapter(mAdapter);

    }

    // item
    private class GridAdapter extends BaseAdapter {
        /**
         * Binds the product lines of one order inside a row; it holds the product list and the
         * order type, and uses row to read the parent order's fields.
         */
        private List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts;
        private String status;
        private String Type;
        /** The order's row in resultaddList. */
        private int row;


        public GridAdapter(List<Alter_OrderList_Resp.ResultBean.ProductsBean> listProducts, String status, String type, int row) {

            this.listProducts = listProducts;
            this.status = status;
            Type = type;
            this.row = row;
        }

        @Override
        public int getCount() {
            return listProducts == null ? 0 : listProducts.size();
        }

        @Override
        public Object getItem(final int position) {
            return position;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridHolder gridHolder;

            // The standard holder pattern: views are looked up only when a new item view is
            // inflated, and a reused view brings its GridHolder in the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_newodhotboom_ds, null);
                gridHolder = new GridHolder();
                gridHolder.pic = convertView.findViewById(R.id.iv_odhb_map);
                gridHolder.intro = convertView.findViewById(R.id.tv_odhb_name);
                gridHolder.size = convertView.findViewById(R.id.tv_odhb_size);
                gridHolder.price = convertView.findViewById(R.id.tv_odhb_price);
                gridHolder.price1 = convertView.findViewById(R.id.tv_odhb_price1);
                gridHolder.number = convertView.findViewById(R.id.tv_odhb_cdnumber);
                gridHolder.tv_shop_note = convertView.findViewById(R.id.tv_shop_note);
                gridHolder.shopNumber = convertView.findViewById(R.id.tv_bill_number);
                gridHolder.rlaffirmodds = convertView.findViewById(R.id.rl_affirmodds);
                gridHolder.tvaffirmoddsnumber = convertView.findViewById(R.id.tv_affirmodds_number);
                gridHolder.tvaffirmoddsprice = convertView.findViewById(R.id.tv_affirmodds_price);
                gridHolder.btEditLogistics = convertView.findViewById(R.id.bt_logistics);
                gridHolder.btCheckLogistics = convertView.findViewById(R.id.bt_modify_logistics);
                convertView.setTag(gridHolder);
            } else {
                gridHolder = (GridHolder) convertView.getTag();
            }
            // The same default drawable is used as placeholder while loading and as fallback when
            // the image fails.
            Glide.with(NewOdshoppingActivity.this).load(listProducts.get(position).getPic_url()).placeholder(R.drawable.my_order_details_img_default_commodity).error(R.drawable.my_order_details_img_default_commodity).into(gridHolder.pic);
            gridHolder.intro.setText(listProducts.get(position).getTitle());
            gridHolder.size.setText(listProducts.get(position).getOption());
            //点击查图片
            gridHolder.rlaffirmodds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getGoodsList is the same list as listProducts, since both come from
                    // resultaddList.get(row).getProducts().
                    getGoodsList = resultaddList.get(row).getProducts();

                    Intent intent = new Intent(NewOdshoppingActivity.this, AletrOdpictureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serinfo", (Serializable) listProducts);
                    intent.putExtras(bundle);
                    intent.putExtra("date_added", resultaddList.get(row).getDate_added());

                    intent.putExtra("type", resultaddList.get(row).getType());
                    intent.putExtra("status_id", resultaddList.get(row).getStatus_id());//订单状态
                    intent.putExtra("total", resultaddList.get(row).getTotal());//总支付价
                    intent.putExtra("shipment_id", resultaddList.get(row).getShipment_id());//物流单号
                    intent.putExtra("New_shipping_fee", resultaddList.get(row).getNew_shipping_fee());
                    intent.putExtra("Post_fee", resultaddList.get(row).getPost_fee());

                    startActivity(intent);
                }
            });
            // An empty or "0" picture quantity clears both texts. Otherwise it shows "x" plus the
            // quantity and twice its integer value as a price, so "3" gives "x3" and "¥6.00",
            // matching the doubling used in the row total.
            String quantity = listProducts.get(position).getPicture().getQuantity();
            int quantity1 = ConvertUtil.convertToInt(quantity, 0);
            if (TextUtils.isEmpty(quantity) || quantity.equals("0")) {
                gridHolder.tvaffirmoddsnumber.setText("");
                gridHolder.tvaffirmoddsprice.setText("");
            } else {
                gridHolder.tvaffirmoddsnumber.setText("x" + quantity);
                gridHolder.tvaffirmoddsprice.setText("¥" + quantity1 * 2 + ".00");
            }
            // Two-decimal format used for the prices below, for example 12.5 becomes "12.50".
            df = new DecimalFormat("######0.00");

            gridHolder.number.setText("x" + listProducts.get(position).getQuantity());
            gridHolder.number.setText("x" + listProducts.get(position).getQuantity());
            gridHolder.shopNumber.setText(listProducts.get(position).getProduct_id());
            //物流

            if (listProducts.get(position).getTracking().length() > 0) {

                // With a tracking number the note shows the shipping method name and the tracking
                // number; both logistics buttons stay hidden in either branch.
                gridHolder.tv_shop_note.setText(listProducts.get(position).getShipping_method().getName() + " : " + listProducts.get(position).getTracking());

                gridHolder.btEditLogistics.setText(R.string.Modify_logistics);
                gridHolder.btCheckLogistics.setText(R.string.Check_logistics);
                gridHolder.btCheckLogistics.setVisibility(View.GONE);
                gridHolder.btEditLogistics.setVisibility(View.GONE);
                gridHolder.btEditLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                gridHolder.btCheckLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGoodsList = resultaddList.get(position).getProducts();

                        Intent intent = new Intent(NewOdshoppingActivity.this, AletrExamineActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serinfo", (Serializable) getGoodsList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            } else {

                gridHolder.btCheckLogistics.setText(R.string.write_logistics);
                gridHolder.btCheckLogistics.setVisibility(View.GONE);
                gridHolder.btCheckLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            // Only purchase orders (Type "1") whose new_price is above price show the new price;
            // otherwise the old price is shown and its paint flags are cleared. price1 is hidden
            // in both cases.
            if (Type.equals("1") && ConvertUtil.convertToDouble(listProducts.get(position).getNew_price(), 0) > ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0)) {

                gridHolder.price.setText("¥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getNew_price(), 0)));
                gridHolder.price1.setVisibility(View.GONE);
                gridHolder.price1.setText("¥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getNew_price(), 0)));

            } else {
                gridHolder.price.setText("¥" + df.format(ConvertUtil.convertToDouble(listProducts.get(position).getPrice(), 0)));
                gridHolder.price.getPaint().setFlags(0);
                gridHolder.price1.setVisibility(View.GONE);

            }


            StringUtils.setTextSize(gridHolder.price.getText().toString(), "¥", 1, gridHolder.price);
            gridHolder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }

    }

    /**
     * Views of one product line, kept in the item view's tag so that recycled views skip
     * findViewById.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro;
        TextView size;
        TextView price;
        TextView price1;
        TextView number;
        TextView shopNumber;

        TextView tv_shop_note;
        Button btCheckLogistics;
        Button btEditLogistics;
        RelativeLayout rlaffirmodds;
        TextView tvaffirmoddsnumber;
        TextView tvaffirmoddsprice;

    }

    /**
     * Opens the photo viewer on the first photo. The cast holds because photoList is always
     * created as an ArrayList, and the row button puts its own list back before calling this.
     */
    private void checkPhoto() {
        Intent intent = new Intent(this, photoViewActivity.class);
        //传递的数据
        ArrayList<String> list = (ArrayList<String>) photoList;
        intent.putStringArrayListExtra("dataBean", list);
        intent.putExtra("currentPosition", 0);
        startActivity(intent);
    }


    /**
     * Opens the cancel-reason dialog; once the reason id and text are entered, it posts the
     * cancellation for the order and shipment. Here code 1 means success and reloads page 1
     * through into(), 0 shows the server message and -1 refreshes the token, unlike the list
     * request, where 0 is success.
     */
    private void incancel(String orderid, String shipmentid) {
        AmendTagDiglog2 dab = new AmendTagDiglog2(NewOdshoppingActivity.this, new AmendTagDiglog2.OnEditInputFinishedListener2() {
            @Override
            public void editInputFinished2(String dataext, String datasc) {
                fill_cause = dataext;
                scause = datasc;
                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);
                // A missing shipment id is sent as an empty string.
                String shipment = shipmentid == null ? "" : shipmentid;
                Log.e("321", "-------  " + orderid);
                // Turns the bracketed list text back into the bare id, for example "[123]" into
                // "123".
                String orderidss = orderid.replace("[", "").replace("]", "");
                loadinProgress.show();
                token = SPUtil.getString(NewOdshoppingActivity.this, "token");
                OkHttpUtils.post()
                        .url("https://www.orders-portal.example/index.php?route=api/order/delete")
                        .addParams("customer_id", customerId)
                        .addParams("order_id", orderidss)
                        .addParams("canceled_reason_id", scause)
                        .addParams("canceled_reason", fill_cause)
                        .addParams("shipment_id", shipment)
                        .addParams("api_token", token)
                        .build()
                        .execute(new Callback<Alter_OdCancel_Resp>() {

                            @Override
                            public Alter_OdCancel_Resp parseNetworkResponse(final Response response) throws Exception {
                                String body = response.body().string();
                                Log.e("321", body);
                                Alter_OdCancel_Resp aler_odcancel_resp = new Gson().fromJson(body, Alter_OdCancel_Resp.class);
                                return aler_odcancel_resp;
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                loadinProgress.dismiss();
                                Utils.showToastInUI(NewOdshoppingActivity.this, "连接服务器超时");
                            }

                            @Override
                            public void onResponse(Alter_OdCancel_Resp response) {
                                loadinProgress.dismiss();
                                if (response.getCode() == 1) {
                                    Utils.showToastInUI(NewOdshoppingActivity.this, "取消订单成功");
                                    into();
                                } else if (response.getCode() == 0) {
                                    Utils.showToastInUI(NewOdshoppingActivity.this, response.getMsg());
                                } else if (response.getCode() == -1) {
                                    Apitoken.gettoken(NewOdshoppingActivity.this);

                                    Utils.showToastInUI(NewOdshoppingActivity.this, "由于您长时间没有使用手机，请重试操作");
                                }
                            }
                        });
            }
        });
        dab.setView(new EditText(this));
        dab.show();
    }

    /**
     * Request code 0 comes from the write-logistics screen, the fill-logistics screen and the row
     * details screen; only a RESULT_OK result reloads page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                into();
            }
        }
    }
}
