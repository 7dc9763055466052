/*
 * Shows the customer's unused coupons in a list that loads ten at a time from a coupon endpoint.
 * onCreateView binds the views and reads the stored customer id and token. It then calls into()
 * for page 1; pull-to-refresh and load-more both go through inrefresh. All three request paths
 * share count (the next page to ask for), total (the server's coupon count) and resultaddList (the
 * rows that the adapter from intolist reads). Response code 1 carries data, 0 shows the server's
 * message, and -1 requests a new token through Apitoken before asking the user to retry.
 */
package com.bravario.myapplication.fragment;

import android.os.Bundle;
import android.text.Html;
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
import butterknife.Unbinder;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Cplist_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CpUnusedFragment extends Fragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    private String customerId;
    private String token;
    /**
     * Holds only the most recent page received, whichever request it came from.
     */
    private List<Cplist_Resp.ResultBean> result;
    /**
     * Every row shown so far, across all loaded pages. The adapter reads this same list object, so
     * appending to it and calling notifyDataSetChanged is enough to show new rows.
     */
    private List<Cplist_Resp.ResultBean> resultaddList;
    private BaseAdapter mAdapter;
    private String addtime;
    private String endtime;
    /**
     * Written by getView for each row it binds. Only money is read back, to fill in the amount.
     */
    private String money;
    private String sellmoney;
    private KProgressHUD kProgressHUD;
    /**
     * The next page number to request. It is 1 while no page 1 has loaded with rows, and one more
     * than the number of loaded pages after that.
     */
    private int count;
    private KProgressView loadinProgress;
    /**
     * Coupon total reported by the latest non-empty response, compared against count in the
     * load-more check.
     */
    private int total;
    Unbinder unbinder;
    private View car_idcard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        car_idcard = inflater.inflate(R.layout.cpunused_layout, null);
        // Assigns refreshLayout, mylist and ll_error. This must happen before into() and the
        // listeners below touch those fields.
        unbinder = ButterKnife.bind(this, car_idcard);
        // Customer id is read once here and sent with every request this view makes; the token is
        // read again for each gesture.
        customerId = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getActivity(), "token");
        // Shown by into() and by paged load-more requests, and dismissed in their callbacks.
        loadinProgress = new KProgressView(getActivity(), true);
        // Created before into() because its callback fills the list and getCount reads it.
        resultaddList = new ArrayList<>();
        // Starts the first load as soon as the view exists, without any refresh gesture.
        into();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // inrefresh takes the first-page branch, which replaces the list instead of
                // appending to it. count is reset only when that page arrives.
                inrefresh(refreshlayout, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, false);
            }
        });
        return car_idcard;
    }

    /**
     * A refresh, or a load-more while count is 1, fetches page 1 and rebuilds the list. Otherwise
     * load-more appends page count. count - 1 is the number of pages loaded, and loading stops
     * once those pages of 10 cover total. Example with total 25: after page 1, 10 is under 25 and
     * gives page 2; after page 2, 20 is under 25 and gives page 3; after page 3, 30 covers 25, so
     * loading stops.
     */
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh) {
        // Read again here so that a token fetched by Apitoken after a -1 answer is sent on the
        // next gesture.
        token = SPUtil.getString(getActivity(), "token");
        // count == 1 means no non-empty page 1 is held yet: into() failed or came back empty, or
        // an empty page 1 reset count. So load-more also requests page 1 and rebuilds the list.
        if (isrefresh || count == 1) {
            OkHttpUtils
                    .post()
                    .url("https://api.coupon-shop.example/index.php?route=api/coupon/getCoupons")
                    .addParams("customer_id", customerId)/*用户id*/
                    .addParams("type", "1")/*优惠券状态类型（1：未使用）*/
                    .addParams("limit", "10")
                    .addParams("page", "1")/*页数*/
                    .addParams("api_token", token)/*token*/
                    .build()
                    .execute(new Callback<Cplist_Resp>() {

                        @Override
                        public Cplist_Resp parseNetworkResponse(Response response) throws Exception {
                            // The body can be read only once, so it is kept in a string and used
                            // both for the log line and for Gson.
                            String body = response.body().string();
                            LogUtils.e("321", "  ---  body " + body);
                            return new Gson().fromJson(body, Cplist_Resp.class);

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // The page may have been left before the answer; then nothing is shown.
                            if (getActivity() == null) {
                                return;
                            }
                            // Ends whichever animation started this request, passing false to mark
                            // it as failed.
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Log.e("321", "  ---  e " + e);
                            Utils.showToastInUI(getActivity(), "连接服务器超时");
                        }

                        @Override
                        public void onResponse(Cplist_Resp resp) {
                            loadinProgress.dismiss();
                            // unbind sets ll_error to null in onDestroyView. A null here means the
                            // view is gone and no widget may be touched.
                            if (ll_error == null) {
                                return;
                            }
                            if (resp.getCode() == 1) {
                                result = resp.getResult();
                                // An empty page 1 clears the rows and puts count back to 1, so the
                                // next load-more asks for page 1 again instead of page 2.
                                if (result.size() == 0) {
                                    if (isrefresh) {
                                        refreshlayout.finishRefresh(false);
                                    } else {
                                        refreshlayout.finishLoadMore(false);
                                    }
                                    Utils.showToastInUI(getActivity(), "暂无未使用优惠劵");
                                    resultaddList.clear();
                                    count = 1;
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (isrefresh) {
                                        refreshlayout.finishRefresh(true);
                                    } else {
                                        refreshlayout.finishLoadMore(true);
                                    }
                                    // total is refreshed from every page that has rows.
                                    total = resp.getCoupon_total();
                                    // Replaced rather than appended, so a refresh does not show
                                    // the same coupons twice.
                                    resultaddList.clear();
                                    for (int i = 0; i < result.size(); i++) {
                                        resultaddList.add(result.get(i));
                                    }
                                    // Builds a new adapter over resultaddList and attaches it to
                                    // the list.
                                    intolist();
                                    // Page 1 is now loaded, so the next load-more requests page 2.
                                    count = 2;
                                }
                                // An empty page 1 has cleared the list, so the error view shows.
                                if (resultaddList.size() == 0) {
                                    ll_error.setVisibility(View.VISIBLE);
                                } else {
                                    ll_error.setVisibility(View.GONE);
                                }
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
                                Apitoken.gettoken(getActivity());
                                Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                            }
                        }
                    });
        } else {
            // 已加载页数的容量不小于总数时，说明已全部加载
            if (total <= (count - 1) * 10) {
                // The load-more animation is ended without a request being made.
                Utils.showToastInUI(getActivity(), "没有更多数据了");
                refreshlayout.finishLoadMore();
            } else {
                // Only paged loads show the progress view; the page-1 branch above relies on the
                // refresh animation instead.
                loadinProgress.show();
                // Sends count as the page number. The success path below advances count only when
                // the page has rows.
                OkHttpUtils
                        .post()
                        .url("https://api.coupon-shop.example/index.php?route=api/coupon/getCoupons")
                        .addParams("customer_id", customerId)/*用户id*/
                        .addParams("type", "1")/*优惠券状态类型（1：未使用）*/
                        .addParams("limit", "10")
                        .addParams("page", String.valueOf(count))/*页数*/
                        .addParams("api_token", token)/*token*/
                        .build()
                        .execute(new Callback<Cplist_Resp>() {

                            @Override
                            public Cplist_Resp parseNetworkResponse(Response response) throws Exception {
                                String body = response.body().string();
                                LogUtils.e("321", "  ---  body " + body);
                                return new Gson().fromJson(body, Cplist_Resp.class);

                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                loadinProgress.dismiss();
                                if (getActivity() == null) {
                                    return;
                                }
                                // In this branch isrefresh is always false, because the outer test
                                // sent every refresh to the page-1 branch. Only finishLoadMore
                                // takes effect here.
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(false);
                                } else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                Log.e("321", "  ---  e " + e);
                                Utils.showToastInUI(getActivity(), "连接服务器超时");
                            }

                            @Override
                            public void onResponse(Cplist_Resp resp) {
                                loadinProgress.dismiss();
                                if (ll_error == null) {
                                    return;
                                }
                                if (resp.getCode() == 1) {
                                    result = resp.getResult();
                                    // An empty later page leaves the rows and count as they were,
                                    // so the next load-more asks for the same page again.
                                    if (result.size() == 0) {
                                        if (isrefresh) {
                                            refreshlayout.finishRefresh(false);
                                        } else {
                                            refreshlayout.finishLoadMore(false);
                                        }
                                        Utils.showToastInUI(getActivity(), "暂无未使用优惠劵");
                                    } else {
                                        if (isrefresh) {
                                            refreshlayout.finishRefresh(true);
                                        } else {
                                            refreshlayout.finishLoadMore(true);
                                        }
                                        total = resp.getCoupon_total();
                                        // Appended after the rows already shown, unlike page 1,
                                        // which replaces them.
                                        for (int i = 0; i < result.size(); i++) {
                                            resultaddList.add(result.get(i));
                                        }
                                        // mAdapter already exists here, since count only rises
                                        // above 1 after intolist has run on a non-empty page 1.
                                        mAdapter.notifyDataSetChanged();
                                        // For example, after page 2 arrives count goes from 2 to
                                        // 3, and the load-more check then compares total with 20.
                                        count++;
                                    }
                                    if (resultaddList.size() == 0) {
                                        ll_error.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_error.setVisibility(View.GONE);
                                    }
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
                                    Apitoken.gettoken(getActivity());
                                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                                }

                            }
                        });
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null. The request callbacks detect this through ll_error and
        // stop before touching any widget.
        unbinder.unbind();
    }

    /**
     * First load, with no refresh or load-more animation to end, so its callbacks only dismiss the
     * progress view and show messages.
     */
    private void into() {
        // Page 1 is requested. A non-empty answer raises count to 2; otherwise it stays 1, and
        // load-more will fall back to page 1.
        count = 1;
        loadinProgress.show();
        OkHttpUtils
                .post()
                .url("https://api.coupon-shop.example/index.php?route=api/coupon/getCoupons")
                .addParams("customer_id", customerId)
                .addParams("type", "1")
                .addParams("limit", "10")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Cplist_Resp>() {

                    @Override
                    public Cplist_Resp parseNetworkResponse(Response response) throws Exception {
                        String body = response.body().string();
                        LogUtils.e("321", "  ---  body " + body);
                        return new Gson().fromJson(body, Cplist_Resp.class);

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("321", "  ---  e " + e);
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Cplist_Resp resp) {
                        loadinProgress.dismiss();
                        if (ll_error == null) {
                            return;
                        }
                        if (resp.getCode() == 1) {
                            result = resp.getResult();
                            // Only a message is shown. The rows stay empty, so the check below
                            // makes the error view visible.
                            if (result.size() == 0) {
                                Utils.showToastInUI(getActivity(), "暂无未使用优惠劵");
                            } else {
                                total = resp.getCoupon_total();
                                resultaddList.clear();
                                for (int i = 0; i < result.size(); i++) {
                                    resultaddList.add(result.get(i));
                                }
                                intolist();
                                // Goes from 1 to 2, the same value the refresh branch sets
                                // directly.
                                count++;
                            }
                        }
                        // Runs for every response code, so a failed first load with no rows also
                        // shows the error view.
                        if (resultaddList.size() == 0) {
                            ll_error.setVisibility(View.VISIBLE);
                        } else {
                            ll_error.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Each call replaces the adapter. Rows are read from resultaddList by position at bind time,
     * so rows appended later appear after notifyDataSetChanged.
     */
    private void intolist() {
        mAdapter = new BaseAdapter() {
            // These view references are overwritten on every getView call and are only meaningful
            // for the row currently being bound.
            private RelativeLayout cprlbg;
            private TextView cptvsellmoney;
            private TextView cptvmoney;
            private TextView cptvstate;
            private TextView cptvtime;
            private ImageView cptvImg;
            private TextView cptvtype;
            private TextView cptvrange;
            private ImageView cprlbg1;
            private RelativeLayout cprlbg2;

            @Override
            public int getCount() {
                // An empty list gives zero rows, and the guard keeps a null list from being
                // dereferenced.
                return resultaddList == null ? 0 : resultaddList.size();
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
                // Every view below is set on every call, so a recycled row keeps nothing from the
                // position it showed before.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_coupon_layout);

                cprlbg = commonViewHolder.getView(R.id.itcp_rl_background, RelativeLayout.class);
                cptvsellmoney = commonViewHolder.getView(R.id.itcp_tv_condition, TextView.class);
                cptvmoney = commonViewHolder.getView(R.id.itcp_tv_money, TextView.class);
                cptvstate = commonViewHolder.getView(R.id.itcp_tv_state, TextView.class);
                cptvtime = commonViewHolder.getView(R.id.itcp_tv_time, TextView.class);
                cptvtype = commonViewHolder.getView(R.id.itcp_tv_type, TextView.class);
                cptvImg = commonViewHolder.getView(R.id.ic_iv_state, ImageView.class);
                cptvrange = commonViewHolder.getView(R.id.itcp_tv_range, TextView.class);
                cprlbg1 = commonViewHolder.getView(R.id.ic_iv_bg1, ImageView.class);
                cprlbg2 = commonViewHolder.getView(R.id.ic_iv_bg2, RelativeLayout.class);
                // The usage badge always gets white text on the shape2 background.
                cptvtype.setTextColor(getResources().getColor(R.color.white));
                cptvtype.setText(resultaddList.get(position).getUsage());
                cptvtype.setBackground(getResources().getDrawable(R.drawable.shape2));
                money = resultaddList.get(position).getDiscount();
                sellmoney = resultaddList.get(position).getName();
                // The minimum spend is parsed as a double, with 0.00 passed as the fallback. For
                // example, a total of "100" gives the Use_full text followed by 100 and the
                // coupon_use text. A total of "0", or one that falls back to 0.00, gives the
                // Coupon_threshold text instead.
                if ((ConvertUtil.convertToDouble(resultaddList.get(position).getTotal(), 0.00)) > 0.00) {
                    cptvsellmoney.setText(getString(R.string.Use_full) + resultaddList.get(position).getTotal() + getString(R.string.coupon_use));
                } else {
                    cptvsellmoney.setText(getString(R.string.Coupon_threshold));
                }
                // The amount is rendered from HTML so that the currency sign appears in a smaller
                // font than the number.
                cptvmoney.setText(Html.fromHtml("<font><small>¥</small></font>" + money));
                // The state image stays hidden for every row in this unused-coupon list.
                cptvImg.setVisibility(View.GONE);
                cptvstate.setText(resultaddList.get(position).getName());
                // coupon_type is parsed as a double, so "1" becomes 1.0 and shows usage_desc. Any
                // other value, or the 0.00 fallback, shows the using_limit text instead.
                if (ConvertUtil.convertToDouble(resultaddList.get(position).getCoupon_type(), 0.00) == 1) {
                    cptvrange.setText(getString(R.string.using_range) + "：" + resultaddList.get(position).getUsage_desc());
                } else {
                    cptvrange.setText(getString(R.string.using_range) + "：" + getString(R.string.using_limit));
                }
                cptvtime.setText(getString(R.string.Use_period) + ":" + resultaddList.get(position).getValidity());
                // Both background parts use the same fixed unused-coupon drawables on every row.
                cprlbg1.setBackgroundResource(R.drawable.coupon_bg_unused_unfold_01);
                cprlbg2.setBackgroundResource(R.drawable.coupon_bg_unused_unfold_02);
                return commonViewHolder.converView;
            }
        };

        mylist.setAdapter(mAdapter);
    }
}
