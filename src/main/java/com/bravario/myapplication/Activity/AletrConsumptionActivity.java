/*
 * Shows a customer's account transactions in a fragment as a paged list, fetched by POST from the
 * shop's transactions endpoint ten records per page. inlist loads the first page when the view is
 * created or the upload button is clicked, pull-to-refresh reloads page one, and load-more appends
 * later pages. All three send customer_id, page, limit and api_token and parse the reply into
 * Alter_Consumption_Resp. The callbacks share three fields: count is the next page to ask for,
 * total is the server's record count, and resultaddList holds the rows the adapter draws. initList
 * builds that adapter, whose rows expand to show details when tapped.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_Consumption_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Fragment, so its bound views exist only between onCreateView and onDestroyView, and every
 * network callback runs against that lifetime.
 */
public class AletrConsumptionActivity extends Fragment {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    /**
     * Error panel, made visible when a request fails, the server answers code 0, or no rows are
     * loaded; tv_show_string carries the message shown in it.
     */
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    /**
     * Hosts both gestures: pull-down calls inrefresh with isrefresh true, pull-up calls it with
     * false, and each reply must end the matching animation.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    /**
     * Replaced by every initList call; the append path calls notifyDataSetChanged on it, which
     * works because that path runs only after a non-empty first page has set it.
     */
    private BaseAdapter mAdapter;
    /**
     * Read once from SPUtil in onCreateView; token, by contrast, is read again before every
     * request.
     */
    private String customerid;
    private String token;
    private KProgressHUD kProgressHUD;
    /**
     * Progress view shown only by inlist and dismissed in its callbacks, so pull gestures rely on
     * the refresh layout's own indicator instead.
     */
    private KProgressView loadinProgress;


    /**
     * The server's record count as a string, set from every non-empty page. It is only read in the
     * load-more branch, which runs only after such a page has set it.
     */
    private String total;
    /**
     * Number of the next page to request. 1 means the next reply replaces the list, and it
     * advances only after a non-empty successful page, so failures and empty replies leave it
     * unchanged.
     */
    private int count;
    /**
     * Every row shown so far and the adapter's live data source: cleared and refilled by a
     * first-page reply, appended to by later pages.
     */
    private List<Alter_Consumption_Resp.ResultBean> resultaddList;//集合

    /**
     * Rows of the most recent reply only; they are copied into resultaddList, never shown
     * directly.
     */
    private List<Alter_Consumption_Resp.ResultBean> result;
    @BindView(R.id.tv_show_string)
    TextView tv_show_string;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_aletr_consumption,container,false);
        // Binding must come before any bound field is touched, such as toptitle on the next line.
        unbinder = ButterKnife.bind(this, view);

        toptitle.setText(R.string.records_consumption);

        // customerid and token come from values stored under these keys elsewhere in the app.
        customerid = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getActivity(), "token");
        loadinProgress = new KProgressView(getActivity(), true);

        // Created before the first request so the callbacks and getCount never meet a null list.
        resultaddList = new ArrayList<>();
        // Starts the first-page load with the progress view instead of a pull gesture.
        inlist();


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //点击下拉刷新   可以  求更新最新的  数据集合
                count = 1;
                // Resetting count to 1 sends inrefresh down its first-page branch, so a pull-down
                // always re-fetches page one and replaces the list instead of appending.
                inrefresh(refreshLayout, true);
            }
        });

        // count is left as it is here, so the page requested depends on earlier replies; if no
        // non-empty page has arrived yet, count is still 1 and load-more re-requests page one.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //点击上拉加载   可以  在最后面 增加更多的数据
                inrefresh(refreshlayout, false);
            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the ButterKnife view fields, so callbacks that arrive later must
        // first check getView before touching them.
        unbinder.unbind();

    }

    //刷新加载的数据
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh) {
        //这里是不断刷新更多的 数据，前提是还有数据
        if (count == 1) {
            // Re-read before each request so a token stored under "token" since the last call, for
            // example after Apitoken.gettoken, is the one sent.
            token = SPUtil.getString(getActivity(), "token");
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", customerid);
            map.put("page", String.valueOf(count));
            // The page size sent here must match the 10 used in the "all pages loaded" check in
            // the load-more branch, or paging would stop early or late.
            map.put("limit", "10");
            map.put("api_token", token);
            // The callback methods below are anonymous and capture isrefresh and refreshlayout,
            // which tell them which animation to close.
            HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(),"https://www.shop.example/index.php?route=api/account/transactions",map,new HttpsOkUtils.HttpsOkUtilsInterface(){
                @Override
                public void getError(Exception e) {
                    // The page may have been left before the answer; then nothing is shown.
                    if (getView() == null) {
                        return;
                    }
                    // Whichever gesture started the request is ended as failed, so the spinner
                    // stops even when no data arrives.
                    if (isrefresh) {
                        refreshlayout.finishRefresh(false);
                    } else {
                        refreshlayout.finishLoadMore(false);
                    }
                    Log.e("321", "-------- e " + e);
                    // Tells the user the connection to the server timed out, while the panel shows
                    // the exception's own message.
                    Utils.showToastInUI(getActivity(), "连接服务器超时");
                    ll_error.setVisibility(View.VISIBLE);
                    tv_show_string.setText(e.getMessage());
                }

                @Override
                public void getResponse(String response) {
                    // Dispatch follows the reply's code: 1 is success, 0 is a server error with a
                    // message, and -1 triggers a call to Apitoken.gettoken plus a prompt to retry.
                    Alter_Consumption_Resp bean = new Gson().fromJson(response, Alter_Consumption_Resp.class);
                    if (bean.getCode() == 1) {
                        if (isrefresh) {
                            refreshlayout.finishRefresh(true);
                        } else {
                            refreshlayout.finishLoadMore(true);
                        }
                        result = bean.getResult();
                        // An empty page leaves resultaddList and count untouched, so rows loaded
                        // earlier stay on screen after a refresh that returns nothing.
                        if (result.size() == 0) {
                            Utils.showToastInUI(getActivity(), "暂无消费记录");
                        } else {
                            total = bean.getTotal();
                            // Clearing before adding makes a page-one reply replace the list, so a
                            // refresh does not duplicate the rows already shown.
                            resultaddList.clear();

                            for (int i = 0; i < result.size(); i++) {
                                resultaddList.add(result.get(i));
                            }
                            // A fresh adapter is built on the refilled list instead of notifying
                            // the old one.
                            initList();
                            // With page one loaded count becomes 2, so the next load-more asks for
                            // page 2.
                            count++;
                        }
                        // The panel is hidden whenever any row is loaded, including rows kept from
                        // earlier loads when this page was empty.
                        if (resultaddList.size() > 0) {
                            ll_error.setVisibility(View.GONE);
                        } else {
                            ll_error.setVisibility(View.VISIBLE);
                        }
                    } else if (bean.getCode() == 0) {
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                        // The server's own message is both toasted and written into the error
                        // panel.
                        Utils.showToastInUI(getActivity(), bean.getMsg());
                        ll_error.setVisibility(View.VISIBLE);
                        tv_show_string.setText(bean.getMsg());
                    } else if (bean.getCode() == -1) {
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                        // The next request rereads "token" from SPUtil, so any value stored there
                        // by this call is used once the user retries.
                        Apitoken.gettoken(getActivity());
                        Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                    }
                }
            });
        } else {
                // all pages loaded once the pages fetched so far (10 per page) cover the total
                if (ConvertUtil.convertToInt(total, 0) <= (count - 1) * 10) {
                    // Worked case with total 25: after page 1 count is 2 and 25 <= 10 fails, so
                    // page 2 is fetched; after page 3 count is 4 and 25 <= 30 holds, so this toast
                    // shows and no request is sent.
                    Utils.showToastInUI(getActivity(), "没有更多数据了");
                    // The argument-less finishLoadMore ends the pull-up animation, since no
                    // request will do it.
                    refreshlayout.finishLoadMore();
                } else {
                    token = SPUtil.getString(getActivity(), "token");
                    Map<String, String> map = new HashMap<>();
                    map.put("customer_id", customerid);
                    // count is at least 2 here, so this asks for the page after the ones already
                    // shown.
                    map.put("page", String.valueOf(count));
                    map.put("limit", "10");
                    map.put("api_token", token);
                    HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(),"https://www.shop.example/index.php?route=api/account/transactions",map,new HttpsOkUtils.HttpsOkUtilsInterface(){

                        @Override
                        public void getError(Exception e) {
                            // Checked before any bound view is used, because after onDestroyView
                            // those fields no longer point at live views.
                            if (getView() == null) {
                                return;
                            }
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Log.e("321", "-------- e " + e);
                            Utils.showToastInUI(getActivity(), "连接服务器超时");
                            ll_error.setVisibility(View.VISIBLE);
                            tv_show_string.setText(e.getMessage());
                        }

                        @Override
                        public void getResponse(String response) {
                            Alter_Consumption_Resp bean = new Gson().fromJson(response, Alter_Consumption_Resp.class);
                            // Dismissed even though this path never shows the progress view; the
                            // call only matters if inlist left it up.
                            loadinProgress.dismiss();
                            if (bean.getCode() == 1) {
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(true);
                                } else {
                                    refreshlayout.finishLoadMore(true);
                                }
                                result = bean.getResult();
                                if (result.size() == 0) {
                                    Utils.showToastInUI(getActivity(), "暂无消费记录");
                                } else {
                                    // total is refreshed from every page, so a changed server
                                    // count moves the stopping point of the check above.
                                    total = bean.getTotal();
                                    // Rows are appended, never cleared, on this path, growing the
                                    // list by one page per successful load-more.
                                    for (int i = 0; i < result.size(); i++) {
                                        resultaddList.add(result.get(i));
                                    }
                                    // The existing adapter reads resultaddList live, so notifying
                                    // it is enough to draw the appended rows.
                                    mAdapter.notifyDataSetChanged();
                                    //更新..自动刷新数据.
                                    count++;
                                }
                                if (resultaddList.size() > 0) {
                                    ll_error.setVisibility(View.GONE);
                                } else {
                                    ll_error.setVisibility(View.VISIBLE);
                                }
                            } else if (bean.getCode() == 0) {
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(false);
                                } else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                Utils.showToastInUI(getActivity(), bean.getMsg());
                                ll_error.setVisibility(View.VISIBLE);
                                tv_show_string.setText(bean.getMsg());
                            } else if (bean.getCode() == -1) {
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(false);
                                } else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                Apitoken.gettoken(getActivity());
                                Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                            }
                        }
                    });

                }

        }


    }


    /**
     * Loads page one with a blocking progress view; it is used on creation and when the upload
     * button is clicked. Like the refresh path, it resets count, replaces the list on a non-empty
     * reply and advances count to 2. Unlike inrefresh, it has no refresh animation to end.
     */
    private void inlist() {
        //首次加载 数据的时候，调用
        count = 1;
        // Shown before the request; both callbacks dismiss it.
        loadinProgress.show();
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerid);
        map.put("page", String.valueOf(count));
        map.put("limit", "10");
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop.example/index.php?route=api/account/transactions", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                // Dismissed before the getView check so the progress view goes away even when the
                // page has already been left.
                loadinProgress.dismiss();
                if (getView() == null) {
                    return;
                }
                Log.e("321", "-------- e " + e);
                // Here the raw exception message is toasted, where the pull paths show a fixed
                // timeout text.
                Utils.showToastInUI(getActivity(), e.getMessage());
                ll_error.setVisibility(View.VISIBLE);
                tv_show_string.setText(e.getMessage());
            }

            @Override
            public void getResponse(String response) {
                // Logs the raw JSON reply before it is parsed.
                LogUtils.e("321", "----------  hah  " + response);
                Alter_Consumption_Resp bean = new Gson().fromJson(response, Alter_Consumption_Resp.class);
                loadinProgress.dismiss();
                if (bean.getCode() == 1) {
                    result = bean.getResult();
                    if (result.size() == 0) {
                        Utils.showToastInUI(getActivity(), "暂无消费记录");
                    } else {
                        total = bean.getTotal();
                        // Same replace-then-rebuild order as the pull-down path, so repeated
                        // clicks on the upload button never duplicate rows.
                        resultaddList.clear();
                        for (int i = 0; i < result.size(); i++) {
                            resultaddList.add(result.get(i));
                        }
                        initList();
                        count++;
                    }
                    if (resultaddList.size() > 0) {
                        ll_error.setVisibility(View.GONE);
                    } else {
                        ll_error.setVisibility(View.VISIBLE);
                    }
                } else if (bean.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), bean.getMsg());
                    ll_error.setVisibility(View.VISIBLE);
                    tv_show_string.setText(bean.getMsg());
                } else if (bean.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }


    /**
     * Bound to three views, but only btn_upload has a case below; it reloads page one through
     * inlist.
     */
    @OnClick({R.id.btn_upload, R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                inlist();
                break;

        }
    }


    /**
     * Builds a new adapter over resultaddList and attaches it to mylist. Each row shows a summary
     * line plus a hidden detail block toggled by tapping the row.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, though onCreateView creates it before any adapter
                // exists.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position itself, not the record; row data is read straight from
                // resultaddList in getView.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                String payment_reason;
                String payment_type;
                String balance;
                // Row views come from CommonViewHolder for the item_consumption layout, and the
                // same holder's converView is returned at the end.
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_consumption);
                RelativeLayout rl_consumption = holder.getView(R.id.rl_consumption, RelativeLayout.class);
                LinearLayout ll = holder.getView(R.id.ll_consumption_details,LinearLayout.class);
                TextView tv_consumption_time = holder.getView(R.id.tv_consumption_time, TextView.class);
                TextView tv_consumption_balance = holder.getView(R.id.tv_consumption_balance, TextView.class);
                TextView tv_consumption_cause = holder.getView(R.id.tv_consumption_cause, TextView.class);
                TextView tv_consumption_mode = holder.getView(R.id.tv_consumption_mode, TextView.class);
                TextView tv_consumption_money = holder.getView(R.id.tv_consumption_money, TextView.class);
                TextView tv_consumption_details_bill = holder.getView(R.id.tv_consumption_details_bill, TextView.class);
                TextView tv_consumption_orders = holder.getView(R.id.tv_consumption_orders, TextView.class);
                TextView tv_consumption_details_mode = holder.getView(R.id.tv_consumption_details_mode, TextView.class);
                TextView tv_consumption_details_balance = holder.getView(R.id.tv_consumption_details_balance, TextView.class);
                TextView tv_consumption_details_cause = holder.getView(R.id.tv_consumption_details_cause, TextView.class);
                TextView tv_consumption_details_time = holder.getView(R.id.tv_consumption_details_time, TextView.class);
                TextView tv_consumption_details_describe = holder.getView(R.id.tv_consumption_details_describe, TextView.class);
                ImageView iv_consumption_finsh = holder.getView(R.id.iv_consumption_finsh,ImageView.class);
                // The three fields are read as strings; payment_type and payment_reason must be
                // non-null, since equals and the switch are called on them.
                balance = resultaddList.get(position).getBalance();
                payment_type = resultaddList.get(position).getPayment_type();
                payment_reason = resultaddList.get(position).getPayment_reason();
                // An empty or null balance is shown as "0.00"; any other value is shown as sent.
                if (TextUtils.isEmpty(balance)) {
                    balance = "0.00";
                } else {
                    balance = resultaddList.get(position).getBalance();
                }
                // Codes "1" to "4" map to localized payment names; any other code is shown as the
                // raw string.
                if (payment_type.equals("1")) {
                    payment_type = getString(R.string.Balance_payment);
                } else if (payment_type.equals("2")) {
                    payment_type = getString(R.string.Paypal_payment);
                } else if (payment_type.equals("3")) {
                    payment_type = getString(R.string.alipay);
                } else if (payment_type.equals("4")) {
                    payment_type = getString(R.string.WeChat);
                }
                String xiaofei = "";
                // Each reason code sets the amount's sign and colour, the purpose label and the
                // reference line. Codes "3" and "5" are credits, shown green with "+"; the rest
                // are debits with "-". A code outside "1" to "12" leaves those three views
                // unchanged by this call and shows the raw code as the reason.
                switch (payment_reason){
                    case "1":
                        payment_reason = getString(R.string.Order_payment);
                        // Debits use the homeprice colour, credits use green_id.
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Consumption_purposes)+"："+getString(R.string.Order_payment));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        // Only reasons "1", "2" and "4" set this verb for the remark text; the
                        // others leave it empty.
                        xiaofei = "消费了";
                        break;
                    case "2":
                        payment_reason = getString(R.string.Parcel_pay);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Consumption_purposes)+"："+getString(R.string.Parcel_pay));
                        // Reason "2" shows the note field under a parcel label, where the other
                        // reasons show the order id.
                        tv_consumption_orders.setText(getString(R.string.parcel_number)+"："+resultaddList.get(position).getNote());
                        xiaofei = "支付了";
                        break;
                    case "3":
                        payment_reason = getString(R.string.Accounts_prepaid);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.green_id));
                        tv_consumption_money.setText("+" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Reasons_account_changes)+"："+getString(R.string.Accounts_prepaid));
                        // Reason "3" shows the order id under a serial-number label instead of an
                        // order label.
                        tv_consumption_orders.setText(getString(R.string.serial_number)+"："+resultaddList.get(position).getOrder_id());
                        break;
                    case "4":
                        payment_reason = getString(R.string.difference);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Consumption_purposes)+"："+getString(R.string.difference));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        xiaofei = "补交了";
                        break;
                    case "5":
                        payment_reason = getString(R.string.refund);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.green_id));
                        tv_consumption_money.setText("+" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Refund)+"："+getString(R.string.refund));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        // Reasons "5" and "6" replace the mapped payment method with fixed text,
                        // which then appears in both the mode fields and the remark.
                        payment_type = "退款到余额";
                        break;
                    case "6":
                        payment_reason = getString(R.string.Filling_money);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Filling_money)+"："+getString(R.string.Filling_money));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        payment_type = "补款成功";
                        break;
                    case "7":
                        payment_reason = getString(R.string.Top_up_gifts);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Consumption_purposes)+"："+getString(R.string.Top_up_gifts));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        break;
                    case "8":
                        payment_reason = getString(R.string.Invite_cashback);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Reasons_account_changes)+"："+getString(R.string.Invite_cashback));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        break;
                    case "9":
                        payment_reason = getString(R.string.Fine_photo);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Consumption_purposes)+"："+getString(R.string.Fine_photo));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        break;
                    case "10":
                        payment_reason = getString(R.string.Draw_away);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Reasons_account_changes)+"："+getString(R.string.Draw_away));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        break;
                    case "11":
                        payment_reason = getString(R.string.extended_warranty);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Consumption_purposes)+"："+getString(R.string.extended_warranty));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        break;
                    case "12":
                        payment_reason = getString(R.string.withdrawal);
                        tv_consumption_money.setTextColor(getActivity().getResources().getColor(R.color.homeprice));
                        tv_consumption_money.setText("-" + resultaddList.get(position).getTotal());
                        tv_consumption_details_cause.setText(getString(R.string.Reasons_account_changes)+"："+getString(R.string.withdrawal));
                        tv_consumption_orders.setText(getString(R.string.order_number)+"："+resultaddList.get(position).getOrder_id());
                        break;
                }
                // The summary and the detail block both show the added date; the remark below uses
                // date_modified instead.
                tv_consumption_time.setText(resultaddList.get(position).getDate_added());
                tv_consumption_details_time.setText(getString(R.string.Spending_time)+"："+resultaddList.get(position).getDate_added());
                // The same balance string, with a yuan sign, appears in the summary and in the
                // details.
                tv_consumption_balance.setText(getString(R.string.balance) + "：￥"+ balance);
                tv_consumption_details_balance.setText(getString(R.string.balance) + "：￥"+ balance);
                tv_consumption_cause.setText(payment_reason);
                tv_consumption_mode.setText(payment_type);
                tv_consumption_details_mode.setText(getString(R.string.payment)+"："+payment_type);
                tv_consumption_details_bill.setText(getString(R.string.Bill_No)+"："+resultaddList.get(position).getCustomer_transaction_id());
                // Example for reason "1" paid with type "1": the remark joins the date, the
                // Order_payment and Balance_payment strings, "方式，消费了", the total and "元" in that
                // order.
                tv_consumption_details_describe.setText("备注展示：" + "您于"+resultaddList.get(position).getDate_modified()+"通过"+payment_reason + payment_type + "方式，"+xiaofei+ resultaddList.get(position).getTotal() + "元");

                // The listener is set again on every getView call, and the expanded state lives
                // only in the detail view's visibility, not in the data.
                rl_consumption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the detail block and swaps the arrow to match, up when open and
                        // down when closed.
                        if (ll.getVisibility() == View.GONE){
                            ll.setVisibility(View.VISIBLE);
                            iv_consumption_finsh.setImageResource(R.drawable.update_detail_up);
                        }else {
                            ll.setVisibility(View.GONE);
                            iv_consumption_finsh.setImageResource(R.drawable.update_detail_down);
                        }
                    }
                });

                return holder.converView;
            }
        };
        // Attaching the new adapter makes the list redraw from resultaddList at once.
        mylist.setAdapter(mAdapter);
    }


}
