package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_Consumption_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page 1 of the account details: the bonus (gift) money records, 10 per page. These are the
 * account transactions for top-up gifts (reason 7) and invitation cashback (reason 8). Like the
 * consumption page it loads page 1 on creation, replaces it on pull-to-refresh and appends on load
 * more; AletrAccountDetailsActivity also reloads it on every tap of its tab.
 */
public class AletrBonusRecordActivity extends Fragment {
    /**
     * payment_reason values that move bonus money.
     */
    private static final String BONUS_REASONS = "7,8";

    private ListView mylist;
    private LinearLayout ll_error;
    private TextView tv_show_string;
    private SmartRefreshLayout refreshLayout;
    private BaseAdapter mAdapter;
    private String customerid;
    private String token;
    private KProgressView loadinProgress;
    /**
     * Next page to ask for; it only moves on after a page that had rows.
     */
    private int count;
    private List<Alter_Consumption_Resp.ResultBean> resultaddList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_aletrbonusrecord, container, false);
        // No view binding is generated for this page, so its views are looked up directly.
        mylist = view.findViewById(R.id.listview_bonus_list);
        ll_error = view.findViewById(R.id.ll_error);
        tv_show_string = view.findViewById(R.id.tv_show_string);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        Button btn_upload = view.findViewById(R.id.btn_upload);

        customerid = SPUtil.getString(getActivity(), "customerid");
        loadinProgress = new KProgressView(getActivity(), true);
        resultaddList = new ArrayList<>();
        initList();
        inlist();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                count = 1;
                request(refreshLayout, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                request(refreshlayout, false);
            }
        });
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inlist();
            }
        });
        return view;
    }

    /**
     * Called by AletrAccountDetailsActivity when its bonus tab is tapped. Before this page's view
     * is made there is nothing to reload; onCreateView does the first load itself.
     */
    public void updateData() {
        if (getView() == null) {
            return;
        }
        inlist();
    }

    /**
     * 首次加载: page 1 with the progress view.
     */
    private void inlist() {
        count = 1;
        loadinProgress.show();
        request(null, true);
    }

    /**
     * Asks for page count. Page 1 replaces the rows and later pages append. refreshlayout is null
     * for the first load, which has no gesture to end.
     */
    private void request(final RefreshLayout refreshlayout, final boolean isrefresh) {
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerid);
        map.put("page", String.valueOf(count));
        map.put("limit", "10");
        map.put("reason", BONUS_REASONS);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop.example/index.php?route=api/account/transactions", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                // The page may have been left before the answer; then nothing is shown.
                if (getView() == null) {
                    return;
                }
                finishGesture(refreshlayout, isrefresh, false);
                Log.e("321", "-------- e " + e);
                Utils.showToastInUI(getActivity(), getString(R.string.server_connection_timeout));
                ll_error.setVisibility(View.VISIBLE);
                tv_show_string.setText(e.getMessage());
            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", "----------  bonus  " + response);
                Alter_Consumption_Resp bean = new Gson().fromJson(response, Alter_Consumption_Resp.class);
                loadinProgress.dismiss();
                if (bean.getCode() == 1) {
                    finishGesture(refreshlayout, isrefresh, true);
                    List<Alter_Consumption_Resp.ResultBean> result = bean.getResult();
                    if (result.size() == 0) {
                        Utils.showToastInUI(getActivity(), getString(R.string.account_no_bonus_records));
                    } else {
                        if (count == 1) {
                            resultaddList.clear();
                        }
                        resultaddList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                        count++;
                    }
                    if (resultaddList.size() > 0) {
                        ll_error.setVisibility(View.GONE);
                    } else {
                        ll_error.setVisibility(View.VISIBLE);
                        tv_show_string.setText(R.string.account_no_bonus_records);
                    }
                } else if (bean.getCode() == 0) {
                    finishGesture(refreshlayout, isrefresh, false);
                    Utils.showToastInUI(getActivity(), bean.getMsg());
                    ll_error.setVisibility(View.VISIBLE);
                    tv_show_string.setText(bean.getMsg());
                } else if (bean.getCode() == -1) {
                    finishGesture(refreshlayout, isrefresh, false);
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), getString(R.string.session_expired));
                }
            }
        });
    }

    /**
     * Ends the pull or load-more that started the request, so the layout takes the next one.
     */
    private void finishGesture(RefreshLayout refreshlayout, boolean isrefresh, boolean success) {
        if (refreshlayout == null) {
            return;
        }
        if (isrefresh) {
            refreshlayout.finishRefresh(success);
        } else {
            refreshlayout.finishLoadMore(success);
        }
    }

    private void initList() {
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                return resultaddList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_bonus_record);
                TextView tv_bonus_cause = holder.getView(R.id.tv_bonus_cause, TextView.class);
                TextView tv_bonus_money = holder.getView(R.id.tv_bonus_money, TextView.class);
                TextView tv_bonus_time = holder.getView(R.id.tv_bonus_time, TextView.class);
                TextView tv_bonus_balance = holder.getView(R.id.tv_bonus_balance, TextView.class);
                TextView tv_bonus_orders = holder.getView(R.id.tv_bonus_orders, TextView.class);
                Alter_Consumption_Resp.ResultBean item = resultaddList.get(position);

                // Reasons other than the two bonus ones are shown as the server sends them.
                String reason = item.getPayment_reason();
                if (reason.equals("7")) {
                    reason = getString(R.string.Top_up_gifts);
                } else if (reason.equals("8")) {
                    reason = getString(R.string.Invite_cashback);
                }
                String balance = TextUtils.isEmpty(item.getBalance()) ? "0.00" : item.getBalance();
                tv_bonus_cause.setText(reason);
                tv_bonus_money.setText("+" + item.getTotal());
                tv_bonus_time.setText(item.getDate_added());
                tv_bonus_balance.setText(getString(R.string.account_bonus_balance, balance));
                tv_bonus_orders.setText(getString(R.string.account_bonus_transaction, item.getCustomer_transaction_id()));
                return holder.converView;
            }
        };
        mylist.setAdapter(mAdapter);
    }
}
